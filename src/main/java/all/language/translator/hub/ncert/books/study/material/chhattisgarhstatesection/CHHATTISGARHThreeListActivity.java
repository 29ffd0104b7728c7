/*
 * Shows the chapter solutions for one chosen medium, class and subject as a list. onCreate sets up
 * the action bar and opens ChapterDb, then loadSolutions runs. loadSolutions queries the solution
 * table, filtering on three static AppConstants fields. It turns each row into a BookEntry,
 * publishes the list as AppConstants.solutionList and hands it to ChhattisgarhThreeListAdapter.
 * Earlier screens must set chhattisgarhSectionName, chhattisgarhClassName and
 * chhattisgarhSubjectName before this activity starts. Banner ads follow the activity lifecycle
 * through MyApplication, and onDestroy closes the database.
 */
package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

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
import chhattisgarh.ChhattisgarhThreeListAdapter;
import chapters.ChapterDb;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class CHHATTISGARHThreeListActivity extends AppCompatActivity {
    // Database Helper
    public ChapterDb dbHelper;

    // Variables
    public ListView listView;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(CHHATTISGARHThreeListActivity.this, CHHATTISGARHThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(CHHATTISGARHThreeListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // requireNonNull throws here if the theme gives this activity no action bar. The title
        // comes from AppConstants.chhattisgarhSubjectName, so that field must already be set.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.chhattisgarhSubjectName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // Init DBHelper
        dbHelper = new ChapterDb(CHHATTISGARHThreeListActivity.this);

        // Get Views
        listView = (ListView) findViewById(R.id.list);

        // Any exception from the query or the banner setup is only printed and the activity stays
        // open. If loadSolutions throws, no adapter is set and the list shows nothing.
        try {
            // Load Solutions
            loadSolutions();

            // Find Ad Containers
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            FrameLayout adTopContainer = findViewById(R.id.top_ad_view_container);

            // Load Ad Banners
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            MyApplication.instance.loadTopBanner(this, adTopContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Each row becomes one BookEntry, with columns read by name; getColumnIndex gives -1 for an
     * absent column, and getString then throws. With zero matching rows, moveToFirst returns false
     * and the loop is skipped. The screen then shows an empty list, and AppConstants.solutionList
     * is an empty list rather than null.
     */
    public final void loadSolutions() {

        // Init Solution List
        AppConstants.solutionList = new ArrayList<>();

        // Init List
        ArrayList<BookEntry> list = new ArrayList<>();

        // Open Database
        dbHelper.openDatabase();

        // Query Database
        Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?",
                new String[]{AppConstants.chhattisgarhSectionName, AppConstants.chhattisgarhClassName, AppConstants.chhattisgarhSubjectName});

        // Move Pointer to Initial Position
        cursor.moveToFirst();

        // Loop on All Data
        for (int i = 0; i < cursor.getCount(); i++) {

            // Init New Solution
            BookEntry solution = new BookEntry();

            // Get Solution Details
            String solutionMedium = cursor.getString(cursor.getColumnIndex("medium"));
            String solutionClass = cursor.getString(cursor.getColumnIndex("class"));
            String solutionSubject = cursor.getString(cursor.getColumnIndex("subject"));
            // The column key "chepter" must match the table exactly; it fills the entry's chepter
            // field.
            String solutionName = cursor.getString(cursor.getColumnIndex("chepter"));
            String solutionURL = cursor.getString(cursor.getColumnIndex("url"));
            String solutionFavourite = cursor.getString(cursor.getColumnIndex("fav"));
            String solutionID = cursor.getString(cursor.getColumnIndex("id"));

            // Set Details
            solution.medium = solutionMedium;
            solution.sClass = solutionClass;
            solution.subject = solutionSubject;
            solution.chepter = solutionName;
            solution.url = solutionURL;
            solution.fav = solutionFavourite;
            solution.id = solutionID;

            // Add it to List
            list.add(solution);

            // Move pointer to next position
            cursor.moveToNext();
        }

        // Close Cursor
        cursor.close();

        // Set List
        AppConstants.solutionList = list;

        // Set Adapter
        ChhattisgarhThreeListAdapter adapter = new ChhattisgarhThreeListAdapter(this, AppConstants.solutionList);
        // The adapter receives the same list object that AppConstants.solutionList now holds.
        listView.setAdapter(adapter);

    }


    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // dbHelper is always set in onCreate, but database can still be null if openDatabase never
        // ran or failed.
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
        // Banners resume only after the superclass has resumed the activity.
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
