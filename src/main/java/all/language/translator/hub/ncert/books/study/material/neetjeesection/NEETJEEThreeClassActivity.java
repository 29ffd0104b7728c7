/*
 * Reads the distinct classes stored in the solution table for the medium held in
 * AppConstants.neetJeeCategory, turns each row into a BookEntry, publishes the list through
 * AppConstants.classList and shows it with ClassNameGridAdapter. If the query returns no rows, the
 * local data.sqlite file is deleted, IsFirstLaunch is reset and the splash screen is started. A
 * query failure is recorded as crash-report custom keys instead of being rethrown. The column
 * count is recomputed from the screen width on every resume and on handled configuration changes,
 * and the banner ads follow the activity's pause, resume and destroy.
 */
package all.language.translator.hub.ncert.books.study.material.neetjeesection;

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
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ResourceItemClickListener;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import chapter.ChapterDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Shows one grid cell per class stored for AppConstants.neetJeeCategory. Both the back key and the
 * toolbar home button return to NEETJEESectionActivity.
 */
public class NEETJEEThreeClassActivity extends AppCompatActivity {

    /**
     * Opened in onCreate for the class query and closed in onDestroy when its database reference
     * is set.
     */
    public ChapterDatabase dbHelper;
    public GridView gridView;
    /**
     * App-private preferences named after the package; this class uses them only to reset
     * IsFirstLaunch when the database is discarded.
     */
    public SharedPreferences preferences;
    /**
     * Value written to IsFirstLaunch when the empty database is deleted.
     */
    public static final int defaultIndex = 0;

    //----------------------------Over Ridder Methode-------------------------------
    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen first; the CLEAR_TOP launch then brings
        // NEETJEESectionActivity forward and, if it is already in the task, closes everything
        // above it.
        super.onBackPressed();
        Intent intent = new Intent(this, NEETJEESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial is requested only after the navigation has been started.
        MyApplication.instance.showInterstitialAd(this);
    }

    //----------------------------Class Method Start From here--------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // getSupportActionBar returns null when the theme has no action bar, and requireNonNull
        // turns that into an immediate NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.neetJeeCategory);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gridView = (GridView) findViewById(R.id.grid);
        AppConstants.classList = new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            dbHelper.open();
            // In SQLite, SELECT * with GROUP BY class gives one row per distinct class, and medium
            // and id come from one of that class's rows; ORDER BY sorts by the stored class
            // values.
            cursor = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.neetJeeCategory});
            cursor.moveToFirst();
            // An empty result means no class is stored for this medium.
            if (cursor.getCount() == 0) {
                // No classes for this medium: delete the database and restart from the splash screen
                File sd = Environment.getDataDirectory();
                // The path is built under Environment.getDataDirectory() from the package name and
                // points at databases/data.sqlite.
                String currentDBPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                // deleteDatabase removes the file together with its journal files and reports
                // whether anything was deleted.
                boolean isDeleted = SQLiteDatabase.deleteDatabase(new File(sd, currentDBPath));
                if (isDeleted) {
                    // This activity is not finished here, so the code below still runs and the
                    // grid receives an empty list.
                    preferences.edit().putInt("IsFirstLaunch", defaultIndex).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
            }
            // Runs getCount times after moveToFirst, reading one row and stepping forward on each
            // pass; zero rows skip the loop.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry bookEntry;
                bookEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor.getColumnIndex("class"));
                String indexid = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = className;
                bookEntry.indexid = indexid;
                arrayList.add(bookEntry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // The report holds the medium under the key GetnotesClasses.
            HashMap<String, String> data = new HashMap<>();
            data.put("GetnotesClasses", AppConstants.neetJeeCategory);
            // Record the failing query's argument as report keys and schedule writing them out
            ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Holding the key store's lock keeps the map update and the mark change together for
            // other code that locks the same object.
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(data);
                AtomicMarkableReference<ReportSink> reference = keyStore.keys;
                // Keeps the same map reference but sets its mark to true, flagging the keys as
                // changed.
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(keyStore, 0);
            // compareAndSet succeeds only while no task is pending, so a new write task is
            // submitted only if none is already queued.
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                keyStore.owner.worker.submit(task);
            }
        } finally {
            // Runs on success and on failure; cursor is still null if open or rawQuery threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        // After a failure, arrayList holds only the rows read before the exception, possibly none,
        // so the grid always gets a list.
        AppConstants.classList = arrayList;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        //---------------Ads Code From here-------------------------
        FrameLayout adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adViewContainer);
        FrameLayout topAdViewContainer = (FrameLayout) findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdViewContainer);
        // The listener receives this activity and the number 16; tap handling is decided there.
        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 16));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        // Banners are released and the database closed before super.onDestroy runs.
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
        // Recomputing here picks up a width change that happened while the activity was paused.
        refreshGridView();
    }

    /* Fits as many columns into the grid as the screen width allows */
    public final void refreshGridView() {
        int entrySizeResId = R.dimen.grip_view_entry_size;
        int spacingResId = R.dimen.grip_view_spacing;
        int entrySize = getResources().getDimensionPixelSize(entrySizeResId);
        int requestedSpacing = getResources().getDimensionPixelSize(spacingResId);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Calculate the number of columns
        int columnCount = (metrics.widthPixels - requestedSpacing) / (entrySize + requestedSpacing);
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for changes the activity declares it handles; other changes
        // recreate the activity, and onResume then recomputes the columns.
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    //---------------------------onOption Selected------------------------------
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow reports android.R.id.home; any other item falls through to the
        // default handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
