/*
 * Shows the classes available for the chosen Chhattisgarh category as a grid. onCreate queries the
 * syllabus table for that medium, grouped by class so each class appears once, in ascending order.
 * The rows go to AppConstants.syllabusList and ClassNameGridAdapter, and taps go to
 * ItemClickRouter. If the query returns no rows, the local database file is deleted, IsFirstLaunch
 * is reset and the splash screen is started. A query failure is recorded as Crashlytics custom
 * keys. The grid's column count is recomputed on every resume and configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;
import constants.AppConstants;
import chapters.ChapterDb;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CHHATTISGARHTwoClassActivity extends AppCompatActivity {

    // Default Index
    public static final int DEFAULT_INDEX = 0;

    // Database Helper
    public ChapterDb dbHelper;

    // Variables
    public GridView gridView;
    /**
     * A private preferences file named after the package; here it is used only to reset
     * IsFirstLaunch.
     */
    public SharedPreferences prefs;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(CHHATTISGARHTwoClassActivity.this, CHHATTISGARHStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(CHHATTISGARHTwoClassActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        // AppConstants.chhattisgarhCategory is both the title and the medium filter of the query
        // below, so it must be set before this screen opens.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.chhattisgarhCategory);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // Init DBHelper
        dbHelper = new ChapterDb(CHHATTISGARHTwoClassActivity.this);

        // Init Shared Preferences
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // Get Views
        gridView = (GridView) findViewById(R.id.grid);


        // Init Syllabus List
        AppConstants.syllabusList = new ArrayList<>();

        // Init List
        ArrayList<BookEntry> list = new ArrayList<>();
        // Starts as null so the finally block closes the cursor only if the query produced one.
        Cursor cursor = null;


        // Opening, querying and reading all sit in one try. On an exception, list keeps the rows
        // read before the failure, and the code after the finally still shows them.
        try {


            // Open Database
            dbHelper.openDatabase();

            // Query Database
            cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.chhattisgarhCategory});

            // Move Pointer to Initial Position
            cursor.moveToFirst();

            // No classes found: delete the database and restart from the splash screen
            if (cursor.getCount() == 0) {
                // Builds the database path under the data directory, which usually gives "/data" +
                // "/data/<package>/databases/data.sqlite".
                File dbFile = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                // On a successful delete, IsFirstLaunch is set to 0 before the splash screen opens
                // with CLEAR_TOP. This activity is not finished: its onCreate carries on, and with
                // a count of 0 the loop adds nothing.
                if (SQLiteDatabase.deleteDatabase(dbFile)) {
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(CHHATTISGARHTwoClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // If the file cannot be deleted, only a toast is shown and the grid stays
                    // empty.
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }

            }

            // Loop on All Data
            for (int i = 0; i < cursor.getCount(); i++) {

                // Init New Syllabus
                BookEntry syllabus = new BookEntry();

                // Get Syllabus Details
                String syllabusMedium = cursor.getString(cursor.getColumnIndex("medium"));
                String syllabusClass = cursor.getString(cursor.getColumnIndex("class"));
                String syllabusID = cursor.getString(cursor.getColumnIndex("id"));

                // Set Details
                syllabus.medium = syllabusMedium;
                // The class value goes into className, which is the field ClassNameGridAdapter
                // receives. The list screens fill sClass instead.
                syllabus.className = syllabusClass;
                syllabus.id = syllabusID;

                // Add it to List
                list.add(syllabus);

                // Move pointer to next position
                cursor.moveToNext();
            }

        } catch (Exception ex) {

            // Records the category that failed under the key "GetnotesClasses".
            HashMap<String, String> opns = new HashMap<>();
            opns.put("GetnotesClasses", AppConstants.chhattisgarhCategory);

            // Store the custom keys and schedule their serialization
            ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The map is merged and flagged while holding the lock on keys.
            synchronized (keys) {
                keys.keys.getReference().putAll(opns);
                AtomicMarkableReference<ReportSink> keysReference = keys.keys;
                // Sets the same map back with the mark set to true, flagging it as changed without
                // replacing it.
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask task = new ReportTask(keys, 0);
            // compareAndSet from null means a task is submitted only when none is pending. If one
            // is already pending, no second task is queued.
            if (keys.pendingTask.compareAndSet(null, task)) {
                keys.owner.worker.submit(task);
            }
        } finally {
            // Runs whether the query succeeded or threw, so the cursor is closed on both paths.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Set List
        AppConstants.syllabusList = list;

        // Set Adapter
        ClassNameGridAdapter adapter = new ClassNameGridAdapter(this, AppConstants.syllabusList);
        gridView.setAdapter(adapter);

        // Find Ad Containers
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        FrameLayout adTopContainer = findViewById(R.id.top_ad_view_container);

        // Load Ad Banners
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        MyApplication.instance.loadTopBanner(this, adTopContainer);

        // Item taps are handled by ItemClickRouter, which is given this activity and the value 6.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 6));

    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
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
        MyApplication.instance.resumeBanners();
        // Recomputing on each resume keeps the column count matched to the current screen width.
        refreshGridView();
    }


    /**
     * Columns = (screen width − spacing) / (entry size + spacing), using integer division. For
     * example, 1080 px wide, 16 px spacing and 200 px entries give 1064 / 216 = 4. Despite their
     * names, spaceDp holds the entry size and density holds the spacing. A screen narrower than
     * one entry plus spacing gives 0.
     */
    public final void refreshGridView() {
        final int spaceDp = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int density = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        final int width = (AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels - density) / (spaceDp + density);
        gridView.setNumColumns(width);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation or other configuration changes that reach this method change the width, so the
        // column count is recomputed.
        refreshGridView();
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
