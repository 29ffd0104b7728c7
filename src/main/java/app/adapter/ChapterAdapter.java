/*
 * Shows one row per BookEntry chapter with download, pdf and delete controls. getView inflates
 * each row, writes the chapter text, picks the download or delete icon from fav, and gives four
 * click listeners this adapter, the row position and code 12. Through the adapter, those listeners
 * reach its public items, dbHelper and context fields.
 */
package app.adapter;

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

import app.download2.DownloadClickListener;
import app.download2.DownloadClickListener2;
import app.download2.DownloadItemClickListener;
import app.download2.ListItemClickListener;
import app.ui.BookEntry;

import java.util.ArrayList;

public final class ChapterAdapter extends BaseAdapter {

    public static final int DEFAULT_TYPE;
    public final ArrayList<BookEntry> items;
    public final ChapterDbOpener dbHelper;
    public final Context context;

    public ChapterAdapter(Context context, ArrayList<BookEntry> arrayList) {
        this.context = context;
        this.items = arrayList;
        // One ChapterDbOpener is built per adapter from the same context.
        dbHelper = new ChapterDbOpener(context);
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        new View(this.context);

        // A fresh row is inflated on every call and convertView is never reused, which the
        // ViewHolder suppression above covers.
        View inflate = inflater.inflate(R.layout.chepter_list_item, null);

        TextView textView = (TextView) inflate.findViewById(R.id.chepter_name);

        CardView cardView = (CardView) inflate.findViewById(R.id.item);

        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pb_simple_download);

        ImageView imageView = (ImageView) inflate.findViewById(R.id.download);

        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.pdf);

        ImageView imageView4 = (ImageView) inflate.findViewById(R.id.delete);

        // Each stored two-character backslash-n sequence becomes a real line break, so a title
        // holding one shows on two lines.
        textView.setText(this.items.get(position).chapter.replace("\\n", "\n"));

        // Only a fav of "0" gives the not-downloaded state: download icon shown, delete icon
        // hidden, bar at 0. Any other value shows the delete icon with a full bar, and a null fav
        // throws here.
        if (this.items.get(position).fav.equalsIgnoreCase("0")) {
            imageView.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
            progressBar.setProgress(0);
        } else {
            imageView4.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
        }

        // The card, pdf, delete and download views each get a different listener class.
        // ChapterAdapterB and ChapterAdapterC bind those classes to other views and pass 13 and 14
        // instead of 12.
        cardView.setOnClickListener(new DownloadClickListener2(this, position, 12));

        imageView2.setOnClickListener(new ListItemClickListener(this, position, 12));

        imageView4.setOnClickListener(new DownloadClickListener(this, position, 12));

        imageView.setOnClickListener(new DownloadItemClickListener(this, position, 12));

        return inflate;
    }


    public String formatText(String text) {
        return AdViewUtils.substringAfterLast(text, '/', 1);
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
        // Ids are just positions, so they shift when earlier items are added or removed.
        return position;
    }


    static {
        DEFAULT_TYPE = 0;
    }
}
