// Stands in for transport-runtime's SQLiteEventStore, whose Function interface and encoding field are not public.
package persistence;

import com.google.android.datatransport.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = Encoding.of("proto");

    public interface Function<T, U> {
        U apply(T input);
    }

    /** Applies the function to the cursor and closes the cursor afterwards (SQLiteEventStore.tryWithCursor). */
    public static <T> T readCursor(android.database.Cursor cursor, Function<android.database.Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** One metadata key/value pair of a stored event (SQLiteEventStore.Metadata). */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
