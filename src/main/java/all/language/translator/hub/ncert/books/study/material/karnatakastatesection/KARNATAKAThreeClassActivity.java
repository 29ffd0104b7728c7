/*
 * Lists the classes stored for the current medium by reading the local chapter database, filling
 * the shared AppConstants.bookEntries with one entry per class and showing them in a grid. When
 * the medium has no classes, the database file is deleted, the first-launch preference is reset
 * and the splash screen is started so setup runs again. A query failure is recorded as a
 * crash-report custom key instead of being thrown. Banners are driven through
 * MyApplication.adManager, the database is closed in onDestroy, and the column count is recomputed
 * on resume and rotation.
 */
package all.language.translator.hub.ncert.books.study.material.karnatakastatesection;

import app.ads.AdViewUtils;
import app.clicks.ResourceItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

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
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists the classes available for AppConstants.karnatakaCategory from the solution table. Taps are
 * handled by ResourceItemClickListener with code 11.
 */
public class KARNATAKAThreeClassActivity extends AppCompatActivity
{
    public ChapterDatabase databaseHelper;
    public GridView gridView;
    public static final int DEFAULT_FLAG = 0;
    /**
     * The app's private preferences file, named after the package; only the IsFirstLaunch key is
     * written here.
     */
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // Back returns to the section menu with CLEAR_TOP, which removes screens above it if it is
        // already in the stack, and then requests the shared interstitial.
        Intent intent = new Intent(KARNATAKAThreeClassActivity.this, AldaRaSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.karnatakaCategory);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        databaseHelper = new ChapterDatabase(KARNATAKAThreeClassActivity.this);
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        // Cleared before the query and replaced by dataArrayList after the try either way, so
        // after a failure it holds only the rows read before the exception.
        AppConstants.bookEntries = new ArrayList<>();
        ArrayList<BookEntry> dataArrayList = new ArrayList<>();
        try
        {
            databaseHelper.open();
            String[] selectionArgs = {AppConstants.karnatakaCategory};
            // group by class collapses the rows to one per class for the medium; because medium,
            // class and id are not aggregated, SQLite reads them from one row of each group.
            // Example: rows (Kannada, 8, a), (Kannada, 8, b) and (Kannada, 9, c) yield two
            // entries, for classes 8 and 9.
            Cursor cursor = databaseHelper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", selectionArgs);
            // Positions on the first row so the loop can read before each moveToNext; on an empty
            // result the loop below runs zero times.
            cursor.moveToFirst();
            // No classes for this medium: delete the local database and start setup again
            if (cursor.getCount() == DEFAULT_FLAG)
            {
                // The path resolves to /data/data/<package>/databases/data.sqlite. Execution
                // continues after this block, so this activity still builds an empty grid beneath
                // the splash screen.
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data" + "/" + getApplicationContext().getPackageName() + "/databases/" + "data.sqlite")))
                {
                    // Resets IsFirstLaunch to 0 together with the deleted file.
                    preferences.edit().putInt("IsFirstLaunch", DEFAULT_FLAG).apply();
                    Intent newIntent = new Intent(KARNATAKAThreeClassActivity.this, SplashscreenActivity.class);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(newIntent);
                }
                else
                {
                    Toast.makeText(KARNATAKAThreeClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Loops exactly getCount() times and advances once per pass, so each grouped row is
            // read once.
            for (int i = DEFAULT_FLAG; i < cursor.getCount(); i++)
            {
                BookEntry data = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                data.medium = medium;
                data.className = className;
                data.id = id;
                dataArrayList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e)
        {
            HashMap<String, String> customData = new HashMap<>();
            customData.put("GetnotesClasses", AppConstants.karnatakaCategory);
            // Store the medium as a custom report key and schedule it to be written once
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Putting the values and setting the mark both happen while holding the key store's
            // monitor.
            synchronized (customKeys)
            {
                customKeys.keys.getReference().putAll(customData);
                AtomicMarkableReference<ReportSink> keys = customKeys.keys;
                // Sets the same map again with the mark true, flagging the keys as changed.
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(customKeys, 0);
            // compareAndSet from null lets only one pending task be submitted; if one is already
            // pending, no second one is submitted.
            if (customKeys.pendingTask.compareAndSet(null, task))
            {
                customKeys.owner.worker.submit(task);
            }
        }
        AppConstants.bookEntries = dataArrayList;
        ClassNameGridAdapter adapter = new ClassNameGridAdapter(KARNATAKAThreeClassActivity.this, AppConstants.bookEntries);
        gridView.setAdapter(adapter);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(KARNATAKAThreeClassActivity.this, adContainerView);
        FrameLayout topAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(KARNATAKAThreeClassActivity.this, topAdView);
        gridView.setOnItemClickListener(new ResourceItemClickListener(KARNATAKAThreeClassActivity.this, 11));
    }

    @Override
    public final void onDestroy()
    {
        MyApplication.adManager.destroyBanners();
        // The database is opened in onCreate; the null checks cover a helper or connection that
        // was never created.
        if (databaseHelper != null && databaseHelper.database != null) {
            databaseHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView()
    {
        int requestedColumnSize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridPadding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        // Same column formula as the section menu: (width - spacing) / (entry + spacing), for
        // example (720 - 16) / (200 + 16) = 704 / 216 = 3 columns.
        int noOfColumns = (screenWidth - gridPadding) / (requestedColumnSize + gridPadding);
        gridView.setNumColumns(noOfColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
