/*
 * Shows the subjects available for the medium and class held in AppConstants as a grid of tiles.
 * onCreate opens the chapter database and reads one row per subject from the solution table. It
 * stores the rows in AppConstants.subjectList, which is the list given to the grid adapter, then
 * loads the top and bottom banners. A failed read records the medium and class as crash-report
 * keys and still shows whatever rows were read. The column count is recomputed from the screen
 * width on each resume and configuration change, and back or home returns to
 * TAMILThreeClassActivity with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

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

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.clicklisteners.ChapterDbOpener;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TAMILThreeClassSubjectActivity extends AppCompatActivity {
    public GridView gridView;

    /**
     * Opened in onCreate and left open after the query; onDestroy closes its database.
     */
    public ChapterDbOpener dbHelper;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // super.onBackPressed finishes this screen. FLAG_ACTIVITY_CLEAR_TOP then brings up the
        // class screen and drops any activities stacked above an existing instance of it, so back
        // navigation does not pile up copies.
        Intent intent = new Intent(TAMILThreeClassSubjectActivity.this, TAMILThreeClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial is requested only after the navigation has been started.
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        //        ****************************************Display HOME button******************************************************

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.classValue);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDbOpener(this);


        gridView = findViewById(R.id.grid);

        // The shared list is emptied before the query so nothing from an earlier screen is left in
        // it while the rows are read.
        AppConstants.subjectList = new ArrayList<>();
        ArrayList<BookEntry> subjectList = new ArrayList<>();

        Cursor cursor = null;
        try {
            dbHelper.open();
            String[] selectionArgs = {AppConstants.medium, AppConstants.classValue};
            // Grouping by subject returns one row per subject. The id and other ungrouped columns
            // come from one of that subject's rows, and SQLite does not define which. The
            // placeholders bind medium and class in that order.
            cursor = dbHelper.db.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
            // moveToFirst positions on the first row; on an empty result getCount is 0 and the
            // loop never reads.
            cursor.moveToFirst();


            // The loop is bounded by getCount and advances with moveToNext, so each row is read
            // exactly once.
            for (int i = 0; i < cursor.getCount(); i++) {

                BookEntry entry = new BookEntry();
                entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
                entry.classValue = cursor.getString(cursor.getColumnIndex("class"));
                entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
                entry.id = cursor.getString(cursor.getColumnIndex("id"));

                subjectList.add(entry);
                cursor.moveToNext();

            }


        } catch (Exception ex) {

            // Only the medium and class the query used are recorded, under fixed key names, so a
            // crash report shows which selection failed.
            java.util.HashMap<String, String> hashMapObject = new java.util.HashMap<>();

            hashMapObject.put("GetnotesubjectListMedium", AppConstants.medium);

            hashMapObject.put("GetnotesubjectList", AppConstants.classValue);

            // Attach the keys to the crash reports and queue them to be written
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The key map is merged and its reference marked as changed while holding the store's
            // lock, so no concurrent update falls between the putAll and the mark.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(hashMapObject);
                AtomicMarkableReference<ReportSink> current = customKeys.keys;
                current.set(current.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(customKeys, 0);
            // compareAndSet from null lets only one write task be pending at a time; when another
            // is already pending, this call queues nothing.
            if (customKeys.pendingTask.compareAndSet(null, writeTask)) {
                customKeys.owner.worker.submit(writeTask);
            }

        } finally {
            // cursor stays null if open or rawQuery threw, hence the check.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Assigned even after a failure, so the grid then shows the rows read before the
        // exception.
        AppConstants.subjectList = subjectList;


        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
//        *********************************************************banner ad***************************************************************

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);


        FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);

        MyApplication.instance.loadTopBanner(this, top_adContainerView);

        gridView.setOnItemClickListener( new ResourceItemClickListener(this, 22));

    }




    @Override
    public void onDestroy() {
        // Banners are destroyed first; the null checks cover an onCreate that ended before the
        // database was opened.
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.db != null) {
            dbHelper.db.close();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
        // Columns are recomputed on each resume because the width may have changed while the
        // screen was in the background.
        refreshGridView();
    }

    /**
     * Fits as many fixed-size tiles as the width allows. One spacing is taken off the width, then
     * integer division by tile plus spacing rounds down. For example, 1080 px wide, 200 px tiles
     * and 16 px spacing give (1080-16)/(200+16) = 1064/216 = 4 columns.
     */
    public void refreshGridView()
    {
        int gridSize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridspcaing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics dm = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());
        int screenWidth = dm.widthPixels-gridspcaing;
        int collums =  screenWidth/(gridSize+gridspcaing);
        gridView.setNumColumns(collums);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Called instead of a restart only when the activity handles the change itself, so the
        // column count must be updated here.
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The action-bar home button reuses the back path, so both lead to the class
                // screen and show the interstitial.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
