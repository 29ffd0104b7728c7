/*
 * Supplies ListView rows for a list of BookEntry items, inflating one chepter_list_item per entry
 * and showing the entry's chapter text, where ChapterCodeAdapter shows subject. Each row's icons
 * and progress bar follow the entry's fav flag. The card, pdf, delete and download views each get
 * an app.download2 listener built from this adapter, the row index and the constant 2. Because the
 * adapter itself is handed to the listeners, its public items, context and dbHelper fields are
 * reachable from them. The dbHelper is created in the constructor without being opened.
 */
package chapter;

import app.clicklisteners.ChapterDbOpener;
import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.R;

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

import app.download2.DownloadClickListener2;
import app.download2.DownloadItemClickListener;
import app.download2.ListItemClickListener;
import app.download2.DownloadClickListener;

import app.ui.BookEntry;

import java.util.ArrayList;

public final class ChapterTitleAdapter extends BaseAdapter {
    public final ChapterDbOpener dbHelper;
    public final Context context;
    public final ArrayList<BookEntry> items;

    public static final int DEFAULT_TYPE = 0;

    public final String formatText(String shareUrl) {
        return AdViewUtils.substringAfterLast(shareUrl, '/', 1);
    }

    public ChapterTitleAdapter(Context context, ArrayList<BookEntry> items) {

        this.context = context;
        this.items = items;
        // Only builds the helper; dbHelper.database stays null until open() is called.
        dbHelper = new ChapterDbOpener(this.context);
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the position as the id, so an id tracks a slot in items and not a particular entry.
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // Every call inflates a fresh row and ignores the recycled view, which is why the
        // ViewHolder and InflateParams lint warnings are suppressed.
        LayoutInflater v = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = new View(context);
        view = v.inflate(R.layout.chepter_list_item, null);


        TextView tv_chapter = view.findViewById(R.id.chepter_name);
        CardView item = view.findViewById(R.id.item);
        ProgressBar progressBar = view.findViewById(R.id.pb_simple_download);
        ImageView download = view.findViewById(R.id.download);
        ImageView pdf = view.findViewById(R.id.pdf);
        ImageView delete = view.findViewById(R.id.delete);

        // Replaces literal backslash-n pairs in the stored chapter name with newlines. For
        // example, Ch 1\nSets with a real backslash renders as two lines.
        tv_chapter.setText(items.get(i).chapter.replace("\\n", "\n"));
        // The comparison ignores case, so only "0" keeps the download icon and an empty bar. Any
        // other value, for example "1", shows delete with the bar at 100. A null fav throws.
        if (items.get(i).fav.equalsIgnoreCase("0")) {
            download.setVisibility(View.VISIBLE);
            delete.setVisibility(View.INVISIBLE);
            progressBar.setProgress(0);

        } else {
            delete.setVisibility(View.VISIBLE);
            download.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
        }

        // Each listener gets this adapter, row i and code 2. ChapterCodeAdapter makes the same
        // four calls with 3.
        item.setOnClickListener(new DownloadClickListener2(this,i,2));

        pdf.setOnClickListener(new ListItemClickListener(this,i,2));
        delete.setOnClickListener(new DownloadClickListener(this,i,2));
        download.setOnClickListener(new DownloadItemClickListener(this,i,2));
        return view;
    }
}
