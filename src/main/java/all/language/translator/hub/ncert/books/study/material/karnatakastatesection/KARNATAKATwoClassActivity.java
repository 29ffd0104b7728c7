/*
 * Shows the classes available for the medium in AppConstants.karnatakaCategory as a grid. onCreate
 * queries the syllabus table for one row per class, sorted by class, then stores the entries in
 * AppConstants.classList and gives that list to the grid adapter. An empty result deletes the
 * database file, resets the first-launch preference and starts the splash screen, while this
 * activity still finishes building its empty grid. Query failures become Crashlytics keys, and the
 * finally block closes the cursor in every case. The grid's column count follows the screen width
 * on resume and on configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.karnatakastatesection;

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

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import app.ads.SubjectClickListener;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.clicklisteners.ChapterDbOpener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Grid of classes for the medium in AppConstants.karnatakaCategory. When that medium has no classes, it
 * deletes the database file and restarts from the splash screen.
 */
public class KARNATAKATwoClassActivity extends AppCompatActivity {

    public ChapterDbOpener database;
    /**
     * App-private preferences named after the package; the only key written here is the
     * IsFirstLaunch flag.
     */
    public SharedPreferences preference;


    public GridView gridView;
    public static final int defaultValue = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, this explicitly starts AldaRaSectionActivity with the
        // flags value below and then requests an interstitial.
        Intent intent = new Intent(this, AldaRaSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);

    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.karnatakaCategory);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        this.database = new ChapterDbOpener(this);
        this.preference = getSharedPreferences(getPackageName(), 0);
        this.gridView = (GridView) findViewById(R.id.grid);
        AppConstants.classList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        // Declared outside the try so that finally can close it whether the query succeeds,
        // returns nothing or throws.
        Cursor rawQuery = null;
        try {
            this.database.open();
            // Grouping by class gives one entry per class. The ASC order compares the stored class
            // values, so if they are text, "10" sorts before "9".
            rawQuery = this.database.db.rawQuery("select * from syllabus where medium = ? group by class order by class ASC", new String[]{AppConstants.karnatakaCategory});
            rawQuery.moveToFirst();
            // No classes found: delete the database and restart from the splash screen
            if (rawQuery.getCount() == 0) {
                File dataDirectory = Environment.getDataDirectory();
                // The file path is built under Environment.getDataDirectory, giving
                // data/<package>/databases/data.sqlite. deleteDatabase also removes SQLite's side
                // files and returns whether the deletion succeeded.
                if (SQLiteDatabase.deleteDatabase(new File(dataDirectory, "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite"))) {
                    // IsFirstLaunch is recorded as 0 with apply, which writes to disk
                    // asynchronously.
                    this.preference.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", 0).show();
                }
            }
            // When the count is 0 this loop adds nothing, so after the restart attempt the code
            // below still sets up the grid and banners with an empty list.
            for (int i = 0; i < rawQuery.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                bookEntry.medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                bookEntry.className = rawQuery.getString(rawQuery.getColumnIndex("class"));
                bookEntry.id = rawQuery.getString(rawQuery.getColumnIndex("id"));
                arrayList.add(bookEntry);
                rawQuery.moveToNext();
            }
        } catch (Exception e) {
            // Store the query parameter as a crash report key
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesClasses", AppConstants.karnatakaCategory);
            // The key write follows the same pattern as the subject grid activity. Keys are merged
            // under the lock, the mark is set, and a task is submitted only if none is pending.
            ReportManager.KeyStore keysHolder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keysHolder) {
                keysHolder.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> keysReference = keysHolder.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask task = new ReportTask(keysHolder, 0);
            if (keysHolder.pendingTask.compareAndSet(null, task)) {
                keysHolder.owner.worker.submit(task);
            }
        } finally {
            // This covers all three paths: a normal read, an empty result after the delete
            // attempt, and an exception. In the last case rawQuery is still null if open or
            // rawQuery threw.
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        // After a failure, this list holds only the rows read before the exception.
        AppConstants.classList = arrayList;
        this.gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);
        FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, frameLayout2);
        this.gridView.setOnItemClickListener(new SubjectClickListener(this, 14));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (this.database != null && this.database.db != null) {
            this.database.db.close();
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
        refreshGridView();


    }

    public final void refreshGridView() {

        int entrySize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int padding = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());
        // The result truncates. For example, width 720, spacing 10 and entry 170 give 710 / 180,
        // which is 3 columns.
        int numColumns = (displayMetrics.widthPixels - padding) / (entrySize + padding);
        this.gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up item is sent through onBackPressed, so it navigates like the back key and also
        // triggers the interstitial.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
