// Stands in for transport-runtime SQLiteEventStore's private cursor reader that turns transport_contexts rows into TransportContexts.
package storage;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

import persistence.EventStore;

public final class ContextReader {
    /** Reads rows of (_id, backend_name, priority, extras) into a list of TransportContexts. */
    public static final EventStore.Function<Cursor, List<TransportContext>> TRANSPORT_CONTEXTS = cursor -> {
        List<TransportContext> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            results.add(TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                    .build());
        }
        return results;
    };
}
