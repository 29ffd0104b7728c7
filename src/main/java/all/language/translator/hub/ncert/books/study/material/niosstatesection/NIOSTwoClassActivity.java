/*
 * Shows as a grid the distinct classes stored in the syllabus table for the medium in
 * AppConstants.niosSectionName. onCreate reads one row per class into BookEntry objects, publishes
 * them in AppConstants.classList and binds ClassNameGridAdapter. An empty result instead deletes
 * the local database file, resets the first-launch flag and restarts from the splash screen. A
 * thrown exception records the medium as a crash-report custom key. The column count is recomputed
 * from the screen width on every resume and configuration change, and back returns to
 * NIOSStateSectionActivity before an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import app.clicks.ResourceItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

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

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import chapters.ChapterDb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Grid of the classes available for AppConstants.niosSectionName. Taps are handled by
 * ResourceItemClickListener.
 */
public class NIOSTwoClassActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy if its database was set.
     */
    public ChapterDb dh;
    /**
     * Private preferences file named after the package; it holds the IsFirstLaunch flag that is
     * reset when no classes are found.
     */
    public SharedPreferences sharedPref;
    public static final int defaultMode = 0;
    /**
     * Gets its adapter in onCreate and its column count from refreshGridView.
     */
    public GridView gv;

    @Override
    public final void onBackPressed() {
        // super finishes this screen, and FLAG_ACTIVITY_CLEAR_TOP clears anything above
        // NIOSStateSectionActivity if it is already in the task.
        super.onBackPressed();
        Intent i = new Intent(this, NIOSStateSectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.niosSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dh = new ChapterDb(this);
        sharedPref = this.getSharedPreferences(this.getPackageName(),
                Context.MODE_PRIVATE);
        gv = findViewById(R.id.grid);

        // Reset before the query so that a failure leaves an empty shared list instead of stale
        // rows. It is replaced by bookList at the end of onCreate.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> bookList = new ArrayList<>();
        // Declared outside the try so that finally can close the cursor whichever path the query
        // takes.
        Cursor get = null;
        try {
            dh.openDatabase();
            String[] arr = {AppConstants.niosSectionName};
            get = dh.database.rawQuery(
                    "select * from syllabus where medium = ? group by class order by class ASC", arr);
            get.moveToFirst();
            // No classes found: delete the database and restart from the splash screen
            if (get.getCount() == 0) {
                // The path resolves to the data directory plus
                // /data/<package>/databases/data.sqlite. deleteDatabase removes that file together
                // with its journal and WAL side files, and returns false when nothing was deleted.
                File dbFile = new File(new File(Environment.getDataDirectory(),
                        "/data/" + getApplicationContext().getPackageName() + "/databases/" + "data" + ".sqlite").getAbsolutePath());
                if (SQLiteDatabase.deleteDatabase(dbFile)) {
                    // onCreate carries on after startActivity, so this screen still finishes its
                    // setup and binds an empty grid.
                    sharedPref.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent i = new Intent(this, SplashscreenActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // After the empty branch the count is 0 and this loop is skipped.
            for (int i = 0; i < get.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                String medium = get.getString(
                        get.getColumnIndex(
                                "medium"));
                String className = get.getString(
                        get.getColumnIndex("class"));
                String id = get.getString(get.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = className;
                bookEntry.id = id;
                bookList.add(bookEntry);
                get.moveToNext();
            }
        } catch(Exception e) {
            // Store the medium under the "GetnotesClasses" key and schedule it to be written
            HashMap<String, String> keys = new HashMap<>();
            keys.put("GetnotesClasses", AppConstants.niosSectionName);
            // Rows read before the failure stay in bookList and are still shown. The key store is
            // locked so that adding the map entry and setting the mark happen together; a mark of
            // true flags the keys as changed.
            ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(keys);
                AtomicMarkableReference<ReportSink> keysReference = keyStore.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(keyStore, 0);
            // The compareAndSet from null schedules a write only when none is pending, so repeated
            // failures before the task runs share one task.
            if (keyStore.pendingTask.compareAndSet(null, writeTask)) {
                keyStore.owner.worker.submit(writeTask);
            }
        } finally {
            // Runs on success, after the empty branch and after an exception alike.
            if (get != null) {
                get.close();
            }
        }

        // The shared classList and the adapter hold this same list object.
        AppConstants.classList = bookList;
        gv.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout adContainerViewTop = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainerViewTop);
        // Attached after the adapter. The listener receives this activity and the value 17.
        gv.setOnItemClickListener(new ResourceItemClickListener(this, 17));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dh != null && dh.database != null) {
            dh.database.close();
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
        // Column count is recalculated on every resume, which includes the first display after
        // onCreate.
        refreshGridView();
    }

    /**
     * Each column takes its entry width plus one spacing, and one extra spacing is reserved at the
     * edge. For example, width 1080, spacing 16 and entry 200 give (1080 - 16) / (200 + 16) = 1064
     * / 216 = 4, because integer division drops the remainder.
     */
    public final void refreshGridView() {
        int columnWidth = getResources().getDimensionPixelSize(
                R.dimen.grip_view_entry_size);
        int gridViewHorSpacing = getResources().getDimensionPixelSize(
                R.dimen.grip_view_spacing);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(
                getWindowManager().getDefaultDisplay());

        int screenWidth = displayMetrics.widthPixels;

        int columnNum = (screenWidth - gridViewHorSpacing) / (
                columnWidth + gridViewHorSpacing);

        gv.setNumColumns(columnNum);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Rotation or resizing changes the screen width, so the columns are recounted.
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
