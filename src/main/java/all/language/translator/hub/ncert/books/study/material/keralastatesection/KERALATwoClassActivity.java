/*
 * Entry screen of the Kerala section: it shows the classes available for the selected medium as a
 * grid. onCreate reads one syllabus row per class, in ascending class order, into the shared
 * AppConstants.classEntries list for a ClassNameGridAdapter, and sends clicks to
 * ResourceItemClickListener. An empty result is treated as a bad local database. In that case the
 * data.sqlite file is deleted, the IsFirstLaunch preference is reset to 0 and SplashscreenActivity
 * is started; if deletion fails, a toast is shown instead. Back and Up return to
 * KERALAStateSectionActivity with an interstitial, and the grid's column count follows the screen
 * width.
 */
package all.language.translator.hub.ncert.books.study.material.keralastatesection;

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

public class KERALATwoClassActivity extends AppCompatActivity {

    public chapters.ChapterDb dbHelper;
    public GridView gridView;
    /**
     * Private preferences named after the package; here they are only used to reset IsFirstLaunch.
     */
    public SharedPreferences preferences;
    /**
     * The value written to IsFirstLaunch when the database is deleted.
     */
    public static final int defaultValue = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, KERALAStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        Objects.requireNonNull(getSupportActionBar()).setTitle(constants.AppConstants.keralaSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new chapters.ChapterDb(this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        gridView = (GridView) findViewById(R.id.grid);
        String medium;
        String className;
        constants.AppConstants.classEntries = new ArrayList<>();
        ArrayList<BookEntry> classList = new ArrayList<>();
        // The cursor is declared outside the try so that finally can close it; it stays null if
        // openDatabase or rawQuery throws.
        Cursor res = null;

        try {

            dbHelper.openDatabase();
            String[] args = {constants.AppConstants.keralaSectionName};
            // group by class gives one row per class, with medium and id taken from one row of
            // each group.
            res = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC", args);
            res.moveToFirst();
            // Zero classes for the medium is the only trigger for the database reset below.
            if(res.getCount() == 0) {
                // No classes found: drop the local database and restart from the splash screen
                File dir = Environment.getDataDirectory();
                // This path is appended to Environment.getDataDirectory(), giving the data
                // directory plus /data/<package>/databases/data.sqlite.
                String dbPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";

                // SQLiteDatabase.deleteDatabase removes the database file together with its
                // journal and WAL side files, and returns true if anything was deleted.
                boolean deleted = SQLiteDatabase.deleteDatabase(new File(dir, dbPath));
                if (deleted) {
                    int value = defaultValue;
                    // apply() writes asynchronously, so the value may not be on disk yet when the
                    // splash screen starts.
                    preferences.edit().putInt("IsFirstLaunch", value).apply();
                    Intent i = new Intent(this, SplashscreenActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The activity is not finished here. onCreate carries on, so the empty grid,
                    // banners and click listener are still set up on this instance.
                    startActivity(i);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // After the reset branch the count is still zero, so this loop adds nothing; otherwise
            // it reads each class row in ascending order.
            for(int i = 0; i < res.getCount(); i++) {
                BookEntry entry = new BookEntry();
                medium = res.getString(res.getColumnIndex("medium"));
                className = res.getString(res.getColumnIndex("class"));
                String id = res.getString(res.getColumnIndex("id"));
                entry.medium = medium;
                entry.className = className;
                entry.id = id;
                classList.add(entry);
                res.moveToNext();
            }
        }catch (Exception e)
        {
            // Record the query argument as a custom crash report key
            HashMap<String, String> reportKeys = new HashMap<>();
            // Only the medium is recorded, because it is the only query argument.
            reportKeys.put("GetnotesClasses", constants.AppConstants.keralaSectionName);
            ReportManager.KeyStore holder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (holder) {
                holder.keys.getReference().putAll(reportKeys);
                AtomicMarkableReference<ReportSink> keysRef = holder.keys;
                keysRef.set(keysRef.getReference(), true);
            }
            ReportTask task = new ReportTask(holder, 0);
            // A ReportTask is submitted only when none is already pending, so repeated failures do
            // not queue duplicates.
            if (holder.pendingTask.compareAndSet(null, task)) {
                holder.owner.worker.submit(task);
            }
        } finally {
            // Closes the cursor on success, after a caught exception and after the empty-result
            // branch.
            if (res != null) {
                res.close();
            }
        }

        // Published even after a failure, holding whatever rows were read before it.
        constants.AppConstants.classEntries = classList;
        gridView.setAdapter(new ClassNameGridAdapter(this, constants.AppConstants.classEntries));

        // Load banner ad in bottom of screen
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);

        // Load banner ad in top of screen
        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdContainerView);

        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 12));

    }

    @Override
    public final void onDestroy() {
        // Destroy banner ad
        MyApplication.instance.destroyBanners();
        // Guards against onCreate having stopped before dbHelper or its database was set.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pause banner ad
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume the AdView.
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize =
                getResources()
                        .getDimensionPixelSize(R.dimen.grip_view_entry_size);

        int entrySpacing =
                getResources()
                        .getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics screenMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // For example, a 720-pixel width with 300-pixel entries and 16-pixel spacing gives
        // (720-16)/316 = 2 columns.
        int columnsCount = (screenMetrics.widthPixels - entrySpacing) / (entrySize + entrySpacing);
        gridView.setNumColumns(columnsCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it clears back to KERALAStateSectionActivity and
            // shows the interstitial.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
