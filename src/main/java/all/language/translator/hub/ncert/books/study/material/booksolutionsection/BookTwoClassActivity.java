/*
 * Shows a grid with one entry per class in the syllabus table for the medium in
 * AppConstants.selectedBook, sorted ascending. onCreate builds a BookEntry per class, publishes
 * the list through AppConstants.classEntries and binds it with ClassNameGridAdapter. An empty
 * result deletes the local database file, resets the IsFirstLaunch preference and starts
 * SplashscreenActivity. A thrown exception instead records the medium as a Crashlytics custom key.
 * The column count follows the screen width on resume and configuration changes, and back returns
 * to BookSolutionSectionActivity and then requests an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

import app.ads.AdViewUtils;
import app.clicks.SectionItemClickListener;
import constants.AppConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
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
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class BookTwoClassActivity extends AppCompatActivity
{
    public static final int defaultFlags = 0;
    public ChapterDatabase dbHelper;
    /**
     * Preferences file named after the package; this activity uses it only to reset IsFirstLaunch.
     */
    public SharedPreferences preferences;
    public GridView gridView;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_grid);
        ActionBar activity = getSupportActionBar();
        Objects.requireNonNull(activity);
        activity.setTitle(AppConstants.selectedBook);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDatabase(this);
        this.preferences = getSharedPreferences(getPackageName(), 0);
        this.gridView = ((GridView)findViewById(R.id.grid));
        // The shared list is emptied first, then replaced after the try block by the rows actually
        // read.
        AppConstants.classEntries = new ArrayList();
        ArrayList localbookObject = new ArrayList();
        Cursor localCursor = null;

        try {
            this.dbHelper.open();
            ChapterDatabase localbookDbHander = this.dbHelper;
            String str1 = AppConstants.selectedBook;
            Objects.requireNonNull(localbookDbHander);
            String[] arrayOfString = new String[1];
            arrayOfString[0] = str1;
            // Grouping by class leaves one row per class value. The ascending order compares the
            // stored values, so text values are compared character by character.
            localCursor = localbookDbHander.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC", arrayOfString);
            localCursor.moveToFirst();
            // No classes for this medium: drop the local database and restart from the splash screen
            if (localCursor.getCount() == 0)
            {
                // The path is the platform data directory followed by
                // /data/<package>/databases/data.sqlite, so only this one database name is
                // targeted.
                File str2 = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                if (SQLiteDatabase.deleteDatabase(str2)) {
                    // apply() writes to disk asynchronously, but the in-memory preferences already
                    // hold 0 when the splash screen starts.
                    this.preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent localIntent = new Intent(this, SplashscreenActivity.class);
                    localIntent.setFlags(67108864);
                    // The method carries on after this call. The loop below runs zero times, and
                    // the empty grid, banners and click listener are still set up on this
                    // activity, which is not finished here.
                    startActivity(localIntent);
                } else {
                    // If deletion fails, only this message appears and the empty grid stays on
                    // screen.
                    Toast.makeText(this, "Database Can not Deleted", 0).show();
                }
            }
            int i1 = 0;
            while (true)
            {
                int i2 = localCursor.getCount();
                if (i1 < i2) {
                    // Each class row yields an entry with only medium, className and id filled.
                    BookEntry bookEntry = new BookEntry();
                    String mediumDB = localCursor.getString(localCursor.getColumnIndex("medium"));
                    String classDB = localCursor.getString(localCursor.getColumnIndex("class"));
                    String idDB = localCursor.getString(localCursor.getColumnIndex("id"));

                    bookEntry.medium =mediumDB;
                    bookEntry.className =classDB;
                    bookEntry.id =idDB;
                    localbookObject.add( bookEntry);

                    localCursor.moveToNext();
                   // The counter and the cursor advance together, so reads stay within the
                   // getCount() rows.
                   i1+=1;
                    continue;
                }
                break;
            }
        } catch (Exception e) {

            HashMap<String, String> localArrayMap = new HashMap<>();
            // The key named GetnotesClasses holds the medium that was queried.
            localArrayMap.put("GetnotesClasses", AppConstants.selectedBook);

            // Store the query parameter as a report key and schedule it to be written once.
            ReportManager.KeyStore keyQueue = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The merge and the mark update happen under the key store's lock, so another writer
            // cannot slip between them.
            synchronized (keyQueue) {
                keyQueue.keys.getReference().putAll(localArrayMap);
                AtomicMarkableReference<ReportSink> sinkReference = keyQueue.keys;
                sinkReference.set(sinkReference.getReference(), true);
            }
            ReportTask reportTask = new ReportTask(keyQueue, 0);
            // A new ReportTask is submitted only when no other task is pending; otherwise it is
            // discarded.
            if (keyQueue.pendingTask.compareAndSet(null, reportTask)) {
                keyQueue.owner.worker.submit(reportTask);
            }

        } finally {
            // Closes the cursor on every path, including the empty-result branch; it stays null if
            // the query never ran.
            if (localCursor != null) {
                localCursor.close();
            }
        }

        AppConstants.classEntries=localbookObject;
        this.gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classEntries));
        FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bottomAdContainer);
        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdContainer);

        // Grid item clicks go to a SectionItemClickListener built with this activity and the value
        // 3.
        this.gridView.setOnItemClickListener(
                new SectionItemClickListener(this, 3));

    }

    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The null checks skip the close when dbHelper or its database field was never set.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }
    public final void refreshGridView() {
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int paddingBetweenItems = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // For example, width 720, spacing 8 and item 150 give (720 − 8) / (150 + 8) = 712 / 158 =
        // 4 columns by integer division. The result is 0 when the width is below one item plus two
        // spacings.
        int numberOfColumns = (AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels - paddingBetweenItems) / (itemWidth + paddingBetweenItems);

        this.gridView.setNumColumns(numberOfColumns);
    }

    /**
     * Keeps the column count in line with the width after a configuration change delivered to the
     * running activity.
     */
    public final void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        refreshGridView();
    }

    public final void onBackPressed() {
        // The default back handling runs first, then BookSolutionSectionActivity starts with these
        // flags, then the interstitial is requested.
        super.onBackPressed();
        Intent tempIntent = new Intent(this, BookSolutionSectionActivity.class);
        tempIntent.setFlags(67108864);
        startActivity(tempIntent);
        MyApplication.instance.showInterstitialAd(this);
    }
    public final boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // A matching item id is handled by onBackPressed and consumed; anything else goes to the
        // superclass.
        if (paramMenuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
}
