/*
 * Shows as a list every row of the solution table that matches the selected category, class and
 * subject. loadChapters turns the rows into BookEntry objects, publishes them through
 * AppConstants.chapterList and hands them to ChapterListAdapter. onCreate prints and swallows any
 * exception from loading, and because the banner setup sits after loadChapters in the same try
 * block, a failed load also leaves the banners unloaded. Back and the toolbar up button both
 * return to NEETJEEThreeClassSubjectActivity.
 */
package all.language.translator.hub.ncert.books.study.material.neetjeesection;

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

import neetjee.ChapterListAdapter;

import chapter.ChapterDatabase;

import java.util.ArrayList;
import java.util.Objects;

import constants.AppConstants;

public class NEETJEEThreeListActivity extends AppCompatActivity {

    /**
     * Set in onCreate before loadChapters, which needs it to attach the adapter.
     */
    public ListView listView;
    public ChapterDatabase dbHelper;

    /**
     * Must run after dbHelper and listView are set; it opens the database itself and passes any
     * failure to its caller instead of handling it.
     */
    public final void loadChapters() {
        // Reset first, so if the query throws, chapterList is left as this empty list rather than
        // the previous subject's chapters.
        AppConstants.chapterList = new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        dbHelper.open();
        // There is no GROUP BY here, so each matching row becomes its own list entry.
        Cursor cursor = dbHelper.database.rawQuery(
                "select * from solution where medium = ? and class = ? and subject = ?",
                new String[]{AppConstants.neetJeeCategory, AppConstants.neetJeeClassName, AppConstants.neetJeeSubjectName});
        cursor.moveToFirst();
        // Reads one row per pass after moveToFirst; zero rows give an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String className = cursor.getString(cursor.getColumnIndex("class"));
            String subject = cursor.getString(cursor.getColumnIndex("subject"));
            // The chapter name is read from the column spelled chepter.
            String chapter = cursor.getString(cursor.getColumnIndex("chepter"));
            String resUrl = cursor.getString(cursor.getColumnIndex("url"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            String indexid = cursor.getString(cursor.getColumnIndex("id"));
            bookEntry.medium = medium;
            bookEntry.className = className;
            // The subject value goes into subjectCode rather than subject.
            bookEntry.subjectCode = subject;
            bookEntry.chapterName = chapter;
            bookEntry.resUrl = resUrl;
            bookEntry.indexid = indexid;
            // fav is kept as the raw string stored in the row.
            bookEntry.fav = fav;
            arrayList.add(bookEntry);
            cursor.moveToNext();
        }
        cursor.close();
        AppConstants.chapterList = arrayList;
        // The adapter gets the same list object that chapterList now refers to.
        listView.setAdapter(new ChapterListAdapter(this, AppConstants.chapterList));
    }

    @Override
    public final void onBackPressed() {
        // Finishes this screen, then reopens the subject grid with CLEAR_TOP before requesting an
        // interstitial.
        super.onBackPressed();
        Intent intent = new Intent(this, NEETJEEThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The title is the selected subject name.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.neetJeeSubjectName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        listView = (ListView) findViewById(R.id.list);
        try {
            loadChapters();
            //---------------Ads Code From here-------------------------
            FrameLayout adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adViewContainer);
            FrameLayout topAdViewContainer = (FrameLayout) findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdViewContainer);
        } catch (Exception ex) {
            // Errors are only printed; the screen stays open with whatever the list and banners
            // had reached.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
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
        // This screen has no grid, so resuming only restarts the banners.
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
