// Stands in for an ExoPlayer-internal track wrapper whose item key SortComparator mode 1 orders ascending.
package track;

public final class TrackState {
    public static class TrackWrapper {
        public Item item;
    }

    public static class Item {
        public int key;
    }
}
