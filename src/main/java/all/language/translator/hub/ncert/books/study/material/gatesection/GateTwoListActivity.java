/*
 * Shows the syllabus rows whose medium equals AppConstants.gateBranch and whose class equals
 * AppConstants.gateTopic, and uses the topic as the action bar title. onCreate sets up the action
 * bar, and then loadList opens ChapterDatabase and copies each row into a BookEntry. Those entries
 * are stored in AppConstants.syllabusList and handed to a ChapterAdapterC, after which the two
 * banners load. Pause, resume and destroy forward to the banner methods of MyApplication, and
 * destroy also closes the database.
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
import app.adapter.ChapterAdapterC;
import constants.AppConstants;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists syllabus rows for the selected medium and for AppConstants.gateTopic, which is a
 * separate value from the classLevel used by the subject list. Back returns to the branch screen
 * for the medium.
 */
public class GateTwoListActivity extends AppCompatActivity {

    public ListView listView;
    public ChapterDatabase dbHelper;

    /**
     * super.onBackPressed runs first and finishes this screen. The branch name is then compared
     * case-insensitively against five fixed names, so "GATE CSE" opens GATECSEActivity. An unknown
     * branch returns early, which skips the interstitial as well as the new activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (AppConstants.gateBranch.equalsIgnoreCase("Gate ME")) {
            Intent next = new Intent(this, GATEMEActivity.class);
            next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate EE")) {
            Intent next = new Intent(this, GATEEEActivity.class);
            next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate ECE")) {
            Intent next = new Intent(this, GATEECEActivity.class);
            next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate CE")) {
            Intent next = new Intent(this, GATECEActivity.class);
            next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(next);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate CSE")) {
            Intent next = new Intent(this, GATECSEActivity.class);
            next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(next);
        } else {
            return;
        }
        MyApplication.instance.showInterstitialAd(this);
    }

    /**
     * If getSupportActionBar returns null, requireNonNull throws and onCreate fails before the
     * database is touched. Because loadList and both banner loads share one try, a query failure
     * prints the trace, and the screen is left with no banners and no adapter.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.gateTopic);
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
     * The database is closed only if loadList reached open and database was set; the banners are
     * destroyed first in every case.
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
     * Banners pause before super.onPause and resume after super.onResume.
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
     * Reads the syllabus table and takes no chapter column. With no group by, two rows for one
     * subject appear as two entries. syllabusList is reset first, so a failing query leaves it
     * empty, and the filled list replaces it only after the cursor is closed.
     */
    public final void loadList() {
        AppConstants.syllabusList = new ArrayList();
        ArrayList arrayList = new ArrayList();
        this.dbHelper.open();
        String[] args = new String[]{AppConstants.gateBranch, AppConstants.gateTopic};
        Cursor rawQuery = this.dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?", args);
        rawQuery.moveToFirst();
        // On an empty result getCount is 0, so the loop body never runs even though moveToFirst
        // found no row.
        for (int i = 0; i < rawQuery.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            bookEntry.medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
            bookEntry.className = rawQuery.getString(rawQuery.getColumnIndex("class"));
            bookEntry.subject = rawQuery.getString(rawQuery.getColumnIndex("subject"));
            bookEntry.url = rawQuery.getString(rawQuery.getColumnIndex("url"));
            bookEntry.id = rawQuery.getString(rawQuery.getColumnIndex("id"));
            bookEntry.fav = rawQuery.getString(rawQuery.getColumnIndex("fav"));
            arrayList.add(bookEntry);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        AppConstants.syllabusList = arrayList;
        ChapterAdapterC syllabusListAdapter = new ChapterAdapterC(this, AppConstants.syllabusList);
        this.listView.setAdapter(syllabusListAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items with this id repeat the Back behaviour, including the interstitial when the branch
        // is one of the five names; other items fall through to the superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
