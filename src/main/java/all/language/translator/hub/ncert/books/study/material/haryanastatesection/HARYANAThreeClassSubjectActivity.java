/*
 * Lists the subjects for the chosen medium (AppConstants.haryanaCategory) and class
 * (AppConstants.haryanaClass) from the local solution table, one grid tile per subject through a
 * ClassCodeGridAdapter. The rows are published in AppConstants.subjectEntries, and taps go to a
 * SectionItemClickListener built with this activity. A query failure records both lookup values as
 * Crashlytics custom keys and leaves the grid with the rows read so far. Unlike the class screen,
 * an empty result simply shows an empty grid. The database is closed in onDestroy, and back
 * returns to HARYANAThreeClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.haryanastatesection;

import app.ads.AdViewUtils;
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

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import chapters.ChapterDb;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class HARYANAThreeClassSubjectActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public GridView gridView;

    public ChapterDb dbHelper;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, HARYANAThreeClassActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing
        // class list in the task instead of stacking another copy.
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // The title is the class value, which is also the second argument of the query below.
        actionBar.setTitle(AppConstants.haryanaClass);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.gridView =  findViewById(R.id.grid);
        // The shared list is emptied first and reassigned after the try block, to a full list on
        // success or a partial one if reading fails.
        AppConstants.subjectEntries = new ArrayList<>();
        ArrayList<BookEntry> LastArrayList = new ArrayList<>();
        Cursor subjectListWithCode = null;
        try {
            this.dbHelper.openDatabase();
            // Grouping by subject gives one row per subject for this medium and class, with the
            // other columns taken from one row of each group. The query has no ORDER BY, so the
            // tile order is whatever order SQLite returns.
            subjectListWithCode = dbHelper.database.rawQuery(
                    "select * from solution where medium = ? and class = ? group by subject",
                    new String[]{AppConstants.haryanaCategory, AppConstants.haryanaClass});
            subjectListWithCode.moveToFirst();
            // Starts on the first row and advances after each read. With zero rows the loop body
            // never runs, and the grid is empty.
            for (int i = 0; i < subjectListWithCode.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                String string = subjectListWithCode.getString(subjectListWithCode.getColumnIndex("medium"));
                String string2 = subjectListWithCode.getString(subjectListWithCode.getColumnIndex("class"));
                String string3 = subjectListWithCode.getString(subjectListWithCode.getColumnIndex("subject"));
                // The id comes from the grouped row, so it identifies one record of that subject,
                // not the subject group as a whole.
                String string4 = subjectListWithCode.getString(subjectListWithCode.getColumnIndex("id"));
                bookEntry.medium = string;
                bookEntry.className = string2;
                bookEntry.subject = string3;
                bookEntry.id = string4;
                LastArrayList.add(bookEntry);
                subjectListWithCode.moveToNext();
            }
        } catch (Exception e) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("GetnotesubjectList", AppConstants.haryanaCategory);
            // The class is recorded under its own key so the medium is kept as well.
            hashMap.put("GetnotesubjectListClass", AppConstants.haryanaClass);
            // Store the map as crash report keys and queue their serialization
            ReportManager metadata = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = metadata.customKeys;
            // The merge and the changed mark happen while holding the key store's lock, so
            // concurrent key writes stay consistent.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(hashMap);
                AtomicMarkableReference<ReportSink> keysReference = customKeys.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask serializeTask = new ReportTask(customKeys, 0);
            // The task is submitted only if no serialization is already pending. Otherwise the new
            // task is discarded.
            if (customKeys.pendingTask.compareAndSet(null, serializeTask)) {
                metadata.worker.submit(serializeTask);
            }
        } finally {
            // The finally block closes the cursor whether the loop finished or threw.
            if (subjectListWithCode != null) {
                subjectListWithCode.close();
            }
        }

        // The list is published to AppConstants before the adapter and the click listener are
        // created, and the adapter is built from that shared list.
        AppConstants.subjectEntries = LastArrayList;
        this.gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectEntries));

        // ads
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);
        FrameLayout topLayout =  findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topLayout);

        this.gridView.setOnItemClickListener(new SectionItemClickListener(this,9));
    }

    @Override
    public final void onDestroy() {

        // The database stays open while the grid is shown and is closed here. The null checks
        // cover openDatabase failing in onCreate.
        if (this.dbHelper != null && this.dbHelper.database != null) {
            this.dbHelper.database.close();
        }
        MyApplication.instance.destroyBanners();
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
        // Recalculating the columns on each resume keeps the grid in step with the current screen
        // width.
        refreshGridView();
    }

    public final void refreshGridView() {
        int i = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Computes columns as (width − spacing) / (spacing + entry), rounded down. For example,
        // 1080, 16 and 300 give 3.
        this.gridView.setNumColumns((AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels - dimensionPixelSize) / (dimensionPixelSize + i));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshGridView();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
