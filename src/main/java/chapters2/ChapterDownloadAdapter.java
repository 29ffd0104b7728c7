/*
 * Builds one list row per BookEntry, showing its chapter text and either a download or a delete
 * control, chosen by the entry's favourite flag. Each row gets four click listeners that receive
 * this adapter, the row position and the constant 8. Through the adapter's public fields they
 * reach the shared items list and the ChapterDbOpener made in the constructor.
 */
package chapters2;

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

public final class ChapterDownloadAdapter extends BaseAdapter {

    public final ArrayList<BookEntry> items;
    public final Context context;
    public final ChapterDbOpener dbHelper;
    public final static int DEFAULT_TYPE = 0;

    public final String formatText(String str) {
        return AdViewUtils.substringAfterLast(str, 47, 1);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the entry itself, and an index outside 0 to size-1 throws
        // IndexOutOfBoundsException; the id below is simply the position.
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public final View getView(int itemPosition, View convertView, ViewGroup viewGroup) {
        // Every call inflates a fresh row and never reuses convertView, so no icon state from an
        // earlier position carries over into this one.
        View view = null;
        LayoutInflater layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = new View(this.context);
        view = layoutInflater.inflate(R.layout.chepter_list_item, null);
        TextView TextChapterList = view.findViewById(R.id.chepter_name);
        CardView ItemChapterList = view.findViewById(R.id.item);
        ProgressBar progressBar = view.findViewById(R.id.pb_simple_download);
        ImageView DownloadView = view.findViewById(R.id.download);
        ImageView downloadView2 = view
                .findViewById(R.id.pdf);
        ImageView deleteChapterList = view.findViewById(R.id.delete);
        // Stored text holds a literal backslash followed by n, and replacing it gives real line
        // breaks: "Unit 1\nPlants" stored that way shows on two lines.
        TextChapterList.setText(items.get(itemPosition).chapter.replace("\\n", "\n"));
        // "0" means the chapter has not been downloaded yet
        if (items.get(itemPosition).favourite.equalsIgnoreCase("0")) {
            // Reached only for "0". Any other value, even an empty string, takes the else branch,
            // and a null flag throws NullPointerException before either branch.
            DownloadView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden icon's space, so the row layout stays
            // the same in both states.
            deleteChapterList.setVisibility(View.INVISIBLE);
            progressBar.setProgress(0);
        } else {
            deleteChapterList.setVisibility(View.VISIBLE);
            DownloadView.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
        }
        // All four listeners get the same constant 8, where the sibling adapters pass 7 and 9.
        ItemChapterList.setOnClickListener(new DownloadClickListener3(this, itemPosition, 8));
        downloadView2.setOnClickListener(new DownloadClickListener(this, itemPosition, 8));
        deleteChapterList.setOnClickListener(new ListItemClickListener(this, itemPosition, 8));
        DownloadView.setOnClickListener(new DownloadClickListener2(this, itemPosition, 8));
        return view;
    }

    public ChapterDownloadAdapter(Context context, ArrayList<BookEntry> items) {
        this.context = context;
        this.items = items;
        dbHelper = new ChapterDbOpener(context);
    }
}
