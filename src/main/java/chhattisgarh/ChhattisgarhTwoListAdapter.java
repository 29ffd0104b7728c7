package chhattisgarh;

import app.download2.DownloadClickListener2;
import app.download2.ListItemClickListener;
import app.download2.DownloadClickListener;
import app.download2.DownloadItemClickListener;

import app.ui.BookEntry;
import app.ui.ChapterRowAdapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Chapter rows of the Chhattisgarh two-level (syllabus) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 11.
 */
public final class ChhattisgarhTwoListAdapter extends ChapterRowAdapter {

    public ChhattisgarhTwoListAdapter(Context context, ArrayList<BookEntry> items) {
        super(context, items);
    }

    @Override
    protected String title(BookEntry entry) {
        return entry.subject;
    }

    @Override
    protected String fav(BookEntry entry) {
        return entry.fav;
    }

    @Override
    protected void listen(int position, View card, View pdf, View delete, View download) {
        card.setOnClickListener(new DownloadClickListener2(this, position, 11));
        pdf.setOnClickListener(new ListItemClickListener(this, position, 11));
        delete.setOnClickListener(new DownloadClickListener(this, position, 11));
        download.setOnClickListener(new DownloadItemClickListener(this, position, 11));
    }
}
