/*
 * Shows a grid of the subjects in the solution table for the selected medium and class and passes
 * taps to a ResourceItemClickListener. onCreate reads one row per subject, publishes the rows as
 * AppConstants.subjectList for the adapter, and closes the cursor in a finally block. The database
 * stays open until onDestroy. Back and the up button return to PUNJABThreeClassActivity and
 * request an interstitial. The column count follows the screen width on resume and on
 * configuration changes.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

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

import app.clicks.ResourceItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;
import chapters2.DatabaseOpener;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PUNJABThreeClassSubjectActivity extends AppCompatActivity {

    public GridView gridView;
    public static final int DEFAULT_VALUE = 0;

    public DatabaseOpener dbHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() runs first; CLEAR_TOP then removes any activities above an
        // existing class grid in the task.
        Intent i = new Intent(PUNJABThreeClassSubjectActivity.this, PUNJABThreeClassActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.application.showInterstitialAd(PUNJABThreeClassSubjectActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // AppConstants.selectedClass must be set before this activity starts: it is both the title
        // and the second query parameter.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new DatabaseOpener(this);
        gridView = findViewById(R.id.grid);
        // As in the class grid, this list is replaced after the try block with the rows read so
        // far, so an exception part way through publishes a partial list.
        AppConstants.subjectList = new ArrayList<>();
        ArrayList<BookEntry> InboxList = new ArrayList<>();
        Cursor getCoverName = null;
        try {
            dbHelper.open();
            // GROUP BY subject gives one row per subject within the medium and class, and each
            // entry's id comes from one row of that group, not a fixed one. Without ORDER BY, the
            // grid follows the order SQLite returns.
            getCoverName = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? and class = ? group by subject",
                    new String[]{AppConstants.selectedMedium, AppConstants.selectedClass});
            getCoverName.moveToFirst();
            // When nothing matches, the loop is skipped and the grid is empty; unlike the class
            // screens, no database file is deleted.
            for (int i = 0; i < getCoverName.getCount(); i++) {
                BookEntry inboxEntry = new BookEntry();
                String title = getCoverName.getString(getCoverName.getColumnIndex("medium"));
                String Message = getCoverName.getString(getCoverName.getColumnIndex("class"));
                String Subject = getCoverName.getString(getCoverName.getColumnIndex("subject"));
                String CoverId = getCoverName.getString(getCoverName.getColumnIndex("id"));
                inboxEntry.medium = title;
                inboxEntry.className = Message;
                inboxEntry.subject = Subject;
                inboxEntry.id = CoverId;
                InboxList.add(inboxEntry);
                getCoverName.moveToNext();
            }
        } catch (Exception e) {
            HashMap<String, String> reportExtraData = new HashMap<>();
            // Both query parameters are recorded, under GetnotesubjectList and
            // GetnotesubjectListClass, so a failed read can be matched to the medium and class
            // that were queried.
            reportExtraData.put("GetnotesubjectList", AppConstants.selectedMedium);
            reportExtraData.put("GetnotesubjectListClass", AppConstants.selectedClass);
            // Store the query parameters as custom keys and queue them to be written
            ReportManager reportManager = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = reportManager.customKeys;
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(reportExtraData);
                AtomicMarkableReference<ReportSink> keys = customKeys.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // Submitted only when no other write task is pending; in either case the keys were
            // already stored and marked above.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                reportManager.worker.submit(writeTask);
            }
        } finally {
            // Only the cursor is closed here; the database handle is left for onDestroy.
            if (getCoverName != null) {
                getCoverName.close();
            }
        }
        AppConstants.subjectList = InboxList;
        gridView.setAdapter(new ClassCodeGridAdapter(PUNJABThreeClassSubjectActivity.this, AppConstants.subjectList));
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.application.loadBottomBanner(PUNJABThreeClassSubjectActivity.this, adContainer);
        FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
        MyApplication.application.loadTopBanner(this, adContainerTop);
        // The listener receives this activity and the value 20.
        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 20));

    }

    @Override
    public final void onDestroy() {
        MyApplication.application.destroyBanners();
        // The checks let onDestroy run even if dbHelper or its database is null, for example when
        // onCreate ended before they were assigned.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause() and resumed after super.onResume().
        MyApplication.application.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.application.resumeBanners();
        refreshGridView();
    }

    /**
     * Refresh the columns number for the grid view
     */
    public final void refreshGridView() {
        int numColumns;
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // For a 720 px width, 160 px entries and 8 px spacing: (720 - 8) / 168 = 712 / 168 = 4
        // columns, since integer division drops the remainder.
        numColumns = (displayMetrics.widthPixels - gridViewSpacing) / (columnWidth + gridViewSpacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button reuses onBackPressed, so it shows the same interstitial and goes to the
        // same screen as the back key.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
