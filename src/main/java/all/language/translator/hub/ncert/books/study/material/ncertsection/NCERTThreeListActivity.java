/*
 * Lists the chapters of the subject chosen on the previous screen, filtering the solution table by
 * the medium, class and selected code in NcertState. onCreate sets up the action bar and the
 * database helper, then loadChapters reads every matching row into BookEntry objects. It publishes
 * them as NcertState.chapterList and binds them to a ChapterListAdapter2. Any failure while
 * loading chapters or banners is only printed. Back and Up return to
 * NCERTThreeClassSubjectActivity with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import state.NcertState;

import app.clicklisteners.ChapterDbOpener;
import app.clicklisteners.ChapterListAdapter2;
import app.ui.BookEntry;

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

import java.util.ArrayList;
import java.util.Objects;

public class NCERTThreeListActivity extends AppCompatActivity {
    public ListView listView;
    public ChapterDbOpener databaseHelper;
    /**
     * Requires databaseHelper and listView to be set, which onCreate does before calling this.
     * Unlike the subject query there is no grouping, so each matching row becomes one list entry.
     */
    public final void loadChapters() {
        // Resetting first means a query failure leaves an empty shared list rather than the
        // chapters of a previously viewed subject.
        NcertState.chapterList = new ArrayList<BookEntry>();
        ArrayList<BookEntry> loadingList = new ArrayList<>();

        databaseHelper.open();
        ChapterDbOpener helper = databaseHelper;
        String medium = NcertState.sectionName;
        String classId = NcertState.className;
        String subject = NcertState.selectedCode;
        String[] params = {medium, classId, subject};
        // All three filter values are bound through ? placeholders. The subject comes from
        // NcertState.selectedCode, which is also the screen title.
        Cursor cursor = helper.db.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", params);
        cursor.moveToFirst();
        for (int index = 0; index < cursor.getCount(); index++) {
            BookEntry item = new BookEntry();
            String thisMedium = cursor.getString(cursor.getColumnIndex("medium"));
            String thisClass = cursor.getString(cursor.getColumnIndex("class"));
            String thisSubject = cursor.getString(cursor.getColumnIndex("subject"));
            // Chapter titles are read from the column named "chepter".
            String chapter = cursor.getString(cursor.getColumnIndex("chepter"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            String id = cursor.getString(cursor.getColumnIndex("id"));
            item.medium = thisMedium;
            item.className = thisClass;
            item.subject = thisSubject;
            item.chapter = chapter;
            item.url = url;
            item.id = id;
            item.fav = fav;
            loadingList.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        // The list is published and bound only after the whole cursor has been read, so a failure
        // mid-loop leaves the adapter unset.
        NcertState.chapterList = loadingList;
        ChapterListAdapter2 adapter = new ChapterListAdapter2(this, NcertState.chapterList);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent listBackIntent = new Intent(this, NCERTThreeClassSubjectActivity.class);
        listBackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(listBackIntent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle listCreateInterstitialBundle) {
        super.onCreate(listCreateInterstitialBundle);
        setContentView(R.layout.activity_list);
        ActionBar listCreateOnApplyBundle = super.getSupportActionBar();
        Objects.requireNonNull(listCreateOnApplyBundle);
        listCreateOnApplyBundle.setTitle(NcertState.selectedCode);
        ActionBar listCreateOnApplyBundle2 = super.getSupportActionBar();
        Objects.requireNonNull(listCreateOnApplyBundle2);
        listCreateOnApplyBundle2.setDisplayHomeAsUpEnabled(true);
        ActionBar listCreateOnApplyBundle3 = super.getSupportActionBar();
        Objects.requireNonNull(listCreateOnApplyBundle3);
        listCreateOnApplyBundle3.setHomeButtonEnabled(true);
        databaseHelper = new ChapterDbOpener(this);
        listView = (ListView) findViewById(R.id.list);
        // Loading and both banners share one try block, so an exception from loadChapters also
        // skips both banners.
        try {
            loadChapters();
            FrameLayout listCreateOnApplyAdContainer = findViewById(R.id.ad_view_container);
            MyApplication.adManager.loadBottomBanner(this, listCreateOnApplyAdContainer);
            FrameLayout listCreateOnApplyTopAdContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.adManager.loadTopBanner(this, listCreateOnApplyTopAdContainer);
        } catch (Exception listCreateOnApplyException) {
            listCreateOnApplyException.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        if (databaseHelper != null && databaseHelper.db != null) {
            databaseHelper.db.close();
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
        // This screen uses a ListView, so unlike the grid screens there is no column recalculation
        // on resume.
        MyApplication.adManager.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem listResumeItemEvent) {
        if (listResumeItemEvent.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(listResumeItemEvent);
    }
}
