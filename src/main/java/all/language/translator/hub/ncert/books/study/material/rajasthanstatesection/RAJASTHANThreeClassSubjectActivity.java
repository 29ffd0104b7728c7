/*
 * Shows the distinct subjects for the current AppConstants.medium and AppConstants.className as a
 * grid, read from the solution table of the chapter database. onCreate runs one grouped query and
 * turns each row into a BookEntry. It publishes the list through AppConstants.subjectEntries and
 * binds it to a ClassCodeGridAdapter. onResume and configuration changes recompute the column
 * count from the real screen width. Banner ads follow the activity lifecycle through
 * MyApplication, and back navigation starts RAJASTHANThreeClassActivity and shows an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.rajasthanstatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import chapter.ChapterDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class RAJASTHANThreeClassSubjectActivity extends AppCompatActivity {
    public GridView gridView;
    /**
     * Zero; here it only serves as the starting index of the row loop.
     */
    public static final int DEFAULT_VALUE = 0;
    public ChapterDatabase dbHelper;

    /**
     * After the default back handling, this explicitly starts RAJASTHANThreeClassActivity with the
     * flag value 67108864, then asks MyApplication to show an interstitial over this activity.
     */
    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(RAJASTHANThreeClassSubjectActivity.this, RAJASTHANThreeClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(RAJASTHANThreeClassSubjectActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.className);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        gridView = findViewById(R.id.grid);
        AppConstants.subjectEntries = new ArrayList();
        ArrayList<BookEntry> subjectList = new ArrayList<>();

        try {
            dbHelper.open();
            String[] selectionArgs = new String[]{AppConstants.medium, AppConstants.className};
            // "group by subject" collapses all rows of a subject into one, so three chapters of
            // one subject yield a single grid cell. The medium, class and id read below come from
            // one of that subject's rows.
            Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
            // moveToFirst plus a loop bounded by getCount visits each row once; on an empty result
            // the body never runs and the grid gets an empty list.
            cursor.moveToFirst();
            for (int i = DEFAULT_VALUE; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
                entry.className = cursor.getString(cursor.getColumnIndex("class"));
                entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
                entry.id = cursor.getString(cursor.getColumnIndex("id"));
                subjectList.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            // Record the query parameters as custom keys for the error report
            HashMap<String, String> keys = new HashMap<>();
            keys.put("GetnotesubjectListMedium", AppConstants.medium);
            keys.put("GetnotesubjectList", AppConstants.className);
            // The keys are put into the Crashlytics key store under its lock, and the reference is
            // marked as changed. A ReportTask is submitted to the metadata worker only if
            // compareAndSet finds no task already pending, so failures that arrive close together
            // share one submission.
            ReportManager metadata = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore customKeys = metadata.customKeys;
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(keys);
                AtomicMarkableReference<ReportSink> reference = customKeys.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(customKeys, 0);
            if (customKeys.pendingTask.compareAndSet(null, task)) {
                metadata.worker.submit(task);
            }
        }
        // Assigned whether or not the query failed, so after an exception the grid shows whatever
        // rows were read before it.
        AppConstants.subjectEntries = subjectList;
        // The adapter receives the same list instance that is stored in
        // AppConstants.subjectEntries.
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectEntries));
        MyApplication.instance.loadBottomBanner(RAJASTHANThreeClassSubjectActivity.this, (FrameLayout) findViewById(R.id.ad_view_container));
        MyApplication.instance.loadTopBanner(RAJASTHANThreeClassSubjectActivity.this, (FrameLayout) findViewById(R.id.top_ad_view_container));


        // Grid clicks go to SubjectClickListener, built with this activity and the constant 26.
        gridView.setOnItemClickListener(new SubjectClickListener(RAJASTHANThreeClassSubjectActivity.this,26));
    }


    @Override
    public final void onDestroy()
    {
        MyApplication.instance.destroyBanners();
        // The database field can still be null if opening it failed, hence both checks before
        // closing.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        MyApplication.instance.resumeBanners();
        // The columns are recomputed on each resume, because the screen width may have changed
        // while the activity was paused.
        refreshGridView();
    }

    @SuppressWarnings("deprecation")
    public final void refreshGridView()
    {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics realMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The first spacing is subtracted once, and each column then needs one entry plus one
        // spacing. For example, with a width of 1080, spacing 16 and entry 200, (1080-16)/216 = 4,
        // because integer division drops the remainder.
        int columnCount = (realMetrics.widthPixels - entrySpacing) / (entrySize + entrySpacing);
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Rotation changes widthPixels, so the grid must get a new column count.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // A match on 16908332 sends the action-bar button through onBackPressed, so it gets the
        // same navigation and interstitial as the back key.
        if (id == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
