/*
 * Runs one grouped query on the local chapter database in onCreate to get one row per class for
 * the medium in AppConstants.keralaSectionName, sorted ascending, and shows those rows with
 * ClassNameGridAdapter; taps go to SubjectClickListener. If no rows come back, the data.sqlite
 * database file is deleted; if the delete succeeds, the IsFirstLaunch preference is reset to 0 and
 * SplashscreenActivity is started. A query failure is not shown to the user but recorded as a
 * Crashlytics custom key. The connection opened here is closed in onDestroy, and banners follow
 * the lifecycle through MyApplication.instance.
 */
package all.language.translator.hub.ncert.books.study.material.keralastatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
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

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import constants.AppConstants;
import chapters.ChapterDb;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lists the classes available for AppConstants.keralaSectionName from the local database and fills
 * the shared class list.
 */
public class KERALAThreeClassActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public ChapterDb databaseHelper;
    /**
     * Opened under the package name in private mode; it is only used to reset IsFirstLaunch after
     * the database is deleted.
     */
    public SharedPreferences sharedPreferences;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, KERALAStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.keralaSectionName);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);

        databaseHelper = new ChapterDb(this);
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gridView = findViewById(R.id.grid);

        // Emptied first and then replaced by bookEntries after the try, so even after an exception
        // the shared list holds only the rows read in this call, possibly none.
        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> bookEntries = new ArrayList<>();

        Cursor rawQuery = null;
        try {
            databaseHelper.openDatabase();
            // The local variable shadows the field but refers to the same helper whose database
            // was just opened.
            ChapterDb databaseHelper = this.databaseHelper;
            String medium = AppConstants.keralaSectionName;
            Objects.requireNonNull(databaseHelper);
            // The medium is bound as a query parameter rather than concatenated into the SQL.
            // GROUP BY class returns one row per class, so duplicate chapters of a class appear
            // only once.
            rawQuery = databaseHelper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", new String[]{medium});
            // Moves to the first row before the loop; when there are no rows, the count check
            // below handles the empty result.
            rawQuery.moveToFirst();

            // No classes found: drop the local database and restart from the splash screen
            if (rawQuery.getCount() == 0) {
                // Builds the path as data directory + /data/<package>/databases/data.sqlite; for
                // example, a data directory of /data gives
                // /data/data/<package>/databases/data.sqlite.
                File file = Environment.getDataDirectory();
                StringBuilder sb = new StringBuilder();
                sb.append("/data/").append(getApplicationContext().getPackageName()).append("/databases/data.sqlite");
                boolean deleteDatabase = SQLiteDatabase.deleteDatabase(new File(file, sb.toString()));

                if (deleteDatabase) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // apply() writes the reset value asynchronously, before the splash screen is
                    // started.
                    edit.putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // Copies the current row, then advances. With zero rows the loop is skipped, so after
            // the database is deleted onCreate still finishes and shows an empty grid.
            for (int i = 0; i < rawQuery.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                // Columns are looked up by name on every row. Because of the filter, medium equals
                // the bound value in every row, while id comes from whichever row SQLite kept for
                // that class group.
                String entryMedium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                String entryClass = rawQuery.getString(rawQuery.getColumnIndex("class"));
                String entryId = rawQuery.getString(rawQuery.getColumnIndex("id"));
                bookEntry.medium = entryMedium;
                bookEntry.className = entryClass;
                bookEntry.id = entryId;
                bookEntries.add(bookEntry);
                rawQuery.moveToNext();
            }

        } catch (Exception e) {
            // Record the failing medium as report keys and schedule them to be written
            HashMap<String, String> report = new HashMap<>();
            // The key GetnotesClasses records which medium was being read when the failure
            // happened.
            report.put("GetnotesClasses", AppConstants.keralaSectionName);
            ReportManager.KeyStore holder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Under the key store's lock, the new entries are merged into the map and the
            // reference's mark is set to true as one step.
            synchronized (holder) {
                holder.keys.getReference().putAll(report);
                AtomicMarkableReference<ReportSink> sinkRef = holder.keys;
                sinkRef.set(holder.keys.getReference(), true);
            }
            AtomicReference<ReportTask> taskRef = holder.pendingTask;
            ReportTask task = new ReportTask(holder,0);
            // compareAndSet only succeeds when no task is pending, so while a task is pending,
            // later failures only update the map and do not submit another task.
            boolean set = taskRef.compareAndSet(null, task);

            if (set) {
                ReportManager manager = holder.owner;
                manager.worker.submit(task);
            }

        } finally {
            // Closed in finally so the cursor is released after a normal read, after the
            // empty-result path and after an exception.
            if (rawQuery != null) {
                rawQuery.close();
            }
        }

        AppConstants.classList = bookEntries;
        ClassNameGridAdapter classNameGridAdapter = new ClassNameGridAdapter(this, AppConstants.classList);
        gridView.setAdapter(classNameGridAdapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout adContainerView2 = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainerView2);
        gridView.setOnItemClickListener(new SubjectClickListener(this,15));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Both the helper and its connection are checked, so onDestroy does not fail if either was
        // never set.
        if (databaseHelper != null && databaseHelper.database != null) {
            databaseHelper.database.close();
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
        // Recomputed on resume as well as on configuration change, so the grid fits the current
        // width.
        refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWidth = displayMetrics.widthPixels;
        // For example, a width of 720 with a tile of 200 and spacing of 10 gives (720-10)/210 =
        // 3.38, which truncates to 3 columns.
        int numColumns = (screenWidth - spacing) / (entrySize + spacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            KERALAThreeClassActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
