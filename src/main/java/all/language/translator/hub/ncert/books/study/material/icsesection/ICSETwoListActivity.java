/*
 * Lists the syllabus rows for the medium IcseConstants.icseName and the class that
 * ICSETwoClassActivity stored in AppConstants.className. loadSubjects fills
 * AppConstants.chapterEntries, the same shared field the chapter screens use, and binds it to
 * IcseTwoListAdapter. Back and up restart the class grid with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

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

import constants.AppConstants;
import icse.IcseConstants;

import chapters.ChapterDb;
import icse.IcseTwoListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ICSETwoListActivity extends AppCompatActivity {

    public ListView listView;
    public ChapterDb dbHelper;

    /**
     * Every row for the class is read without grouping, so a subject with several syllabus rows
     * appears once per row, and no rows gives an empty list. An unknown column name makes
     * getColumnIndex return -1 and getString throw, which surfaces in onCreate's catch.
     */
    public final void loadSubjects() {

        AppConstants.chapterEntries = new ArrayList<>();
        ArrayList<BookEntry> items = new ArrayList<>();

        dbHelper.openDatabase();
        Cursor c = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?",
                new String[]{IcseConstants.icseName, AppConstants.className});
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {
            BookEntry entry = new BookEntry();
            entry.medium = c.getString(c.getColumnIndex("medium"));
            entry.className = c.getString(c.getColumnIndex("class"));
            entry.subject = c.getString(c.getColumnIndex("subject"));
            // url and fav are carried in each entry for the adapter; this screen does not read
            // them itself.
            entry.url = c.getString(c.getColumnIndex("url"));
            entry.entryID = c.getString(c.getColumnIndex("id"));
            entry.fav = c.getString(c.getColumnIndex("fav"));
            items.add(entry);
            c.moveToNext();

        }
        c.close();

        // The rows are stored in chapterEntries, so they replace whatever a chapter screen
        // previously left in that shared field.
        AppConstants.chapterEntries = items;
        IcseTwoListAdapter generalListAdapter = new IcseTwoListAdapter(this, AppConstants.chapterEntries);

        listView.setAdapter(generalListAdapter);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.className);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);

        listView = findViewById(R.id.list);

        // The banners load inside the same try, so a failure in loadSubjects skips them and only
        // prints the stack trace.
        try {
            loadSubjects();

            FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bannerAdView);

            FrameLayout rectangleAdView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, rectangleAdView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The database is closed only if loadSubjects got as far as opening it.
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
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen before the class grid is started again and the
        // interstitial is requested.
        super.onBackPressed();
        Intent intent = new Intent(ICSETwoListActivity.this, ICSETwoClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ICSETwoListActivity.this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Up shares the back path, so it also reaches the class grid and the interstitial.
        if(item.getItemId() == android.R.id.home)
        {
            ICSETwoListActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
