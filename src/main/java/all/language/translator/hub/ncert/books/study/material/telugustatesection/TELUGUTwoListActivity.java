/*
 * Lists every syllabus row for the medium and class held in AppConstants, one BookEntry per row.
 * Each entry holds subject, url and fav but no chapter name, and the list is published in
 * AppConstants.chapterEntries and shown through a SyllabusListAdapter. Unlike the chapter list,
 * loadSubjects leaves the database connection open after reading, and onDestroy closes it. Load
 * failures are printed from onCreate and also skip the banners; back returns to
 * TELUGUTwoClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

import app.ads.AdHelper;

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

import java.util.ArrayList;
import java.util.Objects;

import chapter.ChapterDatabase;
import telugu.SyllabusListAdapter;

import constants.AppConstants;

public class TELUGUTwoListActivity extends AppCompatActivity {
    public ListView listView;
    public ChapterDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        listView = findViewById(R.id.list);
        // Loading and both banner calls share one try block, so an exception in loadSubjects
        // leaves the screen without banners.
        try {
            loadSubjects();
            FrameLayout bannerFrame = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bannerFrame);
            FrameLayout topBannerFrame = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topBannerFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Medium and class are read from AppConstants at call time. There is no grouping, so each
     * syllabus row for that class becomes its own entry.
     */
    public final void loadSubjects() {
        AppConstants.chapterEntries = new ArrayList<>();
        ArrayList<BookEntry> chapterList = new ArrayList<>();
        int i = 0;
        this.dbHelper.open();
        ChapterDatabase db = dbHelper;
        String medium = AppConstants.selectedMedium;
        String selectedClass = AppConstants.selectedClass;

        Cursor rawQuery = db.database.rawQuery("select * from syllabus where medium = ? and class = ?", new String[]{medium, selectedClass});

        rawQuery.moveToFirst();
        // The index advances only through AdHelper.addAndAdvance, which is given the list, the
        // filled entry, the cursor, the current index and 1. The loop stops once the returned
        // index reaches getCount, and an empty cursor skips it.
        while (i < rawQuery.getCount()) {

            BookEntry chapter = new BookEntry();
            String chapterMedium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
            String classChapter = rawQuery.getString(rawQuery.getColumnIndex("class"));
            String subjectChapter = rawQuery.getString(rawQuery.getColumnIndex("subject"));
            String pdfUrl = rawQuery.getString(rawQuery.getColumnIndex("url"));
            String fav = rawQuery.getString(rawQuery.getColumnIndex("fav"));
            String id = rawQuery.getString(rawQuery.getColumnIndex("id"));
            chapter.medium = chapterMedium;
            chapter.className = classChapter;
            chapter.subject = subjectChapter;
            chapter.url = pdfUrl;
            chapter.id = id;
            chapter.fav = fav;
            i = AdHelper.addAndAdvance(chapterList, chapter, rawQuery, i, 1);
        }
        // Only the cursor is closed here; the database connection stays open until onDestroy.
        rawQuery.close();
        AppConstants.chapterEntries = chapterList;
        this.listView.setAdapter(new SyllabusListAdapter(this, AppConstants.chapterEntries));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();

    }

    @Override
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Both null checks guard the close for the case where the helper or its connection was
        // never set up.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Finishes this screen, starts TELUGUTwoClassActivity with a fixed flag and requests an
        // interstitial.
        super.onBackPressed();
        Intent intent = new Intent(this, TELUGUTwoClassActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up in the toolbar behaves exactly like the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
