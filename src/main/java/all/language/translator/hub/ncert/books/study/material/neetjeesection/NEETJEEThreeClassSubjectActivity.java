/*
 * Lists, one grid cell per distinct subject, the subjects stored for the category in
 * AppConstants.neetJeeCategory and the class in AppConstants.neetJeeClassName. Rows become
 * BookEntry objects, are published through AppConstants.subjectList and shown by
 * ClassCodeGridAdapter, with taps passed to an ItemClickRouter. A failed query is recorded as
 * crash-report custom keys and leaves the grid with whatever rows were read. Back and the toolbar
 * up button both return to NEETJEEThreeClassActivity, and the column count follows the screen
 * width on resume and on handled configuration changes.
 */
package all.language.translator.hub.ncert.books.study.material.neetjeesection;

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

import app.clicks.ItemClickRouter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import chapter.ChapterDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NEETJEEThreeClassSubjectActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy when its database reference is set.
     */
    public ChapterDatabase dbHelper;
    public GridView gridView;
    public static final int defaultIndex = 0;

    //----------------------------Over Ridder Methode-------------------------------
    @Override
    public final void onBackPressed() {
        // Finishes this screen, then reopens the class grid with CLEAR_TOP, so an instance already
        // in the task is brought forward and the activities above it are closed.
        super.onBackPressed();
        Intent intent = new Intent(this, NEETJEEThreeClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }
    //----------------------------Class Method start From here----------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // The title shows the chosen class; requireNonNull fails fast if the theme provides no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.neetJeeClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        gridView = (GridView) findViewById(R.id.grid);
        AppConstants.subjectList = new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        Cursor cursors = null;
        try {
            dbHelper.open();
            // Both selection values must already be set, because a null bind argument makes the
            // query throw, which lands in the catch below; GROUP BY subject returns one row per
            // distinct subject, and with no ORDER BY the grid follows the order SQLite returns.
            cursors = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? and class = ? group by subject",
                    new String[]{AppConstants.neetJeeCategory, AppConstants.neetJeeClassName});
            cursors.moveToFirst();
            // Unlike the class screen, an empty result simply produces an empty grid.
            for (int i = 0; i < cursors.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                String medium = cursors.getString(cursors.getColumnIndex("medium"));
                String className = cursors.getString(cursors.getColumnIndex("class"));
                String subject = cursors.getString(cursors.getColumnIndex("subject"));
                String indexid = cursors.getString(cursors.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = className;
                // The subject is stored in the subject field here, while the chapter list stores
                // it in subjectCode.
                bookEntry.subject = subject;
                bookEntry.indexid = indexid;
                arrayList.add(bookEntry);
                cursors.moveToNext();
            }

        } catch (Exception e) {
            HashMap<String, String> data = new HashMap<>();
            // Both query arguments are recorded under separate keys, so a report shows which
            // category and class were being queried.
            data.put("GetnotesubjectListCategory", AppConstants.neetJeeCategory);
            data.put("GetnotesubjectList", AppConstants.neetJeeClassName);
            // Record the failing query's arguments as report keys and schedule writing them out
            ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(data);
                AtomicMarkableReference<ReportSink> reference = keyStore.keys;
                // Keeps the same map reference but sets its mark to true, flagging the keys as
                // changed.
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(keyStore, 0);
            // A task is submitted only when none is pending, so repeated failures queue at most
            // one write at a time from here.
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                keyStore.owner.worker.submit(task);
            }
        } finally {
            // cursors is still null if open or rawQuery threw.
            if (cursors != null) {
                cursors.close();
            }
        }
        // After a failure this list holds only the rows read before the exception.
        AppConstants.subjectList = arrayList;
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
        //---------------Ads Code From here-------------------------
        FrameLayout adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adViewContainer);
        FrameLayout topAdViewContainer = (FrameLayout) findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdViewContainer);
        // The router receives this activity and the number 17; tap handling is decided there.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 17));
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
        refreshGridView();
    }

    /* Fits as many columns into the grid as the screen width allows */
    public final void refreshGridView() {
        int entrySizeResId = R.dimen.grip_view_entry_size;
        int spacingResId = R.dimen.grip_view_spacing;
        int entrySize = getResources().getDimensionPixelSize(entrySizeResId);
        int requestedSpacing = getResources().getDimensionPixelSize(spacingResId);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Calculate the number of columns
        int columnCount = (metrics.widthPixels - requestedSpacing) / (entrySize + requestedSpacing);
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Reached only for changes the activity declares it handles; otherwise the activity is
        // rebuilt and onResume recomputes the columns.
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves exactly like back, including the interstitial request.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
