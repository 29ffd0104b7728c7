/*
 * Lists the syllabus rows that match the medium and class held in AppConstants.niosSectionName and
 * AppConstants.niosClassName. onCreate binds the list view and calls loadSyllabus. That method
 * copies each matching row into a BookEntry, publishes the list in AppConstants.itemList and hands
 * it to ChapterNameAdapter. Banners load only if that call succeeds. The back button and the
 * toolbar home button both return to NIOSTwoClassActivity with FLAG_ACTIVITY_CLEAR_TOP and then
 * request an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import app.ui.BookEntry;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import chapters.ChapterDb;
import chapters.ChapterNameAdapter;

import java.util.ArrayList;
import java.util.Objects;

import constants.AppConstants;

public class NIOSTwoListActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before loadSyllabus, which attaches its adapter here.
     */
    public ListView lv;
    /**
     * Opened by loadSyllabus and closed in onDestroy.
     */
    public ChapterDb dh;

    /**
     * Requires lv and dh from onCreate. There is no group by, so every row for the medium and
     * class becomes its own entry. itemList is emptied first, so a failed query leaves an empty
     * shared list.
     */
    public final void loadSyllabus() {
        AppConstants.itemList = new ArrayList<>();
        ArrayList bookList = new ArrayList();
        dh.openDatabase();
        // Bound to the placeholders in order: medium, then class.
        String[] arr = {AppConstants.niosSectionName, AppConstants.niosClassName};
        Cursor get = dh.database.rawQuery(
                "select * from syllabus where medium = ? and class = ?", arr);
        // With no matching rows getCount is 0, the loop is skipped and the adapter gets an empty
        // list.
        get.moveToFirst();
        for (int i = 0; i < get.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            String medium = get.getString(
                    get.getColumnIndex("medium"));
            String className = get.getString(
                    get.getColumnIndex("class"));
            String subjectName = get.getString(
                    get.getColumnIndex("subject"));
            String link = get.getString(
                    get.getColumnIndex("url"));
            String fav = get.getString(get.getColumnIndex("fav"));
            String id = get.getString(get.getColumnIndex("id"));
            bookEntry.medium = medium;
            bookEntry.className = className;
            bookEntry.subjectName = subjectName;
            bookEntry.url = link;
            bookEntry.id = id;
            bookEntry.fav = fav;
            bookList.add(bookEntry);
            get.moveToNext();
        }
        // Closed before the adapter is built, since all values are already copied into BookEntry
        // fields.
        get.close();
        AppConstants.itemList = bookList;
        lv.setAdapter(new ChapterNameAdapter(this, AppConstants.itemList));
    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen before the class grid is brought forward and the interstitial
        // is requested.
        super.onBackPressed();
        Intent i = new Intent(this, NIOSTwoClassActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Throws NullPointerException if the theme has no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.niosClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dh = new ChapterDb(this);
        lv = findViewById(R.id.list);
        // Exceptions are only logged, and a failure in loadSyllabus also skips both banners.
        try {
            loadSyllabus();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            FrameLayout adContainerViewTop = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, adContainerViewTop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The null checks cover a destroy that happens before openDatabase set the database.
        MyApplication.instance.destroyBanners();
        if (dh != null && dh.database != null) {
            dh.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners pause before the activity pauses and, in onResume, resume after it resumes.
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
        // The toolbar up arrow reuses the back-button path.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
