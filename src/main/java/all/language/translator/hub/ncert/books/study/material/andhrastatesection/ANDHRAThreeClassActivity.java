/*
 * Lists the classes available for the medium in AppConstants.andhraSection. It reads the
 * "solution" table of the local chapter database, one row per class in ascending order, into the
 * static AppState.classList, which ClassNameGridAdapter displays and whose taps ItemClickRouter
 * handles. If the query returns no rows, the database file is deleted, the first-launch preference
 * is reset and the splash screen is started. A failing query is recorded as Crashlytics custom
 * keys, and the grid still shows whatever rows were read. The database is closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

import app.ads.AdViewUtils;

import app.clicks.ItemClickRouter;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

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

import chapters.ChapterDb;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import state.AppState;
import constants.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class ANDHRAThreeClassActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public GridView gridView;
    public ChapterDb dbHelper;
    /**
     * The package-named SharedPreferences file. In this class it is used only to reset
     * IsFirstLaunch to 0 after the database is deleted.
     */
    public SharedPreferences prefs;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ANDHRAStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setTitle(AppConstants.andhraSection);
        ActionBar ab2 = getSupportActionBar();
        Objects.requireNonNull(ab2);
        ab2.setDisplayHomeAsUpEnabled(true);
        ActionBar ab3 = getSupportActionBar();
        Objects.requireNonNull(ab3);
        ab3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.prefs = getSharedPreferences(getPackageName(), 0);
        this.gridView = (GridView) findViewById(R.id.grid);
        // AppState.classList is replaced by an empty list before the load. The filled list is
        // assigned only after the try block.
        AppState.classList = new ArrayList<>();
        ArrayList<BookEntry> list = new ArrayList<>();
        try {
            this.dbHelper.openDatabase();
            Cursor c = this.dbHelper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.andhraSection});
            c.moveToFirst();
            // An empty result for this medium is treated as a bad database. data.sqlite under the
            // app's databases directory is deleted, IsFirstLaunch is set to 0, and the splash
            // screen is started with clear-top; if the delete fails, only a toast is shown. In
            // both cases the method continues and builds an empty grid.
            if (c.getCount() == 0) {
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite"))) {
                    this.prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", 0).show();
                }
            }
            // The cursor was moved to the first row above. Each pass copies medium, class and id
            // into a BookEntry and then advances, so exactly getCount() rows are read. Because of
            // "group by class", the id comes from one of the rows in that class's group.
            for (int i = 0; i < c.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                String medium = c.getString(c.getColumnIndex("medium"));
                String class_Name = c.getString(c.getColumnIndex("class"));
                String _id = c.getString(c.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = class_Name;
                bookEntry.id = _id;
                list.add(bookEntry);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            // store the failing medium as custom crash report keys and schedule their write
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("GetnotesClasses", AppConstants.andhraSection);
            ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Under the key store's lock, the map is merged into the stored keys and the reference
            // is re-marked true, which flags the keys as changed.
            synchronized (keys) {
                keys.keys.getReference().putAll(hashMap);
                AtomicMarkableReference<ReportSink> keysRef = keys.keys;
                keysRef.set(keysRef.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(keys, 0);
            // compareAndSet succeeds only while pendingTask is null, so a new write task is
            // submitted only when none is already pending.
            if (keys.pendingTask.compareAndSet(null, writeTask)) {
                keys.owner.worker.submit(writeTask);
            }
        }
        // This line also runs after an exception, so the grid shows any rows added before the
        // failure, or none.
        AppState.classList = list;
        this.gridView.setAdapter(new ClassNameGridAdapter(this, AppState.classList));
        FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);
        MyApplication.adManager.loadTopBanner(this,
                (FrameLayout) findViewById(R.id.top_ad_view_container));
        this.gridView.setOnItemClickListener(new ItemClickRouter(this, 0));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // The null checks skip the close when onCreate never set up the helper or its database.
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
        refreshGridView();
    }

    /**
     * Same formula as the state section grid: (width − spacing) / (entry size + spacing), using
     * integer division.
     */
    public final void refreshGridView() {
        int gridEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridHSpace = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        this.gridView.setNumColumns((displayMetrics.widthPixels - gridHSpace) / (gridEntrySize + gridHSpace));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    /**
     * The home id 16908332 is routed through onBackPressed, which returns to
     * ANDHRAStateSectionActivity.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
