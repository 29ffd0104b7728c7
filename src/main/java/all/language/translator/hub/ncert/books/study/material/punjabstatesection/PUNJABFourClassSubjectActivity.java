/*
 * Shows the subjects offered for AppConstants.selectedMedium and selectedClass as a grid, one
 * entry per subject read from the data table. onCreate copies each row's medium, class, subject
 * and id into a BookEntry. It publishes the list as AppConstants.subjectList, binds it through
 * ClassCodeGridAdapter and hands taps to ResourceItemClickListener. Query failures are only
 * recorded as Crashlytics keys. Back and Up return to PUNJABFourClassActivity, and the database
 * opened in onCreate is closed in onDestroy.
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

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import chapters2.DatabaseOpener;

import app.clicks.ResourceItemClickListener;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import constants.AppConstants;

public class PUNJABFourClassSubjectActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public GridView gridView;
    public DatabaseOpener databaseHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        //return to the class list and show an ad
        Intent intent = new Intent(this, PUNJABFourClassActivity.class);
        // CLEAR_TOP returns to the existing class list if it is still in the task, finishing the
        // activities above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(PUNJABFourClassSubjectActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the root view.
        setContentView(R.layout.activity_grid);

        //configure the action bar
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedClass);
        // requireNonNull throws NullPointerException if the theme has no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        //instantiate database handler
        databaseHelper = new DatabaseOpener(this);

        //find grid view
        gridView = (GridView) findViewById(R.id.grid);

        //create ArrayList to hold BookEntry objects
        AppConstants.subjectList = new ArrayList<BookEntry>();
        // subjectList is replaced by entries after the query, so a failure leaves it holding only
        // the rows read before the exception.
        ArrayList<BookEntry> entries = new ArrayList<BookEntry>();
        Cursor cursor = null;
        try {
            // Both medium and class must match; group by subject yields one row per subject, and
            // with no order by the grid follows whatever order SQLite returns.
            databaseHelper.open();
            //retrieve the values from the database
            cursor = databaseHelper.database.rawQuery(
                    "select * from data where medium = ? and class = ? group by subject",
                    new String[]{AppConstants.selectedMedium,
                            AppConstants.selectedClass});

            // An empty cursor gives getCount 0, so no entries are added and the grid is simply
            // empty; unlike the class screen, nothing is deleted or restarted here.
            cursor.moveToFirst();

            // Each pass reads the current row and then moveToNext advances; a missing column makes
            // getColumnIndex return -1 and getString throw into the catch block.
            for (int i = 0; i < cursor.getCount(); i++) {
                //create a new book entry, and populate the data based on the current object in the cursor
                BookEntry thisEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String classes = cursor.getString(cursor.getColumnIndex("class"));
                String subject = cursor.getString(cursor.getColumnIndex("subject"));
                String id = cursor.getString(cursor.getColumnIndex("id"));

                thisEntry.medium = medium;
                thisEntry.className = classes;
                thisEntry.subject = subject;
                thisEntry.id = id;

                //add the new book entry to entries arrayList
                entries.add(thisEntry);

                //move cursor pointer to next object
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Both selection values are stored as report keys, so a failure can be matched to the
            // medium and class that were being queried.
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("GetnotesubjectListMedium", AppConstants.selectedMedium);
            arguments.put("GetnotesubjectList", AppConstants.selectedClass);
            //record the query arguments as report keys
            ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Adding the keys and marking the map happen under the KeyStore's lock, as one step
            // for any code locking the same object.
            synchronized (keys) {
                keys.keys.getReference().putAll(arguments);
                AtomicMarkableReference<ReportSink> keyMap = keys.keys;
                keyMap.set(keyMap.getReference(), true);
            }
            ReportTask task = new ReportTask(keys, 0);
            // A task is submitted only if none is pending, so several failures before the worker
            // runs produce one submission.
            if (keys.pendingTask.compareAndSet(null, task)) {
                keys.owner.worker.submit(task);
            }
        } finally {
            // Only the cursor is closed here; the database stays open until onDestroy.
            if (cursor != null) {
                cursor.close();
            }
        }
        AppConstants.subjectList = entries;

        //create the grid adapter
        ClassCodeGridAdapter gridViewAdapter = new ClassCodeGridAdapter(this, AppConstants.subjectList);
        //set the adapter
        gridView.setAdapter(gridViewAdapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topContainerView);

        //what happens when an item is clicked
        gridView.setOnItemClickListener(new ResourceItemClickListener(
                PUNJABFourClassSubjectActivity.this, 19));
    }


    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // databaseHelper is unset if onCreate never reached it, and database may be null if open()
        // threw before assigning it.
        if (databaseHelper != null && databaseHelper.database != null) {
            databaseHelper.database.close();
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
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // e.g. 720 px width, 200 px entries and 10 px spacing give (720 − 10) / 210 = 3 columns
        // after truncation.
        int columnNumber = (metrics.widthPixels - horizontalSpacing) / (columnWidth + horizontalSpacing);

        gridView.setNumColumns(columnNumber);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only for configuration changes declared as handled; otherwise recreation leads
        // through onResume to the same recalculation.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves exactly like the back key, including the interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
