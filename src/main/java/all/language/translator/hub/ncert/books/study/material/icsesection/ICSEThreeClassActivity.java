/*
 * Lists the classes available for the selected ICSE medium by querying the local solution table,
 * with one grid tile per distinct class. The result is published in the static
 * AppConstants.classList, from which the grid adapter is built. If the query returns no rows, the
 * app's data.sqlite database is deleted, the first-launch preference is reset and the splash
 * screen is started. If the query throws, the medium is recorded as a Crashlytics custom key, and
 * the grid shows whatever rows were read before the failure. The database helper's connection is
 * closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

import app.ads.AdViewUtils;
import app.clicks.ResourceItemClickListener;
import constants.AppConstants;
import icse.IcseConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class ICSEThreeClassActivity extends AppCompatActivity {

    public GridView gridView;
    public static final int NO_FLAGS = 0;
    public SharedPreferences prefs;
    public ChapterDatabase dbHelper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back and the up arrow both lead to the ICSE section grid, followed by an interstitial
        // from MyApplication.
        Intent intent = new Intent(ICSEThreeClassActivity.this, ICSESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ICSEThreeClassActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // The same medium name is used both as the toolbar title and as the query parameter below.
        Objects.requireNonNull(getSupportActionBar()).setTitle(IcseConstants.icseName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        // The static list is reset before the query runs, and after the try block it is always
        // replaced by booksList.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> booksList = new ArrayList<>();
        Cursor cursor = null;
        try {
            dbHelper.open();
            // GROUP BY class returns one row per class. In SQLite, columns that are not grouped,
            // such as id, take their values from one arbitrary row of the group. The medium is
            // bound as a parameter, not concatenated into the SQL.
            cursor = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? group by class order by class ASC",
                    new String[]{IcseConstants.icseName});
            cursor.moveToFirst();
            // An empty result for this medium is treated as a sign that the database is stale, so
            // the database is deleted and the app's start-up flow is run again.
            if (cursor.getCount() == 0) {
                // Environment.getDataDirectory() is /data, so the full path becomes
                // /data/data/<package>/databases/data.sqlite, which is the app's private database
                // location.
                String dbPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                File externalStorageDirectory = Environment.getDataDirectory();
                File dbFile = new File(externalStorageDirectory, dbPath);

                // deleteDatabase also removes the journal, WAL and shared-memory files.
                // IsFirstLaunch is reset to 0 only when the deletion succeeds. This activity keeps
                // running afterwards and goes on to build an empty grid.
                if (SQLiteDatabase.deleteDatabase(dbFile)) {
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(ICSEThreeClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(ICSEThreeClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // The loop counts up to getCount instead of testing for the end of the cursor. In the
            // delete branch the count is zero, so no entries are added.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry bookItem = new BookEntry();
                // If a column is missing, getColumnIndex returns -1, getString then throws, and
                // control passes to the catch block.
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String classNames = cursor.getString(cursor.getColumnIndex("class"));
                String imageUrl = cursor.getString(cursor.getColumnIndex("id"));
                bookItem.medium = medium;
                bookItem.className = classNames;
                bookItem.id = imageUrl;
                booksList.add(bookItem);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesClasses", IcseConstants.icseName);

            // Store the medium as custom keys for crash reports and schedule their write
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> keysRef = customKeys.keys;
                // Setting the same map again with the mark set to true flags the keys as changed
                // without replacing the map.
                keysRef.set(keysRef.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // compareAndSet from null lets only one write task be pending at a time; if a task is
            // already pending, no new task is submitted.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                customKeys.owner.worker.submit(writeTask);
            }
        } finally {
            // The cursor stays null if open or rawQuery throws, so the null check is needed before
            // closing it.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Because this runs after finally, a failed read still shows the rows gathered before the
        // error, which may be none.
        AppConstants.classList = booksList;
        ClassNameGridAdapter adapter = new ClassNameGridAdapter(this, AppConstants.classList);
        gridView.setAdapter(adapter);
        FrameLayout frameLayout =  findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);
        FrameLayout top_ad_view_container =  findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_ad_view_container);

        gridView.setOnItemClickListener(new ResourceItemClickListener(this,10));
    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The null checks cover an activity destroyed before the helper or its database field was
        // set. Only the underlying SQLiteDatabase is closed here.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }

    public void refreshGridView() {
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spaceBetweenItems = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        int screenWidth = displayMetrics.widthPixels;

        // For example, a 720 px width with 200 px tiles and 16 px spacing gives (720−16)/216 = 3
        // columns after truncation.
        int columnCount = (screenWidth - spaceBetweenItems) / (itemWidth + spaceBetweenItems);

        gridView.setNumColumns(columnCount);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the columns after a handled rotation so the grid matches the new width.
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses onBackPressed, so it returns to the section grid and shows the same
        // interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
