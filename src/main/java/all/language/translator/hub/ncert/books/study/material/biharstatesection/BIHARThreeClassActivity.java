/*
 * Class picker for one Bihar board medium. onCreate opens ChapterDatabase and reads one row per
 * class from the solution table where medium equals AppConstants.biharCategory. Each row becomes a
 * BookEntry shown through ClassNameGridAdapter and is also published in the static
 * AppState.classList. A query failure records the category in Crashlytics custom keys instead of
 * propagating. The database stays open until onDestroy, and back returns to
 * BIHARStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.biharstatesection;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import chapter.ChapterDatabase;

import app.clicks.SectionItemClickListener;

import app.ads.AdViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import state.AppState;
import constants.AppConstants;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists the classes that have rows in the solution table for AppConstants.biharCategory. An empty result
 * deletes the local database and restarts from the splash screen.
 */
public class BIHARThreeClassActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public GridView gridView;
    /**
     * Opened in onCreate and kept open for the activity's life; onDestroy closes its database.
     */
    public ChapterDatabase dbHelper;
    /**
     * Preferences file named after the package, opened in private mode (0).
     */
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.biharCategory);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        preferences = getSharedPreferences(getPackageName(), 0);

        gridView = findViewById(R.id.grid);
        // Replaced at the end of onCreate by fillArray, whether the query succeeds, fails or
        // returns nothing.
        AppState.classList = new ArrayList<>();
        ArrayList<BookEntry> fillArray = new ArrayList<>();
        Cursor cursor = null;
        try {
            dbHelper.open();
            // "group by class" yields one row per distinct class. The other columns in that row
            // come from whichever of that class's rows SQLite picks.
            cursor = dbHelper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", new String[]{AppConstants.biharCategory});
            // On an empty cursor moveToFirst just returns false; the loop below uses getCount, so
            // it never reads a row.
            cursor.moveToFirst();
            if (cursor.getCount() == 0) {
                // No classes found: remove the local database and restart from the splash screen
                File file = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                boolean deleteDatabase = SQLiteDatabase.deleteDatabase(file);
                if (deleteDatabase) {
                    // 0 is stored under IsFirstLaunch before the splash screen starts.
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    // If the delete fails, only a toast appears and the screen continues with an
                    // empty grid.
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs zero times on an empty cursor. Even after the delete-and-restart path, onCreate
            // still finishes and sets an empty adapter. Each pass reads the current row, then
            // advances.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
                entry.className = cursor.getString(cursor.getColumnIndex("class"));
                // The id is that of whichever row stood for the class in the grouped result.
                entry.id = cursor.getString(cursor.getColumnIndex("id"));
                fillArray.add(entry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Under the lock, the map is merged into keysMap.keys's reference and the mark is set to
            // true. A new ReportTask is handed on only when keysMap.pendingTask holds no task, so no second one
            // goes out while one is stored.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("GetnotesClasses", AppConstants.biharCategory);
            ReportManager.KeyStore keysMap = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keysMap) {
                keysMap.keys.getReference().putAll(hashMap);
                AtomicMarkableReference<ReportSink> reference = keysMap.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(keysMap, 0);
            if (keysMap.pendingTask.compareAndSet(null, task)) {
                keysMap.owner.worker.submit(task);
            }
        } finally {
            if (cursor != null) {
                // Runs on every path, including the exception path, so the cursor is always
                // released.
                cursor.close();
            }
        }
        // Holds every row read before an exception, so a failure midway shows a partial list
        // instead of none.
        AppState.classList = fillArray;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppState.classList));

        // banners/ads
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this,adContainer);

        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this,topAdContainer);

        // SectionItemClickListener receives this activity and the value 1; what a tap opens is
        // decided there.
        gridView.setOnItemClickListener(new SectionItemClickListener(this,1));
    }
    
    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // database is checked too because it stays null if open() threw before assigning it.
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

        refreshGridView();
    }

    public final void refreshGridView() {
        int entryWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        // Same column formula as the state menu. Width 720, entry 300 and gap 20 give 700 / 320 =
        // 2 columns.
        int columns = (screenWidth - entrySpacing) / (entryWidth + entrySpacing);

        gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Always returns to the state menu with FLAG_ACTIVITY_CLEAR_TOP (67108864), then requests
        // an interstitial.
        Intent intent = new Intent(this, BIHARStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            // 16908332 is android.R.id.home, the up arrow, handled exactly like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
