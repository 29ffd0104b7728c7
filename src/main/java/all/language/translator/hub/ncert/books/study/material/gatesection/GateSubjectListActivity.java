/*
 * Shows one list entry per subject stored in the solution table for the current GATE branch and
 * section. Both values come from static AppConstants fields, which must be set before this
 * activity starts. onCreate sets up the action bar, fills the ListView through loadList, and then
 * loads the two banners. The other lifecycle methods pause, resume and destroy those banners
 * through the shared MyApplication instance. The loaded rows are also kept in
 * AppConstants.subjectList, and each row tap goes to a ResourceItemClickListener.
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
import app.adapter.SubjectNameAdapter;
import constants.AppConstants;
import app.clicks.ResourceItemClickListener;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists the distinct subjects for the selected GATE medium and class. Back navigation returns to
 * the branch screen chosen by AppConstants.gateBranch.
 */
public class GateSubjectListActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ListView listView;
    public ChapterDatabase dbHelper;

    /**
     * super runs first, so this screen finishes, and then the matching branch activity starts with
     * the same intent flag on every branch. Matching ignores case, so "gate me" also selects
     * GATEMEActivity. For a branch outside the five names, the early return skips both the new
     * activity and the interstitial, leaving only the default back behaviour.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (AppConstants.gateBranch.equalsIgnoreCase("Gate ME")) {
            Intent next = new Intent(this, GATEMEActivity.class);
            next.setFlags(67108864);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate EE")) {
            Intent next = new Intent(this, GATEEEActivity.class);
            next.setFlags(67108864);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate ECE")) {
            Intent next = new Intent(this, GATEECEActivity.class);
            next.setFlags(67108864);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate CE")) {
            Intent next = new Intent(this, GATECEActivity.class);
            next.setFlags(67108864);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate CSE")) {
            Intent next = new Intent(this, GATECSEActivity.class);
            next.setFlags(67108864);
            startActivity(next);
        } else {
            return;
        }
        MyApplication.instance.showInterstitialAd(this);
    }

    /**
     * Each getSupportActionBar result is passed to requireNonNull, so a theme without an action
     * bar makes onCreate throw before the list is built. loadList and both banner loads share one
     * try. If loadList throws, the trace is printed, neither banner loads and the list has no
     * adapter.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.gateSubjectSection);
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
     * Banners are released first. The null checks cover the case where loadList never reached open
     * or database was not set.
     */
    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    /**
     * Banners are paused before super.onPause and, in onResume, resumed only after super.onResume.
     */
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
     * Clears subjectList first, so a failing query leaves it empty rather than holding the rows
     * from an earlier load. The loop steps the cursor getCount times, so an empty result gives the
     * adapter an empty list.
     */
    public final void loadList() {
        AppConstants.subjectList = new ArrayList();
        ArrayList arrayList = new ArrayList();
        this.dbHelper.open();
        String[] args = new String[]{AppConstants.gateBranch, AppConstants.gateSubjectSection};
        // group by subject yields one row per distinct subject; for each group SQLite takes
        // medium, class and id from one of that group's rows.
        Cursor rawQuery = this.dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", args);
        rawQuery.moveToFirst();
        for (int i = 0; i < rawQuery.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            bookEntry.medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
            bookEntry.className = rawQuery.getString(rawQuery.getColumnIndex("class"));
            bookEntry.subject = rawQuery.getString(rawQuery.getColumnIndex("subject"));
            bookEntry.id = rawQuery.getString(rawQuery.getColumnIndex("id"));
            arrayList.add(bookEntry);
            rawQuery.moveToNext();
        }
        // The cursor can be closed before the adapter is built because every value has already
        // been copied into BookEntry objects.
        rawQuery.close();
        AppConstants.subjectList = arrayList;
        SubjectNameAdapter subjectNameAdapter = new SubjectNameAdapter(this, AppConstants.subjectList);
        this.listView.setAdapter(subjectNameAdapter);
        // The listener receives this activity and the value 7, and it replaces any listener set by
        // an earlier loadList call.
        this.listView.setOnItemClickListener(new ResourceItemClickListener(this, 7));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // An item with this id is handled like Back, so it gets the same branch navigation and
        // interstitial; other ids go to the default handling.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
