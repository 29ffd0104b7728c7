/*
 * Lists the chapters of one book, filtered by the medium, class, subject and book name held in
 * NcertState. onCreate sets the action-bar title to the book name, creates ChapterDbOpener and
 * calls loadBookList. loadBookList queries the data table, builds one BookEntry per row, publishes
 * the result as NcertState.bookList and binds it to ChapterListAdapter. Banner ads are loaded
 * after the list and follow the activity's pause, resume and destroy calls. Back and home both
 * lead to NCERTBookGridActivity and then request an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import state.NcertState;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.ChapterDbOpener;
import app.clicklisteners.ChapterListAdapter;

import app.ui.BookEntry;

import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.Objects;

public class NCERTFourListActivity extends AppCompatActivity
{
    public ListView listView;
    public ChapterDbOpener dbHelper;
    
    /**
     * Needs dbHelper and listView set first, as onCreate does. Failures from open or the query are
     * not caught here; they propagate to onCreate and leave NcertState.bookList as the empty list
     * assigned at the start.
     */
    public final void loadBookList() {
        NcertState.bookList = new ArrayList<BookEntry>();
        final ArrayList<BookEntry> bookList = new ArrayList<BookEntry>();
        this.dbHelper.open();

        final ChapterDbOpener dbHelper = this.dbHelper;
        final String medium = NcertState.sectionName;
        final String classNum = NcertState.className;
        final String subject = NcertState.subjectName;
        final String bookName = NcertState.bookName;
        Objects.requireNonNull(dbHelper);

        // A row is returned only when all four filters match. An empty result gives an empty list
        // and an empty adapter.
        final Cursor rawQuery = dbHelper.db.rawQuery("select * from data where medium = ? and class = ? and subject = ? and bookname = ?", new String[] { medium, classNum, subject, bookName });
        // The finally closes the cursor even when reading a column throws partway through.
        try {

        rawQuery.moveToFirst();

        BookEntry element;
        // Each pass hands the filled entry to the helper, which returns the next row index
        for (int i = 0; i < rawQuery.getCount(); i = AdHelper.addAndAdvance(bookList, element, rawQuery, i, 1)) {
            element = new BookEntry();
            final String string = rawQuery.getString(rawQuery.getColumnIndex("medium"));
            final String string2 = rawQuery.getString(rawQuery.getColumnIndex("class"));
            final String string3 = rawQuery.getString(rawQuery.getColumnIndex("subject"));
            final String string4 = rawQuery.getString(rawQuery.getColumnIndex("bookname"));
            // Column names, including chepter, must match the table exactly; getColumnIndex
            // returns -1 for a name it does not know.
            final String string5 = rawQuery.getString(rawQuery.getColumnIndex("chepter"));
            final String string6 = rawQuery.getString(rawQuery.getColumnIndex("url"));
            final String string7 = rawQuery.getString(rawQuery.getColumnIndex("fav"));
            final String string8 = rawQuery.getString(rawQuery.getColumnIndex("id"));
            element.medium = string;
            element.className = string2;
            element.subject = string3;
            element.chapter = string5;
            element.url = string6;
            element.bookName = string4;
            element.id = string8;
            element.fav = string7;
        }
        } finally {
            rawQuery.close();
        }

        // Assigned only once the loop has finished, so NcertState.bookList goes from the empty
        // list straight to the complete one.
        NcertState.bookList = bookList;
        this.listView.setAdapter(new ChapterListAdapter(this, NcertState.bookList));
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back returns explicitly to NCERTBookGridActivity before the interstitial is requested.
        startActivity(new Intent(this, NCERTBookGridActivity.class).setFlags(67108864));

        MyApplication.instance.showInterstitialAd(this);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        this.setContentView(R.layout.activity_list);

        final ActionBar supportActionBar = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar);

        supportActionBar.setTitle(NcertState.bookName);

        final ActionBar supportActionBar2 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);

        supportActionBar2.setDisplayHomeAsUpEnabled(true);

        final ActionBar supportActionBar3 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);

        this.dbHelper = new ChapterDbOpener(this);
        this.listView = (ListView)this.findViewById(R.id.list);

        try {
            // If loading throws, both banner loads below are skipped as well, because they sit in
            // the same try block.
            this.loadBookList();

            final FrameLayout frameLayout1 = (FrameLayout)this.findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, frameLayout1);

            final FrameLayout frameLayout2 = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, frameLayout2);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The null checks let onDestroy run even when dbHelper or its db was never set.
        if (this.dbHelper != null && this.dbHelper.db != null) {
            this.dbHelper.db.close();
        }
        super.onDestroy();
    }
    
    @Override
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }
    
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
            case android.R.id.home:
                {
                    // Home goes through onBackPressed, so up and back lead to the same screen.
                    this.onBackPressed();
                    return true;
                }
        }
    }
}
