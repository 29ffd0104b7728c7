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
 * Chapter rows of the Tamil Nadu three-level (solution) list. A row shows the download icon while its fav is "0", else
 * the pdf and delete icons; every click goes to the row dispatchers with kind 12.
 */
public final class TamilThreeListAdapter extends ChapterRowAdapter {

    public TamilThreeListAdapter(Context context, ArrayList<BookEntry> items) {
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
        card.setOnClickListener(new DownloadClickListener3(this, position, 12));
        pdf.setOnClickListener(new DownloadClickListener(this, position, 12));
        delete.setOnClickListener(new ListItemClickListener(this, position, 12));
        download.setOnClickListener(new DownloadClickListener2(this, position, 12));
    }
}
