/*
 * onCreate opens a ChapterDatabase and runs a query grouped by class. It copies each row's medium,
 * class and id into a BookEntry and publishes the list in AppConstants.bookEntries, which also
 * backs the grid adapter. An empty result deletes the local data.sqlite file, resets the
 * IsFirstLaunch preference to DEFAULT_VALUE and starts SplashscreenActivity. A query exception is
 * stored as a Crashlytics custom key holding the medium. The database stays open after onCreate
 * and is closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.maharashtrastatesection;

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
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Lists the classes stored for the medium in AppConstants.maharashtraSectionName, read from the "solution"
 * table.
 */
public class MAHARASHTRAThreeClassActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public GridView gridView;
    /**
     * The private preferences file named after the package, used here only to rewrite
     * IsFirstLaunch.
     */
    public SharedPreferences preferences;
    /**
     * Opened in onCreate. Its database handle stays open until onDestroy closes it.
     */
    public ChapterDatabase databaseHelper;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MAHARASHTRAStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.maharashtraSectionName);
        ActionBar supportActionBar1 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar1);
        supportActionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        this.databaseHelper = new ChapterDatabase(this);
        this.preferences = getSharedPreferences(getPackageName(), 0);
        this.gridView = (GridView) findViewById(R.id.grid);
        // The list is cleared first, so no entries from a previously viewed medium remain in the
        // shared field during the query.
        AppConstants.bookEntries = new ArrayList<>();
        ArrayList<BookEntry> bookActivityLists = new ArrayList<>();
        Cursor cursor = null;
        try {
            // open must run before helper.database is used, because the query goes straight to
            // that handle.
            this.databaseHelper.open();
            ChapterDatabase helper = databaseHelper;
            String medium = AppConstants.maharashtraSectionName;
            Objects.requireNonNull(helper);
            String[] args = {medium};
            cursor = helper.database.
                    rawQuery("select * from solution where medium = ? group by class order by class ASC", args);
            // Moves the cursor to the first row. The loop below then reads getCount rows,
            // advancing after each one.
            cursor.moveToFirst();

            // Zero rows for the medium is treated as an unusable local database. Control still
            // continues, so the grid is set with an empty list.
            if (cursor.getCount() == 0) {
                File sd = Environment.getDataDirectory();
                String packageName = getApplicationContext().getPackageName();
                // Environment.getDataDirectory is the root of this path, which resolves to
                // data/<package>/databases/data.sqlite under it.
                String currentDBPath = "/data/" + packageName + "/databases/data.sqlite";
                File currentDB = new File(sd, currentDBPath);
                // deleteDatabase also removes the journal and other auxiliary files. It returns
                // false when nothing could be deleted, and then only a toast is shown.
                boolean def = SQLiteDatabase.deleteDatabase(currentDB);
                if (def) {
                    // The preference is reset before SplashscreenActivity starts. apply writes it
                    // in the background.
                    this.preferences.edit().putInt("IsFirstLaunch", DEFAULT_VALUE).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", 0).show();
                }
            }
            for (int index = 0; index < cursor.getCount(); ++index) {
                BookEntry entry = new BookEntry();
                // getColumnIndex returns -1 for an absent column, and getString(-1) then throws.
                // That exception is handled by the catch block below.
                String medium1 = cursor.getString(cursor.getColumnIndex("medium"));
                String clss = cursor.getString(cursor.getColumnIndex("class"));
                String iddd = cursor.getString(cursor.getColumnIndex("id"));
                entry.medium = medium1;
                entry.className = clss;
                entry.id = iddd;
                bookActivityLists.add(entry);
                cursor.moveToNext();
            }
        } catch (Exception exception) {
            // Store the failing medium as a custom crash-report key
            HashMap<String, String> list1 = new HashMap<>();
            list1.put("GetnotesClasses", AppConstants.maharashtraSectionName);
            // The key is merged into the custom-key holder while its lock is held. The reference
            // mark is then set to true so the change is flagged.
            ReportManager.KeyStore keysHolder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keysHolder) {
                keysHolder.keys.getReference().putAll(list1);
                AtomicMarkableReference<ReportSink> keys = keysHolder.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(keysHolder, 0);
            // A ReportTask is submitted only when no task is pending. Several failures before the
            // worker runs therefore share one queued write.
            if (keysHolder.pendingTask.compareAndSet(null, writeTask)) {
                keysHolder.owner.worker.submit(writeTask);
            }
        } finally {
            // The cursor is closed on every path, including the exception path. The database
            // itself stays open.
            if (cursor != null) {
                cursor.close();
            }
        }
        // This runs after the finally block. After an exception, the grid shows whatever rows were
        // read before the failure, possibly none.
        AppConstants.bookEntries = bookActivityLists;
        // The adapter receives the same list object that is stored in AppConstants.bookEntries.
        this.gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.bookEntries));
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topBannerAd = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topBannerAd);
        // Taps are handled by a SubjectClickListener constructed with this activity.
        gridView.setOnItemClickListener(new SubjectClickListener(this, 17));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Both checks are needed: database is still null if open failed or never ran.
        if (this.databaseHelper != null && this.databaseHelper.database != null) {
            this.databaseHelper.database.close();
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
        // The columns are recomputed after returning in case the screen width changed.
        refreshGridView();
    }

    /**
     * Uses the same formula as the section grid. Example: 720 px width, a 200 px entry and 10 px
     * spacing give 710 ÷ 210, which is 3 columns.
     */
    public final void refreshGridView() {
        int requestedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(display);
        int screenWidth = outMetrics.widthPixels;
        int totalSpacing = screenWidth - horizontalSpacing;
        int sizePlusSpacing = requestedColumnWidth + horizontalSpacing;
        int numberOfColumns = totalSpacing / sizePlusSpacing;
        gridView.setNumColumns(numberOfColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the columns for the new width when the activity handles the configuration
        // change itself.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses onBackPressed, so it returns to MAHARASHTRAStateSectionActivity and
        // requests an interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
