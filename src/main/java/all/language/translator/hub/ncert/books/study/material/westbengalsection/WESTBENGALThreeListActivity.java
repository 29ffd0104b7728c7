/*
 * Shows the solution chapters for one medium, class and subject as a list. onCreate sets up the
 * layout and action bar, creates the ChapterDatabase helper and calls loadChapters. loadChapters
 * reads the three selection values from AppConstants, queries the solution table, turns each row
 * into a BookEntry, stores the list in the shared AppConstants.itemList and hands it to a
 * WestBengalSolutionAdapter. The database it opens stays open until onDestroy closes it. Banner
 * ads load after the list and follow the lifecycle, and back or the up arrow return to
 * WESTBENGALThreeClassSubjectActivity.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import chapter.ChapterDatabase;
import westbengal.WestBengalSolutionAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity listing the solution chapters of the selected subject.
 * It uses AppConstants.itemList to hold the list fetched from the database.
 */
public class WESTBENGALThreeListActivity extends AppCompatActivity {

    public ListView mListView;

    /**
     * Created in onCreate; its database is opened by loadChapters and closed in onDestroy.
     */
    public ChapterDatabase dbHelper;

    public WESTBENGALThreeListActivity() {
    }


    /**
     * Must run after dbHelper and mListView are assigned, as onCreate does. The selection values
     * in AppConstants must hold the current choice before this runs. Exceptions from the query or
     * the cursor reach the caller, and onCreate catches them.
     */
    public void loadChapters() {
        // Resetting every time we get back
        AppConstants.itemList = new ArrayList<>();


        ArrayList<BookEntry> array_list = new ArrayList<>();
        dbHelper.open();
        // The array order must match the three placeholders: medium, class, subject. Binding them
        // as arguments keeps the values out of the SQL text.
        String[] selectionArgs = {AppConstants.selectedMedium, AppConstants.selectedClass,
                AppConstants.selectedSubject};
        Cursor cursor = dbHelper.database.rawQuery(
                "select * from solution where medium = ? and class = ? and subject = ?", selectionArgs);


        // Move to the first row.
        cursor.moveToFirst();

        // The loop runs getCount() times and advances with moveToNext at the end of each pass. For
        // an empty result it does not run, and the adapter gets an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {

            BookEntry sc = new BookEntry();
            String medium = cursor.getString(cursor
                    .getColumnIndex("medium"));
            String class2 = cursor.getString(cursor.getColumnIndex("class"));
            String subject = cursor.getString(cursor.getColumnIndex("subject"));
            // The table column is spelled chepter, and its value is copied into BookEntry.chapter.
            String chepter = cursor.getString(cursor.getColumnIndex("chepter"));
            String noteurl = cursor.getString(cursor.getColumnIndex("url"));
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            sc.medium = (medium);
            sc.className = (class2);
            sc.subject = (subject);
            sc.chapter = (chepter);
            sc.url = (noteurl);
            sc.id = (id);
            sc.fav = (fav);

            array_list.add(sc);
            cursor.moveToNext();

        }
        cursor.close();

        AppConstants.itemList = array_list;

        // The adapter receives the same list object that AppConstants.itemList holds.
        mListView.setAdapter(new WestBengalSolutionAdapter(this, AppConstants.itemList));


    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity. The intent then brings the subject screen
        // forward, and FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance
        // of it before the interstitial is shown.
        super.onBackPressed();
        Intent i = new Intent(WESTBENGALThreeListActivity.this, WESTBENGALThreeClassSubjectActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedSubject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        mListView = findViewById(R.id.list);

        // loadChapters runs first inside the try. If it throws, both banner loads are skipped and
        // the error is only printed.
        try {
            loadChapters();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this,adContainerView);
            FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this,topadContainerView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        // dbHelper is null if onCreate threw before creating it, and its database may be null if
        // loadChapters never opened it.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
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
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar's up arrow is routed through onBackPressed, so it takes the same path
        // back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
