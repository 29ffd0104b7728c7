/*
 * Subject picker for one class. onCreate reads the solution table for rows whose medium equals
 * AppConstants.biharSectionName and whose class equals AppConstants.biharClassName, keeping one
 * row per subject as a BookEntry. The list goes to ClassCodeGridAdapter and the static
 * AppState.subjectList. Taps go to ResourceItemClickListener with this activity and the value 1.
 * On failure both filter values are added to Crashlytics custom keys. The database opened here is
 * closed in onDestroy, and back returns to BIHARThreeClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.biharstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import chapter.ChapterDatabase;

import app.clicks.ResourceItemClickListener;

import app.ads.AdViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import state.AppState;
import constants.AppConstants;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists the subjects for AppConstants.biharSectionName and AppConstants.biharClassName. Unlike the class screen, an empty
 * result just leaves the grid empty.
 */
public class BIHARThreeClassSubjectActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public GridView gridView;
    /**
     * Opened in onCreate and closed in onDestroy; the cursor is released earlier, in the finally
     * block.
     */
    public ChapterDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.biharClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        gridView = findViewById(R.id.grid);
        // Replaced at the end of onCreate by fillArray, whatever the query outcome.
        AppState.subjectList = new ArrayList<>();
        ArrayList<BookEntry> fillArray = new ArrayList<>();
        Cursor cursor = null;
        try {
            dbHelper.open();
            // The medium filter reads biharSectionName, while the class screen filtered on
            // biharCategory. With no "order by", subjects come in whatever order SQLite's grouping
            // returns.
            cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", new String[]{AppConstants.biharSectionName, AppConstants.biharClassName});
            cursor.moveToFirst();
            // Zero passes on an empty result, which just leaves the grid empty. Each pass reads
            // the current row, then moves to the next.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
                entry.className = cursor.getString(cursor.getColumnIndex("class"));
                // subject is read here on top of the class screen's columns, because the grid
                // groups by it.
                entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
                entry.id = cursor.getString(cursor.getColumnIndex("id"));
                fillArray.add(entry);
                cursor.moveToNext();
            }
        }
        catch (Exception ex) {
            // Under the lock, the map is merged into keysMap.keys's reference and the mark is set to
            // true. ReportTask is handed on only when keysMap.pendingTask is empty.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("GetnotesubjectListSection", AppConstants.biharSectionName);
            // The class name is stored under a second key beside the section name, so both filter
            // values appear with the report.
            hashMap.put("GetnotesubjectList", AppConstants.biharClassName);
            ReportManager.KeyStore keysMap = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keysMap) {
                keysMap.keys.getReference().putAll(hashMap);
                AtomicMarkableReference<ReportSink> reference = keysMap.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(keysMap, 0);
            if (keysMap.pendingTask.compareAndSet(null, task)) {
                keysMap.owner.worker.submit(task);
            }
        }
        finally {
            if (cursor != null) {
                // Runs on success and on failure alike, so the cursor is never left open.
                cursor.close();
            }
        }
        // Contains every row read before an exception, so a query that fails midway shows a
        // partial subject list.
        AppState.subjectList = fillArray;
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppState.subjectList));

        // banners/ads
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this,adContainer);

        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this,topAdContainer);

        gridView.setOnItemClickListener(new ResourceItemClickListener(this,1));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            // database is checked too because open() may have thrown before assigning it.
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

    public final void refreshGridView() {
        int entryWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        // Width 1440, entry 300 and gap 20 give (1440 - 20) / 320 = 4 columns; the remainder is
        // dropped.
        int columns = (screenWidth - entrySpacing) / (entryWidth + entrySpacing);

        gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new orientation changes the width, so the column count is recomputed.
        refreshGridView();
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back always leads to the class list with FLAG_ACTIVITY_CLEAR_TOP (67108864). That
        // screen's onCreate reruns its own query if a new instance is made.
        Intent intent = new Intent(this, BIHARThreeClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow, handled exactly like back.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
