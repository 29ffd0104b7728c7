/*
 * Base for cursor adapters that start with no cursor, keep their creation flags, and get a layout
 * inflater from the given context.
 */
package app.suggest;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class LegacyCursorAdapter extends CursorAdapter {
    public int currentFlags;
    public int flags;
    public LayoutInflater inflater;

    @Deprecated
    public LegacyCursorAdapter(Context context, int flags) {
        // A null cursor leaves the adapter empty until one is swapped in.
        super(context, null);
        this.flags = flags;
        this.currentFlags = flags;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
