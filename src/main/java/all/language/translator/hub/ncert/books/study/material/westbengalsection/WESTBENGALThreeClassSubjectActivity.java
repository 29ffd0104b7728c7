/*
 * Lists the subjects for the class chosen earlier, taking the medium and class from
 * AppConstants.medium and AppConstants.className. One query on the solution table through
 * ChapterDb fills BookEntry objects, which are stored in the shared AppConstants.subjectEntries
 * and shown through ClassCodeGridAdapter. Taps go to an UpSectionItemClickListener built with this
 * activity and 0. Failures are recorded as Crashlytics custom keys, and an empty result just
 * leaves the grid empty, with no reset path. Back returns to WESTBENGALThreeClassActivity, and the
 * database is closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import constants.AppConstants;

import chapters.ChapterDb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import evratra.UpSectionItemClickListener;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

public class WESTBENGALThreeClassSubjectActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ChapterDb databaseHelper;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, WESTBENGALThreeClassActivity.class);
        // Clear-top flag, so activities above an existing class screen in the task are removed.
        intent.setFlags(67108864);
        startActivity(intent);

        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        // The title is the selected class, read from the shared field at creation time.
        supportActionBar.setTitle(AppConstants.className);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);

        databaseHelper = new ChapterDb(this);
        gridView = findViewById(R.id.grid);
        AppConstants.subjectEntries = new ArrayList<BookEntry>();
        // Holds BookEntry objects, and stays empty or partly filled if the query fails.
        ArrayList subjectList = new ArrayList();
        Cursor cursor = null;
        try {
            databaseHelper.openDatabase();

            // The order here must match the placeholders: medium first, class second.
            String[] selectionArgs = {AppConstants.medium, AppConstants.className};
            // Grouping by subject gives one row per subject, with id and the other columns taken
            // from one row of each group. There is no ORDER BY, so the display order is whatever
            // SQLite returns.
            cursor = databaseHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
            // With no matching rows the count is 0, the loop is skipped and the grid stays empty.
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor.getColumnIndex("class"));
                // A missing column makes getColumnIndex return -1, and the read that follows
                // throws into the catch.
                String subject = cursor.getString(cursor.getColumnIndex("subject"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = className;
                bookEntry.subject = subject;
                bookEntry.id = id;
                subjectList.add(bookEntry);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<String, String>();
            // Both filter values are recorded, so a failed lookup shows which medium and class
            // were requested.
            params.put("GetnotesubjectList", AppConstants.medium);
            params.put("GetnotesubjectListClass", AppConstants.className);

            ReportManager manager = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore keys = manager.customKeys;
            // Keys are merged while holding the lock, and the mark is set to flag the map as
            // changed.
            synchronized (keys) {
                keys.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> sinkRef = keys.keys;
                sinkRef.set(sinkRef.getReference(), true);
            }
            // Queue a single write of the updated keys if none is pending
            ReportTask task = new ReportTask(keys, 0);
            if (keys.pendingTask.compareAndSet(null, task)) {
                manager.worker.submit(task);
            }
        } finally {
            // The cursor is null when opening the database or running the query failed.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Replaces the shared list even after a failure, so it holds only the rows read in this
        // call.
        AppConstants.subjectEntries = subjectList;
        ClassCodeGridAdapter adapter = new ClassCodeGridAdapter(this, AppConstants.subjectEntries);
        gridView.setAdapter(adapter);

        FrameLayout adContainerView =  findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this,adContainerView);
        FrameLayout frameLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this,frameLayout);

        gridView.setOnItemClickListener(new UpSectionItemClickListener(this,0));
    }
    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // The database is closed only if the helper got as far as opening it.
        if (databaseHelper != null && databaseHelper.database != null) {
            databaseHelper.database.close();
        }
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
        refreshGridView();
    }
    public final void refreshGridView() {

        int requestedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int requestedHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWidth = displayMetrics.widthPixels;
        // Same fitting as the other grids: width 720, column 200 and spacing 16 give (720-16)/216
        // = 3 columns.
        int numColumns = (screenWidth - requestedHorizontalSpacing) / (requestedColumnWidth + requestedHorizontalSpacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshGridView();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
