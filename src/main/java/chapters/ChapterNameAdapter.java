/*
 * Turns a list of BookEntry rows into new chepter_list_item views, one for each getView call. The
 * fav flag switches a row between the not-downloaded and downloaded looks. Every control's
 * listener is built from this adapter, the position and code 4; the adapters in this package that
 * show chapter and chapterName pass 2 and 3 instead.
 */
package chapters;

import app.clicklisteners.ChapterDbOpener;
import app.ads.AdViewUtils;
import app.clicklisteners.DownloadClickListener;
import app.clicklisteners.DownloadClickListener2;
import app.clicklisteners.DownloadClickListener3;
import app.clicklisteners.ListItemClickListener;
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
 * Lists BookEntry rows by subjectName, the only name NIOSTwoListActivity fills, each with download,
 * open and delete controls.
 */
public final class ChapterNameAdapter extends BaseAdapter {
    public static final int DEFAULT_TYPE = 0;
    public final ChapterDbOpener dbHelper;
    public final Context context;
    public final ArrayList<BookEntry> items;

    public ChapterNameAdapter(Context context, ArrayList<BookEntry> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.dbHelper = new ChapterDbOpener(context);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position is used as the id, so an id belongs to a slot in the list, not to an entry.
        return (long) i;
    }

    public final String formatText(String string) {
        return AdViewUtils.substringAfterLast(string, 47, 1);
    }

    @Override // android.widget.Adapter
    @SuppressLint({"ViewHolder", "InflateParams"})
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        new View(this.context);
        // The view argument is ignored and a fresh row is inflated each time. With a null parent,
        // the root gets no layout params from a parent.
        View inflate = layoutInflater.inflate(R.layout.chepter_list_item, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.chepter_name);
        CardView cardView = (CardView) inflate.findViewById(R.id.item);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pb_simple_download);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.download);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.pdf);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.delete);
        // A literal backslash followed by n in subjectName becomes a newline, so "Maths\nPart 1"
        // shows on two lines.
        textView.setText(this.items.get(i).subjectName.replace("\\n", "\n"));
        // The fav flag is compared to "0" ignoring case, and anything else, such as "1", shows the
        // downloaded state. A null fav throws.
        if (this.items.get(i).fav.equalsIgnoreCase("0")) {
            // Visibility 0 means VISIBLE and 4 means INVISIBLE, so the hidden icon still takes up
            // space.
            imageView.setVisibility(0);
            imageView3.setVisibility(4);
            // The progress bar is only set to its two ends, 0 when not downloaded and 100 when
            // downloaded, and never shows partial progress here.
            progressBar.setProgress(0);
        } else {
            imageView3.setVisibility(0);
            imageView.setVisibility(4);
            progressBar.setProgress(100);
        }
        // Code 4 goes to all four listeners, and each one captures this row's position.
        cardView.setOnClickListener(new DownloadClickListener2(this, i, 4));
        imageView2.setOnClickListener(new DownloadClickListener3(this, i, 4));
        imageView3.setOnClickListener(new DownloadClickListener(this, i, 4));
        imageView.setOnClickListener(new ListItemClickListener(this, i, 4));
        return inflate;
    }
}
