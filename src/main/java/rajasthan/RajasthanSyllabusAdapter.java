package rajasthan;

import app.clicklisteners.DownloadClickListener2;
import app.clicklisteners.ListItemClickListener;
import app.clicklisteners.DownloadClickListener3;
import app.clicklisteners.DownloadClickListener;

import app.ui.BookEntry;
import app.ui.ChapterRowAdapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Chapter rows of the Rajasthan two-level (syllabus) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 11.
 */
public final class RajasthanSyllabusAdapter extends ChapterRowAdapter {

    public RajasthanSyllabusAdapter(Context context, ArrayList<BookEntry> items) {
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
        delete.setOnClickListener(new DownloadClickListener3(this, position, 11));
        download.setOnClickListener(new DownloadClickListener(this, position, 11));
    }
}
