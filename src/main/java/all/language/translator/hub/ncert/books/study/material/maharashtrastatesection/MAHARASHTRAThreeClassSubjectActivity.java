/*
 * Shows a grid of the subjects for the Maharashtra medium and class held in AppConstants, with one
 * cell per distinct subject read from the solution table. onCreate opens ChapterDatabase, copies
 * each row into a BookEntry, publishes the list as AppConstants.subjectList and binds it to the
 * grid with a click listener. A failed query is logged to crash reporting and does not stop the
 * screen. The column count is recomputed from the screen width on every resume and configuration
 * change. Banner ads follow the activity lifecycle through the shared MyApplication instance, and
 * leaving the screen returns to the class activity and requests an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.maharashtrastatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.SectionItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import chapter.ChapterDatabase;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MAHARASHTRAThreeClassSubjectActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and left open for the screen's lifetime; its database is closed only in
     * onDestroy.
     */
    public ChapterDatabase dbHelper;
    public GridView gridView;
    public static final int defaultValue = 0;

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        // After super finishes this screen, the class activity is started with CLEAR_TOP, so an
        // instance already in the task is brought forward and everything above it is removed
        // instead of a second copy being stacked.
        Intent intent = new Intent(this, MAHARASHTRAThreeClassActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        // The interstitial is requested last, after navigation has already been started.
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes a theme without an action bar fail here with a NullPointerException
        // rather than later.
        Objects.requireNonNull(actionBar).setTitle(AppConstants.maharashtraClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        gridView = findViewById(R.id.grid);

        // Cleared first; it only receives the loaded rows after the try block, so during the query
        // it holds an empty list.
        AppConstants.subjectList = new ArrayList<>();
        ArrayList<BookEntry> Bookentry = new ArrayList<>();
        Cursor cur = null;

        try {
            dbHelper.open();

            String[] args = {AppConstants.maharashtraCategory, AppConstants.maharashtraClass};
            // group by subject returns one row per subject for the chosen medium and class, and
            // SQLite takes non-aggregated columns such as id from one row of each group.
            cur = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? and class = ? group by subject", args);
            // A new cursor sits before the first row, so this step is needed before reading; on an
            // empty result the loop below runs zero times.
            cur.moveToFirst();

            for (int i = 0; i < cur.getCount(); i++) {
                BookEntry bookentry = new BookEntry();
                String medium = cur.getString(cur.getColumnIndex("medium"));
                // The local names are swapped relative to the columns, but the assignments below
                // cross them back, so className gets the class column and subject gets the subject
                // column.
                String subject = cur.getString(cur.getColumnIndex("class"));
                String className = cur.getString(cur.getColumnIndex("subject"));
                String bookId = cur.getString(cur.getColumnIndex("id"));
                bookentry.medium = medium;
                bookentry.className = subject;
                bookentry.subject = className;
                bookentry.id = bookId;

                Bookentry.add(bookentry);
                cur.moveToNext();
            }
        } catch (Exception error) {

            // These keys record which medium and class the failed query used.
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesubjectList", AppConstants.maharashtraCategory);
            params.put("GetnotesubjectListClass", AppConstants.maharashtraClass);
            // Record the failed query's parameters as custom keys
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The mark flags the stored keys as changed. compareAndSet from null then queues a
            // task only while pendingTask holds none, so repeated failures do not stack tasks.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> reference = customKeys.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(customKeys, 0);
            if (customKeys.pendingTask.compareAndSet(null, task)) {
                customKeys.owner.worker.submit(task);
            }

        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        // Rows read before any failure are kept, so a query that throws partway still shows the
        // entries collected so far, and one that throws at once shows an empty grid.
        AppConstants.subjectList = Bookentry;

        ClassCodeGridAdapter adapter = new ClassCodeGridAdapter(this, AppConstants.subjectList);
        gridView.setAdapter(adapter);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);

        FrameLayout adTopContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adTopContainer);

        gridView.setOnItemClickListener(new SectionItemClickListener(this, 14));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // The guard covers an onCreate that failed before the database was opened, leaving it
        // null.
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
        // The column count is recalculated on each resume, so a width change made while the screen
        // was paused is picked up.
        refreshGridView();
    }

    /**
     * Fits as many columns as the usable width allows: one spacing is subtracted from the screen
     * width, and the rest is divided by entry size plus spacing. For example, width 1080, spacing
     * 16 and entry 300 give (1080 - 16) / 316 = 3, and integer division drops the remainder.
     */
    public final void refreshGridView() {
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int size = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing)
                + columnWidth;
        int a = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels
                - getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int b = a / size;

        gridView.setNumColumns(b);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes through onBackPressed, so it gets the same navigation and
                // interstitial as the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
