/*
 * Lists the classes available for the medium in AppConstants.selectedBook as a grid. onCreate
 * queries the local data table for one row per class, copies medium, class and id into BookEntry
 * objects, publishes them as AppConstants.classList and hands that list to the grid adapter. Item
 * clicks go to ResourceItemClickListener. An empty result deletes the database file and restarts
 * the splash screen, while an exception records the medium as a Crashlytics custom key instead of
 * crashing. The column count is recomputed on every resume and configuration change, and onDestroy
 * closes the database that onCreate opened.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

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
import constants.AppConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class BookFourClassActivity extends AppCompatActivity {

    public ChapterDatabase dbHelper;
    public GridView grid;
    /**
     * Opened with mode 0, which is Context.MODE_PRIVATE, in a file named after the package.
     */
    public SharedPreferences prefs;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, BookSolutionSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(BookFourClassActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedBook);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        prefs = getSharedPreferences(getPackageName(), DEFAULT_FLAG);

        grid = findViewById(R.id.grid);

        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> arrayvalues = new ArrayList<>();
        try {
            dbHelper.open();
            // Grouping by class yields one row per class; columns that are not grouped, such as
            // id, come from one row of each group that SQLite picks.
            Cursor dbres = dbHelper.database.rawQuery(
                    "select * from data where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.selectedBook});
            // On an empty cursor this returns false and the loop below runs zero times.
            dbres.moveToFirst();
            // An empty class list means the bundled database is broken: delete it and let the splash screen restore it
            if (dbres.getCount() == 0) {
                // Points at data/<package>/databases/data.sqlite under the system data directory.
                File dbPath = new File(Environment.getDataDirectory(), "/data/" + this.getApplicationContext().getPackageName() + "/databases/data.sqlite");
                boolean deleted = SQLiteDatabase.deleteDatabase(dbPath);
                if (deleted) {
                    // Only a successful deletion resets IsFirstLaunch to 0 and starts the splash
                    // screen; onCreate then carries on and shows an empty grid.
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(BookFourClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Each pass reads the row at the cursor's current position; moveToNext at the end of
            // the body advances it.
            for (int i = 0; i < dbres.getCount(); i++) {
                BookEntry entry = new BookEntry();

                String medium = dbres.getString(dbres.getColumnIndex("medium"));
                String className = dbres.getString(dbres.getColumnIndex("class"));
                String id = dbres.getString(dbres.getColumnIndex("id"));

                entry.medium = medium;
                entry.className = className;
                entry.id = id;

                arrayvalues.add(entry);
                dbres.moveToNext();
            }
            dbres.close();
        } catch (Exception e) {
            // Exceptions from the open, the query or the reads end here, and any rows read before
            // the failure stay in arrayvalues.
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", AppConstants.selectedBook);
            // Store the keys and queue a single write of them
            ReportManager.KeyStore values = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Locking the store keeps the putAll and the change mark together against other
            // writers using the same store.
            synchronized (values) {
                values.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> current = values.keys;
                // Re-sets the same map with its mark set to true, which flags the keys as changed.
                current.set(current.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(values, 0);
            // compareAndSet from null queues at most one ReportTask. If one is already pending, no
            // second task is submitted.
            if (values.pendingTask.compareAndSet(null, writeTask)) {
                values.owner.worker.submit(writeTask);
            }
        }
        // Replaces the shared list even after a failure, so the grid shows whatever rows were
        // read.
        AppConstants.classList = arrayvalues;
        grid.setAdapter(new ClassNameGridAdapter(BookFourClassActivity.this, AppConstants.classList));

        // Banner Ad
        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, bannerAdView);

        // Top Banner Ad
        FrameLayout topBannerAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topBannerAdView);

        grid.setOnItemClickListener(new ResourceItemClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // Both null checks guard against closing when the helper or its database was never set.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.adManager.pauseBanners();
        
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        // Recomputed on each resume so the column count follows the current window width.
        this.refreshGridView();
    }
    /**
     * Fits as many entries as the width allows: one spacing is taken off the width, and each
     * column then needs the entry size plus one spacing. With a 1080 px width, 300 px entries and
     * 20 px spacing, (1080 - 20) / 320 truncates to 3 columns. A width under one entry plus two
     * spacings gives 0.
     */
    public final void refreshGridView() {
        final int sizePx = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int gridPadding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int numColumns;

        DisplayMetrics display = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWidthPixel = display.widthPixels - gridPadding;
        numColumns = screenWidthPixel / (sizePx + gridPadding);
        grid.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the width, so the columns are recalculated here too.
        this.refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
