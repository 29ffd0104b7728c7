/*
 * Shows the subjects for the chosen medium and class as a grid. onCreate queries the data table
 * for one row per subject matching AppConstants.selectedBook and bookClassName, and builds
 * BookEntry objects holding medium, class, subject and id. It stores them in
 * AppConstants.subjectList and gives that list to the grid adapter, while clicks go to
 * ItemClickRouter. Unlike the class screen, an empty result just yields an empty grid, and a
 * failure records both values as Crashlytics custom keys. Banner ads follow the lifecycle, and
 * Back returns to BookFourClassActivity with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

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

import app.clicks.ItemClickRouter;
import constants.AppConstants;
import chapter.ChapterDatabase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class BookFourClassSubjectActivity extends AppCompatActivity {

    public ChapterDatabase dbHelper;
    public GridView grid;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP closes any activities above an existing class screen in the task before it is
        // shown.
        Intent intent = new Intent(this, BookFourClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(BookFourClassSubjectActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        // The title is the class chosen on the previous screen.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.bookClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        grid = findViewById(R.id.grid);

        AppConstants.subjectList = new ArrayList<>();
        ArrayList<BookEntry> arrayvalues = new ArrayList<>();
        try {
            dbHelper.open();
            // There is no ORDER BY, so subjects appear in whatever order SQLite returns the
            // groups; id comes from one row of each group.
            Cursor dbres = dbHelper.database.rawQuery(
                    "select * from data where medium = ? and class = ? group by subject",
                    new String[]{AppConstants.selectedBook, AppConstants.bookClassName});
            dbres.moveToFirst();

            // Each row is read at the cursor position, which moveToNext advances at the end of the
            // loop body.
            for (int i = 0; i < dbres.getCount(); i++) {
                BookEntry entry = new BookEntry();

                String medium = dbres.getString(dbres.getColumnIndex("medium"));
                String classname = dbres.getString(dbres.getColumnIndex("class"));
                String subject = dbres.getString(dbres.getColumnIndex("subject"));
                String id = dbres.getString(dbres.getColumnIndex("id"));

                entry.medium = medium;
                entry.className = classname;
                entry.subject = subject;
                entry.id = id;

                arrayvalues.add(entry);
                dbres.moveToNext();
            }
            dbres.close();
        } catch (Exception e) {
            // A failure leaves any entries already read in arrayvalues.
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesubjectListMedium", AppConstants.selectedBook);
            params.put("GetnotesubjectList", AppConstants.bookClassName);
            // Store the keys and queue a single write of them
            ReportManager.KeyStore values = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Locking keeps the new keys and their change mark together.
            synchronized (values) {
                values.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> current = values.keys;
                current.set(current.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(values, 0);
            // At most one ReportTask is pending at a time, and a second one is not submitted.
            if (values.pendingTask.compareAndSet(null, writeTask)) {
                values.owner.worker.submit(writeTask);
            }
        }
        // Assigned even after an exception, so the grid shows the partial list.
        AppConstants.subjectList = arrayvalues;
        grid.setAdapter(new ClassCodeGridAdapter(BookFourClassSubjectActivity.this, AppConstants.subjectList));

        // Banner Ad
        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, bannerAdView);
        
        // Top Banner Ad
        FrameLayout topBannerAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topBannerAdView);

        grid.setOnItemClickListener(new ItemClickRouter(BookFourClassSubjectActivity.this, 2));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // Closes only when a database was set.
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
        // The column count follows the current width on each resume.
        this.refreshGridView();
    }
    /**
     * Same formula as the class screen, (width - spacing) / (entry size + spacing) truncated: a
     * 720 px width with 200 px entries and 16 px spacing gives 704 / 216, so 3 columns.
     */
    public final void refreshGridView() {
        final int sizePx = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int gridPadding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int numColumns;

        DisplayMetrics display = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWidthPixel = display.widthPixels - gridPadding;
        numColumns = screenWidthPixel / (sizePx + gridPadding);
        grid.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the width, so the columns are recomputed.
        this.refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow reuses the Back path with its interstitial.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
