/*
 * Lists the subjects of the class selected earlier. loadSyllabus reads every syllabus row for the
 * medium and class held in AppConstants, turns each row into a BookEntry, stores the list in
 * AppConstants.bookEntries and binds it to a SyllabusAdapter. Back and the toolbar up arrow both
 * return to UPTwoClassActivity and then request an interstitial. Banners load together with the
 * list and follow the pause, resume and destroy callbacks.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import chapters.ChapterDb;
import up.SyllabusAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class UPTwoListActivity extends AppCompatActivity {

    public ChapterDb dbHelper;
    public ListView listView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default handling finishes this screen, the class grid is started explicitly,
        // with anything above an existing instance of it cleared.
        Intent intent = new Intent(this, UPTwoClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The title is the class chosen in the grid; requireNonNull throws if no action bar is
        // present.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDb(this);
        listView = findViewById(R.id.list);
        // The list and both banners share one try, so a failed query also leaves the banners
        // unloaded; the error is only printed.
        try {
            loadSyllabus();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this,adContainerView);

            FrameLayout top_ad_view_container = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this,top_ad_view_container);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadSyllabus() {
        // Replaced first, so a query failure leaves the shared list empty rather than holding a
        // previous class's entries.
        AppConstants.bookEntries = new ArrayList<>();
        ArrayList<BookEntry> bookEntries = new ArrayList<>();
        dbHelper.openDatabase();

        // There is no grouping here, so each matching row is one subject of the class. When
        // nothing matches, the loop is skipped and an empty list is bound.
        Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?",
                new String[]{AppConstants.selectedMedium, AppConstants.selectedClass});
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry entry = new BookEntry();
            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String clas = cursor.getString(cursor.getColumnIndex("class"));
            String sub = cursor.getString(cursor.getColumnIndex("subject"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            String id = cursor.getString(cursor.getColumnIndex("id"));
            // Fields mirror the columns read; no chepter column is read, so slid is not assigned
            // here.
            entry.mid = medium;
            entry.cid = clas;
            entry.sctid = sub;
            entry.url = url;
            entry.id = id;
            entry.fav = fav;

            bookEntries.add(entry);
            cursor.moveToNext();
        }
        cursor.close();

        // The shared list and the adapter receive the same instance.
        AppConstants.bookEntries = bookEntries;

        SyllabusAdapter syllabusAdapter = new SyllabusAdapter(this, AppConstants.bookEntries);
        listView.setAdapter(syllabusAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Closes the database only when onCreate got as far as creating the helper and a handle
        // was opened.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners pause before the superclass callback and resume after it in onResume.
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }
}
