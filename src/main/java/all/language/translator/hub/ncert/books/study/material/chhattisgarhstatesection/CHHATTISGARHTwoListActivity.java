/*
 * Lists the syllabus entries for the chosen medium and class. onCreate sets up the action bar and
 * opens ChapterDb, then loadSyllabus runs. loadSyllabus queries the syllabus table using
 * AppConstants.chhattisgarhSectionName and chhattisgarhClassName, and fills
 * AppConstants.solutionList with one BookEntry per row for ChhattisgarhTwoListAdapter. Back and
 * the home button return to the class grid. Banners follow the lifecycle and onDestroy closes the
 * database.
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
import chapters.ChapterDb;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

import chhattisgarh.ChhattisgarhTwoListAdapter;

public class CHHATTISGARHTwoListActivity extends AppCompatActivity {
    // Database Helper
    public ChapterDb dbHelper;

    // Variables
    public ListView listView;

    /**
     * Writes into AppConstants.solutionList, the same static field the chapter list screen fills,
     * and leaves syllabusList untouched. Each entry carries medium, class, subject, url, fav and
     * id, but no chapter. With zero rows, the loop is skipped and the adapter gets an empty list.
     */
    public final void loadSyllabus() {

        // Init Syllabus List
        AppConstants.solutionList = new ArrayList<>();

        // Init List
        ArrayList<BookEntry> list = new ArrayList<>();

        // Open Database
        dbHelper.openDatabase();

        // Query Database
        Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?",
                new String[]{AppConstants.chhattisgarhSectionName, AppConstants.chhattisgarhClassName});

        // Move Pointer to Initial Position
        cursor.moveToFirst();

        // Loop on All Data
        for (int i = 0; i < cursor.getCount(); i++) {

            // Init New Syllabus
            BookEntry syllabus = new BookEntry();

            // Get Syllabus Details
            String syllabusMedium = cursor.getString(cursor.getColumnIndex("medium"));
            String syllabusClass = cursor.getString(cursor.getColumnIndex("class"));
            String syllabusSubject = cursor.getString(cursor.getColumnIndex("subject"));
            String syllabusPDF = cursor.getString(cursor.getColumnIndex("url"));
            String syllabusFavourite = cursor.getString(cursor.getColumnIndex("fav"));
            String syllabusID = cursor.getString(cursor.getColumnIndex("id"));

            // Set Details
            syllabus.medium = syllabusMedium;
            syllabus.sClass = syllabusClass;
            syllabus.subject = syllabusSubject;
            syllabus.url = syllabusPDF;
            syllabus.fav = syllabusFavourite;
            syllabus.id = syllabusID;

            // Add it to List
            list.add(syllabus);

            // Move pointer to next position
            cursor.moveToNext();
        }
        // The cursor can be closed here because every value was already copied into strings.
        cursor.close();

        // Set List
        AppConstants.solutionList = list;

        // Set Adapter
        ChhattisgarhTwoListAdapter adapter = new ChhattisgarhTwoListAdapter(this, AppConstants.solutionList);
        listView.setAdapter(adapter);

    }


    @Override
    public final void onBackPressed() {
        // Returns to the class grid with FLAG_ACTIVITY_CLEAR_TOP after the superclass finishes
        // this screen, then shows an interstitial.
        super.onBackPressed();
        Intent intent = new Intent(CHHATTISGARHTwoListActivity.this, CHHATTISGARHTwoClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(CHHATTISGARHTwoListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The title comes from AppConstants.chhattisgarhClassName. requireNonNull throws if the theme
        // gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.chhattisgarhClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // Init DBHelper
        dbHelper = new ChapterDb(CHHATTISGARHTwoListActivity.this);

        // Get Views
        listView = (ListView) findViewById(R.id.list);

        // Exceptions from loading or banner setup are only printed; if loadSyllabus throws, the
        // list gets no adapter.
        try {
            // Load Syllabus
            loadSyllabus();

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

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // database may still be null if openDatabase never completed.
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
        // Banners resume after the superclass resume has run.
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
