/*
 * One Comparator type serves six orderings chosen by mode, and the static instances fix modes 0 to
 * 5 so callers pick an ordering by instance. Each mode casts both arguments to its own type, so
 * passing elements of the wrong type throws ClassCastException.
 */
package app.decoder;

import report.CrashReport;

import crashreport.EventStore;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import track.TrackState;

import tables.DecoderTables;

import util.TrackSeek;

public final class SortComparator implements Comparator {
    public final int mode;
    public static final SortComparator valueDescending = new SortComparator(0);
    public static final SortComparator keyAscending = new SortComparator(1);
    public static final SortComparator nullableIntOrder = new SortComparator(2);
    public static final SortComparator indexOrder = new SortComparator(3);
    public static final SortComparator nameOrder = new SortComparator(4);
    public static final SortComparator fileNameDescending = new SortComparator(5);

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        int compare;
        switch (mode) {
            case 0:
                // The arguments are swapped, so larger values sort first: values 4 and 9 end up
                // ordered 9, 4.
                return Integer.compare(((SortableHolder.SortableItem) obj2).value, ((SortableHolder.SortableItem) obj1).value);
            case 1:
                return Integer.compare(((TrackState.TrackWrapper) obj1).item.key, ((TrackState.TrackWrapper) obj2).item.key);
            case 2:
                // -1 sorts before every other value
                Integer num1 = (Integer) obj1;
                Integer num2 = (Integer) obj2;
                int[] iArr = DecoderTables.codes;
                int intValue = num1.intValue();
                // Otherwise the difference decides: 3 against 7 gives -4, so 3 comes first, while
                // -1 against 5 gives -1 from the first branch.
                compare = intValue == -1 ? num2.intValue() == -1 ? 0 : -1 : num2.intValue() == -1 ? 1 : num1.intValue() - num2.intValue();
                return compare;
            case 3: // Inner implementation of indexOrder
                TrackSeek.SeekPoint seekPoint1 = (TrackSeek.SeekPoint) obj1;
                TrackSeek.SeekPoint seekPoint2 = (TrackSeek.SeekPoint) obj2;
                SortComparator sortComparator = TrackSeek.comparator;
                // Ascending by index, computed by subtraction.
                return seekPoint1.index - seekPoint2.index;
            case 4:
                CrashReport.NamedValue namedValue = (CrashReport.NamedValue) obj1;
                CrashReport.NamedValue namedValue2 = (CrashReport.NamedValue) obj2;
                // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
                return namedValue.getName().compareTo(namedValue2.getName());
            default:
                Charset charset = EventStore.UTF8;
                // Any mode other than 0 to 4 lands here, and file names sort in reverse, for
                // example "b.log" before "a.log".
                return ((File) obj2).getName().compareTo(((File) obj1).getName());
        }
    }

}
