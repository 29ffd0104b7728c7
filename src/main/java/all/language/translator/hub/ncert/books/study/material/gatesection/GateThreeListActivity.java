/*
 * Shows every solution row for the current branch, section and subject in a ListView backed by
 * ChapterAdapterB. All three filter values are read from AppConstants fields. onCreate titles the
 * action bar with the subject name, loads the list, and then loads the top and bottom banners. The
 * other lifecycle methods pause, resume and destroy those banners through MyApplication. The rows
 * are also stored in AppConstants.chapterList.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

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

import app.adapter.ChapterDatabase;
import app.adapter.ChapterAdapterB;
import constants.AppConstants;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class GateThreeListActivity extends AppCompatActivity {
    public ListView listView;
    public ChapterDatabase dbHelper;

    /**
     * There is no branch check here, unlike the subject list. Every Back finishes this screen,
     * starts GateSubjectListActivity with FLAG_ACTIVITY_CLEAR_TOP and requests an interstitial.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent next = new Intent(this, GateSubjectListActivity.class);
        next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(next);
        MyApplication.instance.showInterstitialAd(this);
    }

    /**
     * A null action bar makes onCreate throw before the list is loaded. An exception inside
     * loadList is caught and printed, which also skips both banner loads.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.gateSubjectName);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDatabase(this);
        this.listView = (ListView) findViewById(R.id.list);
        try {
            loadList();
            final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            final FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdContainerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the database handle that loadList opened, only when it exists, after the banners are
     * released.
     */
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
        MyApplication.instance.resumeBanners();
    }

    /**
     * With no group by, each matching row becomes its own entry, and a query with no match gives
     * the adapter an empty list. The chapter value is read from the column spelled chepter. If a
     * named column is absent, getColumnIndex returns -1 and the read throws into the catch in
     * onCreate. No item click listener is attached here.
     */
    public final void loadList() {
        AppConstants.chapterList = new ArrayList();
        ArrayList arrayList = new ArrayList();
        this.dbHelper.open();
        String[] args = new String[]{AppConstants.gateBranch, AppConstants.gateSubjectSection, AppConstants.gateSubjectName};
        Cursor rawQuery = this.dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", args);
        rawQuery.moveToFirst();
        for (int i = 0; i < rawQuery.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            bookEntry.medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
            bookEntry.className = rawQuery.getString(rawQuery.getColumnIndex("class"));
            bookEntry.subject = rawQuery.getString(rawQuery.getColumnIndex("subject"));
            bookEntry.chapter = rawQuery.getString(rawQuery.getColumnIndex("chepter"));
            bookEntry.id = rawQuery.getString(rawQuery.getColumnIndex("id"));
            bookEntry.fav = rawQuery.getString(rawQuery.getColumnIndex("fav"));
            bookEntry.url = rawQuery.getString(rawQuery.getColumnIndex("url"));
            arrayList.add(bookEntry);
            rawQuery.moveToNext();
        }
        // Closing here is possible because every value has been copied into BookEntry objects
        // before the adapter is built.
        rawQuery.close();
        AppConstants.chapterList = arrayList;
        ChapterAdapterB chapterListAdapter = new ChapterAdapterB(this, AppConstants.chapterList);
        this.listView.setAdapter(chapterListAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items with this id repeat the Back navigation, including the interstitial; other ids
        // fall through to the superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
