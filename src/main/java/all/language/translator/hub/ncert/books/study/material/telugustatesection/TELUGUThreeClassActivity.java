/*
 * Lists the classes available for the medium stored in AppConstants.teluguSection. onCreate opens
 * the database through ChapterDb, reads one row per class, turns each row into a BookEntry and
 * publishes the list in AppConstants.classList, which also backs the grid adapter. Grid clicks go
 * to an ItemClickRouter built with this activity. An empty result deletes the database file,
 * resets IsFirstLaunch and starts SplashscreenActivity. A query failure is recorded as a
 * Crashlytics custom key. The database stays open until onDestroy closes it, and columns and
 * shared banners follow the same rules as in TELUGUStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

import app.ads.AdViewUtils;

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

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;
import constants.AppConstants;
import chapters.ChapterDb;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TELUGUThreeClassActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public ChapterDb dbHelper;
    public static final int defaultValue = 0;
    public GridView gridView;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Back and home always return to TELUGUStateSectionActivity, clearing the activities above
        // it, and then show the shared interstitial.
        Intent i = new Intent(TELUGUThreeClassActivity.this, TELUGUStateSectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        MyApplication.instance.showInterstitialAd(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.teluguSection);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDb(this);

        // The preferences file is named after the package and is private to the app; only the
        // IsFirstLaunch entry is written here.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        gridView = findViewById(R.id.grid);

        // Cleared first and replaced after the query by arrayList. On an exception, arrayList
        // holds only the rows read before the failure.
        AppConstants.classList = new ArrayList<>();

        ArrayList<BookEntry> arrayList = new ArrayList<>();
        Cursor rawQuery = null;
        try {
            dbHelper.openDatabase();

            // "group by class" yields one row per distinct class for this medium, in ascending
            // order. medium and class are the grouped values, while id comes from one row of each
            // group. The medium is bound as a parameter, not spliced into the SQL.
            rawQuery = dbHelper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", new String[]{AppConstants.teluguSection});

            // Positions the cursor on row 0, so the loop can read the current row and then advance
            // once per counted row.
            rawQuery.moveToFirst();
            if (rawQuery.getCount() == 0) {
                // With no classes for this medium, data.sqlite in the app's databases directory
                // under the data directory is deleted. If deletion succeeds, IsFirstLaunch is set
                // to 0 and the splash screen is started. This activity is not finished, and the
                // loop below runs zero times, so its grid stays empty.
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data" + "/" + getApplicationContext().getPackageName() + "/databases/" + "data.sqlite"))) {
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(TELUGUThreeClassActivity.this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(TELUGUThreeClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            for (int i = 0; i < rawQuery.getCount(); i++) {

                BookEntry bookEntry = new BookEntry();
                // getColumnIndex returns -1 for a missing column and reading that index fails,
                // which lands in the catch below. The solution table must have the medium, class
                // and id columns.
                String string = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                String string2 = rawQuery.getString(rawQuery.getColumnIndex("class"));
                String valueof = rawQuery.getString(rawQuery.getColumnIndex("id"));
                bookEntry.medium = string;
                bookEntry.className = string2;
                bookEntry.id = valueof;
                arrayList.add(bookEntry);
                rawQuery.moveToNext();
            }
        } catch (Exception e) {
            // Record the medium under the "GetnotesClasses" key and schedule it to be written
            HashMap<String, String> keys = new HashMap<>();
            keys.put("GetnotesClasses", AppConstants.teluguSection);
            // The key is added to the custom-key map while its lock is held. The reference is then
            // re-set to the same map with its mark set to true, which flags that the keys changed.
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(keys);
                AtomicMarkableReference<ReportSink> reference = customKeys.keys;
                reference.set(reference.getReference(), true);
            }
            // The task is submitted to the worker only if pendingTask was null. When another task
            // is already pending, this one is dropped.
            ReportTask serializeTask = new ReportTask(customKeys, 0);
            if (customKeys.pendingTask.compareAndSet(null, serializeTask)) {
                customKeys.owner.worker.submit(serializeTask);
            }
        } finally {
            if (rawQuery != null) {
                // Closing in finally releases the cursor on success, on the empty result and on
                // failure alike.
                rawQuery.close();
            }
        }

        AppConstants.classList = arrayList;

        // The adapter receives the same list object that is stored in AppConstants.classList.
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);

        MyApplication.instance.loadTopBanner(this, topAdContainerView);
        gridView.setOnItemClickListener(new ItemClickRouter(this, 25));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Closes the database opened in onCreate. The check covers the case where
        // dbHelper.database was never set.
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

    /**
     * Same calculation as in TELUGUStateSectionActivity: columns equal (widthPixels - spacing) /
     * (entrySize + spacing), rounded down.
     */
    public final void refreshGridView() {

        final int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);

       final int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());

        int screenWidthInDp = displayMetrics.widthPixels;
        final int width =screenWidthInDp- spacing;


       final int numColumns = width / (entrySize+spacing);

        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
