// Stands in for Crashlytics' analytics event receiver: gets the parameters of an app-exception event to log.
package events;

import android.os.Bundle;

public interface Callback {
    void onLogEvent(Bundle params);
}
