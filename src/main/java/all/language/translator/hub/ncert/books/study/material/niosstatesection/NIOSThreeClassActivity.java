/*
 * Lists the classes available for the medium in AppConstants.niosSectionName by reading one
 * solution row per class, in ascending class order, and shows them through ClassNameGridAdapter
 * while publishing them as AppConstants.classList. When the query returns no rows, the data.sqlite
 * file is deleted, the IsFirstLaunch preference is set to 0 and SplashscreenActivity is started. A
 * failed read is stored as Crashlytics custom keys, and the grid gets whatever was read. Banner
 * ads follow the lifecycle, the column count follows the screen width, and back leads to
 * NIOSStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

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
import android.view.Display;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import chapters.ChapterDb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NIOSThreeClassActivity extends AppCompatActivity {

    // ### Constants & Fields ###
    public static final int defaultValue = 0;

    public ChapterDb dbHelper;
    /**
     * Named after the package and used here only to reset IsFirstLaunch when the class query comes
     * back empty.
     */
    public SharedPreferences preferences;
    public GridView gridView;

    // ### Lifecycle ###
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.niosSectionName);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        dbHelper = new ChapterDb(this);
        preferences = getSharedPreferences(getPackageName(), 0);
        gridView = findViewById(R.id.grid);
        // Replaces the shared class list before loading, so classes from an earlier medium are
        // dropped even if the query fails.
        AppConstants.classList = new ArrayList();
        ArrayList entries = new ArrayList();
        Cursor cursor = null;
        try {
            // Must run before dbHelper.database is read below, because the query uses that field
            // directly.
            dbHelper.openDatabase();
            ChapterDb chapterDb = dbHelper;
            String medium = AppConstants.niosSectionName;
            Objects.requireNonNull(chapterDb);
            String[] selectionArgs = {medium};
            SQLiteDatabase database = chapterDb.database;
            // Grouping by class gives one row per class for this medium; if the class column holds
            // text, the values sort as strings, so "10" comes before "9".
            cursor = database.rawQuery("select * from solution where medium = ? group by class order by class ASC", selectionArgs);
            cursor.moveToFirst();
            // No rows: delete the database file and start over from the splash screen
            if (cursor.getCount() == 0) {
                File dataDirectory = Environment.getDataDirectory();
                // getDataDirectory is the device data root, so the path resolves to the app's own
                // databases folder under it, followed by data.sqlite.
                if (SQLiteDatabase.deleteDatabase(new File(dataDirectory, "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite"))) {
                    // apply saves the reset in the background without blocking onCreate.
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    // This activity is not finished here, and with zero rows the loop below adds
                    // nothing, so an empty grid is still set up behind the splash screen.
                    startActivity(intent);
                } else {
                    // Shown when deleteDatabase returns false; no restart happens, and the empty
                    // grid remains.
                    Toast.makeText(this, "Database Can not Deleted", 0).show();
                }
            }
            // On the empty path getCount is 0, so this loop is skipped.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                String rowMedium = cursor.getString(cursor.getColumnIndex("medium"));
                String rowClass = cursor.getString(cursor.getColumnIndex("class"));
                // Only medium, class and id are copied; subject stays unset on these entries.
                String rowId = cursor.getString(cursor.getColumnIndex("id"));

                entry.medium = rowMedium;
                entry.className = rowClass;
                entry.id = rowId;
                entries.add(entry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // The medium is the only selection value in this query, so it is the only key stored.
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", AppConstants.niosSectionName);
            // Store the parameters under the holder's lock, then schedule a single write-out task
            ReportManager.KeyStore keysHolder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keysHolder) {
                keysHolder.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> keys = keysHolder.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(keysHolder, 0);
            // A task is submitted only if none is pending; otherwise this one is dropped, and the
            // keys stay in the shared map.
            if (keysHolder.pendingTask.compareAndSet(null, task)) {
                keysHolder.owner.worker.submit(task);
            }
        } finally {
            // cursor is still null when opening or querying threw, and then the close is skipped.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after both the success path and the catch, so the adapter gets a full, partial or
        // empty list.
        AppConstants.classList = entries;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        MyApplication.instance.loadBottomBanner(this, findViewById(R.id.ad_view_container));
        MyApplication.instance.loadTopBanner(this, findViewById(R.id.top_ad_view_container));
        // The listener receives this activity and the value 22; what a tap does is decided inside
        // SubjectClickListener.
        gridView.setOnItemClickListener(new SubjectClickListener(this, 22));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            // Closes the handle opened in onCreate; the checks skip the close when none was
            // assigned.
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
        // The columns are recomputed on every resume, so a width change made while away takes
        // effect here.
        refreshGridView();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A rotation changes the width, so the columns are recomputed for the new configuration.
        refreshGridView();
    }

    // ### Click Handling ###
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Default back handling runs first, then NIOSStateSectionActivity is started with the
        // given flag, and the interstitial ad is requested last.
        Intent intent = new Intent(this, NIOSStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    // ### Helpers ###
    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        Display display = getWindowManager().getDefaultDisplay();
        // As many entries as fit across the screen width, spacing included
        int columns = (AdViewUtils.getDisplayMetrics(display).widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(columns);
    }
}
