/*
 * Shows the classes stored for the medium in AppConstants.tamilCategory as a grid. onCreate reads
 * one row per class from the syllabus table and stores them in AppConstants.classList for a
 * ClassNameGridAdapter. It then loads both banners and routes taps through ItemClickRouter. When
 * the read finds no classes, it deletes the database file and starts the splash screen, yet still
 * builds this grid with an empty list. A failed read records the medium as a crash-report key, and
 * back or home returns to TAMILStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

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
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.clicklisteners.ChapterDbOpener;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Class grid for AppConstants.tamilCategory, read from the syllabus table. An empty result deletes the
 * database and restarts from the splash screen.
 */
public class TAMILTwoClassActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    /**
     * The app's private preferences file, named after the package; only the empty-result path
     * writes to it.
     */
    public SharedPreferences prefs;

    public GridView gridView;

    /**
     * Left open after the query; onDestroy closes its database.
     */
    public ChapterDbOpener dbHelper;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // super.onBackPressed finishes this screen. FLAG_ACTIVITY_CLEAR_TOP then brings up the
        // state-section screen and drops any activities stacked above an existing instance of it.
        Intent intent = new Intent(TAMILTwoClassActivity.this, TAMILStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        //        ****************************************Display HOME button******************************************************
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.tamilCategory);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDbOpener(this);

        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);


        gridView = findViewById(R.id.grid);

        // Emptied before the query so nothing from an earlier screen remains in the shared list
        // while reading.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> classList = new ArrayList<>();

        try {

            dbHelper.open();
            String[] selectionArgs = {AppConstants.tamilCategory};
            // Grouping by class returns one row per class, ordered ascending by the stored class
            // value. The id comes from one of that class's rows, and SQLite does not define which.
            Cursor cursor = dbHelper.db.rawQuery("select * from syllabus where medium = ? group by class order by class ASC",
                    selectionArgs);
            cursor.moveToFirst();


            // No classes for this medium: drop the database and restart from the splash screen
            if (cursor.getCount() == 0) {

                // The path is built as the data directory plus
                // /data/<package>/databases/data.sqlite, the file the deletion targets.
                File dbFile = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");

                // deleteDatabase returns true only when the deletion succeeded. Only then is
                // IsFirstLaunch reset to 0 and the splash screen started; otherwise a toast
                // reports the failure.
                if (SQLiteDatabase.deleteDatabase(dbFile)) {
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();

                    Intent intent = new Intent(TAMILTwoClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This activity is not finished here, so execution continues: the loop below
                    // runs zero times and the empty grid and banners are still set up.
                    startActivity(intent);

                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // Bounded by getCount and advanced with moveToNext, so each class row is read once;
            // the class column goes into className, not classValue.
            for (int i = 0; i < cursor.getCount(); i++) {

                BookEntry entry = new BookEntry();
                entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
                entry.className = cursor.getString(cursor.getColumnIndex("class"));
                entry.id = cursor.getString(cursor.getColumnIndex("id"));

                classList.add(entry);
                cursor.moveToNext();

            }
            cursor.close();


        } catch (Exception ex) {

            java.util.HashMap<String, String> hashMapObject = new java.util.HashMap<>();

            // Only the medium used in the query is recorded, under a fixed key name.
            hashMapObject.put("GetnotesClasses", AppConstants.tamilCategory);

            // Attach the keys to the crash reports and queue them to be written
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The keys are merged and the reference marked as changed under the store's lock, so
            // no concurrent update falls between the two steps.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(hashMapObject);
                AtomicMarkableReference<ReportSink> current = customKeys.keys;
                current.set(current.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // compareAndSet from null allows one pending write task at a time; if another is
            // already pending, nothing new is queued.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                customKeys.owner.worker.submit(writeTask);
            }
        }

        // Assigned even after a failure, so the grid then shows whatever rows were read before the
        // exception.
        AppConstants.classList = classList;


        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        //        *********************************************************banner ad***************************************************************

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);


        FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);

        MyApplication.instance.loadTopBanner(this, top_adContainerView);

        gridView.setOnItemClickListener( new ItemClickRouter(this, 24));

    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The null checks cover an onCreate that ended before the database was opened.
        if (dbHelper != null && dbHelper.db != null) {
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
        refreshGridView();
    }
    /**
     * Fits tiles as in the other grids: (width - spacing) / (tile + spacing), rounded down by
     * integer division. For example, 720 px wide with 150 px tiles and 12 px spacing gives 708/162
     * = 4 columns.
     */
    public void refreshGridView()
    {
        int gridSize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridspcaing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics dm = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());
        int screenWidth = dm.widthPixels-gridspcaing;
        int collums =  screenWidth/(gridSize+gridspcaing);
        gridView.setNumColumns(collums);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Runs only when the activity handles the change itself instead of being recreated, so the
        // columns must be updated here.
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Home reuses the back path, so it also returns to the state-section screen and
                // shows the interstitial.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
