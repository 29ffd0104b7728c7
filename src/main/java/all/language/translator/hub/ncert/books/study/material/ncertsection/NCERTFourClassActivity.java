/*
 * Reads the distinct classes for the medium held in NcertState.sectionName from the chapter
 * database and builds one BookEntry per class, holding its medium, class name and an id. It shows
 * them through ClassNameGridAdapter, publishes the list as NcertState.classEntries, and sends taps
 * to a SectionItemClickListener built with this activity. prefs is used only on the empty-result
 * path, where the IsFirstLaunch value is reset before SplashscreenActivity starts. Columns follow
 * the screen width on each resume and configuration change, and back leads to
 * NCERTSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import state.NcertState;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdViewUtils;
import app.clicklisteners.ChapterDbOpener;
import app.clicks.SectionItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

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
 * Lists one grid cell per class available in NcertState.sectionName. An empty result is treated as a
 * broken database and triggers a rebuild from the splash screen.
 */
public class NCERTFourClassActivity extends AppCompatActivity {
    public ChapterDbOpener dbHelper;
    public SharedPreferences prefs;
    public GridView gridView;

    public static final int defaultValue = 0;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen first; CLEAR_TOP then removes any activities
        // above an existing NCERTSectionActivity before the shared interstitial is requested.
        super.onBackPressed();
        Intent intent = new Intent(this, NCERTSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(NCERTFourClassActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setTitle(NcertState.sectionName);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        dbHelper = new ChapterDbOpener(this);
        // Preferences live in a private file named after the package.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gridView = (GridView) findViewById(R.id.grid);
        // Emptied at once so the previous medium's classes do not remain in NcertState while the
        // query runs.
        NcertState.classEntries = new ArrayList<>();
        ArrayList<BookEntry> settings = new ArrayList<>();
        try {
            // Opening inside the try sends an open failure to the same crash-report path as a
            // query failure; the grid is then set with an empty list.
            dbHelper.open();
            ChapterDbOpener chapterDbOpener = dbHelper;
            String str = NcertState.sectionName;
            Objects.requireNonNull(chapterDbOpener);
            // GROUP BY class yields one row per distinct class for this medium, and the id and
            // medium read below come from one row of each group; ORDER BY class ASC sorts by the
            // stored class values using SQLite's comparison for that column.
            Cursor c = chapterDbOpener.db.rawQuery("select * from data where medium = ? group by class order by class ASC", new String[]{str});
            c.moveToFirst();
            // An empty result means the bundled database is unusable: delete it and start over from the splash screen
            if (c.getCount() == 0) {
                // getDataDirectory is the system data root, normally /data, so the full path
                // becomes /data/data/<package>/databases/data.sqlite.
                File cacheDir = Environment.getDataDirectory();
                String path = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                // deleteDatabase removes the database file together with its journal and related
                // files and reports whether the delete succeeded. Only on success is IsFirstLaunch
                // reset to 0 and the splash screen opened; a failed delete leaves the preference
                // untouched and only shows a toast.
                if (SQLiteDatabase.deleteDatabase(new File(cacheDir, path))) {
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // onCreate does not stop here: the loop below runs zero times and the grid is
                    // set with an empty list while the splash screen starts.
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", 0).show();
                }
            }
            // Each pass reads the current row and then moves one forward, so exactly getCount
            // entries are built; unlike the book grid, subject and bookName are left unset.
            for (int i = 0; i < c.getCount(); i++) {
                BookEntry entry = new BookEntry();
                entry.medium = c.getString(c.getColumnIndex("medium"));
                entry.className = c.getString(c.getColumnIndex("class"));
                entry.id = c.getString(c.getColumnIndex("id"));
                settings.add(entry);
                c.moveToNext();
            }
            c.close();
        }  catch (Exception e) {
            // Only the medium goes into the report, under the key GetnotesClasses; the class list
            // keeps whatever entries were added before the failure.
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", NcertState.sectionName);
            // Store the failing medium as a crash-report key and queue the keys to be written
            ReportManager reportManager = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore keyStore = reportManager.customKeys;
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> keys = keyStore.keys;
                // The map change and setting the reference's mark to true happen together under
                // the KeyStore lock, and the same map object is kept.
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(keyStore, 0);
            // compareAndSet from null allows one queued ReportTask at a time; when one is already
            // pending, this new one is not submitted.
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                reportManager.worker.submit(task);
            }
        }
        NcertState.classEntries = settings;
        // The adapter receives NcertState.classEntries, which now refers to the same list built
        // above.
        gridView.setAdapter(new ClassNameGridAdapter(this, NcertState.classEntries));
        FrameLayout bottomBannerContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, bottomBannerContainer);
        FrameLayout topBannerContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topBannerContainer);

        gridView.setOnItemClickListener(new SectionItemClickListener(this, 15));
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item is routed through onBackPressed so it gets the same navigation and
        // interstitial as back; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // Both checks let onDestroy run even if no database was opened during onCreate.
        if (dbHelper != null && dbHelper.db != null) {
            dbHelper.db.close();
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
        // Recomputed on every resume so a width change made while the screen was hidden is
        // applied.
        refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // One spacing is kept at the edge and each column takes entrySize plus one spacing: width
        // 720, spacing 8 and entry 160 give (720 - 8) / 168 = 4 columns, with the remainder
        // dropped. A width under entrySize + 2 * entrySpacing gives 0.
        gridView.setNumColumns((metrics.widthPixels - entrySpacing) / (entrySize + entrySpacing));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the same column formula whenever a configuration change such as rotation is
        // delivered to this activity.
        refreshGridView();
    }
}
