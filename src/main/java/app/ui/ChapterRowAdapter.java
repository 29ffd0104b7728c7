package app.ui;

import app.ads.AdViewUtils;
import app.clicklisteners.ChapterDbOpener;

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

/**
 * Chapter rows of a list screen (chepter_list_item). A row shows the download icon while its fav
 * is "0", else the pdf and delete icons; each board's adapter says which row field is the title
 * and the fav, and which row dispatcher each icon goes to.
 */
public abstract class ChapterRowAdapter extends BaseAdapter {

    public static final int DEFAULT_TYPE = 0;
    public final Context context;
    public final ArrayList<BookEntry> items;
    public final ChapterDbOpener dbHelper;

    protected ChapterRowAdapter(Context context, ArrayList<BookEntry> items) {
        this.context = context;
        this.items = items;
        this.dbHelper = new ChapterDbOpener(context);
    }

    /** The file name: the part of the url after its last '/'. */
    public final String formatText(String url) {
        return AdViewUtils.substringAfterLast(url, '/', 1);
    }

    /** The row field shown as the title. */
    protected abstract String title(BookEntry entry);

    /** The row field holding fav ("0" until downloaded). */
    protected abstract String fav(BookEntry entry);

    /** Sets the row dispatchers of the card and the icons of the row at position. */
    protected abstract void listen(int position, View card, View pdf, View delete, View download);

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.chepter_list_item, null);
        TextView name = row.findViewById(R.id.chepter_name);
        CardView card = row.findViewById(R.id.item);
        ProgressBar progressBar = row.findViewById(R.id.pb_simple_download);
        ImageView download = row.findViewById(R.id.download);
        ImageView pdf = row.findViewById(R.id.pdf);
        ImageView delete = row.findViewById(R.id.delete);
        BookEntry entry = items.get(position);

        name.setText(title(entry).replace("\\n", "\n"));
        if (fav(entry).equalsIgnoreCase("0")) {
            download.setVisibility(View.VISIBLE);
            pdf.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.INVISIBLE);
            progressBar.setProgress(0);
        } else {
            download.setVisibility(View.INVISIBLE);
            pdf.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            progressBar.setProgress(100);
        }
        listen(position, card, pdf, delete, download);
        return row;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
}
