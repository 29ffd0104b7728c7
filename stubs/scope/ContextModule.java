// Stands in for a Dagger-style module of the datatransport runtime that hands out the application Context.
package scope;

import android.content.Context;

public interface ContextModule {
    Context getContext();
}
