/*
 * Reads the syllabus table for the medium named by AppConstants.teluguSection and keeps one
 * BookEntry per class. The entries are published in AppConstants.classEntries and shown through a
 * ClassNameGridAdapter whose taps go to SectionItemClickListener. When that medium has no rows,
 * the data.sqlite file under the app's databases directory is deleted and IsFirstLaunch is reset
 * before SplashscreenActivity starts. Query failures are recorded as crash-report keys rather than
 * thrown, and the finally block closes the cursor and the connection on every path.
 * refreshGridView sizes the grid columns on resume and on configuration change, and back returns
 * to TELUGUStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

import app.ads.AdViewUtils;
import app.clicks.SectionItemClickListener;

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

import chapter.ChapterDatabase;

import constants.AppConstants;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Shows the classes offered for AppConstants.teluguSection. An empty result sends the app back
 * through the splash screen.
 */
public class TELUGUTwoClassActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;

    public GridView gridView;
    public ChapterDatabase dbHelper;
    /**
     * A preferences file named after the package; this screen writes only the IsFirstLaunch int to
     * it.
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.teluguSection);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        // The helper is created here but is opened only inside the try below, so the finally block
        // can close whatever connection it holds.
        dbHelper = new ChapterDatabase(TELUGUTwoClassActivity.this);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        AppConstants.classEntries = new ArrayList<>();

        ArrayList<BookEntry> arrayList = new ArrayList<>();

        // The cursor is declared outside the try so the finally block can close it even when
        // reading a row throws after the query succeeded.
        Cursor rawQuery = null;
        try {
            dbHelper.open();
            ChapterDatabase db = dbHelper;
            String selectedMedium = AppConstants.teluguSection;
            // Grouping by class gives one entry per class, and ascending order fixes the order of
            // the grid.
            rawQuery = db.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC", new String[]{selectedMedium});

            rawQuery.moveToFirst();
            // Zero rows for this medium leads to the recovery branch below; any row found skips
            // it.
            if (rawQuery.getCount() == 0) {
                // No classes found: delete the bundled database and restart from the splash screen
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + this.getApplicationContext().getPackageName() + "/databases/data.sqlite"))) {
                    // IsFirstLaunch is stored as 0 before the splash screen starts; apply writes
                    // the change asynchronously.
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();

                   Intent splashIntent = new Intent(this, SplashscreenActivity.class);
                    splashIntent.setFlags(67108864);
                    // This activity is not finished here, so onCreate goes on: the loop below runs
                    // zero times and the grid is set up empty behind the splash screen.
                    startActivity(splashIntent);
                } else {
                    // When the file is not deleted, the user sees only a short toast, and the grid
                    // stays empty.
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Each pass reads the row the cursor is on and then advances it; moveToFirst above
            // sets the starting row.
            for (int i = 0; i < rawQuery.getCount(); i++) {
                BookEntry entry = new BookEntry();
                String medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                String classChapter = rawQuery.getString(rawQuery.getColumnIndex("class"));
                String id = rawQuery.getString(rawQuery.getColumnIndex("id"));
                entry.medium = medium;
                entry.className = classChapter;
                entry.id = id;
                arrayList.add(entry);
                rawQuery.moveToNext();
            }

        } catch (Exception e) {
            // Only the medium is recorded, under GetnotesClasses; rows read before the failure
            // stay in arrayList and still reach the grid.
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesClasses", AppConstants.teluguSection);
            // Record the query parameters as report keys and schedule them to be written
            ReportManager.KeyStore keyMap = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyMap) {
                keyMap.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> keys = keyMap.keys;
                keys.set(keys.getReference(), true);
            }
            // The task is submitted only if pendingTask was empty, so at most one task is pending
            // at a time from this path.
            ReportTask task = new ReportTask(keyMap, 0);
            if (keyMap.pendingTask.compareAndSet(null, task)) {
                keyMap.owner.worker.submit(task);
            }
        } finally {
            // The cursor and the connection are closed on every path, including after the recovery
            // branch has started the splash screen.
            if (rawQuery != null) {
                rawQuery.close();
            }
            if (dbHelper.database != null) {
                dbHelper.database.close();
            }
        }
        // The class list is published in AppConstants.classEntries, and the adapter gets the same
        // list.
        AppConstants.classEntries = arrayList;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classEntries));

        FrameLayout bannerFrame = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, bannerFrame);
        FrameLayout topBannerFrame = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topBannerFrame);
        gridView.setOnItemClickListener(new SectionItemClickListener(this, 24));
    }

    /**
     * Uses the same rule as the subject grid: columns = (width - spacing) / (entry + spacing),
     * truncated. For a 720 px width, 150 px entries and 10 px spacing, 710 / 160 gives 4.
     */
    public final void refreshGridView() {
        int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int dimensionPixelSize1 = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());
        int screenWidth = displayMetrics.widthPixels;
        int columns = (screenWidth - dimensionPixelSize1) / (dimensionPixelSize + dimensionPixelSize1);
        this.gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recomputes the column count for the new width whenever the configuration change reaches
        // this activity.
        this.refreshGridView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
        // Banners resume, and the columns are recalculated each time the screen comes to the
        // front, including right after onCreate.
        this.refreshGridView();
    }

    @Override
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Finishes this screen, starts TELUGUStateSectionActivity with a fixed flag and requests
        // an interstitial.
        super.onBackPressed();
        Intent intent = new Intent(this, TELUGUStateSectionActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        final int id = menuItem.getItemId();
        // The Up arrow is routed through onBackPressed, so it also shows the interstitial.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
