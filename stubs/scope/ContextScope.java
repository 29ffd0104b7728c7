// Stands in for the datatransport runtime object a ProviderFactory builds from the application Context.
package scope;

import android.content.Context;

public class ContextScope {
    public final Context context;

    public ContextScope(Context context) {
        this.context = context;
    }
}
