/*
 * Builds the class grid for one medium. onCreate opens ChapterDatabase and runs one grouped query
 * on the solution table keyed by AppConstants.gsebCategory. Each row is copied into a BookEntry,
 * the result goes to ClassNameGridAdapter, and taps are routed through ResourceItemClickListener
 * code 8. A query with no rows triggers a recovery path that resets the first-launch preference
 * and restarts the splash screen, while a thrown exception is recorded as a crash-report key
 * instead. The database stays open until onDestroy, and back and up lead to GSEBSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

import app.ads.AdViewUtils;
import app.clicks.ResourceItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import constants.AppConstants;
import chapter.ChapterDatabase;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists the classes available for AppConstants.gsebCategory from the solution table and
 * publishes them in AppConstants.classList.
 */
public class GSEBThreeClassActivity extends AppCompatActivity {
    public static final int noneValue = 0;
    public GridView gridView;
    /**
     * Private preferences file named after the package; the recovery path writes IsFirstLaunch = 0
     * into it.
     */
    public SharedPreferences preferences;
    public ChapterDatabase dbHelper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, GSEBSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.gsebCategory);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDatabase(this);
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        this.gridView = (GridView) findViewById(R.id.grid);
        // Reset first, then replaced at the end by classValues whether the query succeeds, fails
        // or returns nothing, so the grid never shows a previous medium's classes.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> classValues = new ArrayList<>();
        try {
            this.dbHelper.open();
            ChapterDatabase gsebDatabaseHolder = this.dbHelper;
            String str = AppConstants.gsebCategory;
            Objects.requireNonNull(gsebDatabaseHolder);
            // group by class leaves one row per class; medium equals the argument, and id comes
            // from one of that class's rows rather than a fixed one.
            Cursor classResults = gsebDatabaseHolder.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", new String[]{str});
            // On an empty result, moveToFirst returns false and the loop below runs zero times.
            classResults.moveToFirst();
            if (classResults.getCount() == 0) {
                // No classes found: the bundled database is unusable, so delete it and restart from the splash screen
                File dataPath = Environment.getDataDirectory();
                String search = "/data/";
                // Joined with the data directory, this names <data
                // dir>/data/<package>/databases/data.sqlite, with the package taken from
                // getPackageName().
                String dbName = search + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                File fileToDelete = new File(dataPath,dbName);
                // deleteDatabase also removes the database's journal and side files. The
                // preference reset and the splash screen start happen only when it reports
                // success. onCreate still runs to the end and shows an empty grid.
                if (SQLiteDatabase.deleteDatabase(fileToDelete)) {
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(GSEBThreeClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    Toast.makeText(GSEBThreeClassActivity.this, "Database Can not Deleted", 0).show();
                }
            }
            // Reads the row under the cursor, then advances; columns are looked up by name on
            // every row.
            for (int i = 0; i < classResults.getCount(); i++) {
                BookEntry entry = new BookEntry();
                String string = classResults.getString(classResults.getColumnIndex("medium"));
                String string2 = classResults.getString(classResults.getColumnIndex("class"));
                String string3 = classResults.getString(classResults.getColumnIndex("id"));
                entry.medium = string;
                entry.className = string2;
                entry.id = string3;
                classValues.add(entry);
                classResults.moveToNext();
            }
            classResults.close();
        } catch (Exception e) {

            // The catch records which medium failed under the key GetnotesClasses.
            HashMap<String, String> temp = new HashMap<>();
            temp.put("GetnotesClasses", AppConstants.gsebCategory);
            // Attach the failing query's medium to the crash report keys and queue them for writing
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // While the KeyStore lock is held, the new keys are merged into the map and the
            // reference's mark is set to true in one step, as seen by other code that locks the
            // same object.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(temp);
                AtomicMarkableReference<ReportSink> keysRef = customKeys.keys;
                keysRef.set(keysRef.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // compareAndSet from null lets at most one ReportTask be pending; when another is
            // already queued, no new task is submitted.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                customKeys.owner.worker.submit(writeTask);
            }

        }
        // If the loop threw partway through, the entries read before the failure are still shown.
        AppConstants.classList = classValues;
        this.gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        FrameLayout bannerViewContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(GSEBThreeClassActivity.this, bannerViewContainer);

        FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(GSEBThreeClassActivity.this, top_ad_container);

        this.gridView.setOnItemClickListener(new ResourceItemClickListener(this, 8));
    }

    @Override
    public void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // Closes the connection that onCreate left open; the checks cover a dbHelper whose open()
        // never set database.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        refreshGridView();
    }

    /**
     * Same column formula as GSEBSectionActivity: the number of whole entry-plus-spacing widths
     * that fit in the screen width minus one spacing.
     */
    public void refreshGridView() {

        int colWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int minWidth = colWidth+padding;
        int size = ((AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay())).widthPixels- padding) / minWidth;
        this.gridView.setNumColumns(size);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
