/*
 * Shows one medium, class and subject's solution chapters as a list, read from the local SQLite
 * "solution" table. onCreate creates a DatabaseManager, fills the list through loadSolutions and
 * then attaches a top and a bottom banner. The filter values come from static AppConstants fields,
 * and the loaded rows are left in the static AppConstants.entryList. Hardware back and the
 * action-bar up arrow both return to MADHYAThreeClassSubjectActivity and show an interstitial,
 * while the lifecycle callbacks pause, resume and destroy the banners and close the database.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import app.chapter.list.ChapterListAdapter;
import app.chapter.list.DatabaseManager;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class MADHYAThreeListActivity extends AppCompatActivity {
    public ListView listView;
    public DatabaseManager dbHelper;

    /**
     * Builds one BookEntry per row that matches all three AppConstants filters and shows them
     * through a ChapterListAdapter. dbHelper.open() has to come first because the query goes
     * through dbHelper.database. AppConstants.entryList is reset to an empty list and only
     * replaced once the cursor has been read, so a zero-row result leaves an empty list and an
     * empty ListView.
     */
    public final void loadSolutions() {
        AppConstants.entryList = new ArrayList<>();
        ArrayList<BookEntry> shuffledList = new ArrayList<>();
        dbHelper.open();
        Cursor cr = dbHelper.database.rawQuery(
                "select * from solution where medium = ? and class = ? and subject = ?",
                new String[]{AppConstants.mpCategory, AppConstants.madhyaClassName, AppConstants.madhyaSubjectName});
        cr.moveToFirst();
        // The cursor moves in the loop's update clause and the loop stops at getCount(), so an
        // empty result never reads a column.
        for (int i = 0; i < cr.getCount(); i++, cr.moveToNext()) {
            BookEntry m = new BookEntry();
            String medium = cr.getString(cr.getColumnIndex("medium"));
            String className = cr.getString(cr.getColumnIndex("class"));
            String subject = cr.getString(cr.getColumnIndex("subject"));
            // The column is spelled "chepter" in the table and is copied into BookEntry.chapter.
            String chepter = cr.getString(cr.getColumnIndex("chepter"));
            String url = cr.getString(cr.getColumnIndex("url"));
            String fav = cr.getString(cr.getColumnIndex("fav"));
            String id = cr.getString(cr.getColumnIndex("id"));
            m.medium = medium;
            m.className = className;
            m.subject = subject;
            m.chapter = chepter;
            m.url = url;
            m.id = id;
            m.fav = fav;
            shuffledList.add(m);
        }
        cr.close();
        AppConstants.entryList = shuffledList;
        listView.setAdapter(new ChapterListAdapter(this, AppConstants.entryList));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(MADHYAThreeListActivity.this, MADHYAThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.madhyaSubjectName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new DatabaseManager(this);
        listView = findViewById(R.id.list);
        // Query and banner setup share one try, so an exception in loadSolutions is only printed
        // and also skips both banners.
        try {
            loadSolutions();
            FrameLayout bannerAdView_container = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bannerAdView_container);

            FrameLayout top_bannerAdView_container = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, top_bannerAdView_container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The null checks cover a destroy that comes before dbHelper was assigned or while its
        // database is still null.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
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
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
