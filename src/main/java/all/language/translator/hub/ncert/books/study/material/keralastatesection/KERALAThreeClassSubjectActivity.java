/*
 * Shows the subjects offered for one Kerala class as a grid and lets the user pick one. onCreate
 * reads one row per subject from the solution table, using the medium and class held in
 * AppConstants. It stores the rows as BookEntry objects in the shared AppConstants.subjectEntries
 * list, binds that list to a ClassCodeGridAdapter, and hands item clicks to
 * SectionItemClickListener. The column count is recomputed from screen width on every resume and
 * configuration change. Back and Up both return to KERALAThreeClassActivity and then show an
 * interstitial. Banner ads follow the lifecycle, and the database is closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.keralastatesection;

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

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.SectionItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class KERALAThreeClassSubjectActivity extends AppCompatActivity {

    /**
     * Created in onCreate; its database field is closed in onDestroy.
     */
    public chapters.ChapterDb dbHelper;
    public GridView gridView;
    public static final int defaultValue = 0;

    @Override
    public final void onBackPressed() {
        // super runs first, then KERALAThreeClassActivity is started with CLEAR_TOP, so an
        // existing instance in the task is reused and the activities above it are removed instead
        // of being stacked again.
        super.onBackPressed();
        Intent intent = new Intent(this, KERALAThreeClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        // requireNonNull throws NullPointerException if the theme gives this activity no action
        // bar, so the layout theme must keep one.
        Objects.requireNonNull(getSupportActionBar()).setTitle(constants.AppConstants.keralaClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new chapters.ChapterDb(this);
        gridView = (GridView) findViewById(R.id.grid);

        String medium;
        String className;
        String subject;
        String id;

        // The shared list is emptied before the query, so during the query other readers see an
        // empty list rather than the previous class's subjects.
        constants.AppConstants.subjectEntries = new ArrayList<>();
        ArrayList<BookEntry> subjectList = new ArrayList<>();

        try {
            dbHelper.openDatabase();
            String[] args = {constants.AppConstants.keralaCategory, constants.AppConstants.keralaClass};
            // With group by subject SQLite returns one row per subject, and the ungrouped columns
            // such as id come from one row of that group, not a chosen one.
            Cursor res1 = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", args);
            res1.moveToFirst();
            // The loop runs getCount times, starting at moveToFirst and advancing at its end; for
            // zero rows the body never runs and the grid is empty.
            for(int i = 0; i<res1.getCount(); i++) {
                BookEntry entry = new BookEntry();
                // If a column is missing, getColumnIndex returns -1 and getString throws, which
                // lands in the catch below.
                medium = res1.getString(res1.getColumnIndex("medium"));
                className = res1.getString(res1.getColumnIndex("class"));
                subject = res1.getString(res1.getColumnIndex("subject"));
                id = res1.getString(res1.getColumnIndex("id"));
                entry.medium = medium;
                entry.className = className;
                entry.subject = subject;
                entry.id = id;
                subjectList.add(entry);
                res1.moveToNext();
            }
            res1.close();
        }catch (Exception e)
        {
            // Record the query arguments as custom crash report keys
            HashMap<String, String> reportKeys = new HashMap<>();
            reportKeys.put("GetnotesubjectList", constants.AppConstants.keralaCategory);
            reportKeys.put("GetnotesubjectListClass", constants.AppConstants.keralaClass);
            ReportManager.KeyStore holder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The keys are merged into the shared map under the holder's lock, and the reference
            // is then re-set with its mark true to flag the map as changed.
            synchronized (holder) {
                holder.keys.getReference().putAll(reportKeys);
                AtomicMarkableReference<ReportSink> keysRef = holder.keys;
                keysRef.set(keysRef.getReference(), true);
            }
            ReportTask task = new ReportTask(holder, 0);
            // compareAndSet queues a ReportTask only when none is pending. If one is already
            // waiting, nothing new is submitted and the keys just added remain in the shared map.
            if (holder.pendingTask.compareAndSet(null, task)) {
                holder.owner.worker.submit(task);
            }
        }

        // This runs even after a failed query, publishing whatever rows were read before the
        // exception, possibly none.
        constants.AppConstants.subjectEntries = subjectList;
        gridView.setAdapter(new ClassCodeGridAdapter(this, constants.AppConstants.subjectEntries));

        // Load banner ad in bottom of screen
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);

        // Load banner ad in top of screen
        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdContainerView);

        gridView.setOnItemClickListener(new SectionItemClickListener(this, 12));
    }

    @Override
    public final void onDestroy() {
        // Destroy banner ad
        MyApplication.instance.destroyBanners();
        // The null checks stop teardown from throwing if onCreate ended before the database field
        // was set.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pause banner ad
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume the AdView.
        MyApplication.instance.resumeBanners();
        // Recomputed on each resume so that returning with a different window width refits the
        // columns.
        refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize =
                getResources()
                        .getDimensionPixelSize(R.dimen.grip_view_entry_size);

        int entrySpacing =
                getResources()
                        .getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics screenMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The formula adds one spacing per column and subtracts the leading one from the width.
        // For example, width 1080, spacing 16 and entry size 300 give (1080-16)/316 = 3 columns,
        // with the remainder discarded.
        int columnsCount = (screenMetrics.widthPixels - entrySpacing) / (entrySize + entrySpacing);
        gridView.setNumColumns(columnsCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed, so it navigates the same way and also shows the
            // interstitial.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
