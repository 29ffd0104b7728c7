package app.suggest;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class LegacyCursorAdapter extends SuggestionCursorAdapter {
    public int currentFlags;
    public int flags;
    public LayoutInflater inflater;

    @Deprecated
    public LegacyCursorAdapter(Context context, int flags) {
        super(context);
        this.flags = flags;
        // currentFlags starts equal to the flags passed in.
        this.currentFlags = flags;
        // Same key as Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
