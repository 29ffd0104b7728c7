package app.chapters;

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
 * Chapter rows of the CBSE three-level (solution) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 8.
 */
public final class ChapterListAdapterB extends ChapterRowAdapter {

    public ChapterListAdapterB(Context context, ArrayList<BookEntry> items) {
        super(context, items);
    }

    @Override
    protected String title(BookEntry entry) {
        return entry.chapter;
    }

    @Override
    protected String fav(BookEntry entry) {
        return entry.fav;
    }

    @Override
    protected void listen(int position, View card, View pdf, View delete, View download) {
        card.setOnClickListener(new DownloadClickListener(this, position, 8));
        pdf.setOnClickListener(new DownloadItemClickListener(this, position, 8));
        delete.setOnClickListener(new DownloadClickListener2(this, position, 8));
        download.setOnClickListener(new ListItemClickListener(this, position, 8));
    }
}
