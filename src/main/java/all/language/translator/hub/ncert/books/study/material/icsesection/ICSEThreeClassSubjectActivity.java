/*
 * Shows a grid of the subjects for the class in IcseState.className under the medium
 * IcseConstants.icseName, read from the solution table with one row per subject. onCreate fills
 * AppConstants.subjectEntries from that query and hands the list to the grid adapter. A tap copies
 * the chosen subject into AppConstants.subject, which ICSEThreeListActivity reads to load
 * chapters, then closes this task. Because the stack is cleared, going back restarts
 * ICSEThreeClassActivity explicitly. The column count is recomputed from the screen width on every
 * resume and configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import constants.AppConstants;
import state.IcseState;
import icse.IcseConstants;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import chapters.ChapterDb;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ICSEThreeClassSubjectActivity extends AppCompatActivity {
    public GridView gridView;

    public ChapterDb dbHelper;

    public static final int defaultIndex = 0;

    /**
     * Fits as many fixed-size cells across the screen as the width allows: one leading spacing is
     * taken off, each column then costs one entry plus one spacing, and integer division drops the
     * remainder. For example, a 1080 px width with 100 px entries and 10 px spacing gives (1080 -
     * 10) / 110 = 9 columns, and the leftover 80 px goes unused.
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

        Objects.requireNonNull(getSupportActionBar()).setTitle(IcseState.className);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);

        gridView = findViewById(R.id.grid);

        AppConstants.subjectEntries = new ArrayList<>();
        // Rows are collected locally and published to AppConstants.subjectEntries only after the
        // cursor is closed. If a failure happens partway through the loop, the list keeps the
        // entries already added.
        ArrayList<BookEntry> items = new ArrayList<>();

        Cursor c = null;
        try
        {
            dbHelper.openDatabase();
            // group by subject returns one row per subject. In SQLite, the medium, class and id
            // read below come from one of that subject's rows, so entryID is the id of such a row.
            c = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject",
                    new String[]{IcseConstants.icseName, IcseState.className});
            // moveToFirst followed by exactly getCount() steps walks every row. With zero rows the
            // loop body never runs and the grid stays empty.
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                BookEntry entry = new BookEntry();
                // getColumnIndex gives -1 for an unknown column name, which makes getString throw;
                // control then lands in the catch below with whatever entries were already added.
                entry.medium = c.getString(c.getColumnIndex("medium"));
                entry.className = c.getString(c.getColumnIndex("class"));
                entry.subject = c.getString(c.getColumnIndex("subject"));
                entry.entryID = c.getString(c.getColumnIndex("id"));
                items.add(entry);
                c.moveToNext();

            }

        }

        catch (Exception e)
        {
            // Record the query parameters that failed
            HashMap<String, String> events = new HashMap<>();
            events.put("GetnotesubjectListMedium", IcseConstants.icseName);
            // The class name keeps its own key, separate from the medium above.
            events.put("GetnotesubjectList", IcseState.className);
            // The medium and class are merged into the Crashlytics custom-key map under its lock.
            // The reference is then set again to the same map with its mark set to true, which
            // flags the keys as changed.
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
        finally
        {
            // The cursor is closed on both the success path and the failure path. It stays null
            // only if opening the database or running the query threw.
            if (c != null) {
                c.close();
            }
        }

        // The list is published even after a failure, so the adapter and the click handler below
        // index the same, possibly empty or partial, list.
        AppConstants.subjectEntries = items;

        ClassCodeGridAdapter generalGridAdapter = new ClassCodeGridAdapter(this, AppConstants.subjectEntries);
        gridView.setAdapter(generalGridAdapter);

        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bannerAdView);

        FrameLayout rectangleAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, rectangleAdView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes AppConstants.subjectEntries, the same list given to the
                // adapter, so the tapped cell maps to its own entry.
                AppConstants.subject = AppConstants.subjectEntries.get(position).subject;

                Intent intent = new Intent(ICSEThreeClassSubjectActivity.this, ICSEThreeListActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finishAffinity closes this activity and those beneath it in the task. This is
                // why the back handlers start the previous screen with an explicit intent.
                finishAffinity();
            }
        });
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // dbHelper.database is null when openDatabase never ran, so the database is closed only if
        // it was actually opened.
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
        // Runs on every resume so the column count follows the current screen width.
        refreshGridView();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // For configuration changes the activity handles itself instead of being recreated, the
        // grid is refit to the new width.
        refreshGridView();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen. The class screen is then started directly,
        // since finishAffinity left no stack to return to, and the interstitial is requested last.
        super.onBackPressed();
        Intent intent = new Intent(ICSEThreeClassSubjectActivity.this, ICSEThreeClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ICSEThreeClassSubjectActivity.this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // The action bar's up button is routed through onBackPressed, so it and the back key share
        // one path, including the interstitial.
        if(item.getItemId() == android.R.id.home)
        {
            ICSEThreeClassSubjectActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
