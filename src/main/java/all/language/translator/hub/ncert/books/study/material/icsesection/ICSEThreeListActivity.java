/*
 * Lists the chapters of one subject, read from the solution table for the medium
 * IcseConstants.icseName, the class IcseState.className and the subject AppConstants.subject. That
 * subject is set when a cell is tapped in ICSEThreeClassSubjectActivity. onCreate loads the rows
 * into AppConstants.chapterEntries, hands that list to IcseThreeListAdapter and then loads the
 * banners. Back and up both restart the subject screen.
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
import state.IcseState;
import icse.IcseConstants;

import chapters.ChapterDb;
import icse.IcseThreeListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ICSEThreeListActivity extends AppCompatActivity {

    public ListView listView;

    public ChapterDb dbHelper;

    /**
     * Reads every matching row into a BookEntry, publishes the result as
     * AppConstants.chapterEntries and binds the adapter; with no matching rows the list is empty.
     * Any exception, such as getString failing on column index -1, propagates to onCreate's catch.
     */
    public final void loadChapters() {

        AppConstants.chapterEntries = new ArrayList<>();
        ArrayList<BookEntry> items = new ArrayList<>();

        dbHelper.openDatabase();
        Cursor c = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?",
                new String[]{IcseConstants.icseName, IcseState.className, AppConstants.subject});
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {
            BookEntry entry = new BookEntry();
            // Each name here must match a column of the solution table exactly, since
            // getColumnIndex returns -1 for an unknown name.
            entry.medium = c.getString(c.getColumnIndex("medium"));
            entry.className = c.getString(c.getColumnIndex("class"));
            entry.subject = c.getString(c.getColumnIndex("subject"));
            entry.chapter = c.getString(c.getColumnIndex("chepter"));
            entry.url = c.getString(c.getColumnIndex("url"));
            entry.entryID = c.getString(c.getColumnIndex("id"));
            entry.fav = c.getString(c.getColumnIndex("fav"));
            items.add(entry);
            c.moveToNext();

        }
        c.close();
        // The adapter receives the same list stored in AppConstants.chapterEntries, so other code
        // reading that shared field sees the rows shown here.
        AppConstants.chapterEntries = items;
        IcseThreeListAdapter generalListAdapter = new IcseThreeListAdapter(this, AppConstants.chapterEntries);

        listView.setAdapter(generalListAdapter);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.subject);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);

        listView = findViewById(R.id.list);

        // The banners load inside the same try as the chapters. A failed chapter load therefore
        // leaves both banners unloaded and only prints the stack trace.
        try {
            loadChapters();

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
        // The database is closed only if loadChapters got as far as opening it.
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
        // Returns to the subject screen, which rebuilds its grid from IcseConstants.icseName and
        // className.
        super.onBackPressed();
        // super.onBackPressed finishes this screen first. The interstitial is requested only after
        // the subject screen has been started.
        Intent intent = new Intent(ICSEThreeListActivity.this, ICSEThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ICSEThreeListActivity.this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Up is routed through onBackPressed, so it also restarts the subject screen and shows the
        // interstitial.
        if(item.getItemId() == android.R.id.home)
        {
            ICSEThreeListActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
