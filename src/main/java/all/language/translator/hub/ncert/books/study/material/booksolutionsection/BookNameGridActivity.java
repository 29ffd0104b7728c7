/*
 * Lists the distinct book names for the chosen medium, class and subject in a grid. onCreate reads
 * the selection from AppConstants.bookSectionName, bookClassName and bookSubjectName. It then
 * queries the data table for one row per book name, stores the resulting BookEntry list in
 * AppConstants.bookNameList and binds it to a ClassTitleGridAdapter, with taps going to a
 * SubjectClickListener. A query failure is recorded as a Crashlytics custom key rather than
 * crashing the screen. refreshGridView fits the column count to the screen width on every resume
 * and configuration change, and back navigation returns to BookFourClassSubjectActivity.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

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

import app.ui.BookEntry;
import app.ui.ClassTitleGridAdapter;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import chapters.ChapterDb;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class BookNameGridActivity extends AppCompatActivity {
    public GridView gridView;
    public ChapterDb dbHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, BookFourClassSubjectActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid);
        ActionBar titleBar = this.getSupportActionBar();
        Objects.requireNonNull(titleBar);
        titleBar.setTitle(AppConstants.bookSubjectName);
        ActionBar homeBar = this.getSupportActionBar();
        Objects.requireNonNull(homeBar);
        homeBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.gridView = (GridView)this.findViewById(R.id.grid);
        // bookNameList is cleared before the query; rows collect in a local list that replaces it
        // only after the try block, so a failure partway through still publishes the rows read up
        // to that point.
        AppConstants.bookNameList = new ArrayList();
        ArrayList books = new ArrayList();

        Cursor cursor = null;
        try {
            this.dbHelper.openDatabase();
            ChapterDb holder = this.dbHelper;
            String medium = AppConstants.bookSectionName;
            String className = AppConstants.bookClassName;
            String subject = AppConstants.bookSubjectName;
            // group by bookname yields one row per distinct book name among the matching rows;
            // medium, class, subject and id then come from one row of each group, with no
            // particular row chosen.
            cursor = holder.database.rawQuery("select * from data where medium = ? and class = ? and subject = ? group by bookname", new String[]{medium, className, subject});
            cursor.moveToFirst();

            // Only the fields a book tile needs are copied, so chapter, url and fav stay unset on
            // these entries.
            for(int i = 0; i < cursor.getCount(); ++i) {
                BookEntry entry = new BookEntry();
                String entryMedium = cursor.getString(cursor.getColumnIndex("medium"));
                String entryClass = cursor.getString(cursor.getColumnIndex("class"));
                String entrySubject = cursor.getString(cursor.getColumnIndex("subject"));
                String entryBookName = cursor.getString(cursor.getColumnIndex("bookname"));
                String entryId = cursor.getString(cursor.getColumnIndex("id"));
                entry.medium = entryMedium;
                entry.className = entryClass;
                entry.subject = entrySubject;
                entry.id = entryId;
                entry.bookName = entryBookName;
                books.add(entry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Record the selected medium under a custom key
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("GetnotesClasses", AppConstants.bookSectionName);
            // The key map is updated and marked changed while holding its lock; a ReportTask is
            // then submitted to the worker only if compareAndSet finds no task already pending, so
            // repeated failures here queue at most one write at a time.
            ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(keyValues);
                AtomicMarkableReference<ReportSink> reference = keyStore.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask task = new ReportTask(keyStore, 0);
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                keyStore.owner.worker.submit(task);
            }
        } finally {
            // The finally block closes the cursor on both the success and failure paths; the null
            // check covers a failure in openDatabase or rawQuery before any cursor existed.
            if (cursor != null) {
                cursor.close();
            }
        }

        AppConstants.bookNameList = books;
        // The adapter is set after the catch, so the grid still appears, with whatever rows were
        // collected (possibly none), even when the query failed.
        this.gridView.setAdapter(new ClassTitleGridAdapter(this, AppConstants.bookNameList));
        FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);
        adContainer = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainer);
        this.gridView.setOnItemClickListener(new SubjectClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Banners are destroyed first; the null checks let this run even if the helper or its
        // database field was never set.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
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
        // The column count is recomputed on every resume, so a change in display width while the
        // activity was in the background is picked up.
        this.refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Columns = (screen width - spacing) / (entry size + spacing), truncated by integer
        // division; for example, width 1080, spacing 8 and entry size 200 give 1072 / 208 = 5
        // columns.
        int columns = (AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay()).widthPixels - spacing) / (entrySize + spacing);
        this.gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Runs the same column calculation when the activity itself receives a configuration
        // change such as a rotation.
        this.refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with the id compared here is handled, by running the same back navigation
        // as the system back button; any other item goes to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        } else {
            this.onBackPressed();
            return true;
        }
    }

}
