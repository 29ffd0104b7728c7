/*
 * Shows a grid with one entry per subject in the solution table, for the medium in
 * AppConstants.bookSectionName and the class in AppConstants.bookClassName. onCreate runs a single
 * grouped query and turns each row into a BookEntry. It publishes the list through
 * AppConstants.subjectEntries and binds it to the grid with ClassCodeGridAdapter. If the query
 * throws, the two search values are recorded as Crashlytics custom keys, and the grid still gets
 * whatever rows were read before the failure. The column count follows the screen width on resume
 * and on configuration changes. Back navigation reopens BookThreeClassActivity and then asks the
 * application for an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
import constants.AppConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class BookThreeClassSubjectActivity extends AppCompatActivity
{
    public static final int defaultFlags = 0;

    public GridView gridView;
    /**
     * Created in onCreate, which calls open() and then reads its database field directly for the
     * query; onDestroy closes that same handle.
     */
    public ChapterDatabase dbHelper;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_grid);
        ActionBar activity = getSupportActionBar();
        Objects.requireNonNull(activity);
        activity.setTitle(AppConstants.bookClassName);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        gridView = (GridView)findViewById(R.id.grid);
        // Rows are gathered in a local list that replaces this shared one after the try block,
        // whether or not the query succeeded.
        AppConstants.subjectEntries = new ArrayList();
        ArrayList localbookObject = new ArrayList();
        Cursor localCursor = null;

        try {
            dbHelper.open();
            ChapterDatabase localbookDbHander = dbHelper;
            String str1 = AppConstants.bookSectionName;
            String str2 = AppConstants.bookClassName;
            Objects.requireNonNull(localbookDbHander);
            String[] arrayOfString = {str1, str2};
            // "group by subject" collapses the result to one row per subject, so medium, class and
            // id come from one of that subject's rows.
            localCursor = localbookDbHander.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", arrayOfString);
            localCursor.moveToFirst();
            // The loop runs exactly getCount() times from the first row, so an empty result adds
            // nothing and no cursor read happens.
            int i1 = 0;
            while (true) {
                int i2 = localCursor.getCount();
                if (i1 < i2) {
                    BookEntry bookEntry = new BookEntry();
                    String mediumDB = localCursor.getString(localCursor.getColumnIndex("medium"));
                    String classDB = localCursor.getString(localCursor.getColumnIndex("class"));
                    String subjectDB = localCursor.getString(localCursor.getColumnIndex("subject"));
                    String idDB = localCursor.getString(localCursor.getColumnIndex("id"));

                    // Only medium, className, subject and id are filled here; the other BookEntry
                    // fields keep their defaults.
                    bookEntry.medium =mediumDB;
                    bookEntry.className =classDB;
                    bookEntry.subject =subjectDB;
                    bookEntry.id =idDB;
                    localbookObject.add( bookEntry);

                    localCursor.moveToNext();
                    i1 += 1;
                    continue;
                }
                break;
            }

        } catch (Exception e) {

            // The keys hold the two WHERE arguments, so a failure report shows which medium and
            // class were being queried.
            HashMap<String, String> localArrayMap = new HashMap<>();
            localArrayMap.put("GetnotesubjectList", AppConstants.bookSectionName);
            localArrayMap.put("GetnotesubjectListClass", AppConstants.bookClassName);

            // Store the query parameters as report keys and schedule them to be written once.
            ReportManager.KeyStore keyQueue = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The map is merged and the reference's mark set to true while the key store's lock is
            // held, so concurrent writers cannot interleave between the two steps.
            synchronized (keyQueue) {
                keyQueue.keys.getReference().putAll(localArrayMap);
                AtomicMarkableReference<ReportSink> sinkReference = keyQueue.keys;
                sinkReference.set(sinkReference.getReference(), true);
            }
            ReportTask reportTask = new ReportTask(keyQueue, 0);
            // compareAndSet from null lets only one ReportTask be pending at a time; if one is
            // already pending, this new task is not submitted to the worker.
            if (keyQueue.pendingTask.compareAndSet(null, reportTask)) {
                keyQueue.owner.worker.submit(reportTask);
            }

        } finally {
            // Runs on both success and failure; the cursor is still null when open() or rawQuery
            // throws before assigning it.
            if (localCursor != null) {
                localCursor.close();
            }
        }
        // Set even after an exception, so the grid shows the rows read before the failure, or
        // none.
        AppConstants.subjectEntries=localbookObject;
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectEntries));
        FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bottomAdContainer);
        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdContainer);

        // Grid item clicks go to a SubjectClickListener built with this activity and the value 4.
        gridView.setOnItemClickListener(
                new SubjectClickListener(this, 4));


    }

    /**
     * Banners are torn down first; the null checks cover dbHelper or its database field never
     * having been set.
     */
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
        // Recomputed on every resume so the grid matches the current screen width before it is
        // shown again.
        refreshGridView();
    }
    public final void refreshGridView() {
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int paddingBetweenItems = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Integer division floors the result. For example, width 1080, spacing 16 and item 200
        // give (1080 − 16) / (200 + 16) = 1064 / 216 = 4 columns. The result is 0 when the width
        // is less than one item plus two spacings.
        int numberOfColumns = (AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels - paddingBetweenItems) / (itemWidth + paddingBetweenItems);

        gridView.setNumColumns(numberOfColumns);
    }
    /**
     * Runs when a configuration change is delivered to this running activity, so the column count
     * follows the new width.
     */
    public final void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        refreshGridView();
    }
    public final boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // When the item id equals this value, the press is routed through onBackPressed and
        // consumed by returning true; any other item goes to the superclass.
        if (paramMenuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
    public final void onBackPressed() {
        // The default back handling runs first, then BookThreeClassActivity is started with these
        // flags, and finally the interstitial is requested with this activity as context.
        super.onBackPressed();
        Intent paramIntent = new Intent(this, BookThreeClassActivity.class);
        paramIntent.setFlags(67108864);
        startActivity(paramIntent);
        MyApplication.instance.showInterstitialAd(this);
    }
}
