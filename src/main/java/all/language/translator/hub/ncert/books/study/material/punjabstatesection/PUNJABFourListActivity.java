/*
 * Lists every chapter row of one book in a ListView, matched on the medium, class, subject and
 * book name selected in AppConstants. loadBooks queries the data table and copies each row's
 * fields, including url and fav, into a BookEntry. It then publishes the list as
 * AppConstants.chapterList and binds it through ChapterListAdapter. onCreate must assign
 * databaseHelper and listView before calling loadBooks, and an exception there is only printed,
 * which also skips the banners. Back and Up lead to PUNJABBookGridActivity; the database stays
 * open until onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.BookEntry;

import chapters2.ChapterListAdapter;
import chapters2.DatabaseOpener;

import constants.AppConstants;

public class PUNJABFourListActivity extends AppCompatActivity {

    public ListView listView;
    public DatabaseOpener databaseHelper;

    /**
     * Needs databaseHelper and listView set; exceptions are not caught here and reach onCreate,
     * and the cursor is closed only after the loop finishes.
     */
    public final void loadBooks() {
        AppConstants.chapterList=new ArrayList<BookEntry>();
        ArrayList<BookEntry> entries = new ArrayList<BookEntry>();
        databaseHelper.open();
        // There is no grouping, so each matching row becomes one list entry; with no order by, the
        // order is whatever SQLite returns.
        Cursor cursor = databaseHelper.database.rawQuery(
                "select * from data where medium = ? and class = ? and subject = ? and bookname = ?",
                new String[]{AppConstants.selectedMedium,
                        AppConstants.selectedClass,
                        AppConstants.selectedSubject,
                        AppConstants.selectedBook});
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            //create a new book entry, and populate the data based on the current object in the cursor
            BookEntry thisEntry = new BookEntry();
            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String classes = cursor.getString(cursor.getColumnIndex("class"));
            String subject = cursor.getString(cursor.getColumnIndex("subject"));
            String bookName = cursor.getString(cursor.getColumnIndex("bookname"));
            // The column is named chepter in the table and its value goes into the entry's chapter
            // field; a name that does not match makes getColumnIndex return -1 and getString
            // throw.
            String chepter = cursor.getString(cursor.getColumnIndex("chepter"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            String id = cursor.getString(cursor.getColumnIndex("id"));


            thisEntry.medium = medium;
            thisEntry.className = classes;
            thisEntry.subject = subject;
            thisEntry.chapter = chepter;
            thisEntry.url = url;
            thisEntry.bookName = bookName;
            thisEntry.id = id;
            thisEntry.fav = fav;

            //add the new book entry to entries arrayList
            entries.add(thisEntry);

            //move cursor pointer to next object
            cursor.moveToNext();
        }
        // Only the cursor is closed; the database is left open and is closed in onDestroy.
        cursor.close();
        AppConstants.chapterList = entries;

        //create the chapter list adapter
        ChapterListAdapter bookEntryAdapter = new ChapterListAdapter(this, AppConstants.chapterList);
        //set the adapter
        listView.setAdapter(bookEntryAdapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        //return to the book grid and show an ad
        Intent intent = new Intent(this, PUNJABBookGridActivity.class);
        // CLEAR_TOP returns to an existing book grid in the task instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(PUNJABFourListActivity.this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the root view.
        setContentView(R.layout.activity_list);

        //configure the action bar
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedBook);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        //instantiate database handler
        databaseHelper = new DatabaseOpener(this);

        //find list view
        listView = (ListView) findViewById(R.id.list);

        //load books
        try {
            // Banner loading sits in the same try, so a failure in loadBooks leaves the screen
            // with no adapter and no banners.
            loadBooks();

            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            FrameLayout topContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topContainerView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public final void onDestroy() {
        // The null checks cover onDestroy running after onCreate stopped before the helper or its
        // database was assigned.
        if (databaseHelper != null && databaseHelper.database != null) {
            databaseHelper.database.close();
        }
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
        // No column refresh is needed on resume because this screen uses a single-column ListView.
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
