/*
 * Shows a grid of the books available for the medium, class and subject held in NcertState, one
 * cell per distinct book name. onCreate passes those three NcertState fields to the chapter
 * database as query parameters and fills a list of BookEntry objects. It publishes that list as
 * NcertState.bookEntries and hands it to ClassTitleGridAdapter, with taps going to a
 * SubjectClickListener. The column count is recomputed from the screen width on every resume and
 * configuration change, and the database and shared banners are released in onDestroy. Back
 * returns to NCERTFourClassSubjectActivity.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import state.NcertState;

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

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
import app.clicklisteners.ChapterDbOpener;
import app.ui.BookEntry;
import app.ui.ClassTitleGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NCERTBookGridActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    public ChapterDbOpener dbHelper;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, so this screen is already finishing;
        // FLAG_ACTIVITY_CLEAR_TOP then removes any activities above an existing
        // NCERTFourClassSubjectActivity in the task before the shared interstitial is requested.
        super.onBackPressed();
        Intent intent = new Intent(this, NCERTFourClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(NCERTBookGridActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar ab = getSupportActionBar();
        // requireNonNull makes a theme without an action bar fail here with a NullPointerException
        // before any other setup; the same check repeats for each getter call below.
        Objects.requireNonNull(ab);
        ab.setTitle(NcertState.subjectName);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        dbHelper = new ChapterDbOpener(this);
        gridView = (GridView) findViewById(R.id.grid);
        // Reset at once so the previous subject's books are not left in NcertState while the query
        // runs; the filled local list replaces it at the end.
        NcertState.bookEntries = new ArrayList<>();
        ArrayList<BookEntry> bookEntries = new ArrayList<>();
        Cursor c = null;
        try {
            // Opening inside the try means a failure to open is reported through the catch block
            // just like a query failure, and the grid is then shown with an empty list.
            dbHelper.open();
            ChapterDbOpener chapterDbOpener = dbHelper;
            String str = NcertState.sectionName;
            String str2 = NcertState.className;
            String str3 = NcertState.subjectName;
            Objects.requireNonNull(chapterDbOpener);
            // Parameters bind in order: sectionName is matched against the medium column, then
            // className against class and subjectName against subject. GROUP BY bookname collapses
            // all rows sharing a book name into one, so a book stored as, say, five chapter rows
            // yields one grid cell; id and the other columns come from one of those grouped rows.
            c = chapterDbOpener.db.rawQuery("select * from data where medium = ? and class = ? and subject = ? group by bookname", new String[]{str, str2, str3});
            c.moveToFirst();
            // The cursor starts on the row moveToFirst selected and moves forward once per pass,
            // so exactly getCount rows are read; with zero rows the loop does not run and the grid
            // is empty.
            for (int i = 0; i < c.getCount(); i++) {
                BookEntry entry = new BookEntry();
                String medium = c.getString(c.getColumnIndex("medium"));
                String className = c.getString(c.getColumnIndex("class"));
                String subject = c.getString(c.getColumnIndex("subject"));
                String text = c.getString(c.getColumnIndex("bookname"));
                String bookid = c.getString(c.getColumnIndex("id"));
                entry.medium = medium;
                entry.className = className;
                entry.subject = subject;
                entry.id = bookid;
                entry.bookName = text;
                bookEntries.add(entry);
                c.moveToNext();
            }

        }  catch (Exception e) {
            // Only the medium is recorded, under the key GetnotesClasses; entries added before the
            // failure stay in bookEntries and are still shown.
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", NcertState.sectionName);
            // Store the failing medium as a crash-report key and queue the keys to be written
            ReportManager reportManager = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore keyStore = reportManager.customKeys;
            synchronized (keyStore) {
                // The map update and the mark change happen together under the KeyStore lock; the
                // same map object is kept while its mark is set to true.
                keyStore.keys.getReference().putAll(params);
                AtomicMarkableReference<ReportSink> keys = keyStore.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(keyStore, 0);
            // compareAndSet from null lets only one ReportTask be queued at a time; if one is
            // already pending, this new task is not submitted and the queued one is left in place.
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                reportManager.worker.submit(task);
            }
        } finally {
            if (c != null) {
                // Closing in finally releases the cursor whether the loop finished or threw.
                c.close();
            }
        }
        NcertState.bookEntries = bookEntries;
        // The adapter receives NcertState.bookEntries, which at this point refers to the same list
        // built above.
        gridView.setAdapter(new ClassTitleGridAdapter(this, NcertState.bookEntries));
        FrameLayout bottomBannerContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, bottomBannerContainer);
        FrameLayout topBannerContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topBannerContainer);

        gridView.setOnItemClickListener(new SubjectClickListener(this, 18));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // Both checks let onDestroy run even when onCreate never got a database opened.
        if (dbHelper != null && dbHelper.db != null) {
            dbHelper.db.close();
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
        // Recomputed on every resume so a width change made while the screen was in the background
        // is picked up.
        refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Each column takes entrySize plus one spacing, and one extra spacing is kept at the edge:
        // with widthPixels 1080, entrySpacing 10 and entrySize 200, (1080 - 10) / 210 = 5 columns,
        // the integer division dropping the remainder. A screen narrower than entrySize + 2 *
        // entrySpacing gives 0.
        gridView.setNumColumns((metrics.widthPixels - entrySpacing) / (entrySize + entrySpacing));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this one item id is handled, by sending it through onBackPressed so it gets the
        // same navigation and interstitial as back; every other item goes to the superclass.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
