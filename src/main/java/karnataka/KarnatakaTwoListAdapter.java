package karnataka;

import app.download2.ListItemClickListener;
import app.download2.DownloadClickListener;
import app.download2.DownloadItemClickListener;
import app.download2.DownloadClickListener2;
import app.clicklisteners.ChapterDbOpener;
import app.ads.AdViewUtils;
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

/**
 * Chapter rows of the Karnataka two-level (syllabus) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 22.
 */
public final class KarnatakaTwoListAdapter extends BaseAdapter {

    public static final int DEFAULT_TYPE = 0;
    public final Context context;
    public final ArrayList<BookEntry> items;
    public final ChapterDbOpener dbHelper;

    public KarnatakaTwoListAdapter(Context context, ArrayList<BookEntry> items) {
        this.context = context;
        this.items = items;
        this.dbHelper = new ChapterDbOpener(context);
    }

    /** The file name: the part of the url after its last '/'. */
    public final String formatText(String url) {
        return AdViewUtils.substringAfterLast(url, '/', 1);
    }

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

        name.setText(entry.subject.replace("\\n", "\n"));
        if (entry.fav.equalsIgnoreCase("0")) {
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

        card.setOnClickListener(new ListItemClickListener(this, position, 22));
        pdf.setOnClickListener(new DownloadClickListener(this, position, 22));
        delete.setOnClickListener(new DownloadItemClickListener(this, position, 22));
        download.setOnClickListener(new DownloadClickListener2(this, position, 22));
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
