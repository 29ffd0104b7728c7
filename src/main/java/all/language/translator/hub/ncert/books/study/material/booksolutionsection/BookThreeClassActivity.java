/*
 * Lists, in a grid, the classes found in the solution table for the chosen medium, in ascending
 * order. onCreate queries with AppConstants.selectedBook, stores one BookEntry per class in
 * AppConstants.classList and binds it to a ClassNameGridAdapter, with taps going to an
 * ItemClickRouter. When the query returns no rows, the local data.sqlite database is deleted; if
 * that succeeds, the IsFirstLaunch preference is reset and the splash screen is started again.
 * Query errors are recorded as a Crashlytics custom key. Column sizing, banner lifecycle and back
 * navigation to BookSolutionSectionActivity work as on the other grids.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

import app.ads.AdViewUtils;
import app.clicks.ItemClickRouter;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import chapters.ChapterDb;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class BookThreeClassActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public GridView gridView;
    /**
     * The preferences file named after the package; in this class it is written only in the
     * empty-result branch of onCreate.
     */
    public SharedPreferences prefs;
    public ChapterDb dbHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, BookSolutionSectionActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid);
        ActionBar titleBar = this.getSupportActionBar();
        Objects.requireNonNull(titleBar);
        titleBar.setTitle(AppConstants.selectedBook);
        ActionBar homeBar = this.getSupportActionBar();
        Objects.requireNonNull(homeBar);
        homeBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.prefs = this.getSharedPreferences(this.getPackageName(), 0);
        this.gridView = (GridView)this.findViewById(R.id.grid);
        // classList is cleared before the query and replaced after the try block by the local
        // list, so a failure partway through publishes only the rows read before it.
        AppConstants.classList = new ArrayList();
        ArrayList classes = new ArrayList();

        try {
            this.dbHelper.openDatabase();
            ChapterDb holder = this.dbHelper;
            String medium = AppConstants.selectedBook;
            // group by class with order by class ASC yields one row per distinct class value for
            // the medium, in ascending order; id comes from one row of each group.
            Cursor cursor = holder.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", new String[]{medium});
            cursor.moveToFirst();
            // No classes for this medium: delete the database and go back to the splash screen
            if (cursor.getCount() == 0) {
                // The child path is "/data/" + package name + "/databases/data.sqlite", resolved
                // against Environment.getDataDirectory(); for a package named p, the child string
                // is "/data/p/databases/data.sqlite".
                File dataDirectory = Environment.getDataDirectory();
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append("/data/");
                String packageName = this.getApplicationContext().getPackageName();
                pathBuilder.append(packageName);
                pathBuilder.append("/databases");
                pathBuilder.append("/");
                pathBuilder.append("data.sqlite");
                String databasePath = pathBuilder.toString();
                // SQLiteDatabase.deleteDatabase removes the database file along with its journal
                // and WAL companion files, and returns true only if something was deleted.
                boolean deleted = SQLiteDatabase.deleteDatabase(new File(dataDirectory, databasePath));
                if (deleted) {
                    // The preference is written with apply, which stores it in the background.
                    // onCreate neither finishes nor returns here, so the rest of the method still
                    // runs on the empty cursor before the splash screen appears.
                    this.prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    this.startActivity(intent);
                } else {
                    // If deletion fails, the user sees only a short toast, and the screen goes on
                    // to show an empty grid.
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // With zero rows the loop is skipped, so both empty-result outcomes still end with an
            // empty classes list bound to the adapter.
            for(int i = 0; i < cursor.getCount(); ++i) {
                BookEntry entry = new BookEntry();
                String entryMedium = cursor.getString(cursor.getColumnIndex("medium"));
                String entryClass = cursor.getString(cursor.getColumnIndex("class"));
                String entryId = cursor.getString(cursor.getColumnIndex("id"));
                entry.medium = entryMedium;
                entry.className = entryClass;
                entry.id = entryId;
                classes.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            // Record the selected medium under a custom key
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("GetnotesClasses", AppConstants.selectedBook);
            ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(keyValues);
                AtomicMarkableReference<ReportSink> reference = keyStore.keys;
                reference.set(reference.getReference(), true);
            }
            // The same recording as in the book-name grid: the key map is updated and marked
            // changed under its lock, and a ReportTask is submitted only when compareAndSet finds
            // none pending.
            ReportTask task = new ReportTask(keyStore, 0);
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                keyStore.owner.worker.submit(task);
            }
        }

        AppConstants.classList = classes;
        this.gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);
        adContainer = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainer);
        this.gridView.setOnItemClickListener(new ItemClickRouter(this, 3));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Banners are destroyed first; the null checks let this run even if the helper or its
        // database field was never set.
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
        // The columns are recomputed on every resume, so a change in display width while the
        // activity was away is picked up.
        this.refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Columns = (screen width - spacing) / (entry size + spacing), truncated by integer
        // division; for example, width 1440, spacing 10 and entry size 250 give 1430 / 260 = 5
        // columns.
        int columns = (AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay()).widthPixels - spacing) / (entrySize + spacing);
        this.gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with the id compared here is handled, by running the same back navigation
        // as the system back button; any other item goes to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        } else {
            this.onBackPressed();
            return true;
        }
    }
}
