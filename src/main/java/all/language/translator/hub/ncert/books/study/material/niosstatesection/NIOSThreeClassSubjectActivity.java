/*
 * Shows a grid of the distinct subjects stored in the solution table for the medium in
 * AppConstants.niosCategory and the class in AppConstants.niosClass. onCreate reads them through
 * ChapterDb into BookEntry objects, publishes them as AppConstants.subjectList, and hands that
 * list to ClassCodeGridAdapter and a SectionItemClickListener built with 18. A failed read is
 * stored as Crashlytics custom keys, and the grid shows whatever rows were read. Banner ads follow
 * the lifecycle, the column count follows the screen width, and back leads to
 * NIOSThreeClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.SectionItemClickListener;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import chapters.ChapterDb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NIOSThreeClassSubjectActivity extends AppCompatActivity {

    // ### Constants & Fields ###
    public static final int defaultValue = 0;

    /**
     * Created in onCreate and opened before the query; its database handle is closed in onDestroy.
     */
    public ChapterDb dbHelper;
    public GridView gridView;

    // ### Lifecycle ###
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        // getSupportActionBar returns null without an action bar, and each of the three lookups
        // fails fast through requireNonNull.
        ActionBar actionBar = getSupportActionBar(); Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.niosClass);
        actionBar = getSupportActionBar(); Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar(); Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        dbHelper = new ChapterDb(this);
        gridView = findViewById(R.id.grid);
        // Empties the shared subject list first, so subjects from an earlier class do not survive
        // a failed load.
        AppConstants.subjectList = new ArrayList();
        ArrayList entries = new ArrayList();
        Cursor cursor = null;
        try {
            // Must run before dbHelper.database is read below.
            dbHelper.openDatabase();
            ChapterDb chapterDb = dbHelper;
            String medium = AppConstants.niosCategory;
            String className = AppConstants.niosClass;
            Objects.requireNonNull(chapterDb);
            String[] selectionArgs = {medium, className};
            SQLiteDatabase database = chapterDb.database;
            // Grouping by subject gives one row per distinct subject; for example, twelve chapter
            // rows across three subjects come back as three rows.
            cursor = database.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
            // On an empty result getCount is 0, the loop adds nothing and the grid is empty.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                // Columns are looked up by name, so the column order returned by select * does not
                // matter.
                String rowMedium = cursor.getString(cursor.getColumnIndex("medium"));
                String rowClass = cursor.getString(cursor.getColumnIndex("class"));
                String rowSubject = cursor.getString(cursor.getColumnIndex("subject"));
                String rowId = cursor.getString(cursor.getColumnIndex("id"));

                entry.medium = rowMedium;
                entry.className = rowClass;
                entry.subject = rowSubject;
                entry.id = rowId;
                entries.add(entry);
                // Moving the cursor at the end of each pass keeps it in step with i until getCount
                // rows have been read.
                cursor.moveToNext();
            }
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            // Here the medium is stored under GetnotesubjectListMedium and the class under
            // GetnotesubjectList.
            params.put("GetnotesubjectListMedium", AppConstants.niosCategory);
            params.put("GetnotesubjectList", AppConstants.niosClass);
            // Store the parameters under the holder's lock, then schedule a single write-out task
            ReportManager.KeyStore keysHolder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keysHolder) {
                keysHolder.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> keys = keysHolder.keys;
                // Setting the same map back with the mark set to true flags it as changed.
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(keysHolder, 0);
            // Submits only when no task is pending; otherwise this task is dropped.
            if (keysHolder.pendingTask.compareAndSet(null, task)) {
                keysHolder.owner.worker.submit(task);
            }
        } finally {
            // cursor stays null when opening or querying threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after both the success path and the catch, so the adapter gets a full, partial or
        // empty list.
        AppConstants.subjectList = entries;
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
        MyApplication.instance.loadBottomBanner(this, findViewById(R.id.ad_view_container));
        MyApplication.instance.loadTopBanner(this, findViewById(R.id.top_ad_view_container));
        // The listener receives this activity and the value 18; what a tap does is decided inside
        // SectionItemClickListener.
        gridView.setOnItemClickListener(new SectionItemClickListener(this, 18));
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
        // The columns are recomputed on every resume to match the current width.
        refreshGridView();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A rotation changes the width, so the columns are recomputed here too.
        refreshGridView();
    }

    // ### Click Handling ###
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then NIOSThreeClassActivity is started with the given
        // flag, and the interstitial ad is requested last.
        super.onBackPressed();
        Intent intent = new Intent(this, NIOSThreeClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    // ### Helpers ###
    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        Display display = getWindowManager().getDefaultDisplay();
        // As many entries as fit across the screen width, spacing included
        int columns = (AdViewUtils.getDisplayMetrics(display).widthPixels - spacing) / (spacing + entrySize);
        gridView.setNumColumns(columns);
    }
}
