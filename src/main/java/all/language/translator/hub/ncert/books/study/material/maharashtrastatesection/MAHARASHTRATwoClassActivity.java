/*
 * Shows a grid of the distinct classes for the Maharashtra section held in AppConstants, read from
 * the syllabus table in ascending order. onCreate queries ChapterDatabase, builds one BookEntry
 * per class, publishes the list as AppConstants.classList and binds it to ClassNameGridAdapter
 * with a click listener. When the query returns no classes, the database file is deleted,
 * IsFirstLaunch is set to 0 and the splash screen is started; if the deletion fails, a toast is
 * shown instead. Query failures are logged to crash reporting, and the grid's column count follows
 * the screen width. Back navigation returns to the state section screen with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.maharashtrastatesection;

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
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ResourceItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import chapter.ChapterDatabase;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MAHARASHTRATwoClassActivity extends AppCompatActivity {

    public ChapterDatabase dbHelper;
    public GridView gridView;
    public static final int defaultValue = 0;
    /**
     * A private preferences file named after the package; this class uses it only to reset
     * IsFirstLaunch.
     */
    public SharedPreferences prefs;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP brings back an existing state section screen in the task instead of stacking a
        // new one.
        Intent intent = new Intent(this, MAHARASHTRAStateSectionActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        // The interstitial is requested after navigation has been started.
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes a theme without an action bar fail here with a
        // NullPointerException.
        Objects.requireNonNull(actionBar).setTitle(AppConstants.maharashtraSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        // Loaded before the query, so the empty-result branch can write to it.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        gridView = findViewById(R.id.grid);

        // Cleared first; it receives the loaded rows only after the try block.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> bookentry = new ArrayList<>();

        Cursor cur = null;
        try {

            dbHelper.open();

            String[] args = {AppConstants.maharashtraSectionName};
            // group by class gives one row per class, and order by class ASC puts the cells in the
            // order the stored class values compare.
            cur = dbHelper.database.rawQuery(
                    "select * from syllabus where medium = ? group by class order by class ASC", args);
            cur.moveToFirst();
            // Zero classes for this medium triggers a reset of the local database.
            if (cur.getCount() == 0) {

                // No classes found: delete the database and restart from the splash screen
                File data = Environment.getDataDirectory();
                // Resolved under Environment.getDataDirectory(), this path points at data.sqlite
                // in the app's databases folder.
                String db = "/data/" + getApplicationContext().getPackageName()
                        + "/databases/" + "data.sqlite";

                // deleteDatabase also removes the database's journal and side files, and returns
                // false if nothing was deleted.
                boolean isDbDeleted = SQLiteDatabase.deleteDatabase(new File(data, db));
                if (isDbDeleted) {

                    // apply writes asynchronously, but the value is already set in memory before
                    // the splash screen starts.
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This activity is not finished here, and execution continues into the loop.
                    // On an empty cursor the loop runs zero times, so the grid is still built with
                    // an empty list.
                    startActivity(intent);

                } else {
                    Toast.makeText(MAHARASHTRATwoClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // Only medium, class and id are copied, so subject, url and the other BookEntry fields
            // are not set for class cells.
            for (int i = 0; i < cur.getCount(); i++) {

                BookEntry notes = new BookEntry();
                //get values from cursor
                String medium = cur.getString(cur.getColumnIndex("medium"));
                String category = cur.getString(cur.getColumnIndex("class"));
                // With group by class, this id comes from one row of each class group.
                String nameIfNotDownloaded = cur.getString(cur.getColumnIndex("id"));

                notes.medium = medium;
                notes.className = category;
                notes.id = nameIfNotDownloaded;


                bookentry.add(notes);
                cur.moveToNext();
            }

        } catch (Exception error) {
            HashMap<String, String> params = new HashMap<>();
            // The key records which section the failed query used.
            params.put("GetnotesClasses", AppConstants.maharashtraSectionName);
            // Record the failed query's parameters as custom keys
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The mark flags the stored keys as changed. compareAndSet from null queues a task
            // only while pendingTask holds none.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> reference = customKeys.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(customKeys, 0);
            if (customKeys.pendingTask.compareAndSet(null, task)) {
                customKeys.owner.worker.submit(task);
            }

        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        // Rows read before a failure still reach the grid, and an immediate failure gives an empty
        // one.
        AppConstants.classList = bookentry;

        ClassNameGridAdapter adapter = new ClassNameGridAdapter(this, AppConstants.classList);
        gridView.setAdapter(adapter);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);

        FrameLayout adTopContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adTopContainer);

        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 14));
    }

    @Override
    public final void onDestroy() {
        // The database is closed before the banners are destroyed; the guard covers an onCreate
        // that failed before opening it.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        MyApplication.instance.destroyBanners();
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
        // The column count is recalculated on resume, so a width change made while the screen was
        // paused is picked up.
        refreshGridView();
    }

    /**
     * Divides the width left after one spacing by entry size plus spacing. For example, width 720,
     * spacing 10 and entry 200 give (720 - 10) / 210 = 3, and integer division drops the
     * remainder.
     */
    public final void refreshGridView() {
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int size = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing)
                + columnWidth;
        int a = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels
                - getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int b = a / size;

        gridView.setNumColumns(b);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow reuses onBackPressed for the same navigation and interstitial.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
