/*
 * Lists the chapters of the selected medium, class and subject from the solution table. onCreate
 * sets the title from the selected subject. It then calls loadList, which queries every matching
 * row, copies each one into a BookEntry with its chapter, url and fav values, stores the result as
 * AppConstants.bookList and binds it to MaharashtraThreeListAdapter. Any exception from loading or
 * from the banner setup after it is printed, and the rest of that setup is skipped. Back and up
 * navigation return to the subject grid and request an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.maharashtrastatesection;

import app.ads.AdHelper;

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

import app.ui.BookEntry;

import chapter.ChapterDatabase;
import maharashtra.MaharashtraThreeListAdapter;

import java.util.ArrayList;
import java.util.Objects;

import constants.AppConstants;

public class MAHARASHTRAThreeListActivity extends AppCompatActivity {
    public ListView listView;
    /**
     * Opened in loadList and left open; its database is closed only in onDestroy.
     */
    public ChapterDatabase dbHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP returns to an existing subject grid in the task instead of stacking a new one.
        Intent intent = new Intent(this, MAHARASHTRAThreeClassSubjectActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.selectedSubject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        listView = findViewById(R.id.list);

        // loadList and both banner loads share one try, so an exception while loading the list
        // also stops the banners from being loaded.
        try {

            loadList();

            FrameLayout adContainer = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainer);

            FrameLayout adTopContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, adTopContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the medium, class and subject selections from AppConstants as query arguments. With no
     * matching rows the cursor count is 0, the loop never runs and the list is empty.
     */
    public final void loadList() {

        AppConstants.bookList = new ArrayList<>();
        ArrayList<BookEntry> Bookentry = new ArrayList<>();
        dbHelper.open();
        String[] args = {AppConstants.selectedMedium, AppConstants.selectedClass, AppConstants.selectedSubject};
        Cursor cur = dbHelper.database.rawQuery(
                "select * from solution where medium = ? and class = ? and subject = ?", args);
        // Moves the cursor from before-first onto the first row, so the first getString reads real
        // data.
        cur.moveToFirst();
        int i = 0;

        while (i < cur.getCount()) {

            BookEntry bookentry = new BookEntry();

            String medium = cur.getString(cur.getColumnIndex("medium"));
            String level = cur.getString(cur.getColumnIndex("class"));
            String category = cur.getString(cur.getColumnIndex("subject"));
            // The table's column is spelled chepter and is read under that name.
            String language = cur.getString(cur.getColumnIndex("chepter"));

            String url = cur.getString(cur.getColumnIndex("url"));
            String fav = cur.getString(cur.getColumnIndex("fav"));
            String id = cur.getString(cur.getColumnIndex("id"));

            bookentry.medium = medium;
            bookentry.className = level;
            bookentry.subject = category;
            bookentry.chapter = language;
            bookentry.url = url;
            bookentry.id = id;
            bookentry.fav = fav;

            // Adds the entry, moves the cursor on and returns the next index
            i = AdHelper.addAndAdvance(Bookentry, bookentry, cur, i, 1);
        }

        cur.close();

        // The shared list is replaced only after the cursor is closed, so if the query throws it
        // keeps the empty list set at the start.
        AppConstants.bookList = Bookentry;

        MaharashtraThreeListAdapter adapter = new MaharashtraThreeListAdapter(this, AppConstants.bookList);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The guard covers an onCreate that failed before loadList opened the database.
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
        // Unlike the grid screens, nothing is re-laid out here, because a ListView has a single
        // column.
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow reuses onBackPressed, so both exits navigate the same way.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
