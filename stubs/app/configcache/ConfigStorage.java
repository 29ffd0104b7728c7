// Stands in for Remote Config's ConfigStorageClient: the app-private file a config cache is kept in (firebase-config is not served).
package app.configcache;

import android.content.Context;

public class ConfigStorage {
    public Context context;
    public String fileName;
}
