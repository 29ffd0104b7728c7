// Stands in for ExoPlayer's SlidingPercentile internals: its samples (by insertion index) and their index order.
package util;

import app.decoder.SortComparator;

public final class TrackSeek {
    public static final SortComparator comparator = SortComparator.indexOrder;

    public static class SeekPoint {
        public int index;
    }
}
