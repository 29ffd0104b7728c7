package odisha;

import app.clicklisteners.DownloadClickListener;
import app.clicklisteners.ListItemClickListener;
import app.clicklisteners.DownloadClickListener2;
import app.clicklisteners.DownloadClickListener3;

import app.ui.BookEntry;
import app.ui.ChapterRowAdapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Chapter rows of the Odisha two-level (syllabus) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 6.
 */
public final class OdishaSyllabusAdapter extends ChapterRowAdapter {

    public OdishaSyllabusAdapter(Context context, ArrayList<BookEntry> items) {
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
        card.setOnClickListener(new DownloadClickListener(this, position, 6));
        pdf.setOnClickListener(new ListItemClickListener(this, position, 6));
        delete.setOnClickListener(new DownloadClickListener2(this, position, 6));
        download.setOnClickListener(new DownloadClickListener3(this, position, 6));
    }
}
