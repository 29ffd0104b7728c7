/*
 * Lists the subjects for one medium and class. It reads the "solution" table of the local chapter
 * database, one row per subject, into the static AppState.subjectList, which ClassCodeGridAdapter
 * renders and whose taps SubjectClickListener handles. The medium and class filters come from
 * AppConstants.andhraSectionName and AppConstants.andhraClassName, which must be set before this
 * activity starts. A query failure records both values as Crashlytics custom keys and still shows
 * whatever rows were read. Back returns to ANDHRAThreeClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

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

import chapters.ChapterDb;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import state.AppState;
import constants.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class ANDHRAThreeClassSubjectActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public GridView gridView;
    public ChapterDb dbHelper;

    /**
     * Starts ANDHRAThreeClassActivity with clear-top flag 67108864, then requests an interstitial
     * from the shared ad manager.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ANDHRAThreeClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        // The title is AppConstants.andhraClassName, the same value used as the class filter in the query
        // below.
        ab.setTitle(AppConstants.andhraClassName);
        ActionBar ab2 = getSupportActionBar();
        Objects.requireNonNull(ab2);
        ab2.setDisplayHomeAsUpEnabled(true);
        ActionBar ab3 = getSupportActionBar();
        Objects.requireNonNull(ab3);
        ab3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.gridView = (GridView) findViewById(R.id.grid);
        // AppState.subjectList is set to an empty list before the query. The loaded list replaces
        // it after the try block, whether or not the query succeeded.
        AppState.subjectList = new ArrayList<>();
        ArrayList<BookEntry> list = new ArrayList<>();
        try {
            this.dbHelper.openDatabase();
            // Unlike the class screen, an empty result is not treated as an error here: the loop
            // runs zero times and the grid stays empty.
            Cursor c = this.dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject",
                    new String[]{AppConstants.andhraSectionName, AppConstants.andhraClassName});
            c.moveToFirst();
            // Each pass copies medium, class, subject and id from the current row and then
            // advances. "group by subject" gives one row per distinct subject, with the id taken
            // from one of that subject's rows. The query has no order by, so the grid follows the
            // order in which SQLite returns the groups.
            for (int i = 0; i < c.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                String medium = c.getString(c.getColumnIndex("medium"));
                String class_Name = c.getString(c.getColumnIndex("class"));
                String subject = c.getString(c.getColumnIndex("subject"));
                String _id = c.getString(c.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = class_Name;
                bookEntry.subject = subject;
                bookEntry.id = _id;
                list.add(bookEntry);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            // store the failing medium and class as custom crash report keys and schedule their write
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("GetnotesubjectListMedium", AppConstants.andhraSectionName);
            hashMap.put("GetnotesubjectList", AppConstants.andhraClassName);
            ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Under the key store's lock, both keys are merged into the stored map and the
            // reference is re-marked true, which flags the keys as changed.
            synchronized (keys) {
                keys.keys.getReference().putAll(hashMap);
                AtomicMarkableReference<ReportSink> keysRef = keys.keys;
                keysRef.set(keysRef.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(keys, 0);
            // compareAndSet succeeds only while pendingTask is null, so if a write is already
            // pending, no second task is submitted.
            if (keys.pendingTask.compareAndSet(null, writeTask)) {
                keys.owner.worker.submit(writeTask);
            }
        }
        // This line also runs after an exception, so subjects read before the failure are still
        // shown.
        AppState.subjectList = list;
        this.gridView.setAdapter(new ClassCodeGridAdapter(this, AppState.subjectList));
        FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);
        MyApplication.adManager.loadTopBanner(this,
                (FrameLayout) findViewById(R.id.top_ad_view_container));
        this.gridView.setOnItemClickListener(new SubjectClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // Closes the database opened in onCreate. The null checks skip this when the helper or its
        // database was never set up.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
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
     * Integer division, as in the other grids. For example, 720 px width, 200 px entries and 20 px
     * spacing give 700 / 220 = 3 columns.
     */
    public final void refreshGridView() {
        int gridEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridHSpace = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        this.gridView.setNumColumns((displayMetrics.widthPixels - gridHSpace) / (gridEntrySize + gridHSpace));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    /**
     * The home id 16908332 goes through onBackPressed, so the arrow returns to the class grid like
     * the back key does.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
