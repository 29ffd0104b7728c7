/*
 * Supplies rows for a list of BookEntry items, showing each entry's subject text and choosing
 * between download and delete controls from its fav flag. Each row gets four click listeners, and
 * each one is handed this adapter, the row position and the code 26. The adapter's items, context
 * and dbHelper fields are public and final. The database opener is built once in the constructor
 * and kept for the adapter's lifetime. Rows are laid out with the same layout and views as
 * ChapterListAdapter.
 */
package app.chapter.list;

import app.clicklisteners.ChapterDbOpener;
import app.ads.AdViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.download2.DownloadClickListener;
import app.download2.DownloadClickListener2;
import app.download2.DownloadItemClickListener;
import app.download2.ListItemClickListener;

import app.ui.BookEntry;

import java.util.ArrayList;

public final class ChapterTextAdapter extends BaseAdapter {
    /**
     * Progress shown for entries whose fav flag marks them as not downloaded.
     */
    public static final int DEFAULT_TYPE = 0;
    public final Context context;
    public final ArrayList<BookEntry> items;
    public final ChapterDbOpener dbHelper;

    public final String formatText(String str) {
        return AdViewUtils.substringAfterLast(str, '/', 1);
    }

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
        // Ids equal positions, so an id names a slot in the list, not a particular entry.
        return i;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new View(context);
        View view2 = inflater.inflate(all.language.translator.hub.ncert.books.study.material.R.layout.chepter_list_item, null);
        TextView textView = view2.findViewById(all.language.translator.hub.ncert.books.study.material.R.id.chepter_name);
        CardView cardView = view2.findViewById(all.language.translator.hub.ncert.books.study.material.R.id.item);
        ProgressBar progressBar = view2.findViewById(all.language.translator.hub.ncert.books.study.material.R.id.pb_simple_download);
        ImageView download = view2.findViewById(all.language.translator.hub.ncert.books.study.material.R.id.download);
        ImageView pdf = view2.findViewById(all.language.translator.hub.ncert.books.study.material.R.id.pdf);
        ImageView delete = view2.findViewById(all.language.translator.hub.ncert.books.study.material.R.id.delete);
        // The subject field is shown instead of the chapter; literal backslash-n pairs become line
        // breaks, so "Unit 2\nMaths" shows as two lines.
        textView.setText(items.get(n).subject.replace("\\n", "\n"));
        // A fav equal to "0", ignoring case, means download is offered and progress is 0; anything
        // else offers delete and fills the bar to 100. A null fav throws.
        if (items.get(n).fav.equalsIgnoreCase("0")) {
            download.setVisibility(View.VISIBLE);
            delete.setVisibility(View.INVISIBLE);
            progressBar.setProgress(DEFAULT_TYPE);
        } else {
            delete.setVisibility(View.VISIBLE);
            download.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
        }
        // Passing 26 rather than 25 is the only way these listeners are set up differently from
        // the ones in ChapterListAdapter.
        cardView.setOnClickListener(new ListItemClickListener(this, n, 26));
        pdf.setOnClickListener(new DownloadClickListener(this, n, 26));
        delete.setOnClickListener(new DownloadItemClickListener(this, n, 26));
        download.setOnClickListener(new DownloadClickListener2(this, n, 26));
        return view2;
    }

    /**
     * The caller's list is used directly, not copied, so later edits to it show once the adapter
     * is notified.
     */
    public ChapterTextAdapter(Context context, ArrayList<BookEntry> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.dbHelper = new ChapterDbOpener(context);
    }
}
