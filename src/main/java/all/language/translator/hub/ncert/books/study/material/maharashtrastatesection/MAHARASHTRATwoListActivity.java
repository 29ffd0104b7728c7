/*
 * Lists the syllabus rows for the selected Maharashtra section and class. onCreate titles the
 * screen with the class name. It then calls loadList, which queries every matching row, copies
 * medium, class, subject, url, fav and id into one BookEntry each, stores the result as
 * AppConstants.bookList and binds it to MaharashtraTwoListAdapter. The cursor is closed in a
 * finally block even if reading a row throws. Back and up both return to the class grid and
 * request an interstitial.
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
import maharashtra.MaharashtraTwoListAdapter;

import java.util.ArrayList;
import java.util.Objects;

import constants.AppConstants;

public class MAHARASHTRATwoListActivity extends AppCompatActivity {

    public ListView listView;
    /**
     * Opened in loadList and left open; its database is closed only in onDestroy.
     */
    public ChapterDatabase dbHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP returns to an existing class grid in the task instead of stacking a new one.
        Intent intent = new Intent(this, MAHARASHTRATwoClassActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.maharashtraClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        listView = findViewById(R.id.list);

        // loadList and both banner loads share one try, so a loading exception also skips the
        // banners.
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
     * Queries with maharashtraSectionName, the same medium the class grid used, plus
     * maharashtraClassName. With no rows the loop runs zero times and the list is empty.
     */
    public final void loadList() {
        AppConstants.bookList = new ArrayList<>();
        ArrayList<BookEntry> Bookentry = new ArrayList<>();
        dbHelper.open();
        String[] args = {AppConstants.maharashtraSectionName, AppConstants.maharashtraClassName};
        // There is no group by here, so every matching syllabus row becomes its own list item.
        Cursor cur = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?", args);
        try {
        // Moves the cursor from before-first onto the first row before any column is read.
        cur.moveToFirst();
        int i = 0;

        while (i < cur.getCount()) {

            BookEntry bookentry = new BookEntry();

            String medium = cur.getString(cur.getColumnIndex("medium"));
            String level = cur.getString(cur.getColumnIndex("class"));
            String category = cur.getString(cur.getColumnIndex("subject"));

            String url = cur.getString(cur.getColumnIndex("url"));
            String fav = cur.getString(cur.getColumnIndex("fav"));
            String id = cur.getString(cur.getColumnIndex("id"));

            bookentry.medium = medium;
            bookentry.className = level;
            bookentry.subject = category;
            bookentry.url = url;
            bookentry.id = id;
            bookentry.fav = fav;

            // Adds the entry, moves the cursor on and returns the next index
            i = AdHelper.addAndAdvance(Bookentry, bookentry, cur, i, 1);
        }
        } finally {
            // rawQuery sits outside this try, so if the query itself throws, there is no cursor to
            // close and the exception goes to onCreate's catch.
            cur.close();
        }

        // If reading a row throws, the finally closes the cursor and the exception skips this
        // assignment, leaving bookList as the empty list set at the start.
        AppConstants.bookList = Bookentry;

        MaharashtraTwoListAdapter adapter = new MaharashtraTwoListAdapter(this, AppConstants.bookList);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            // The guard covers an onCreate that failed before loadList opened the database.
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
