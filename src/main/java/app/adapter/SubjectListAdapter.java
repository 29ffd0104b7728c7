/*
 * Feeds a list view from a BookEntry list held by reference, inflating gate_subject_item for each
 * position and writing that entry's subject into its text view. Count, item and id all come
 * straight from the list and the position.
 */
package app.adapter;

import all.language.translator.hub.ncert.books.study.material.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.ui.BookEntry;

import java.util.ArrayList;

/**
 * Each row shows one entry's subject.
 */
public final class SubjectListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<BookEntry> items;

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        new View(this.context);

        // No view reuse: convertView is ignored and each call inflates a new row.
        View inflate = inflater.inflate(R.layout.gate_subject_item, null);

        TextView text = inflate.findViewById(R.id.text);

        // Two-character backslash-n sequences in subject turn into line breaks, and a null subject
        // throws.
        text.setText(this.items.get(position).subject.replace("\\n", "\n"));

        return inflate;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SubjectListAdapter(Context context, ArrayList<BookEntry> items) {
        this.context = context;
        this.items = items;
    }
}
