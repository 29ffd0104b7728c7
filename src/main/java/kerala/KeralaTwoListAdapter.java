package kerala;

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
 * Chapter rows of the Kerala two-level (syllabus) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 24.
 */
public final class KeralaTwoListAdapter extends ChapterRowAdapter {

    public KeralaTwoListAdapter(Context context, ArrayList<BookEntry> items) {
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
        card.setOnClickListener(new DownloadItemClickListener(this, position, 24));
        pdf.setOnClickListener(new DownloadClickListener2(this, position, 24));
        delete.setOnClickListener(new ListItemClickListener(this, position, 24));
        download.setOnClickListener(new DownloadClickListener(this, position, 24));
    }
}
