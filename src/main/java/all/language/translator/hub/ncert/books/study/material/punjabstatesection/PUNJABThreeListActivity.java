/*
 * Lists every chapter row in the solution table that matches the selected medium, class and
 * subject, using a ChapterDownloadAdapter. onCreate sets up the view and the database helper, then
 * calls loadSolutions. loadSolutions opens the database, copies each row into a BookEntry,
 * publishes the list as AppConstants.chapterList and attaches the adapter. The read and the banner
 * loading share one try block, so an exception while reading also skips the banners and is only
 * printed. The database is closed in onDestroy, and back or up returns to
 * PUNJABThreeClassSubjectActivity.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import chapters2.ChapterDownloadAdapter;
import chapters2.DatabaseOpener;

import java.util.ArrayList;
import java.util.Objects;

import constants.AppConstants;

public class PUNJABThreeListActivity extends AppCompatActivity {

    public ListView listView;

    public DatabaseOpener dbHelper;


    /**
     * listView and dbHelper must be assigned before this runs, as onCreate does. There is no
     * grouping, so each matching row becomes one entry, in the order SQLite returns.
     */
    public final void loadSolutions() {

        AppConstants.chapterList = new ArrayList<>();
        ArrayList<BookEntry> InboxList = new ArrayList<>();
        dbHelper.open();
        Cursor getCoverName = dbHelper.database.rawQuery(
                "select * from solution where medium = ? and class = ? and subject = ?",
                new String[]{AppConstants.selectedMedium, AppConstants.selectedClass, AppConstants.selectedSubject});
        getCoverName.moveToFirst();
        for (int i = 0; i < getCoverName.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            String Title = getCoverName.getString(getCoverName.getColumnIndex("medium"));
            String SubTitle = getCoverName.getString(getCoverName.getColumnIndex("class"));
            String Description = getCoverName.getString(getCoverName.getColumnIndex("subject"));
            // Columns map to BookEntry fields with different names: chepter to chapter and fav to
            // favourite, both kept as strings.
            String Price = getCoverName.getString(getCoverName.getColumnIndex("chepter"));
            String Date = getCoverName.getString(getCoverName.getColumnIndex("url"));
            String Ufav = getCoverName.getString(getCoverName.getColumnIndex("fav"));
            String BookUID = getCoverName.getString(getCoverName.getColumnIndex("id"));
            bookEntry.medium = Title;
            bookEntry.className = SubTitle;
            bookEntry.subject = Description;
            bookEntry.chapter = Price;
            bookEntry.url = Date;
            bookEntry.id = BookUID;
            bookEntry.favourite = Ufav;
            InboxList.add(bookEntry);
            getCoverName.moveToNext();
        }
        // The cursor is closed once every row is copied; the database stays open until onDestroy.
        getCoverName.close();
        // The adapter is given the same list object that is stored in AppConstants.chapterList.
        AppConstants.chapterList = InboxList;
        listView.setAdapter(new ChapterDownloadAdapter(this, AppConstants.chapterList));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, PUNJABThreeClassSubjectActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.application.showInterstitialAd(PUNJABThreeListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedSubject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new DatabaseOpener(this);
        listView = findViewById(R.id.list);

        try {
            // If loadSolutions throws, the list gets no adapter and the two banner loads below are
            // skipped.
            loadSolutions();
            FrameLayout adContainer = findViewById(R.id.ad_view_container);
            MyApplication.application.loadBottomBanner(PUNJABThreeListActivity.this, adContainer);
            FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
            MyApplication.application.loadTopBanner(this, adContainerTop);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public final void onDestroy() {
        MyApplication.application.destroyBanners();
        // The null checks cover an onCreate that stopped before the helper or its database handle
        // was set.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.application.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike the grid screens, nothing is recomputed on resume; only the banners restart.
        MyApplication.application.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button reuses onBackPressed, so it returns to the subject grid and requests the
        // same interstitial.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
