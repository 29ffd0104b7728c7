/*
 * Fetches the West Bengal classes from the solution table through ChapterDb, filtering on
 * AppConstants.westBengalSection as the medium. Each row becomes a BookEntry, and the list is
 * stored in the shared AppConstants.classEntries and shown through ClassNameGridAdapter. Taps go
 * to an ItemClickRouter built with this activity and 27. Query failures are not rethrown: they are
 * written as Crashlytics custom keys, and the grid shows whatever rows were read before the
 * failure. The database opened here is closed in onDestroy, and column fitting and back navigation
 * follow the section screen's pattern.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.clicks.ItemClickRouter;

import constants.AppConstants;

import chapters.ChapterDb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

/**
 * Lists the classes found for AppConstants.westBengalSection. When the local data has none, it deletes the
 * database and starts the splash screen.
 */
public class WESTBENGALThreeClassActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Opened in onCreate; onDestroy closes its database if it was ever opened.
     */
    public ChapterDb databaseHelper;
    /**
     * Preferences file named after the package, opened with mode 0 (MODE_PRIVATE).
     */
    public SharedPreferences preferences;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, WESTBENGALStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);

        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.westBengalSection);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);


        databaseHelper = new ChapterDb(this);
        preferences = getSharedPreferences(getPackageName(), 0);
        gridView = findViewById(R.id.grid);
        AppConstants.classEntries = new ArrayList<>();
        // Holds BookEntry objects, and stays empty or partly filled if the query fails.
        ArrayList classList = new ArrayList();

        Cursor cursor = null;
        try {
            databaseHelper.openDatabase();

            String[] selectionArgs = {AppConstants.westBengalSection};
            // Grouping by class gives one row per class. SQLite fills the other selected columns,
            // such as id, from one row in each group. If class is stored as text, the ordering is
            // lexical, so "10" sorts before "9".
            cursor = databaseHelper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", selectionArgs);
            // On an empty result the cursor has no row, and the loop below runs zero times.
            cursor.moveToFirst();

            // No classes found: drop the local database and restart from the splash screen
            if (cursor.getCount() == 0) {
                // Builds the absolute path of data.sqlite in the app's databases folder from the
                // data directory and the package name.
                File dbFile = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                // deleteDatabase also removes the journal and auxiliary files, and returns true
                // only if the database was deleted.
                if (SQLiteDatabase.deleteDatabase(dbFile)) {
                    // IsFirstLaunch is reset to 0 before the splash screen starts.
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent i = new Intent(this, SplashscreenActivity.class);
                    i.setFlags(67108864);
                    // Starting the splash screen does not end this method: onCreate goes on and
                    // sets up an empty grid.
                    startActivity(i);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // Each pass reads the current row and then moves the cursor forward, so rows are
            // visited in query order.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                // getColumnIndex returns -1 for a missing column, and reading -1 throws, which
                // ends up in the catch below.
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = className;
                bookEntry.id = id;
                classList.add(bookEntry);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            // The medium being queried is recorded under GetnotesClasses so a failed lookup can be
            // traced.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("GetnotesClasses", AppConstants.westBengalSection);
            ReportManager manager = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore keys = manager.customKeys;
            // The map is updated while holding the lock, and the reference is set again with its
            // mark true to flag the keys as changed.
            synchronized (keys) {
                keys.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> sinkRef = keys.keys;
                sinkRef.set(sinkRef.getReference(), true);
            }
            // Queue a single write of the updated keys if none is pending
            ReportTask task = new ReportTask(keys, 0);
            if (keys.pendingTask.compareAndSet(null, task)) {
                manager.worker.submit(task);
            }
        } finally {
            // The cursor is null if openDatabase or rawQuery threw before it was assigned.
            if (cursor != null) {
                cursor.close();
            }
        }

        // The shared static list is replaced, and the adapter gets that same list, even after a
        // failure.
        AppConstants.classEntries = classList;
        ClassNameGridAdapter adapter = new ClassNameGridAdapter(this, AppConstants.classEntries);
        gridView.setAdapter(adapter);

        FrameLayout adContainerView =  findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this,adContainerView);
        FrameLayout frameLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this,frameLayout);

        gridView.setOnItemClickListener(new ItemClickRouter(this,27));

    }
    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // The second check covers a helper whose database was never opened.
        if (databaseHelper != null && databaseHelper.database != null) {
            databaseHelper.database.close();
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
        refreshGridView();
    }
    public final void refreshGridView() {

        int requestedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int requestedHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWidth = displayMetrics.widthPixels;
        int numColumns = (screenWidth - requestedHorizontalSpacing) / (requestedColumnWidth + requestedHorizontalSpacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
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
