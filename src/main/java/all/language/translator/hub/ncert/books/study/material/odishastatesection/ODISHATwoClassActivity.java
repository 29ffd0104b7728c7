/*
 * Shows a grid of the distinct classes stored for the medium in AppConstants.odishaCategory, read
 * from the syllabus table. onCreate queries one row per class, copies each into a BookEntry,
 * publishes the list as AppConstants.classList, binds it through a ClassNameGridAdapter and
 * attaches a SubjectClickListener for taps. If the medium has no classes, the stored database file
 * is deleted and the splash screen is started with the first-launch flag reset. A query failure is
 * instead recorded as a custom key for Crashlytics reports. The column count is recomputed from
 * the screen width on resume and on handled configuration changes.
 */
package all.language.translator.hub.ncert.books.study.material.odishastatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
import app.ui.ClassNameGridAdapter;
import app.ui.BookEntry;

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
import android.widget.ListAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import chapters.ChapterDb;

import constants.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ODISHATwoClassActivity extends AppCompatActivity {

    /**
     * Mode 0 passed to getSharedPreferences, the value of Context.MODE_PRIVATE.
     */
    public static final int defaultFlag = 0;

    /**
     * Holds the IsFirstLaunch value that is reset to 0 when the database file is deleted in
     * onCreate.
     */
    public SharedPreferences prefs;
    public ChapterDb dbHelper;

    /**
     * Back goes to ODISHAStateSectionActivity with FLAG_ACTIVITY_CLEAR_TOP, so any activities
     * above that screen in the task are closed, and then requests an interstitial ad.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ODISHATwoClassActivity.this, ODISHAStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ODISHATwoClassActivity.this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(AppConstants.odishaCategory);
        ActionBar actionBar1 = getSupportActionBar();
        actionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar2 = getSupportActionBar();
        actionBar2.setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);
        prefs = getSharedPreferences(getPackageName(), defaultFlag);
        gridView=(GridView)findViewById(R.id.grid);

        // classList is replaced by an empty list first. The assignment after the catch still runs
        // on failure, so it then holds whatever rows were copied before the exception.
        AppConstants.classList = new ArrayList<BookEntry>();
        ArrayList<BookEntry> tmpList = new ArrayList<BookEntry>();

        Cursor cursor = null;
        try {

            dbHelper.openDatabase();
            // group by class yields one row per distinct class value for the medium, sorted
            // ascending by class. The id read below comes from one of the rows in each group.
            cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.odishaCategory});
            cursor.moveToFirst();

            // No classes for this medium: the stored database is reset and rebuilt from the splash screen
            if (cursor.getCount() == 0) {
                // The path is resolved under the platform data directory and names the app's
                // databases/data.sqlite file. deleteDatabase returns false when it could not
                // delete that file, which leads to the toast instead of a restart.
                File sd = Environment.getDataDirectory();
                String destpath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                File destinationPath = new File(sd, destpath);

                boolean deleted = SQLiteDatabase.deleteDatabase(destinationPath);
                if (deleted) {
                    // apply stores the reset flag asynchronously before the splash screen starts.
                    // This activity is not finished here and keeps going: the loop below runs zero
                    // times and an empty grid is bound.
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
            }

            // One BookEntry per class row, holding only medium, class and id. moveToNext advances
            // the cursor once per pass.
            for (int count = 0; count < cursor.getCount(); count++) {
                BookEntry bookEntry = new BookEntry();

                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String clas = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));

                bookEntry.medium = medium;
                bookEntry.className= clas;
                bookEntry.id = id;

                tmpList.add(bookEntry);
                cursor.moveToNext();
            }
        } catch (Exception e) {

            // Attach the selected medium as custom keys to crash reports
            HashMap<String, String> Crashboyut = new HashMap<>();
            // The key GetnotesClasses carries the medium that was being loaded when the failure
            // happened.
            Crashboyut.put("GetnotesClasses", AppConstants.odishaCategory);
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Merging the keys and setting the reference's mark both happen while holding the
            // customKeys lock.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(Crashboyut);
                AtomicMarkableReference<ReportSink> keysReference = customKeys.keys;
                // set keeps the same map reference and changes only the mark, to true.
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask serializer = new ReportTask(customKeys, 0);
            // The serializer is queued only if none is already pending in customKeys.pendingTask. Repeated
            // failures then add no further tasks.
            if (customKeys.pendingTask.compareAndSet(null, serializer)) {
                customKeys.owner.worker.submit(serializer);
            }

        } finally {
            // Closed whether the loop finished or the catch ran. cursor is still null here if
            // openDatabase or rawQuery threw.
            if (cursor != null) cursor.close();
        }

        AppConstants.classList = tmpList;
        ListAdapter adapter=new ClassNameGridAdapter(this, AppConstants.classList);
        gridView.setAdapter(adapter);
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topadContainerView);

        gridView.setOnItemClickListener(new SubjectClickListener(ODISHATwoClassActivity.this, 23));

    }
    @Override
    public final void onDestroy() {

        MyApplication.instance.destroyBanners();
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
        // The columns are recomputed on every resume, including the first one after onCreate, so
        // the grid matches the current screen width.
        refreshGridView();

    }

    /**
     * The usable width is the screen width minus one spacing, and each column takes one cell plus
     * one spacing. With a width of 1080 px, a spacing of 8 px and a cell of 200 px, (1080 - 8) /
     * (200 + 8) = 1072 / 208 = 5 columns, since integer division drops the remainder.
     */
    public final void refreshGridView() {
        final int cellSize =
                getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(display);
        final int screenWidth = outMetrics.widthPixels;

        final int numColumns = (screenWidth - spacing) / (cellSize + spacing);
        gridView.setNumColumns(numColumns);
    }

    /**
     * Runs only for configuration changes the activity handles itself. The column count is then
     * recalculated for the new width.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }
    /**
     * Assigned in onCreate and read by refreshGridView. onResume and onConfigurationChanged
     * therefore rely on onCreate having already run.
     */
    public GridView gridView;

    /**
     * The up arrow is routed through onBackPressed, so it behaves like Back.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
