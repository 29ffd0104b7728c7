/*
 * Base for a launch contract: a subclass builds the Intent for an input and turns the returned
 * code and Intent into an output of type O.
 */
package app.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {

    /**
     * Wraps an output that was obtained without starting an activity.
     */
    public static final class SynchronousResult<T> {

        @SuppressLint({"UnknownNullness"})
        public final T value;

        public SynchronousResult(@SuppressLint({"UnknownNullness"}) T t) {
            this.value = t;
        }
    }

    public abstract Intent createIntent(@SuppressLint({"UnknownNullness"}) Object i);

    @SuppressLint({"UnknownNullness"})
    public abstract O parseResult(int i, Intent intent);

    /**
     * Returns null by default, meaning the Intent must be launched; a subclass overrides this to
     * answer at once.
     */
    public SynchronousResult<O> getSynchronousResult(Context context, @SuppressLint({"UnknownNullness"}) I i) {
        return null;
    }
}
