/*
 * Shows a grid of the subjects for the class and medium held in NcertState, read from the local
 * solution table. onCreate opens the chapter database and runs a grouped query so that each
 * subject appears once. It turns the rows into BookEntry objects, publishes them as
 * NcertState.subjectList and binds them to a ClassCodeGridAdapter, with taps going to a
 * SectionItemClickListener. A failing query is recorded as crash report custom keys and the screen
 * still opens. The column count is recomputed from the screen width on every resume and
 * configuration change, and back navigation returns to NCERTThreeClassActivity with an
 * interstitial ad.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import state.NcertState;

import app.ads.AdViewUtils;
import app.clicklisteners.ChapterDbOpener;
import app.clicks.SectionItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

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

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NCERTThreeClassSubjectActivity extends AppCompatActivity {
    /**
     * Created and opened in onCreate. Its db is closed in onDestroy only when both the helper and
     * its db are non-null.
     */
    public ChapterDbOpener databaseHelper;
    public GridView gridView;
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * super.onBackPressed finishes this screen first. The class screen is then started with
     * FLAG_ACTIVITY_CLEAR_TOP, so an existing instance on the back stack is brought forward and
     * everything above it is removed, instead of another copy being stacked.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent classSubjectActivityBackIntent = new Intent(this, NCERTThreeClassActivity.class);
        classSubjectActivityBackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(classSubjectActivityBackIntent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle classSubjectActivityCreateInterstitialBundle) {
        super.onCreate(classSubjectActivityCreateInterstitialBundle);
        setContentView(R.layout.activity_grid);
        ActionBar classSubjectActivityCreateSupportActionBar = super.getSupportActionBar();
        // requireNonNull throws NullPointerException when the theme supplies no action bar, so the
        // screen fails here rather than later. The title is the class name stored in NcertState.
        Objects.requireNonNull(classSubjectActivityCreateSupportActionBar);
        classSubjectActivityCreateSupportActionBar.setTitle(NcertState.className);
        ActionBar classSubjectActivityCreateSupportActionBar2 = super.getSupportActionBar();
        Objects.requireNonNull(classSubjectActivityCreateSupportActionBar2);
        classSubjectActivityCreateSupportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar classSubjectActivityCreateSupportActionBar3 = super.getSupportActionBar();
        Objects.requireNonNull(classSubjectActivityCreateSupportActionBar3);
        classSubjectActivityCreateSupportActionBar3.setHomeButtonEnabled(true);
        databaseHelper = new ChapterDbOpener(this);
        gridView = (GridView) super.findViewById(R.id.grid);
        // The shared list is emptied before the query, so NcertState never exposes the previous
        // class's subjects while this screen loads.
        NcertState.subjectList = new ArrayList<BookEntry>();
        // Rows collect in a local list that is published after the try block. If an exception
        // occurs part way through the loop, the rows read before it are still shown.
        ArrayList<BookEntry> notesClassSubjectActivityCreateSubjectList = new ArrayList<>();
        try {
            databaseHelper.open();
            ChapterDbOpener classSubjectActivityCreateSubjectDbHelper = databaseHelper;
            String classSubjectActivityCreateSubjectMedium = NcertState.sectionName;
            String classSubjectActivityCreateSubjectClassId = NcertState.className;
            Objects.requireNonNull(classSubjectActivityCreateSubjectDbHelper);
            String[] classSubjectActivityCreateSubjectQueryArgs = {classSubjectActivityCreateSubjectMedium, classSubjectActivityCreateSubjectClassId};
            // The ? placeholders bind the medium and class as arguments. "group by subject"
            // collapses the rows to one per subject, so three chapter rows for the same subject
            // give a single grid entry, and the other columns (such as id) come from one row of
            // that group.
            Cursor classSubjectActivityCreateSubjectCursor = classSubjectActivityCreateSubjectDbHelper.db.rawQuery("select * from solution where medium = ? and class = ? group by subject", classSubjectActivityCreateSubjectQueryArgs);
            // With no matching rows getCount is 0 and the loop body never runs, so the grid is
            // empty.
            classSubjectActivityCreateSubjectCursor.moveToFirst();

            for (int classSubjectActivityCreateSubjectIndex = 0; classSubjectActivityCreateSubjectIndex < classSubjectActivityCreateSubjectCursor.getCount(); classSubjectActivityCreateSubjectIndex++) {
                BookEntry classSubjectActivityCreateSubjectEntry = new BookEntry();
                // getColumnIndex returns -1 for a column the table lacks, and reading that index
                // fails, which sends control to the catch block.
                String classSubjectActivityCreateSubjectMedium2 = classSubjectActivityCreateSubjectCursor.getString(classSubjectActivityCreateSubjectCursor.getColumnIndex("medium"));
                String classSubjectActivityCreateSubjectClassId2 = classSubjectActivityCreateSubjectCursor.getString(classSubjectActivityCreateSubjectCursor.getColumnIndex("class"));
                String classSubjectActivityCreateSubjectSubject = classSubjectActivityCreateSubjectCursor.getString(classSubjectActivityCreateSubjectCursor.getColumnIndex("subject"));
                String classSubjectActivityCreateSubjectChapter = classSubjectActivityCreateSubjectCursor.getString(classSubjectActivityCreateSubjectCursor.getColumnIndex("id"));
                classSubjectActivityCreateSubjectEntry.medium = classSubjectActivityCreateSubjectMedium2;
                classSubjectActivityCreateSubjectEntry.className = classSubjectActivityCreateSubjectClassId2;
                classSubjectActivityCreateSubjectEntry.subject = classSubjectActivityCreateSubjectSubject;
                // Only medium, class, subject and id are filled in for subject entries. The
                // chapter, url and fav fields stay unset.
                classSubjectActivityCreateSubjectEntry.id = classSubjectActivityCreateSubjectChapter;
                notesClassSubjectActivityCreateSubjectList.add(classSubjectActivityCreateSubjectEntry);
                classSubjectActivityCreateSubjectCursor.moveToNext();
            }
            classSubjectActivityCreateSubjectCursor.close();
        } catch (Exception classSubjectActivityCreateSubjectException) {
            // Stores the medium and class under fixed key names, so a crash report shows which
            // query inputs failed.
            HashMap<String, String> classSubjectActivityCreateSubjectCustomKeys = new HashMap<>();
            classSubjectActivityCreateSubjectCustomKeys.put("GetnotesubjectList", NcertState.sectionName);
            classSubjectActivityCreateSubjectCustomKeys.put("GetnotesubjectListClass", NcertState.className);
            // attach the query arguments to the crash report as custom keys
            ReportManager.KeyStore classSubjectActivityCreateSubjectKeyMap = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The merge into the key map and the setting of the mark happen while holding the key
            // store's lock. The mark set to true flags that the keys have changed.
            synchronized (classSubjectActivityCreateSubjectKeyMap) {
                classSubjectActivityCreateSubjectKeyMap.keys.getReference().putAll(classSubjectActivityCreateSubjectCustomKeys);
                AtomicMarkableReference<ReportSink> classSubjectActivityCreateSubjectKeysReference = classSubjectActivityCreateSubjectKeyMap.keys;
                classSubjectActivityCreateSubjectKeysReference.set(classSubjectActivityCreateSubjectKeysReference.getReference(), true);
            }
            ReportTask classSubjectActivityCreateSubjectReportTask = new ReportTask(classSubjectActivityCreateSubjectKeyMap, 0);
            // compareAndSet(null, task) submits the report task only when no task is already
            // pending. A second failure before the worker clears the slot therefore adds its keys
            // without queuing another task.
            if (classSubjectActivityCreateSubjectKeyMap.pendingTask.compareAndSet(null, classSubjectActivityCreateSubjectReportTask)) {
                classSubjectActivityCreateSubjectKeyMap.owner.worker.submit(classSubjectActivityCreateSubjectReportTask);
            }
        }
        NcertState.subjectList = notesClassSubjectActivityCreateSubjectList;
        ClassCodeGridAdapter classSubjectActivityCreateSubjectAdapter = new ClassCodeGridAdapter(this, NcertState.subjectList);
        gridView.setAdapter(classSubjectActivityCreateSubjectAdapter);
        FrameLayout classSubjectActivityCreateSubjectAdContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, classSubjectActivityCreateSubjectAdContainer);
        FrameLayout classSubjectActivityCreateSubjectTopAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, classSubjectActivityCreateSubjectTopAdContainer);
        gridView.setOnItemClickListener(new SectionItemClickListener(this, 16));
    }

    @Override
    public final void onDestroy() {
        // Banners are released before the database is closed. The null checks also cover the case
        // where onCreate never reached the open call.
        MyApplication.adManager.destroyBanners();
        if (databaseHelper != null && databaseHelper.db != null) {
            databaseHelper.db.close();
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

    /**
     * Columns are (width − spacing) / (entry size + spacing), using integer division. For example,
     * a width of 1080 px, spacing of 16 and entry size of 300 give 1064 / 316 = 3 columns.
     */
    public final void refreshGridView() {
        int classSubjectActivityRefreshGridEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int classSubjectActivityRefreshGridEntrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int classSubjectActivityRefreshGridScreenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int classSubjectActivityRefreshGridNumColumns = (classSubjectActivityRefreshGridScreenWidth - classSubjectActivityRefreshGridEntrySpacing) / (classSubjectActivityRefreshGridEntrySize + classSubjectActivityRefreshGridEntrySpacing);
        gridView.setNumColumns(classSubjectActivityRefreshGridNumColumns);
    }

    /**
     * Recomputes the column count whenever a configuration change, such as a rotation that alters
     * the width, is delivered to this activity.
     */
    @Override
    public final void onConfigurationChanged(Configuration classSubjectActivityRefreshGridNewConfig) {
        super.onConfigurationChanged(classSubjectActivityRefreshGridNewConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem classSubjectActivityRefreshGridItemEvent) {
        // The Up arrow is handled exactly like back, so it also returns to the class screen and
        // shows the interstitial.
        if (classSubjectActivityRefreshGridItemEvent.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(classSubjectActivityRefreshGridItemEvent);
    }
}
