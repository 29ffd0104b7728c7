/*
 * Shows the distinct classes available for the West Bengal medium as a grid and passes taps to a
 * SectionItemClickListener. onCreate queries the syllabus table once, grouped by class. It builds
 * one BookEntry per class, stores the list in the shared AppConstants.classList and gives it to a
 * ClassNameGridAdapter. The cursor and database are closed in a finally block before the grid is
 * filled. If the query returns no rows, the database file is deleted, IsFirstLaunch is set to 0
 * and the splash screen is started. Query failures are recorded as a Crashlytics custom key
 * instead of being thrown, and the column count is recomputed from the display width on each
 * resume and configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.SectionItemClickListener;
import constants.AppConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Activity for displaying classes in a grid view.
 * Loads class data from the database and displays it using a grid layout.
 * If no data is found, it deletes the database and restarts from the splash screen.
 */
public class WESTBENGALTwoClassActivity extends AppCompatActivity {

    public GridView mGridView;

    public ChapterDatabase dbHelper;

    /**
     * Private preferences file named after the package; this class uses it only to reset
     * IsFirstLaunch.
     */
    public SharedPreferences prefs;
    public static final int defaultValue = 0;

    public WESTBENGALTwoClassActivity() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(WESTBENGALTwoClassActivity.this, WESTBENGALStateSectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.westBengalSection);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        // Preferences stored under the package name
        prefs = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE);

        mGridView = findViewById(R.id.grid);

        AppConstants.classList = new ArrayList<>();

        ArrayList<BookEntry> arrayList = new ArrayList<>();

        Cursor cursor = null;
        try {
            dbHelper.open();
            // Only the medium filters the rows. group by class keeps one row per class value, and
            // order by class ASC sorts those rows by class.
            String[] selectionArgs = {AppConstants.westBengalSection};
            cursor = dbHelper.database.rawQuery(
                    "select * from syllabus where medium = ? group by class order by class ASC", selectionArgs);
            cursor.moveToFirst();
            // An empty result for this medium triggers a reset: the database file is deleted and
            // the app goes back to the splash screen with IsFirstLaunch set to 0.
            if (cursor.getCount() == 0) {
                File sd = Environment.getDataDirectory();
                // Combined with Environment.getDataDirectory(), this points to data.sqlite inside
                // the app's private databases folder.
                String  DATABASE_PATH = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                File file = new File(sd, DATABASE_PATH);

                // deleteDatabase also removes the journal and related files and returns true if
                // any file was deleted. The preference is reset and the splash screen started only
                // in that case; otherwise a toast reports the failure.
                if (SQLiteDatabase.deleteDatabase(file)) {
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();

                    Intent i = new Intent(WESTBENGALTwoClassActivity.this, SplashscreenActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // The loop still runs after the reset branch. With a count of zero it adds nothing, so
            // the grid is given an empty list.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry sc = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor
                        .getColumnIndex("class"));
                String id = cursor.getString(cursor
                        .getColumnIndex("id"));
                sc.medium = (medium);
                sc.className = (className);
                sc.id = (id);

                arrayList.add(sc);
                cursor.moveToNext();

            }
        } catch (Exception e) {
            // Record the failing medium as a custom key for the crash report
            HashMap<String, String> pairs = new HashMap<>();
            pairs.put("GetnotesClasses", AppConstants.westBengalSection);
            // Writes the current medium under the key GetnotesClasses into the Crashlytics custom
            // key store, reached through the FirebaseCrashlytics instance's core controller
            // metadata.
            ReportManager metadataStore = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = metadataStore.customKeys;
            // The key map is updated and its AtomicMarkableReference mark is set to true while the
            // customKeys lock is held. The reference is kept and only the mark flips, flagging
            // that the keys changed.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(pairs);
                AtomicMarkableReference<ReportSink> keys = customKeys.keys;
                keys.set(keys.getReference(), true);
            }
            // Schedule a write unless one is already pending
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // compareAndSet succeeds only when no task is pending. Repeated failures before the
            // worker runs therefore submit one write, not several.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                metadataStore.worker.submit(writeTask);
            }
        } finally {
            // The cursor and database are closed here whether or not the query failed, so this
            // activity keeps no database open after onCreate.
            if (cursor != null) {
                cursor.close();
            }
            if (dbHelper.database != null) {
                dbHelper.database.close();
            }
        }

        // This is reached even after a caught failure. The grid then gets whatever rows were read
        // before the error, possibly none.
        AppConstants.classList = arrayList;

        mGridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));


        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this,adContainerView);
        FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this,topadContainerView);


        // Taps are handled by SectionItemClickListener, built with this activity and the fixed
        // value 26.
        mGridView.setOnItemClickListener(new SectionItemClickListener(this, 26));

    }




    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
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
        // Recomputing here adjusts the columns when the activity returns after the display width
        // has changed.
        refreshGridView();
    }

    /**
     * Picks as many columns as fit across the display. Example: width 1080, item 300 and spacing
     * 20 give (1080 - 20) / (300 + 20) = 1060 / 320, which integer division truncates to 3.
     */
    public void refreshGridView() {
        int itemSize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        // Total width of the display
        int totalWidth = AdViewUtils.getDisplayMetrics(getWindowManager()
                .getDefaultDisplay()).widthPixels;

        // Width taken by one item including its spacing
        int actualTotalWidth = itemSize + itemSpacing;

        // Calculate the number of columns
        int newNumOfColumns = (totalWidth - itemSpacing) / (actualTotalWidth);

        // Set the grid view to the necessary number of columns
        mGridView.setNumColumns(newNumOfColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the column count in step with the new width when a configuration change, such as
        // rotation, is delivered to this activity.
        refreshGridView();
    }



    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
