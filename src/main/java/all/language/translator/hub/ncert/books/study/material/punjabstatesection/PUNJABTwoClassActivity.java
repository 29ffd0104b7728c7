/*
 * Shows a grid of the classes in the syllabus table for AppConstants.selectedMedium and passes
 * taps to an ItemClickRouter. onCreate opens the database and reads one row per class, then
 * publishes the rows as AppConstants.classList for the adapter. It closes the cursor in a finally
 * block; the database stays open until onDestroy. If the medium has no rows, it deletes the
 * database file and starts the splash screen. The column count follows the screen width on resume
 * and on configuration changes.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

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
import chapters2.DatabaseOpener;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PUNJABTwoClassActivity extends AppCompatActivity {
    public GridView gridView;
    public static final int DEFAULT_VALUE = 0;
    public SharedPreferences preferences;
    public DatabaseOpener dbHelper;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() runs first, then the state section screen is started with
        // CLEAR_TOP, so any activities above an existing copy of it are removed.
        super.onBackPressed();
        Intent i = new Intent(this, PUNJABStateSectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.application.showInterstitialAd(PUNJABTwoClassActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedMedium);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new DatabaseOpener(this);
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        // Replaced after the try block with whatever rows were read, so a failure part way through
        // publishes a partial list rather than an earlier medium's classes.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> InboxList = new ArrayList<>();
        Cursor getCoverName = null;
        try {
            dbHelper.open();
            // Same grouping as the solution-based class screen, but over syllabus. Each class
            // appears once, with medium and id taken from one row of its group that SQLite does
            // not fix.
            getCoverName = dbHelper.database.rawQuery(
                    "select * from syllabus where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.selectedMedium});
            // The loop below steps exactly getCount() times from this first row, so an empty
            // cursor skips it.
            getCoverName.moveToFirst();
            // No classes for this medium: drop the local database and start again from the splash screen
            if (getCoverName.getCount() == 0) {
                String destPath = Environment.getDataDirectory() + "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                // After a successful delete, onCreate still continues and builds an empty grid,
                // because this activity is not finished.
                if (SQLiteDatabase.deleteDatabase(new File(destPath))) {
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(PUNJABTwoClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(PUNJABTwoClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            for (int i = 0; i < getCoverName.getCount(); i++) {
                BookEntry inboxEntry = new BookEntry();
                // A column missing from the result gives index -1 and the read fails, landing in
                // the catch block with the rows read so far kept.
                String title = getCoverName.getString(getCoverName.getColumnIndex("medium"));
                String Message = getCoverName.getString(getCoverName.getColumnIndex("class"));
                String CoverId = getCoverName.getString(getCoverName.getColumnIndex("id"));
                inboxEntry.medium = title;
                inboxEntry.className = Message;
                inboxEntry.id = CoverId;
                InboxList.add(inboxEntry);
                getCoverName.moveToNext();
            }
        } catch (Exception e) {
            HashMap<String, String> reportExtraData = new HashMap<>();
            // Only the medium is recorded, under GetnotesClasses, the same key the solution-based
            // class screen uses.
            reportExtraData.put("GetnotesClasses", AppConstants.selectedMedium);
            // Store the query parameters as custom keys and queue them to be written
            ReportManager reportManager = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = reportManager.customKeys;
            synchronized (customKeys) {
                // The map and the mark on the keys reference change together under the KeyStore
                // lock.
                customKeys.keys.getReference().putAll(reportExtraData);
                AtomicMarkableReference<ReportSink> keys = customKeys.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // A task is submitted only if none is pending; otherwise this one is not submitted.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                reportManager.worker.submit(writeTask);
            }
        } finally {
            // Only the cursor is closed here; the database handle is closed in onDestroy.
            if (getCoverName != null) {
                getCoverName.close();
            }
        }
        AppConstants.classList = InboxList;
        gridView.setAdapter(new ClassNameGridAdapter(PUNJABTwoClassActivity.this, AppConstants.classList));
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.application.loadBottomBanner(this, adContainer);
        FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
        MyApplication.application.loadTopBanner(this, adContainerTop);
        // The router receives this activity and the value 22.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 22));

    }

    @Override
    public final void onDestroy() {
        // The database is closed before the banners are destroyed and before super.onDestroy().
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        MyApplication.application.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause() and resumed after super.onResume().
        MyApplication.application.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.application.resumeBanners();
        // Recomputing on resume catches width changes made while another screen was in front.
        refreshGridView();
    }

    /**
     * Refresh the columns number for the grid view
     */
    public final void refreshGridView() {
        int numColumns;
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // For a 1440 px width, 300 px entries and 12 px spacing: (1440 - 12) / 312 = 1428 / 312 =
        // 4 columns after integer division. A width below columnWidth + 2 * spacing gives 0.
        numColumns = (displayMetrics.widthPixels - gridViewSpacing) / (columnWidth + gridViewSpacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button goes through onBackPressed, so it navigates and shows the interstitial
        // exactly like the back key.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
