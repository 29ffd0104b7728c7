package tamil;

import app.clicklisteners.DownloadClickListener3;
import app.clicklisteners.DownloadClickListener;
import app.clicklisteners.ListItemClickListener;
import app.clicklisteners.DownloadClickListener2;

import app.ui.BookEntry;
import app.ui.ChapterRowAdapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Chapter rows of the Tamil Nadu two-level (syllabus) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 13.
 */
public final class TamilTwoListAdapter extends ChapterRowAdapter {

    public TamilTwoListAdapter(Context context, ArrayList<BookEntry> items) {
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
        card.setOnClickListener(new DownloadClickListener3(this, position, 13));
        pdf.setOnClickListener(new DownloadClickListener(this, position, 13));
        delete.setOnClickListener(new ListItemClickListener(this, position, 13));
        download.setOnClickListener(new DownloadClickListener2(this, position, 13));
    }
}
