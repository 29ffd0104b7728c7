/*
 * Builds the subject grid for one class in one medium. onCreate queries the solution table with
 * AppConstants.gsebSectionName as the medium and AppConstants.gsebClassName as the class. It
 * copies one row per subject into a BookEntry, publishes the list as AppConstants.subjectList and
 * shows it through ClassCodeGridAdapter, with taps routed by ItemClickRouter code 9. Cursor and
 * database are closed in a finally block before the grid is built, so nothing stays open
 * afterwards. Back and up return to GSEBThreeClassActivity with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

import app.ads.AdViewUtils;
import app.clicks.ItemClickRouter;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import constants.AppConstants;
import chapter.ChapterDatabase;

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

public class GSEBThreeClassSubjectActivity extends AppCompatActivity {
    public static final int noneValue = 0;
    public GridView gridView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(GSEBThreeClassSubjectActivity.this, GSEBThreeClassActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so the class screen is reused if it is
        // already in the task.
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);

    }

    /**
     * Used only inside onCreate, where the finally block closes its database; onDestroy therefore
     * leaves it alone.
     */
    public ChapterDatabase dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.gsebClassName);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDatabase(this);
        this.gridView = (GridView) findViewById(R.id.grid);
        // Reset first, then replaced by the local list after the finally block whatever the
        // query's outcome.
        AppConstants.subjectList = new ArrayList<>();
        ArrayList subjectName = new ArrayList<>();
        // Declared outside the try so that finally can close it; it stays null when open() or
        // rawQuery throws.
        Cursor subjectNames = null;
        try {
            this.dbHelper.open();
            ChapterDatabase subjectEntry = this.dbHelper;
            String str = AppConstants.gsebSectionName;
            String str2 = AppConstants.gsebClassName;
            Objects.requireNonNull(subjectEntry);
            // group by subject gives one row per subject, and with no order by the tiles appear in
            // whatever order SQLite returns; id comes from one of each subject's rows.
            subjectNames = subjectEntry.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", new String[]{str, str2});
            subjectNames.moveToFirst();
            // An empty result leaves the list empty and shows a blank grid, since this screen has
            // no recovery path like the class screen's.
            for (int i = 0; i < subjectNames.getCount(); i++) {
                BookEntry entry = new BookEntry();
                String string = subjectNames.getString(subjectNames.getColumnIndex("medium"));
                String string2 = subjectNames.getString(subjectNames.getColumnIndex("class"));
                String string3 = subjectNames.getString(subjectNames.getColumnIndex("subject"));
                String string4 = subjectNames.getString(subjectNames.getColumnIndex("id"));
                entry.medium = string;
                entry.className = string2;
                entry.subject = string3;
                entry.id = string4;
                subjectName.add(entry);
                subjectNames.moveToNext();
            }
        } catch (Exception e) {

            // Both query arguments are recorded, under GetnotesubjectList and
            // GetnotesubjectListClass.
            HashMap<String, String> temp = new HashMap<>();
            temp.put("GetnotesubjectList", AppConstants.gsebSectionName);
            temp.put("GetnotesubjectListClass", AppConstants.gsebClassName);
            // Attach the failing query's parameters to the crash report keys and queue them for writing
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Uses the same locked merge and mark as GSEBThreeClassActivity, followed by queuing
            // at most one pending ReportTask.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(temp);
                AtomicMarkableReference<ReportSink> keysRef = customKeys.keys;
                keysRef.set(keysRef.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                customKeys.owner.worker.submit(writeTask);
            }

        } finally {
            if (subjectNames != null) {
                subjectNames.close();
            }
            // Every value the grid needs has already been copied into BookEntry objects, and the
            // adapter receives only that list.
            if (this.dbHelper.database != null) {
                this.dbHelper.database.close();
            }
        }
        // After an exception partway through the loop, the entries read so far are kept.
        AppConstants.subjectList = subjectName;
        this.gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));

        FrameLayout bannerViewContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(GSEBThreeClassSubjectActivity.this, bannerViewContainer);

        FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(GSEBThreeClassSubjectActivity.this, top_ad_container);

        this.gridView.setOnItemClickListener(new ItemClickRouter(this, 9));


    }

    @Override
    public void onDestroy() {
        // Only banners are released here, because the database was closed during onCreate.
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        refreshGridView();
    }

    /**
     * Same column formula as GSEBSectionActivity, recomputed on resume and on configuration
     * change.
     */
    public void refreshGridView() {

        int colWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int minWidth = colWidth+padding;
        int size = ((AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay())).widthPixels- padding) / minWidth;
        this.gridView.setNumColumns(size);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
