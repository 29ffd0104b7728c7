/*
 * Lists every chapter row for the branch, section, subject and book held in
 * AppConstants.gateBranch, gateClassSection, gateClassName and gateSelectedClass. onCreate sets up
 * the helper and the list, then loadChapters reads the rows, closes the database, publishes them
 * to AppConstants.chapterList and binds them to a ChapterAdapter. No item click listener is set in
 * this class. Back returns to GateClassSubjectListActivity and shows the shared interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.adapter.ChapterAdapter;
import app.adapter.ChapterDatabase;
import app.ui.BookEntry;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import constants.AppConstants;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class GateFourListActivity extends AppCompatActivity

{

    /**
     * Opened and closed within loadChapters, so onDestroy has no database to close.
     */
    public ChapterDatabase dbHelper;
    public ListView listView;

    /**
     * Needs dbHelper and listView to be set first. chapterList is emptied before the query, so a
     * failure leaves it empty rather than holding another book's chapters.
     */
    public final void loadChapters() {
        AppConstants.chapterList = new ArrayList<>();
        ArrayList<BookEntry> tempList = new ArrayList<>();

        dbHelper.open();

        // There is no grouping: every row for the chosen book becomes its own list entry, one per
        // chapter.
        Cursor c = dbHelper.database.rawQuery(
                "select * from data where medium = ? and class = ? and subject = ? and bookname = ?",
                new String[]{AppConstants.gateBranch, AppConstants.gateClassSection, AppConstants.gateClassName, AppConstants.gateSelectedClass});

        // An empty result gives getCount() of 0, and the list shows no chapters.
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {

            BookEntry entry = new BookEntry();

            String medium = c.getString(c.getColumnIndex("medium"));
            String mclass = c.getString(c.getColumnIndex("class"));
            String subject = c.getString(c.getColumnIndex("subject"));
            String book = c.getString(c.getColumnIndex("bookname"));
            // The column is named chepter in the table, and that spelling must be kept for the
            // lookup to work.
            String chapter = c.getString(c.getColumnIndex("chepter"));
            String url = c.getString(c.getColumnIndex("url"));
            // url and fav are carried into each entry so the adapter has them for each chapter.
            String fav = c.getString(c.getColumnIndex("fav"));
            String id = c.getString(c.getColumnIndex("id"));

            entry.medium = (medium);
            entry.className = (mclass);
            entry.subject = (subject);
            entry.chapter = (chapter);
            entry.bookName = (book);
            entry.id = (id);
            entry.fav = (fav);
            entry.url = (url);

            tempList.add(entry);

            c.moveToNext();
        }
        c.close();
        // The database is closed right after reading, unlike the subject and book screens, which
        // close it in onDestroy.
        dbHelper.database.close();


        AppConstants.chapterList = tempList;
        ChapterAdapter entryAdapter = new ChapterAdapter(this, AppConstants.chapterList);
        listView.setAdapter(entryAdapter);
    }


    @Override
    public final void onBackPressed() {
          super.onBackPressed();
        // Always returns to the book list, reusing its existing instance through CLEAR_TOP.
        Intent i = new Intent(this, GateClassSubjectListActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        MyApplication.instance.showInterstitialAd(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The title is gateSelectedClass, the value that filters the bookname column in
        // loadChapters.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.gateSelectedClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);


        listView = (ListView) findViewById(R.id.list);

        // A throw from loadChapters skips both banners and is only printed. The screen then stays
        // open with an empty list.
        try {
            loadChapters();
            FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bottomAdContainer);
            FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdContainer);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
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
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up follows the same path as back.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
