/*
 * Lists the distinct classes available for the medium in AppConstants.chhattisgarhCategory, read
 * from the "solution" table through ChapterDbOpener. Each row becomes a BookEntry; the list is
 * stored in the static AppConstants.classList, shown by ClassNameGridAdapter, and taps go to a
 * SectionItemClickListener. An empty result deletes the local data.sqlite file and relaunches the
 * splash screen. A failed query is recorded as Crashlytics custom keys instead of crashing. The
 * database stays open until onDestroy closes it.
 */
package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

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

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import app.clicks.SectionItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import app.clicklisteners.ChapterDbOpener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CHHATTISGARHThreeClassActivity extends AppCompatActivity
{
    /**
     * Kept as a field so onDestroy can close the database that onCreate opened.
     */
    public ChapterDbOpener dbHelper;
    public static final int DEFAULT_POSITION = 0;
    public GridView gridView;
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(this, CHHATTISGARHStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        ActionBar r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setTitle(AppConstants.chhattisgarhCategory);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setDisplayHomeAsUpEnabled(true);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setHomeButtonEnabled(true);
        Cursor cursor = null;
        dbHelper = new ChapterDbOpener(this);
        // A preferences file named after the package; mode 0 is MODE_PRIVATE.
        preferences = getSharedPreferences(getPackageName(), 0);
        gridView = findViewById(R.id.grid);
        // Reset first, and then replaced after the try block by whatever rows were read, so a
        // failed query leaves an empty or partial list instead of another screen's old list.
        AppConstants.classList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        try
        {
            dbHelper.open();
            ChapterDbOpener dbHelper = this.dbHelper;
            String[] selectionArgs = {AppConstants.chhattisgarhCategory};
            // Grouping by class gives one row per class. In SQLite the other columns of a grouped
            // row come from one of that group's rows, so each entry's id belongs to just one of
            // its rows.
            cursor = dbHelper.db.rawQuery("select * from solution where medium = ? group by class order by class ASC", selectionArgs);
            // The loop below is bounded by getCount, so each moveToNext call visits every row
            // exactly once after this first move.
            cursor.moveToFirst();
            if (cursor.getCount() == 0)
            {
                // No classes found: remove the local database and restart from the splash screen
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite")))
                {
                    // IsFirstLaunch is reset to 0 before the splash screen is relaunched. This
                    // screen still goes on to build an empty grid, because the loop below runs
                    // zero times.
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else
                {
                    // If deletion fails, the user only sees this message and the grid stays empty.
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            for (int i = 0; i < cursor.getCount(); i++)
            {
                BookEntry bookEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor.getColumnIndex("class"));
                // The variable holds the row's "id" column, which is stored as BookEntry.id.
                String languageCode = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = className;
                bookEntry.id = languageCode;
                arrayList.add(bookEntry);
                cursor.moveToNext();
            }
        }
        catch (Exception exception)
        {
            // The failing medium is attached to later crash reports under the key
            // "GetnotesClasses".
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", AppConstants.chhattisgarhCategory);
            // Store the parameters as custom keys and queue them to be written in the background
            ReportManager keyOwner = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore keyStore = keyOwner.customKeys;
            synchronized (keyStore)
            {
                // Merges the new keys into the current map. Setting the mark to true while keeping
                // the same reference flags the map as changed.
                keyStore.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> reference = keyStore.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(keyStore, 0);
            // compareAndSet from null lets only one write task be queued at a time; if one is
            // already pending, no second task is submitted and the merged keys stay in the shared
            // map.
            if (keyStore.pendingTask.compareAndSet(null, writeTask))
            {
                keyOwner.worker.submit(writeTask);
            }
        }
        finally
        {
            // The cursor is closed on both the normal path and the failure path.
            if (cursor != null)
            {
                cursor.close();
            }
        }

        AppConstants.classList = arrayList;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        FrameLayout bottomAdLayout = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, bottomAdLayout);
        FrameLayout topAdLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topAdLayout);

        gridView.setOnItemClickListener(new SectionItemClickListener(this, 6));
    }

    @Override
    protected final void onDestroy()
    {
        MyApplication.adManager.destroyBanners();
        // Checking db for null skips closing when open() never ran.
        if (dbHelper != null && dbHelper.db != null)
        {
            dbHelper.db.close();
        }
        super.onDestroy();
    }

    @Override
    protected final void onPause()
    {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView()
    {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Same formula as the other grids: (width - spacing) / (entry + spacing), rounded down.
        int columns = (metrics.widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        // Only called for configuration changes the activity handles itself; a recreated activity
        // gets its columns from onResume instead.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow shares the back path, including navigation to the state section screen and
        // the interstitial.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
