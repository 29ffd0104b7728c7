/*
 * Lists the chapters of one book, picked by the medium, class, subject and book name held in
 * AppConstants. onCreate prepares the database and the ListView, then calls loadBooks, which reads
 * every matching row into BookEntry objects, publishes them in AppConstants.bookEntries and binds
 * them through ChapterListAdapter. Back and the home arrow both return to CBSEBookGridActivity
 * with an interstitial, and banners follow the activity lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import chapter.ChapterDatabase;
import app.chapters.ChapterListAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

import constants.AppConstants;

public class CBSEFourListActivity extends AppCompatActivity {

    public ChapterDatabase db;
    public ListView listView;

    /**
     * Needs db and listView to be set first. There is no catch here, so a query or column error
     * propagates to the caller.
     */
    public final void loadBooks() {
        // Reset before the query, so a failed load leaves bookEntries empty rather than holding a
        // previous book's chapters.
        AppConstants.bookEntries = new ArrayList<BookEntry>();
        ArrayList<BookEntry> b = new ArrayList<>();
        db.open();
        String[] selectionArgs = {AppConstants.cbseCategory, AppConstants.cbseClassName, AppConstants.cbseSubjectName, AppConstants.cbseBookName};
        // No grouping: every row of the book becomes one list item, in the order SQLite returns
        // them.
        Cursor cursor = db.database.rawQuery("select * from data where medium = ? and class = ? and subject = ? and bookname = ?",
                selectionArgs);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry entry = new BookEntry();
            entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
            entry.className = cursor.getString(cursor.getColumnIndex("class"));
            entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
            entry.bookName = cursor.getString(cursor.getColumnIndex("bookname"));
            // The table's chapter column is named chepter; the string must match the schema
            // exactly.
            entry.chapter = cursor.getString(cursor.getColumnIndex("chepter"));
            entry.url = cursor.getString(cursor.getColumnIndex("url"));
            entry.fav = cursor.getString(cursor.getColumnIndex("fav"));
            entry.id = cursor.getString(cursor.getColumnIndex("id"));
            b.add(entry);
            cursor.moveToNext();
        }
        cursor.close();
        AppConstants.bookEntries = b;

        ChapterListAdapter classCodeGridAdapter = new ChapterListAdapter(CBSEFourListActivity.this, AppConstants.bookEntries);
        listView.setAdapter(classCodeGridAdapter); // set adapter

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, CBSEBookGridActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.cbseBookName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).show();

        db = new ChapterDatabase(this);

        listView = (ListView) findViewById(R.id.list); // init ListView

        // Adding entries to listview

        try {

            // If loadBooks throws, the catch prints the trace and skips both banner loads, leaving
            // the list without an adapter.
            loadBooks();

            FrameLayout adContainer = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainer);

            FrameLayout NadContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, NadContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (db != null && db.database != null) {
            // Closes the database opened by loadBooks.
            db.database.close();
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
        // Call onResume on banners
        super.onResume();
        // A ListView has no column count to recompute, so resume only restarts the banners.
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow reuses onBackPressed so it navigates and shows the interstitial the
            // same way as the back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
