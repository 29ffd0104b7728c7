/*
 * Runs search-suggestion queries for an owner adapter. As an Android Filter, performFiltering runs
 * on a worker thread and returns a cursor in FilterResults; publishResults then runs on the UI
 * thread and hands that cursor to the owner. The owner is cast to both SuggestionsAdapter and
 * SuggestionCursorAdapter, so it must be of both types.
 */
package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

import java.util.Objects;

public final class SuggestionFilter extends Filter {
    public SuggestionOwner owner;

    /**
     * Declares no methods and serves only as the owner field's type.
     */
    public interface SuggestionOwner {
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) owner;
        Objects.requireNonNull(adapter);
        // A null constraint is queried as an empty string.
        String query = charSequence == null ? "" : charSequence.toString();
        Cursor cursor = null;
        // 0 is View.VISIBLE; the query runs only when both checks pass, otherwise the result is
        // empty.
        if (adapter.l.getVisibility() == 0 && adapter.l.getWindowVisibility() == 0) {
            try {
                Cursor queried = adapter.g(adapter.m, query);
                if (queried != null) {
                    cursor = queried;
                    // Calling getCount makes the query execute now, so a failure is caught here.
                    cursor.getCount();
                }

            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // A cursor obtained before the exception is closed so that it is not left open.
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Cursor cursor = ((SuggestionCursorAdapter) owner).cursor;
        Object obj = filterResults.values;
        // A null result or the cursor already held leaves the current suggestions in place.
        if (obj != null && obj != cursor) {
            ((SuggestionsAdapter) owner).changeCursor((Cursor) obj);
        }
    }

    public SuggestionFilter(SuggestionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        // Text for a chosen suggestion row comes from the owner's conversion of that cursor.
        return ((SuggestionsAdapter) owner).convertToString((Cursor) obj);
    }
}
