// Stands in for an ExoPlayer-internal entry list whose items SortComparator mode 0 orders by value, largest first.
package app.decoder;

public final class SortableHolder {
    public static class SortableItem {
        public int value;
    }
}
