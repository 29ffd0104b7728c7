/*
 * Reads the class rows for the chosen medium, publishes them through AppConstants.classEntries and
 * shows them in a grid through a ClassNameGridAdapter. An empty result is treated as a database
 * that must be rebuilt: the database file is deleted, the first-launch preference is reset and the
 * splash screen is started. A query failure is recorded as Crashlytics custom keys instead of
 * crashing the screen, and the grid is then built from whatever rows were read. The ChapterDb
 * opened in onCreate stays open until onDestroy, and back returns to HARYANAStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.haryanastatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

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
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import chapters.ChapterDb;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists the classes available for AppConstants.haryanaSectionName, read from the local solution table.
 */
public class HARYANAThreeClassActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public GridView gridView;

    public ChapterDb dbHelper;
    /**
     * A preferences file named after the package. Only IsFirstLaunch is written here.
     */
    public SharedPreferences prefs;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, HARYANAStateSectionActivity.class);

        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.haryanaSectionName);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.prefs = getSharedPreferences(getPackageName(), 0);
        this.gridView = (GridView) findViewById(R.id.grid);
        // The shared list is replaced with an empty one first, then reassigned after the try block
        // to the list filled there. That list is complete on success and partial if the query
        // throws.
        AppConstants.classEntries = new ArrayList<>();
        ArrayList<BookEntry> LastArrayList = new ArrayList<>();
        Cursor classList = null;
        try {
            this.dbHelper.openDatabase();
            // Grouping by class gives one row per class for this medium. The medium, class and id
            // read below come from one row of each group.
            classList = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.haryanaSectionName});
            classList.moveToFirst();
            // No class for this medium is taken to mean the local database needs rebuilding, not
            // just that the list is empty.
            if (classList.getCount() == 0) {
                // The path resolves to /data/data/<package>/databases/data.sqlite. If
                // deleteDatabase returns false, the user only gets a toast and stays on this
                // screen.
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite"))) {
                    // The reset is applied before SplashscreenActivity starts, so that screen
                    // reads the first-launch value as 0.
                    this.prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // The cursor was moved to its first row above. Each pass reads the current row and
            // then advances. With zero rows no pass runs, so the grid stays empty even while the
            // splash screen is starting.
            for (int i = 0; i < classList.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                // Columns are looked up by name on every row. A missing column gives index -1,
                // getString then throws, and the catch block keeps the rows read so far.
                String string = classList.getString(classList.getColumnIndex("medium"));
                String string2 = classList.getString(classList.getColumnIndex("class"));
                String string3 = classList.getString(classList.getColumnIndex("id"));
                bookEntry.medium = string;
                bookEntry.className = string2;
                bookEntry.id = string3;
                LastArrayList.add(bookEntry);
                classList.moveToNext();
            }
        } catch (Exception e) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The section name goes under the GetnotesClasses key, so the medium that failed
            // appears with later crash reports.
            hashMap.put("GetnotesClasses", AppConstants.haryanaSectionName);
            // Store the map as crash report keys and queue their serialization
            ReportManager metadata = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = metadata.customKeys;
            // The map is merged into the key store and its reference marked as changed while
            // holding the store's lock, so concurrent key writes do not interleave.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(hashMap);
                AtomicMarkableReference<ReportSink> keysReference = customKeys.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask serializeTask = new ReportTask(customKeys, 0);
            // A serialization task is submitted only when none is pending. If one is already
            // queued, compareAndSet fails and the new task is discarded.
            if (customKeys.pendingTask.compareAndSet(null, serializeTask)) {
                metadata.worker.submit(serializeTask);
            }
        } finally {
            // Closing in finally releases the cursor on success, on the empty-result path and
            // after an exception.
            if (classList != null) {
                classList.close();
            }
        }
        AppConstants.classEntries = LastArrayList;

        //Set the class entries in Grid view

        this.gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classEntries));
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);
        FrameLayout topLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topLayout);
        this.gridView.setOnItemClickListener(new SubjectClickListener(this,12));

    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The database stays open while the grid is shown and is closed only here. The null checks
        // cover openDatabase failing in onCreate.
        if (this.dbHelper != null && this.dbHelper.database != null) {
            this.dbHelper.database.close();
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
        int i = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Uses the same integer-division column count as the section grid. For example, a width of
        // 720 with spacing 16 and entry 300 gives 704 / 316 = 2 columns.
        this.gridView.setNumColumns((AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels - dimensionPixelSize) / (dimensionPixelSize + i));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshGridView();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
