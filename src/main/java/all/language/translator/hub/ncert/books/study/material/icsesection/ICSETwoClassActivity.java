/*
 * Shows a grid of the classes that have syllabus rows for the medium IcseConstants.icseName, one
 * cell per class in ascending order. onCreate fills AppConstants.classEntries and binds it to
 * ClassNameGridAdapter. A tap stores the chosen class in AppConstants.className, which
 * ICSETwoListActivity reads, then closes the task. When the medium has no classes at all, the
 * local database file is deleted and the first-launch flag reset before the splash screen is
 * started. Back and up restart ICSESectionActivity, and the column count follows the screen width
 * on resume and configuration changes.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import constants.AppConstants;
import icse.IcseConstants;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import chapters.ChapterDb;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ICSETwoClassActivity extends AppCompatActivity {
    public GridView gridView;
    public ChapterDb dbHelper;
    /**
     * A private preferences file named after the package; it holds the IsFirstLaunch value that is
     * reset below when the database is deleted.
     */
    public SharedPreferences prefs;

    public static final int defaultIndex = 0;

    /**
     * Uses the same column fit as (width - spacing) / (entry + spacing) with integer division. For
     * example, 720 px wide with 150 px entries and 12 px spacing gives 708 / 162 = 4 columns.
     */
    public final void refreshGridView() {
        int entry_size_px = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing_px = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWith = displayMetrics.widthPixels;
        int num_columns = (screenWith - spacing_px) / (entry_size_px + spacing_px);
        gridView.setNumColumns(num_columns);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        Objects.requireNonNull(getSupportActionBar()).setTitle(IcseConstants.icseName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);

        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        gridView = findViewById(R.id.grid);

        AppConstants.classEntries = new ArrayList<>();
        ArrayList<BookEntry> items = new ArrayList<>();

        try
        {
            dbHelper.openDatabase();
            // group by class together with order by class ASC yields one row per class, sorted
            // ascending by the stored class value.
            Cursor c = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC",
                    new String[]{IcseConstants.icseName});
            c.moveToFirst();
            // No classes found: delete the database, reset the first-launch flag and restart from the splash screen
            if (c.getCount() == 0) {
                // The path is the data directory plus /data/<package>/databases/data.sqlite, which
                // is the app's private databases folder.
                File dbname = new File(Environment.getDataDirectory(),
                        "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                // SQLiteDatabase.deleteDatabase also removes the journal and other side files, and
                // it returns false when nothing could be deleted.
                if (SQLiteDatabase.deleteDatabase(dbname)) {
                    // IsFirstLaunch is set to 0 only when the delete succeeded. On failure, only
                    // the toast below is shown and the preference is left unchanged.
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(ICSETwoClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // Execution does not stop after the reset above. With zero rows this loop adds
            // nothing, and the rest of onCreate still binds an empty grid and loads the banners.
            for (int i = 0; i < c.getCount(); i++) {
                BookEntry entry = new BookEntry();
                entry.medium = c.getString(c.getColumnIndex("medium"));
                entry.className = c.getString(c.getColumnIndex("class"));
                // Only medium, class and id are read here. Under group by class, the id comes from
                // one of that class's rows.
                entry.entryID = c.getString(c.getColumnIndex("id"));
                items.add(entry);
                c.moveToNext();

            }
            c.close();

        }

        catch (Exception e)
        {
            // Record the query parameter that failed
            HashMap<String, String> events = new HashMap<>();
            events.put("GetnotesClasses", IcseConstants.icseName);
            // Only the medium is recorded, under its own key. It is merged into the Crashlytics
            // custom-key map under the map's lock, and the reference is set again with mark true
            // to flag the change.
            ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keys) {
                keys.keys.getReference().putAll(events);
                AtomicMarkableReference<ReportSink> reference = keys.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(keys, 0);
            // The task is submitted only when keys.pendingTask holds null, so repeated failures don't submit
            // it again while one is set.
            if (keys.pendingTask.compareAndSet(null, task)) {
                keys.owner.worker.submit(task);
            }
        }

        // The list is published even after a failure, so the adapter and the click handler index
        // the same, possibly empty, list.
        AppConstants.classEntries = items;

        ClassNameGridAdapter generalGridAdapter = new ClassNameGridAdapter(this, AppConstants.classEntries);
        gridView.setAdapter(generalGridAdapter);

        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bannerAdView);

        FrameLayout rectangleAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, rectangleAdView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The class goes to AppConstants.className rather than IcseState, because
                // ICSETwoListActivity reads AppConstants.className for its title and its query.
                AppConstants.className = AppConstants.classEntries.get(position).className;

                Intent intent = new Intent(ICSETwoClassActivity.this, ICSETwoListActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Since finishAffinity clears this task, ICSETwoListActivity's back handler has to
                // start this screen again with an explicit intent.
                finishAffinity();
            }
        });
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The database is closed only if openDatabase ran and set it.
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

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // For configuration changes the activity handles itself, the grid is refit to the new
        // width.
        refreshGridView();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen, then the section screen is started and the
        // interstitial is requested.
        super.onBackPressed();
        Intent intent = new Intent(ICSETwoClassActivity.this, ICSESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ICSETwoClassActivity.this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Up is routed through onBackPressed so both paths reach the section screen and the
        // interstitial.
        if(item.getItemId() == android.R.id.home)
        {
            ICSETwoClassActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
