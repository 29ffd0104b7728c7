// Stands in for an ExoPlayer-internal table of decoder codes (read, unused, by SortComparator mode 2).
package tables;

public final class DecoderTables {
    public static int[] codes = new int[0];
}
