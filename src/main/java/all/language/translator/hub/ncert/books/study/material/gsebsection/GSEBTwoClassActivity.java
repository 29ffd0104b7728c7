/*
 * Shows a grid of the classes available for the medium in AppConstants.gsebCategory, one cell per
 * distinct class in the syllabus table. onCreate reads the rows into BookEntry objects, publishes
 * them as AppConstants.classEntries, binds them through ClassNameGridAdapter and hands taps to
 * SubjectClickListener. When the query returns nothing, the local database file is deleted, the
 * first-launch preference reset and the splash screen started. Failures during loading are
 * recorded as a Crashlytics custom key instead of crashing the screen. refreshGridView sizes the
 * columns from the screen width on each resume and configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import constants.AppConstants;
import chapter.ChapterDatabase;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class GSEBTwoClassActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public GridView gridView;
    /**
     * Opened under the package name; only the IsFirstLaunch key is written here.
     */
    public SharedPreferences preferences;
    public ChapterDatabase dbHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, going to GSEBSectionActivity with the given flag
        // and then showing an interstitial.
        Intent intent = new Intent(this, GSEBSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);

        actionBar.setTitle(AppConstants.gsebCategory);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        // Reset before the query so that a failure early on leaves the shared list empty rather
        // than holding a previous medium's classes.
        AppConstants.classEntries = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            dbHelper.open();
            String[] selectionArgs = {AppConstants.gsebCategory};
            // Grouping by class yields one row per class for the medium, sorted ascending; which
            // row of a group supplies medium and id is left to SQLite.
            query = dbHelper.database.rawQuery(
                    "select * from syllabus where medium = ? group by class order by class ASC", selectionArgs);
            query.moveToFirst();

            // No data for this medium: delete the database and start again from the splash screen
            if (query.getCount() == 0) {
                // The path is the data directory plus /data/<package>/databases/data.sqlite;
                // deleteDatabase reports whether it succeeded, and only on success is
                // IsFirstLaunch set to 0 and the splash screen started.
                File file = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                if (SQLiteDatabase.deleteDatabase(file)) {
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(GSEBTwoClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }


            // When the count is 0 this loop is skipped, so onCreate still goes on to bind an empty
            // grid and load banners after the splash screen has been started.
            for (int i = 0; i < query.getCount(); i++) {

                BookEntry bookEntry = new BookEntry();
                String string = query.getString(query.getColumnIndex("medium"));
                String string2 = query.getString(query.getColumnIndex("class"));
                String string3 = query.getString(query.getColumnIndex("id"));
                bookEntry.medium = string;
                bookEntry.className = string2;
                bookEntry.id = string3;
                arrayList.add(bookEntry);
                // Advancing only after reading keeps iteration i on the i-th row, starting from
                // the moveToFirst above.
                query.moveToNext();
            }

        } catch (Exception e) {
            // Attach the selected medium as a custom key for error reports
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("GetnotesClasses", AppConstants.gsebCategory);
            // Reaches the Crashlytics metadata through the core controller to get at its custom
            // key store.
            ReportManager metadata = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore keysMap = metadata.customKeys;
            // Under the store's lock the new key is merged into the current map, and the reference
            // is set again to the same map with its mark true, flagging the keys as changed.
            synchronized (keysMap) {
                keysMap.keys.getReference().putAll(hashMap);
                AtomicMarkableReference<ReportSink> reference = keysMap.keys;
                reference.set(reference.getReference(), true);
            }
            // A write task goes to the metadata worker only when none is pending; if one already
            // is, compareAndSet fails and no second task is queued.
            ReportTask task = new ReportTask(keysMap, 0);
            if (keysMap.pendingTask.compareAndSet(null, task)) {
                metadata.worker.submit(task);
            }
        } finally {
            // query stays null when open or rawQuery throws, hence the check.
            if (query != null) {
                query.close();
            }
        }
        // Rows read before any failure are still published, so an exception mid-loop yields a
        // partial grid.
        AppConstants.classEntries = arrayList;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classEntries));

        FrameLayout frameLayout = findViewById(R.id.ad_view_container);

        MyApplication.adManager.loadBottomBanner(this, frameLayout);

        FrameLayout topFrameLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topFrameLayout);
        gridView.setOnItemClickListener(new SubjectClickListener(this, 11));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // Closes the database opened in onCreate; the checks cover a helper or database that was
        // never set.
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
        // Recomputing on every resume also picks up width changes made while the screen was in the
        // background.
        refreshGridView();
    }

    public final void refreshGridView() {
        int d = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int d2 = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Fits as many cells of entry size plus spacing as the width allows after one leading
        // spacing, and integer division drops the remainder; for example a width of 1080 with
        // entry 300 and spacing 16 gives (1080 − 16) / 316 = 3 columns.
        int i = (displayMetrics.widthPixels - d2) / (d + d2);

        gridView.setNumColumns(i);
    }


    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching item id takes the same back path as the system button, including the
        // interstitial.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
