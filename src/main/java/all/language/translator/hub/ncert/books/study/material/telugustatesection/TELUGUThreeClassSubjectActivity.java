/*
 * Builds a grid of the distinct subjects for the medium and class held in AppConstants. The
 * subjects come from the solution table of a ChapterDatabase, are published in
 * AppConstants.subjectEntries and are handed to a ClassCodeGridAdapter. onCreate runs the query,
 * sets the adapter, loads both banners and installs the click handler. onResume and
 * onConfigurationChanged recompute the column count through refreshGridView. A query failure is
 * recorded with the crash reporter instead of being thrown, and back returns to
 * TELUGUThreeClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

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

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import chapter.ChapterDatabase;

import constants.AppConstants;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TELUGUThreeClassSubjectActivity extends AppCompatActivity {
    public GridView gridView;
    public ChapterDatabase dbHelper;

    @Override
    public final void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);
        setContentView(R.layout.activity_grid);
        // The title is the selected class string; requireNonNull makes a missing action bar fail
        // here with a NullPointerException rather than later.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        gridView = findViewById(R.id.grid);
        // The shared list is emptied before the query runs and is replaced once loading ends, even
        // after a failure.
        AppConstants.subjectEntries = new ArrayList<>();

        ArrayList<BookEntry> arrayList = new ArrayList<>();
        try {
            dbHelper.open();
            ChapterDatabase db = dbHelper;
            String selectedMedium = AppConstants.selectedMedium;
            String selectedClass = AppConstants.selectedClass;

            // Grouping by subject gives one row per distinct subject, so each subject appears once
            // in the grid. With select * SQLite fills the other columns of each group from one of
            // its rows, so id belongs to one row of that subject.
            Cursor rawQuery = db.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", new String[]{selectedMedium, selectedClass});
            // The cursor is placed on the first row, and the loop reads getCount rows, advancing
            // after each; an empty result skips the loop and leaves an empty list.
            rawQuery.moveToFirst();
            for (int i = 0; i < rawQuery.getCount(); i++) {
                BookEntry entry = new BookEntry();
                String medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                String className = rawQuery.getString(rawQuery.getColumnIndex("class"));
                String subject = rawQuery.getString(rawQuery.getColumnIndex("subject"));
                String id = rawQuery.getString(rawQuery.getColumnIndex("id"));
                entry.medium = medium;
                entry.className = className;
                entry.subject = subject;
                entry.id = id;
                arrayList.add(entry);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        } catch (Exception e) {
            // The keys name the two query parameters so a later report shows which medium and
            // class failed; entries read before the failure stay in arrayList and still reach the
            // grid.
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesubjectList", AppConstants.selectedMedium);
            map.put("GetnotesubjectListClass", AppConstants.selectedClass);
            // Record the query parameters as report keys and schedule them to be written
            ReportManager.KeyStore keyMap = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyMap) {
                keyMap.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> keys = keyMap.keys;
                // Keeping the same reference but setting the mark to true flags the key map as
                // changed, under the same lock as the putAll.
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(keyMap, 0);
            // The task is submitted only when pendingTask holds no task, so a failure while one is
            // pending does not submit a second.
            if (keyMap.pendingTask.compareAndSet(null, task)) {
                keyMap.owner.worker.submit(task);
            }
        } finally {
            // Runs on success and failure alike and closes the connection that open() created.
            if (dbHelper.database != null) {
                dbHelper.database.close();
            }
        }
        // Other code reads the subject list through AppConstants.subjectEntries; the adapter gets
        // the same list.
        AppConstants.subjectEntries = arrayList;
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectEntries));

        FrameLayout bannerFrame = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bannerFrame);
        FrameLayout topBannerFrame = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topBannerFrame);
        gridView.setOnItemClickListener(new SubjectClickListener(this, 28));
    }

    /**
     * Fits as many columns as the width allows: each column takes one entry width plus one
     * spacing, and one extra spacing is kept at the edge. With a 1080 px width, 200 px entries and
     * 16 px spacing, (1080 - 16) / (200 + 16) = 1064 / 216 = 4 after integer division.
     */
    public final void refreshGridView() {
        int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int dimensionPixelSize1 = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());
        int screenWidth = displayMetrics.widthPixels;
        int columns = (screenWidth - dimensionPixelSize1) / (dimensionPixelSize + dimensionPixelSize1);
        this.gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The width may change with the configuration, so the column count is worked out again
        // whenever the change is delivered here.
        this.refreshGridView();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Recomputing on each resume also sets the columns for the first display after onCreate.
        MyApplication.instance.resumeBanners();
        this.refreshGridView();
    }

    @Override
    public final void onPause() {
        // The shared banners are paused before the activity itself pauses.
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen, then the parent screen is started with a fixed
        // flag on the intent and an interstitial is requested over it.
        super.onBackPressed();
        Intent intent = new Intent(this, TELUGUThreeClassActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = menuItem.getItemId();
        // The toolbar's Up arrow takes the same path as the back key, including the interstitial.
        if (i == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
