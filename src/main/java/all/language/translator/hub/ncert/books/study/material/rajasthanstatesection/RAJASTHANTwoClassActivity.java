/*
 * Shows the classes offered under the Rajasthan section as a grid, with one syllabus row per class
 * where medium equals AppConstants.rajasthanSection, in ascending class order. If that query
 * returns no rows, the activity deletes the local data.sqlite database, writes zero to the
 * IsFirstLaunch preference and starts SplashscreenActivity. The rows go to
 * AppConstants.classEntries and a ClassNameGridAdapter, and clicks go to SectionItemClickListener.
 * Column sizing, banners and back navigation to RAJASTHANStateSectionActivity follow the same
 * pattern as the other grid screen.
 */
package all.language.translator.hub.ncert.books.study.material.rajasthanstatesection;

import app.ads.AdViewUtils;
import app.clicks.SectionItemClickListener;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import chapter.ChapterDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class RAJASTHANTwoClassActivity extends AppCompatActivity {
    public ChapterDatabase dbHelper;
    /**
     * Zero. It is reused as the loop start, the SharedPreferences mode, the value written to
     * IsFirstLaunch and the Toast duration.
     */
    public static final int DEFAULT_VALUE = 0;
    public GridView gridView;
    /**
     * This is the preferences file named after the package, and it holds the IsFirstLaunch flag.
     */
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(RAJASTHANTwoClassActivity.this, RAJASTHANStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(RAJASTHANTwoClassActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.rajasthanSection);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        preferences = getSharedPreferences(getPackageName(), DEFAULT_VALUE);
        gridView = findViewById(R.id.grid);
        AppConstants.classEntries = new ArrayList();
        ArrayList<BookEntry> classList = new ArrayList<>();
        // Declared outside the try block so that the finally block can close it on every path.
        Cursor cursorClass = null;
        try {
            dbHelper.open();
            // "group by class" gives one cell per class, and "order by class ASC" sorts the cells
            // by the stored class value.
            cursorClass = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC", new String[]{AppConstants.rajasthanSection});
            cursorClass.moveToFirst();
            // No classes found: delete the local database and restart from the splash screen
            if (cursorClass.getCount() == 0) {
                File sd = Environment.getDataDirectory();
                // The path is the data directory followed by
                // /data/<package>/databases/data.sqlite. deleteDatabase returns true only when it
                // removed something.
                if (SQLiteDatabase.deleteDatabase(new File(sd, new StringBuilder().append("/data/").append(getApplicationContext().getPackageName()).append("/databases/data.sqlite").toString()))) {
                    // apply writes zero under IsFirstLaunch asynchronously, before the splash
                    // screen is started.
                    preferences.edit().putInt("IsFirstLaunch", DEFAULT_VALUE).apply();
                    Intent newintent = new Intent(RAJASTHANTwoClassActivity.this, SplashscreenActivity.class);
                    newintent.setFlags(67108864);
                    // This activity is not finished here. Execution continues into the loop, which
                    // adds nothing for zero rows, so the grid below is bound to an empty list.
                    startActivity(newintent);
                } else {
                    // If the deletion fails, the user only sees a toast and stays on the empty
                    // grid.
                    Toast.makeText(this, "Database Can not Deleted", DEFAULT_VALUE).show();
                }
            }
            for (int i = DEFAULT_VALUE; i < cursorClass.getCount(); i++) {
                BookEntry classEntry = new BookEntry();
                classEntry.medium = cursorClass.getString(cursorClass.getColumnIndex("medium"));
                classEntry.className = cursorClass.getString(cursorClass.getColumnIndex("class"));
                classEntry.id = cursorClass.getString(cursorClass.getColumnIndex("id"));
                classList.add(classEntry);
                cursorClass.moveToNext();
            }
        } catch (Exception e) {
            // Record the query parameter as a custom key for the error report
            HashMap<String, String> keys = new HashMap<>();
            keys.put("GetnotesClasses", AppConstants.rajasthanSection);
            ReportManager metadata = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = metadata.customKeys;
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(keys);
                AtomicMarkableReference<ReportSink> reference = customKeys.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(customKeys, 0);
            if (customKeys.pendingTask.compareAndSet(null, task)) {
                metadata.worker.submit(task);
            }
        } finally {
            // The finally block closes the cursor after success, after an empty result and after
            // an exception alike.
            if (cursorClass != null) {
                cursorClass.close();
            }
        }
        // After an exception this holds only the classes read before it; after the empty-result
        // path it is empty.
        AppConstants.classEntries = classList;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classEntries));
        MyApplication.instance.loadBottomBanner(RAJASTHANTwoClassActivity.this, (FrameLayout) findViewById(R.id.ad_view_container));
        MyApplication.instance.loadTopBanner(RAJASTHANTwoClassActivity.this, (FrameLayout) findViewById(R.id.top_ad_view_container));
        // Grid clicks go to SectionItemClickListener, built with this activity and the constant
        // 22.
        gridView.setOnItemClickListener(new SectionItemClickListener(RAJASTHANTwoClassActivity.this,22));
    }


    @Override
    public final void onDestroy()
    {
        MyApplication.instance.destroyBanners();
        // The database field may be null if opening failed, so it is checked before closing.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        MyApplication.instance.resumeBanners();
        // The column count is refreshed on each resume, because the width may differ from the last
        // time it was computed.
        refreshGridView();
    }

    @SuppressWarnings("deprecation")
    public final void refreshGridView()
    {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics realMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The formula matches the subject grid: width minus one spacing, divided by entry plus
        // spacing. For example, (720-16)/(180+16) = 3.
        int columnCount = (realMetrics.widthPixels - entrySpacing) / (entrySize + entrySpacing);
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // A match on 16908332 routes the action-bar button through onBackPressed, so it gets the
        // same navigation and interstitial.
        if (id == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
