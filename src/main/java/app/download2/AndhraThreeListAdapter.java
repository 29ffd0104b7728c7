package app.download2;

import app.download2.DownloadClickListener;
import app.download2.DownloadItemClickListener;
import app.download2.DownloadClickListener2;
import app.download2.ListItemClickListener;

import app.ui.BookEntry;
import app.ui.ChapterRowAdapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Chapter rows of the Andhra three-level (solution) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 0.
 */
public final class AndhraThreeListAdapter extends ChapterRowAdapter {

    public AndhraThreeListAdapter(Context context, ArrayList<BookEntry> items) {
        super(context, items);
    }

    @Override
    protected String title(BookEntry entry) {
        return entry.chapter;
    }

    @Override
    protected String fav(BookEntry entry) {
        return entry.favourite;
    }

    @Override
    protected void listen(int position, View card, View pdf, View delete, View download) {
        card.setOnClickListener(new DownloadClickListener(this, position, 0));
        pdf.setOnClickListener(new DownloadItemClickListener(this, position, 0));
        delete.setOnClickListener(new DownloadClickListener2(this, position, 0));
        download.setOnClickListener(new ListItemClickListener(this, position, 0));
    }
}
