/*
 * Lists the solution chapters for the medium, class and subject chosen on earlier screens, which
 * are read from static fields in AppConstants. onCreate sets up the action bar with the subject as
 * title, creates ChapterDatabase, fills the list through loadSolutions and then loads the top and
 * bottom banners. The loaded rows are also stored in AppConstants.bookEntries, and the same list
 * is handed to GsebThreeListAdapter. Back navigation returns to GSEBThreeClassSubjectActivity and
 * shows an interstitial, while banners follow pause, resume and destroy.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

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

import constants.AppConstants;
import chapter.ChapterDatabase;
import gseb.GsebThreeListAdapter;
import app.ui.BookEntry;
import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.Objects;

public class GSEBThreeListActivity extends AppCompatActivity {
    public ListView listView;
    /**
     * Opened in loadSolutions and kept open until onDestroy closes its database; the null checks
     * there cover the case where it or its database was never set.
     */
    public ChapterDatabase dbHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.gsebSubjectName);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        listView = findViewById(R.id.list);
        // A failure while loading rows is only printed, and because the banners are loaded after
        // it inside the same try, they are then not loaded either.
        try {
            loadSolutions();
            FrameLayout frameLayout = findViewById(R.id.ad_view_container);
            MyApplication.adManager.loadBottomBanner(this, frameLayout);

            FrameLayout topFrameLayout = findViewById(R.id.top_ad_view_container);
            MyApplication.adManager.loadTopBanner(this, topFrameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one parameterised query that binds medium, class and subject, in that order, to the
     * three placeholders, and copies seven columns of each row into a BookEntry as strings.
     */
    public final void loadSolutions() {
        // Clearing the shared list first means that if the query throws, other readers see an
        // empty list rather than entries from a previously viewed subject.
        AppConstants.bookEntries = new ArrayList<>();
        ArrayList<BookEntry> arrayList = new ArrayList<>();
        dbHelper.open();

        String[] selectionArgs = {AppConstants.gsebSectionName, AppConstants.gsebClassName, AppConstants.gsebSubjectName};
        Cursor query = dbHelper.database.rawQuery(
                "select * from solution where medium = ? and class = ? and subject = ?", selectionArgs);
        try {
        // With no rows moveToFirst fails and getCount is 0, so the loop is skipped and an empty
        // list is shown.
        query.moveToFirst();
        int i = 0;
        while (i < query.getCount()) {
            BookEntry bookEntry = new BookEntry();
            String string = query.getString(query.getColumnIndex("medium"));
            String string2 = query.getString(query.getColumnIndex("class"));
            String string3 = query.getString(query.getColumnIndex("subject"));
            String string4 = query.getString(query.getColumnIndex("chepter"));
            String string5 = query.getString(query.getColumnIndex("url"));
            String string6 = query.getString(query.getColumnIndex("fav"));
            String string7 = query.getString(query.getColumnIndex("id"));
            bookEntry.medium = string;
            bookEntry.className = string2;
            bookEntry.subject = string3;
            bookEntry.chapter = string4;
            bookEntry.url = string5;
            bookEntry.id = string7;
            bookEntry.fav = string6;
            // Adds the entry, moves the cursor on and returns the next index
            i = AdHelper.addAndAdvance(arrayList, bookEntry, query, i, 1);
        }
        } finally {
            // The finally block closes the cursor even when a column lookup throws; the database
            // itself stays open for onDestroy.
            query.close();
        }

        AppConstants.bookEntries = arrayList;
        listView.setAdapter(new GsebThreeListAdapter(this, AppConstants.bookEntries));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has finished this screen, starting the previous
        // screen with the given flag before the interstitial is shown.
        Intent intent = new Intent(this, GSEBThreeClassSubjectActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);

    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching item id takes the same path as the system back button, so the action bar
        // button also triggers the interstitial.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
