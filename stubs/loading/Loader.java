// Stands in for transport-runtime's Uploader, whose event store and client-metrics store fields are private.
package loading;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Loader {
    /** Where pending events are loaded from. */
    public EventStore source;
    /** Where dropped events are counted. */
    public ClientHealthMetricsStore errors;
}
