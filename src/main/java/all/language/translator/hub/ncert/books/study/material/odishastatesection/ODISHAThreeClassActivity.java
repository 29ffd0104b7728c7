/*
 * Lists the classes available for the medium in AppConstants.odishaCategory, read from the
 * solution table of the local database through ChapterDbOpener. onCreate runs one grouped query
 * and turns each row into a BookEntry. It publishes the list as AppConstants.classList, shows it
 * with ClassNameGridAdapter and hands clicks to ResourceItemClickListener with code 18. When the
 * query finds no classes, the database file is deleted and the splash screen is started with
 * IsFirstLaunch reset to 0. Query failures are recorded as Crashlytics custom keys, and the
 * database handle is closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.odishastatesection;

import app.ads.AdViewUtils;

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
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ResourceItemClickListener;
import constants.AppConstants;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.clicklisteners.ChapterDbOpener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class ODISHAThreeClassActivity extends AppCompatActivity {

    public ChapterDbOpener dbHelper;
    public static final int unusedFlag = 0;
    public SharedPreferences preferences;
    public GridView gridView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ODISHAThreeClassActivity.this, ODISHAStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(ODISHAThreeClassActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.odishaCategory);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDbOpener(this);

        preferences = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);

        gridView = findViewById(R.id.grid);
        // The shared list is emptied before the query and replaced afterwards by whatever rows
        // were read. A failed query therefore leaves it empty or partly filled, and never holding
        // an earlier screen's classes.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            dbHelper.open();
            // Grouping by class gives one row per class for the medium, sorted ascending. The
            // medium and id in each row come from whichever row SQLite picks for that group. If
            // class is stored as text, "10" sorts before "9".
            cursor = dbHelper.db.rawQuery("select * from solution where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.odishaCategory});
            cursor.moveToFirst();
            // No classes found: drop the database and restart from the splash screen to rebuild it
            if (cursor.getCount() == 0) {
                // deleteDatabase returns true only when the file was deleted; Android also removes
                // the database's journal files along with it.
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/" + "data.sqlite"))) {
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this,SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(ODISHAThreeClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs zero times on an empty cursor, including right after the database was deleted,
            // so onCreate goes on and sets an empty grid while the splash screen starts.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String classnumber = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = classnumber;
                bookEntry.id = id;
                arrayList.add(bookEntry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Attach the failing query parameter as a custom crash key
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesClasses", AppConstants.odishaCategory);
            // The keys are merged into Crashlytics' key store while holding its lock. The
            // reference is then set again with its mark set to true.
            ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> keys = keyStore.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(keyStore, 0);
            // A ReportTask is submitted to the owner's worker only when none is pending; otherwise
            // this new task is discarded.
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                keyStore.owner.worker.submit(task);
            }
        } finally {
            // cursor stays null if open or rawQuery threw, so it is only closed when it was
            // actually obtained.
            if (cursor != null) {
                cursor.close();
            }
        }
        AppConstants.classList = arrayList;
        ClassNameGridAdapter classNameGridAdapter = new ClassNameGridAdapter(ODISHAThreeClassActivity.this, AppConstants.classList);
        gridView.setAdapter(classNameGridAdapter);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainer);

        FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerTop);

        // Clicks are dispatched by ResourceItemClickListener, created with this activity and code
        // 18.
        gridView.setOnItemClickListener(new ResourceItemClickListener(ODISHAThreeClassActivity.this,18));
    }

    @Override public void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // db stays null if open never ran successfully; otherwise this closes the handle opened in
        // onCreate.
        if (dbHelper != null && dbHelper.db != null) {
            dbHelper.db.close();
        }
        super.onDestroy();
    }

    @Override public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        refreshGridView();
    }

    public void refreshGridView() {
        int defaultEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int defaultGripPadding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(display);

        // This is the same column formula as the section grid: one spacing off the width, then the
        // width divided by entry plus spacing, rounded down.
        int screenClientWidth = displayMetrics.widthPixels - defaultGripPadding;
        int availableColumns = screenClientWidth / (defaultEntrySize + defaultGripPadding);

        gridView.setNumColumns(availableColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }
}
