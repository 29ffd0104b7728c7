/*
 * Shows a grid of the classes available for the medium stored in AppConstants.stateNcertAction,
 * with one cell per distinct class in the syllabus table. If that query returns no rows, the local
 * data.sqlite file is deleted and the app restarts at the splash screen with IsFirstLaunch reset
 * to 0. If the query throws, the medium is attached to Crashlytics as a custom key instead. The
 * resulting entries go to AppConstants.classEntries, are shown through a ClassNameGridAdapter, and
 * item clicks go to an ItemClickRouter. The column count is recomputed from the screen width on
 * every resume and on handled configuration changes.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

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
import android.view.Display;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import constants.AppConstants;
import chapters.ChapterDb;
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

public class UPTwoClassActivity extends AppCompatActivity {
    /**
     * The row count that triggers the database reset.
     */
    public static final int zeroValue = 0;

    public ChapterDb dbHelper;
    public GridView gridView;
    /**
     * A private preferences file named after the package; only the IsFirstLaunch key is written
     * here.
     */
    public SharedPreferences prefs;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back returns to UPStateSectionActivity, clearing anything above an existing instance of
        // it, and then requests an interstitial.
        Intent intent = new Intent(this, UPStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.stateNcertAction);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        // Replaced before the query, so a failure or empty result leaves the shared class list
        // empty rather than stale.
        AppConstants.classEntries = new ArrayList<>();
        ArrayList<BookEntry> bookEntries = new ArrayList<>();
        // Declared outside the try so that the finally block can close it on every path.
        Cursor cursor = null;
        try {
            dbHelper.openDatabase();
            // group by collapses the syllabus rows to one per class, so three classes with many
            // subjects each give three rows. SQLite fills the other selected columns, such as id,
            // from one row of each group.
            cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.stateNcertAction});
            cursor.moveToFirst();

            // No classes found: delete the local database and restart from the splash screen
            if (cursor.getCount() == zeroValue){
                // The path resolves under the system data directory to
                // data/<package>/databases/data.sqlite. deleteDatabase returns false when the
                // deletion fails, which leads to the toast instead of a restart.
                boolean deleteResult = SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite"));
                if (deleteResult){
                    prefs.edit().putInt("IsFirstLaunch",0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(intent);
                } else {
                    Toast.makeText(UPTwoClassActivity.this,"Database Can not Deleted",Toast.LENGTH_SHORT).show();
                }
            }

            // After a reset the count is still zero, so this loop is skipped and onCreate finishes
            // with an empty grid.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String cls = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                entry.mid = medium;
                // Only medium, class name and id are copied; no other BookEntry field is assigned
                // here.
                entry.className = cls;
                entry.id = id;

                bookEntries.add(entry);
                cursor.moveToNext();
            }

        } catch (Exception e){

            // Record the selected medium as a custom report key
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesClasses" , AppConstants.stateNcertAction);
            // The key map and its mark are updated together under the key store's lock, so another
            // thread holding that lock cannot see the new keys without the mark.
            ReportManager.KeyStore keyBuffer = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyBuffer) {
                keyBuffer.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> sinkRef = keyBuffer.keys;
                // Keeps the same map but sets the mark to true, flagging the keys as changed.
                sinkRef.set(sinkRef.getReference(), true);
            }
            // Schedule a write task unless one is already pending
            ReportTask task = new ReportTask(keyBuffer, 0);
            // compareAndSet from null means that when two failures overlap, only the first submits
            // its task to the owner's worker.
            if (keyBuffer.pendingTask.compareAndSet(null, task)) {
                keyBuffer.owner.worker.submit(task);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Runs whether the query succeeded, returned nothing or threw; in the last two cases the
        // list is empty.
        AppConstants.classEntries = bookEntries;

        ClassNameGridAdapter gridAdapter = new ClassNameGridAdapter(this, AppConstants.classEntries);
        gridView.setAdapter(gridAdapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this,adContainerView);

        FrameLayout top_ad_view_container = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this,top_ad_view_container);

        gridView.setOnItemClickListener(new ItemClickRouter(this, 26));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Both checks are needed because the database handle exists only once openDatabase has run
        // inside the try.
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
        // Recomputed on every resume, so the column count matches the current width when the user
        // returns from another screen.
        refreshGridView();
    }

    public final void refreshGridView() {
        // Fits as many columns as the width allows, counting one spacing per column plus one
        // extra. With a 1080 px width, 300 px columns and 20 px spacing, (1080 - 20) / (300 + 20)
        // gives 3 once integer division drops the remainder.
        int requestedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int requestedHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The width comes from the default display's metrics, not from the grid's own measured
        // size.
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(display);

        int screenWidth = (displayMetrics.widthPixels);
        int num = (screenWidth - requestedHorizontalSpacing) / (requestedColumnWidth + requestedHorizontalSpacing);
        gridView.setNumColumns(num);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Called only when the activity itself handles the change; otherwise Android recreates it,
        // and onResume performs the same recomputation.
        super.onConfigurationChanged(newConfig);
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
