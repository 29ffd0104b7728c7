package app.ui;

import all.language.translator.hub.ncert.books.study.material.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter that shows each entry's className in a square cell. The list is held by reference, not
 * copied, so later changes to it appear only after the adapter is notified.
 */
public final class ClassNameGridAdapter extends BaseAdapter
{

    public final Context context;
    public final ArrayList<BookEntry> items;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so they shift when entries are inserted or removed.
        return i;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public final View getView(int i, View convertView, ViewGroup viewGroup) {
        // The cast assumes this adapter is only attached to a GridView; any other parent throws
        // ClassCastException.
        GridView gridView = (GridView) viewGroup;
        int gridViewColDimension = gridView.getColumnWidth();

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView2 = new View(this.context);
        // With a null parent, the layout's root layout_* attributes are not applied. The layout
        // params set below supply the cell size instead.
        gridView2 = layoutInflater.inflate(R.layout.classes_list_item, null);
        // square cells, one column wide
        gridView2.setLayoutParams(new AbsListView.LayoutParams(gridViewColDimension, gridViewColDimension));

        TextView textView = gridView2.findViewById(R.id.class_id);
        textView.setText(items.get(i).className);
        return gridView2;
    }

    public ClassNameGridAdapter(Context context, ArrayList<BookEntry> items) {
        this.context = context;
        this.items = items;
    }
}
