/*
 * Lists the books matching the medium, class and subject held in AppConstants by querying the
 * local data table, with one row per distinct book name, and shows them in a grid whose taps go to
 * SubjectClickListener. Each row becomes a BookEntry, and the list is published through the static
 * AppConstants.bookList, from which the adapter is built. A query failure is not rethrown: the
 * medium is written into the crash reporter's custom keys, and the grid shows whatever rows were
 * read before the failure. The database helper opened here is closed in onDestroy. Banners follow
 * the lifecycle callbacks, and the column count is recomputed on resume and on configuration
 * change.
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
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.SubjectClickListener;
import app.ui.BookEntry;
import app.ui.ClassTitleGridAdapter;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import chapters2.DatabaseOpener;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class PUNJABBookGridActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * Kept as a field so onDestroy can close its database; onDestroy closes it only when it is
     * non-null.
     */
    public DatabaseOpener dbHelper;
    public static final int defaultIndex = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leads to PUNJABFourClassSubjectActivity; the interstitial is requested after that
        // screen is started.
        Intent intent = new Intent(PUNJABBookGridActivity.this, PUNJABFourClassSubjectActivity.class);
        // clear the activities above the target
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(PUNJABBookGridActivity.this);//Interstitial Ad
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.selectedSubject);

        // Add the back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new DatabaseOpener(this);
        gridView = (GridView) findViewById(R.id.grid);


        // The shared list is emptied before the query, so it never holds the previous selection's
        // books while this load runs; the filled list replaces it below.
        AppConstants.bookList = new ArrayList<BookEntry>();

        // Rows are added as they are read, so if reading fails part-way, the rows already read are
        // kept and still published below.
        ArrayList<BookEntry> bookList = new ArrayList<BookEntry>();

        try {
            dbHelper.open();
            String[] selectionArgs = {AppConstants.selectedMedium, AppConstants.selectedClass, AppConstants.selectedSubject};
            // The three values bind to the ? placeholders in order. group by bookname returns one
            // row per distinct name, and SQLite fills the other columns, id included, from one row
            // of that group; two rows for the same book with ids 7 and 8 give a single entry
            // carrying one of those ids.
            Cursor cursor = dbHelper.database.rawQuery(
                    "select * from data where medium = ? and class = ? and subject = ? group by bookname",
                    selectionArgs);
            try {
            // moveToFirst returns false on an empty result, and getCount is then 0, so the loop
            // body never runs and the list stays empty.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry book = new BookEntry();
                // getColumnIndex returns -1 for a missing column, getString then throws, and the
                // outer catch handles it.
                String book_medium = cursor.getString(cursor.getColumnIndex("medium"));
                String book_class = cursor.getString(cursor.getColumnIndex("class"));
                String book_subject = cursor.getString(cursor.getColumnIndex("subject"));
                String book_name = cursor.getString(cursor.getColumnIndex("bookname"));
                String book_id = cursor.getString(cursor.getColumnIndex("id"));

                book.medium = book_medium;
                book.bookClass = book_class;
                book.subject = book_subject;
                book.id = book_id;
                book.bookName = book_name;

                bookList.add(book);
                cursor.moveToNext();
            }
            } finally {
                // The cursor is closed even when reading a row throws; the exception still reaches
                // the outer catch.
                cursor.close();
            }
        } catch (Exception e) {
            // Failures from open(), the query or any row read end up here; the selected medium is
            // recorded under the key GetnotesClasses.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("GetnotesClasses", AppConstants.selectedMedium);
            // store the medium as custom keys and queue a write if none is pending
            ReportManager.KeyStore keySet = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The map update and the mark are changed together under the key store's lock; the
            // mark is set to true while the same map reference is kept.
            synchronized (keySet) {
                keySet.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> pendingKeys = keySet.keys;
                pendingKeys.set(pendingKeys.getReference(), true);
            }
            ReportTask task = new ReportTask(keySet, 0);
            // compareAndSet from null lets only one task be queued at a time; a failure while a
            // task is still pending only updates the map and the mark.
            if (keySet.pendingTask.compareAndSet(null, task)) {
                keySet.owner.worker.submit(task);
            }
        }

        // Runs after both success and failure, so the adapter always gets a list, possibly empty.
        AppConstants.bookList = bookList;

        gridView.setAdapter(new ClassTitleGridAdapter(this, AppConstants.bookList));

        // Load Banner Ad) inside ad Container.
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);

        //Load Top Banner ad inside ad Container
        FrameLayout adTopContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adTopContainerView);

        gridView.setOnItemClickListener(new SubjectClickListener(this,24));
    }


    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Both null checks let destruction go ahead when no connection was ever set up.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        //menunda berbagai ad jika telah diatur
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        //melanjutkan aktivitas
        super.onResume();
        MyApplication.instance.resumeBanners();
        // Columns are recomputed on each resume, so a width change made while the screen was away
        // is picked up.
        refreshGridView();
    }
    /**
     * Column fit: (width - spacing) / (entry + spacing), truncated; for example, 720 px wide with
     * 16 px spacing and 200 px entries gives 704 / 216 = 3 columns.
     */
    public void refreshGridView() {
        int resId = R.dimen.grip_view_entry_size;
        int entrySize = getResources().getDimensionPixelSize(resId);
        resId = R.dimen.grip_view_spacing;
        int horizontalSpacing = getResources().getDimensionPixelSize(resId);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(display);
        int availableWidth = outMetrics.widthPixels - horizontalSpacing;
        int columns = (availableWidth) / (entrySize + horizontalSpacing);
        gridView.setNumColumns(columns);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iItemId = item.getItemId();
        // The up arrow takes the same route as the system back button, interstitial included.
        if (iItemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
