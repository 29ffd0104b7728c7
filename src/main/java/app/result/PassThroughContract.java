/*
 * Launches the caller's own Intent unchanged and wraps the returned code and data in an
 * ActivityResult; an input that is not an Intent fails with ClassCastException.
 */
package app.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class PassThroughContract extends ResultContract {
    @Override
    public final Intent createIntent(Object obj) {
        return (Intent) obj;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
