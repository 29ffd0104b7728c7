package book;

import app.download2.ListItemClickListener;
import app.download2.DownloadClickListener;
import app.download2.DownloadItemClickListener;
import app.download2.DownloadClickListener2;

import app.ui.BookEntry;
import app.ui.ChapterRowAdapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Chapter rows of the Book Solutions two-level (syllabus) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 6.
 */
public final class BookSyllabusAdapter extends ChapterRowAdapter {

    public BookSyllabusAdapter(Context context, ArrayList<BookEntry> items) {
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
        card.setOnClickListener(new ListItemClickListener(this, position, 6));
        pdf.setOnClickListener(new DownloadClickListener(this, position, 6));
        delete.setOnClickListener(new DownloadItemClickListener(this, position, 6));
        download.setOnClickListener(new DownloadClickListener2(this, position, 6));
    }
}
