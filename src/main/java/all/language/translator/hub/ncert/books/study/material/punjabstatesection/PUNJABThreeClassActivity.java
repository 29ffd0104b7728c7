/*
 * Shows a grid of the classes found in the solution table for AppConstants.selectedMedium and
 * passes taps to a SectionItemClickListener. onCreate opens the database and reads one row per
 * class. It publishes the rows as AppConstants.classList for the adapter, then closes both the
 * cursor and the database in a finally block. If the medium has no rows, it deletes the database
 * file and starts the splash screen. The column count is recomputed from the screen width on
 * resume and on configuration changes, and the banners follow the activity's pause, resume and
 * destroy.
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

import app.clicks.SectionItemClickListener;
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

public class PUNJABThreeClassActivity extends AppCompatActivity {
    public GridView gridView;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Preferences file named after the package; in this class it is used only to set IsFirstLaunch
     * to 0 after the database file is deleted.
     */
    public SharedPreferences preferences;
    public DatabaseOpener dbHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() runs first, then the state section screen is started with
        // FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing copy of it in the task are
        // removed.
        Intent i = new Intent(this, PUNJABStateSectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // The interstitial is requested only after the navigation intent has been sent, with this
        // activity as its context.
        MyApplication.application.showInterstitialAd(PUNJABThreeClassActivity.this);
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
        // Reset here and replaced after the try block with InboxList, which holds every row read
        // before any failure, so a failure part way through publishes a partial list rather than
        // an earlier medium's classes.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> InboxList = new ArrayList<>();
        Cursor getCoverName = null;
        try {
            dbHelper.open();
            // GROUP BY class gives one row per class; with select *, medium and id come from one
            // row of each group, and SQLite does not fix which row. For example, rows (id 4, class
            // 6) and (id 9, class 6) give a single class 6 entry whose id is 4 or 9.
            getCoverName = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.selectedMedium});
            // The loop below steps with moveToNext exactly getCount() times from this first row,
            // so an empty cursor simply skips it.
            getCoverName.moveToFirst();
            // No classes for this medium: drop the local database and start again from the splash screen
            if (getCoverName.getCount() == 0) {
                String destPath = Environment.getDataDirectory() + "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                // On success the first-launch flag is cleared and the splash screen starts, but
                // this activity is not finished, so onCreate carries on and shows an empty grid.
                if (SQLiteDatabase.deleteDatabase(new File(destPath))) {
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(PUNJABThreeClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(PUNJABThreeClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            for (int i = 0; i < getCoverName.getCount(); i++) {
                BookEntry inboxEntry = new BookEntry();
                // A column missing from the result gives index -1 and the read fails, sending
                // control to the catch block with the earlier rows kept in InboxList.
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
            // Only the selected medium is recorded, under the key GetnotesClasses; the exception
            // object itself is not passed on.
            HashMap<String, String> reportExtraData = new HashMap<>();
            reportExtraData.put("GetnotesClasses", AppConstants.selectedMedium);
            // Store the query parameters as custom keys and queue them to be written
            ReportManager reportManager = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = reportManager.customKeys;
            // The map is filled and the keys reference re-marked true while holding the KeyStore
            // lock, so both changes happen together for any code that locks the same object.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(reportExtraData);
                AtomicMarkableReference<ReportSink> keys = customKeys.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // compareAndSet lets a single write task be pending; if one is already set, this new
            // task is not submitted.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                reportManager.worker.submit(writeTask);
            }
        } finally {
            if (getCoverName != null) {
                getCoverName.close();
            }
            // The cursor and the database are both closed whether the read succeeded or failed, so
            // this activity's onDestroy has nothing to close.
            if (dbHelper.database != null) {
                dbHelper.database.close();
            }
        }
        AppConstants.classList = InboxList;
        gridView.setAdapter(new ClassNameGridAdapter(PUNJABThreeClassActivity.this, AppConstants.classList));
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.application.loadBottomBanner(this, adContainer);
        FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
        MyApplication.application.loadTopBanner(this, adContainerTop);
        // The listener receives this activity and the value 21.
        gridView.setOnItemClickListener(new SectionItemClickListener(this, 21));

    }

    @Override
    public final void onDestroy() {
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
        // Recomputing on each resume picks up width changes that happened while the activity was
        // not in front.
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
        // Each column takes one entry width plus one spacing, with one more spacing held back at
        // the edge. For a 1080 px width, 200 px entries and 10 px spacing, (1080 - 10) / 210 = 5
        // after integer division. Any width below columnWidth + 2 * spacing gives 0.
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
        // The up button goes through onBackPressed, so it takes the same route and shows the same
        // interstitial as the back key.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
