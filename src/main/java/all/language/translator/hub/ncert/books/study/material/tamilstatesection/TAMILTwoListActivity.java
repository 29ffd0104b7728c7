/*
 * Lists the syllabus rows for the medium and class held in AppConstants. onCreate calls
 * loadChapters, which copies each matching row into a BookEntry, stores the list in
 * AppConstants.chapterList and sets it on a TamilTwoListAdapter. The banners load only if that
 * succeeds. The cursor is closed at once, but the database stays open until onDestroy, and back or
 * home returns to TAMILTwoClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

import app.clicklisteners.ChapterDbOpener;
import tamil.TamilTwoListAdapter;
import constants.AppConstants;

public class TAMILTwoListActivity extends AppCompatActivity {
    public ListView listView;

    public ChapterDbOpener dbHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        //        ****************************************Display HOME button******************************************************

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.classValue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDbOpener(this);


        listView = findViewById(R.id.list);
        // An exception from loading or from either banner call is only printed; a failed load
        // leaves the list without an adapter and skips both banners.
        try {
            loadChapters();

            FrameLayout adContainerView = findViewById(R.id.ad_view_container);

            MyApplication.instance.loadBottomBanner(this, adContainerView);


            FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);

            MyApplication.instance.loadTopBanner(this, top_adContainerView);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void loadChapters() {
        AppConstants.chapterList = new ArrayList<>();
        ArrayList<BookEntry> chapterList = new ArrayList<>();

        dbHelper.open();
        String[] selectionArgs = {AppConstants.medium, AppConstants.classValue};
        // Every row matching both values becomes one entry; there is no grouping, so a subject
        // stored in two rows appears twice.
        Cursor cursor = dbHelper.db.rawQuery("select * from syllabus where medium = ? and class = ?", selectionArgs);
        // The finally block closes the cursor even when reading a column throws; the exception
        // still propagates to onCreate.
        try {
        cursor.moveToFirst();


        for (int i = 0; i < cursor.getCount(); i++) {

            BookEntry entry = new BookEntry();
            entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
            entry.classValue = cursor.getString(cursor.getColumnIndex("class"));
            entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
            entry.url = cursor.getString(cursor.getColumnIndex("url"));
            entry.fav = cursor.getString(cursor.getColumnIndex("fav"));
            entry.id = cursor.getString(cursor.getColumnIndex("id"));
            chapterList.add(entry);
            cursor.moveToNext();
        }
        } finally {
            cursor.close();
        }
        // Reached only after a complete read; on an exception the shared list stays the empty one
        // set at the start.
        AppConstants.chapterList = chapterList;
        listView.setAdapter(new TamilTwoListAdapter(this, AppConstants.chapterList));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


        // Returns to the class grid, clearing any activities above an existing instance of it.
        Intent intent = new Intent(TAMILTwoListActivity.this, TAMILTwoClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);


        MyApplication.instance.showInterstitialAd(this);

    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Closes the database only when one is held; the cursor was already closed in
        // loadChapters.
        if (dbHelper.db != null) {
            dbHelper.db.close();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

}
