package haryana;

import app.download2.DownloadItemClickListener;
import app.download2.DownloadClickListener2;
import app.download2.ListItemClickListener;
import app.download2.DownloadClickListener;

import app.ui.BookEntry;
import app.ui.ChapterRowAdapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Chapter rows of the Haryana three-level (solution) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 17.
 */
public final class HaryanaThreeListAdapter extends ChapterRowAdapter {

    public HaryanaThreeListAdapter(Context context, ArrayList<BookEntry> items) {
        super(context, items);
    }

    @Override
    protected String title(BookEntry entry) {
        return entry.chapter;
    }

    @Override
    protected String fav(BookEntry entry) {
        return entry.favorite;
    }

    @Override
    protected void listen(int position, View card, View pdf, View delete, View download) {
        card.setOnClickListener(new DownloadItemClickListener(this, position, 17));
        pdf.setOnClickListener(new DownloadClickListener2(this, position, 17));
        delete.setOnClickListener(new ListItemClickListener(this, position, 17));
        download.setOnClickListener(new DownloadClickListener(this, position, 17));
    }
}
