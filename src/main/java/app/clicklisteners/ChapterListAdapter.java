/*
 * Adapter that turns a list of book entries into chapter rows, each showing the title, a download
 * or delete icon chosen by the entry's fav flag, and a progress bar at 0 or 100. Every row wires
 * four click listeners, one each for the card, the PDF icon, the delete icon and the download
 * icon, each given this adapter and the row position. The database opener is built in the
 * constructor but not opened there.
 */
package app.clicklisteners;

import app.ads.AdViewUtils;
import app.download2.ListItemClickListener;
import app.download2.DownloadClickListener;
import app.download2.DownloadClickListener2;
import app.download2.DownloadItemClickListener;
import app.ui.BookEntry;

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

import java.util.ArrayList;

public final class ChapterListAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<BookEntry> items;
    public final ChapterDbOpener dbHelper;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Delegates to AdViewUtils.substringAfterLast with the fixed arguments 47 and 1.
     */
    public final String formatText(String str) {
        return AdViewUtils.substringAfterLast(str, 47, 1);
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates a new row on every call and ignores the recycled view, so each scroll
        // re-creates the layout and its listeners.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new View(context);
        View LLayoutInflater = layoutInflater.inflate(R.layout.chepter_list_item, null);
        TextView title = LLayoutInflater.findViewById(R.id.chepter_name);

        CardView card = LLayoutInflater.findViewById(R.id.item);

        ProgressBar progressBar = LLayoutInflater.findViewById(R.id.pb_simple_download);


        ImageView imageDown = LLayoutInflater.findViewById(R.id.download);
        ImageView image = LLayoutInflater.findViewById(R.id.pdf);
        ImageView delete = LLayoutInflater.findViewById(R.id.delete);
        BookEntry item = this.items.get(i);

        // Stored titles may hold the two characters backslash and n; they are turned into real
        // line breaks so a title can span lines.
        title.setText(item.chapter.replace("\\n", "\n"));

        // "0" means not downloaded: the download icon shows, delete is hidden and the bar is
        // empty. Any other value shows delete and a full bar. A null fav throws here.
        if (item.fav.equalsIgnoreCase("0")) {

            imageDown.setVisibility(View.VISIBLE);
            delete.setVisibility(View.INVISIBLE);
            progressBar.setProgress(0);
        } else {
            delete.setVisibility(View.VISIBLE);
            imageDown.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
        }

        // Each listener is given this adapter and the position i rather than the entry itself; the
        // constant 29 is passed to all four.
        card.setOnClickListener(new DownloadItemClickListener(this, i, 29));

        image.setOnClickListener(new DownloadClickListener2(this, i, 29));

        delete.setOnClickListener(new ListItemClickListener(this, i, 29));

        imageDown.setOnClickListener(new DownloadClickListener(this, i, 29));

        return LLayoutInflater;
    }

    public ChapterListAdapter(Context context, ArrayList<BookEntry> items) {

        this.context = context;
        this.items = items;
        this.dbHelper = new ChapterDbOpener(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an entry if items is reordered.
        return i;
    }
}
