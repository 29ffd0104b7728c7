/*
 * Lists the classes available for the selected Tamil-section medium in a grid, read from the
 * solution table of the SQLite database behind ChapterDb. onCreate opens the database and groups
 * rows by class for the medium in AppConstants.tamilCategory. It turns each row into a BookEntry
 * and publishes the list through AppConstants.classList before giving it to the grid adapter. If
 * no rows match, it deletes the database file, resets the first-launch preference and starts the
 * splash screen. Query failures are recorded as a Crashlytics custom key rather than shown to the
 * user, and item clicks go to SectionItemClickListener with code 23.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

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
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.clicks.SectionItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import constants.AppConstants;
import chapters.ChapterDb;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TAMILThreeClassActivity extends AppCompatActivity {
    public static final int DEFAULT_ORIENTATION;
    public ChapterDb dbHelper;
    /**
     * Per-package private preferences, used here only to reset IsFirstLaunch when the database is
     * deleted.
     */
    public SharedPreferences prefs;
    public GridView gridView;

    static {
        DEFAULT_ORIENTATION = 0;
    }

    @Override
    public final void onBackPressed() {
        // The state-section menu is restarted with clear-top after this activity finishes, and
        // then an interstitial is requested.
        super.onBackPressed();
        Intent b1 = new Intent(TAMILThreeClassActivity.this, TAMILStateSectionActivity.class);
        b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(b1);
        MyApplication.adManager.showInterstitialAd(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.tamilCategory);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDb(this);

        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gridView = (GridView) findViewById(R.id.grid);

        // The shared field is emptied first, so it holds no earlier medium's classes while this
        // runs. Rows are collected in temp and published only after the cursor and database are
        // closed.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> temp = new ArrayList<>();

        Cursor cursor = null;
        try {
            dbHelper.openDatabase();
            // group by class leaves one row per class for the medium, and the medium and id
            // columns come from whichever row SQLite picks in each group. The medium is bound as a
            // parameter.
            cursor = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.tamilCategory});
            // moveToFirst leaves the cursor on row 0 for the loop. On an empty result the loop
            // below never runs.
            cursor.moveToFirst();

            // No classes for this medium: delete the database and start over from the splash screen
            if (cursor.getCount() == 0) {
                File dataDirectory = Environment.getDataDirectory();
                // Resolves to the data directory plus /data/<package>/databases/data.sqlite.
                String currentDbPath = "/data/" + getApplicationContext().getPackageName() + "/databases/" + "data.sqlite";
                File currentDb = new File(dataDirectory, currentDbPath);
                // deleteDatabase also removes the journal files that go with the database. It
                // returns false if nothing was deleted, which leads to the toast.
                boolean flag = SQLiteDatabase.deleteDatabase(currentDb);
                if (flag) {
                    // IsFirstLaunch goes back to 0 before the splash screen starts. This activity
                    // is not finished, so the code below still runs with an empty list.
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent iMainscreen = new Intent(this, SplashscreenActivity.class);
                    iMainscreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(iMainscreen);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }

            }

            // The loop runs by row count rather than by moveToNext's return value. Columns are
            // looked up by name, so the column order of select * does not matter.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry book = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String cls = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));

                book.medium = medium;
                book.className = cls;
                book.id = id;

                temp.add(book);
                cursor.moveToNext();
            }
        } catch (Exception exp) {
            // Record the requested medium as custom crash keys
            HashMap<String, String> customParams = new HashMap<>();
            // The key records which medium failed. Rows read before the exception are still in
            // temp and are published below.
            customParams.put("GetnotesClasses", AppConstants.tamilCategory);
            // Reaches the custom-key store through internal fields of the Crashlytics instance.
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Under the store's lock, the new entry is merged into the current map, and the
            // reference is set again to the same map with its mark set to true.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(customParams);
                AtomicMarkableReference<ReportSink> keysReference = customKeys.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask serializer = new ReportTask(customKeys, 0);
            // A ReportTask is submitted to the owner's worker only if no task is already pending;
            // otherwise the pending one is left in place.
            if (customKeys.pendingTask.compareAndSet(null, serializer)) {
                customKeys.owner.worker.submit(serializer);
            }
        } finally {
            // The cursor, and the database if still open, are closed on every path, including the
            // empty and failing ones.
            if (cursor != null) {
                cursor.close();
            }
            if (dbHelper.database != null && dbHelper.database.isOpen()) {
                dbHelper.database.close();
            }
        }

        AppConstants.classList = temp;
        // The adapter gets the shared list, so it shows exactly what classList now holds.
        gridView.setAdapter(new ClassNameGridAdapter(TAMILThreeClassActivity.this, AppConstants.classList));

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topAdContainerView);

        gridView.setOnItemClickListener(new SectionItemClickListener(this, 23));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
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
        // Columns are refreshed on each resume so that width changes made while the screen was
        // away take effect.
        this.refreshGridView();
    }

    // Fits as many columns as the screen width allows
    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics dm = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Same fit as the state-section grid: with a 720-pixel width, 200-pixel entries and
        // 16-pixel spacing, (720 − 16) / 216 gives 3 columns.
        int num = (dm.widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(num);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses the back routing, so it also restarts the state-section menu and
            // requests an interstitial.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
