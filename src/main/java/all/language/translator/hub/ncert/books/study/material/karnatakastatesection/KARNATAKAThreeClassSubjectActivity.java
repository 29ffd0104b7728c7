/*
 * Shows the subjects of one class in one medium as a grid, reading the class and medium from
 * static AppConstants fields at creation time. onCreate queries the solution table once, publishes
 * the rows in AppConstants.subjectList and hands that list to the grid adapter. If the query
 * fails, the medium and class are recorded as crash report keys and the grid shows whatever rows
 * were read before the failure. The column count is recomputed from the screen width on each
 * resume and configuration change. Banner ads follow the activity lifecycle, and the back key and
 * the up menu item share one navigation path that also shows an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.karnatakastatesection;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import app.clicks.ItemClickRouter;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.clicklisteners.ChapterDbOpener;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Grid of subjects for the class in AppConstants.karnatakaClassName and the medium in AppConstants.karnatakaCategory.
 * Back and up both return to KARNATAKAThreeClassActivity.
 */
public class KARNATAKAThreeClassSubjectActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    /**
     * Opened in onCreate and kept open while the activity lives; onDestroy closes its db handle.
     */
    public ChapterDbOpener database;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this starts the class grid explicitly with the flags
        // value below and then asks the application to show an interstitial ad.
        Intent intent = new Intent(this, KARNATAKAThreeClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.karnatakaClassName);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        this.database = new ChapterDbOpener(this);
        this.gridView = (GridView) findViewById(R.id.grid);
        AppConstants.subjectList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        try {
            this.database.open();
            // Grouping by subject yields one row per distinct subject for this medium and class.
            // The medium, class and id fields come from one of that subject's rows, so id belongs
            // to a single sample row and not to the subject as a whole.
            Cursor rawQuery = this.database.db.rawQuery("select * from solution where medium = ? and class = ? group by subject", new String[]{AppConstants.karnatakaCategory, AppConstants.karnatakaClassName});
            rawQuery.moveToFirst();
            // The loop runs getCount times and advances after each read, so an empty result adds
            // nothing and the grid gets no cells.
            for (int i = 0; i < rawQuery.getCount(); i++) {
                BookEntry bookEntry = new BookEntry();
                bookEntry.medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                bookEntry.className = rawQuery.getString(rawQuery.getColumnIndex("class"));
                bookEntry.subject = rawQuery.getString(rawQuery.getColumnIndex("subject"));
                bookEntry.id = rawQuery.getString(rawQuery.getColumnIndex("id"));
                arrayList.add(bookEntry);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        } catch (Exception e) {
            // Store the query parameters as crash report keys
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesubjectListMedium", AppConstants.karnatakaCategory);
            map.put("GetnotesubjectList", AppConstants.karnatakaClassName);
            // The keys are merged into the Crashlytics key store under its lock, and the mark on
            // the reference is set to true so the change is flagged.
            ReportManager.KeyStore keysHolder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keysHolder) {
                keysHolder.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> keysReference = keysHolder.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask task = new ReportTask(keysHolder, 0);
            // compareAndSet succeeds only while no task is pending, so a new write task is queued
            // only when no earlier one is still waiting.
            if (keysHolder.pendingTask.compareAndSet(null, task)) {
                keysHolder.owner.worker.submit(task);
            }
        }
        // This line runs on both success and failure; after an exception the list holds only the
        // rows read before it, possibly none.
        AppConstants.subjectList = arrayList;
        this.gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);
        FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, frameLayout2);
        this.gridView.setOnItemClickListener(new ItemClickRouter(this, 12));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (database != null && database.db != null) {
            database.db.close();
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

    public final void refreshGridView() {

        int entrySize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int padding = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());
        // Integer division truncates the result. With width 1080, spacing 16 and entry 200, (1080
        // - 16) / (200 + 16) = 1064 / 216, which gives 4 columns. Any width below the entry size
        // plus twice the spacing yields 0.
        int numColumns = (displayMetrics.widthPixels - padding) / (entrySize + padding);
        this.gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching id is routed through onBackPressed, so the up button gives the same
        // navigation and interstitial as the back key.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
