/*
 * Lists, in ascending order, the distinct classes that the syllabus table holds for the medium in
 * AppConstants.mpCategory, as a grid. onCreate runs the query, copies each row into a BookEntry,
 * stores the list in AppConstants.classList and hands it to a ClassNameGridAdapter whose taps go
 * to a SubjectClickListener. An empty result makes the screen delete the database file, reset the
 * first-launch preference and start the splash screen. A failed query is recorded as a Crashlytics
 * custom key rather than thrown, and the column count is recomputed on every resume and
 * configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.chapter.list.DatabaseManager;
import app.ui.ClassNameGridAdapter;
import app.ui.BookEntry;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MADHYATwoClassActivity extends AppCompatActivity {
    /**
     * Written to the "IsFirstLaunch" preference when the database is deleted; it also serves as
     * the loop's starting index.
     */
    public static final int defaultFlag = 0;
    public DatabaseManager dbHelper;
    public SharedPreferences preferences;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(MADHYATwoClassActivity.this, MADHYAStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.mpCategory);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new DatabaseManager(this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> classes = new ArrayList<>();
        Cursor cursor = null;
        try {
            dbHelper.open();
            cursor = dbHelper.database.rawQuery(
                    "select * from syllabus where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.mpCategory});
            cursor.moveToFirst();
            if (cursor.getCount() == 0) {
                // With no classes for the medium, the data.sqlite file under the app's data
                // directory is deleted; if deletion fails only a toast is shown. Either way
                // execution carries on, the loop below runs zero times and an empty grid is set
                // up.
                String inCurrentDBPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                File currentDB = new File(Environment.getDataDirectory(), inCurrentDBPath);
                final boolean result = SQLiteDatabase.deleteDatabase(currentDB);
                if (result) {
                    preferences.edit().putInt("IsFirstLaunch", defaultFlag).apply();
                    Intent intent = new Intent(MADHYATwoClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();

            }

            // Here the cursor is advanced at the end of the body. Because of GROUP BY, several
            // syllabus rows with the same class yield a single entry.
            for (int i = defaultFlag; i < cursor.getCount(); i++) {
                BookEntry m = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));

                m.medium = medium;
                m.className = className;
                m.id = id;
                classes.add(m);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            HashMap<String, String> ReportData = new HashMap<>();
            // The key "GetnotesClasses" records the medium whose classes could not be loaded.
            ReportData.put("GetnotesClasses", AppConstants.mpCategory);
            // Store the medium as a report key, then schedule saving the keys once
            ReportManager.KeyStore sink = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The key map is updated and its reference re-marked while the sink's lock is held, so
            // concurrent writers cannot interleave. Setting the mark to true with the same map
            // flags the keys as changed.
            synchronized (sink) {
                sink.keys.getReference().putAll(ReportData);
                AtomicMarkableReference<ReportSink> keysReference = sink.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask task = new ReportTask(sink, 0);
            // compareAndSet from null lets only one ReportTask be pending; if another is already
            // set, this one is not submitted.
            if (sink.pendingTask.compareAndSet(null, task)) {
                sink.owner.worker.submit(task);
            }
        } finally {
            // The cursor is declared outside the try, so it is closed on every path, including the
            // reset branch and the exception branch.
            if (cursor != null) cursor.close();
        }

        // Runs even after a failed query, so the grid then shows an empty list rather than the
        // classList of an earlier visit.
        AppConstants.classList = classes;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));

        FrameLayout bannerAdView_container = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bannerAdView_container);

        FrameLayout top_bannerAdView_container = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_bannerAdView_container);

        // Taps on a class are handled by SubjectClickListener, which receives this activity and
        // the value 16.
        gridView.setOnItemClickListener(new SubjectClickListener(this, 16));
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
        // The column count is recomputed on each resume as well as on configuration changes.
        refreshGridView();
    }

    /**
     * The column count is (screen width - spacing) / (entry size + spacing), truncated by integer
     * division. For example, with widthPixels 1080, spacing 16 and entry size 300, (1080 - 16) /
     * 316 = 3 columns. Despite their names, noOfColumns holds the entry size and columnWidth holds
     * the resulting count.
     */
    public final void refreshGridView() {
        int noOfColumns = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int columnWidth = (displayMetrics.widthPixels - padding) / (padding + noOfColumns);
        gridView.setNumColumns(columnWidth);
    }


    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
