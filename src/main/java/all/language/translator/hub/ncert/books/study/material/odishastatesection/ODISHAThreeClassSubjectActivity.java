/*
 * Lists the subjects for the medium in AppConstants.odishaCategory and the class in
 * AppConstants.odishaClassName, read from the solution table through ChapterDbOpener. onCreate
 * runs one grouped query and turns each row into a BookEntry holding medium, class, subject and
 * id. It publishes the result as AppConstants.subjectList, shows it with ClassCodeGridAdapter and
 * hands clicks to ItemClickRouter with code 20. Both shared values supply the query arguments.
 * Failures are recorded as Crashlytics custom keys, and back returns to ODISHAThreeClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.odishastatesection;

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

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;
import constants.AppConstants;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.clicklisteners.ChapterDbOpener;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class ODISHAThreeClassSubjectActivity extends AppCompatActivity {

    public ChapterDbOpener dbHelper;
    public static final int unusedFlag = 0;
    public GridView gridView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ODISHAThreeClassSubjectActivity.this, ODISHAThreeClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(ODISHAThreeClassSubjectActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // odishaClassName serves both as the screen title and as the class filter in the query
        // below.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.odishaClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDbOpener(this);

        gridView = findViewById(R.id.grid);
        // The shared list is emptied first and replaced after the query, so a failure leaves it
        // empty or partly filled instead of holding stale subjects.
        AppConstants.subjectList = new ArrayList<>();
        ArrayList<BookEntry> arrayList = new ArrayList<>();

        Cursor cursor = null;
        try {
            dbHelper.open();
            // Grouping gives one row per subject with no ORDER BY. Unlike the class screen, an
            // empty result here simply leaves the grid empty and deletes nothing.
            cursor = dbHelper.db.rawQuery("select * from solution where medium = ? and class = ? group by subject",
                    new String[]{AppConstants.odishaCategory, AppConstants.odishaClassName});
            cursor.moveToFirst();
            // Each pass reads the current row and then moves the cursor forward, keeping it in
            // step with i; with zero rows the loop body never runs.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry imageAndTextEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String classnumber = cursor.getString(cursor.getColumnIndex("class"));
                String subject = cursor.getString(cursor.getColumnIndex("subject"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                imageAndTextEntry.medium = medium;
                imageAndTextEntry.className = classnumber;
                imageAndTextEntry.subject = subject;
                imageAndTextEntry.id = id;
                arrayList.add(imageAndTextEntry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Attach the failing query parameters as custom crash keys
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesubjectListMedium", AppConstants.odishaCategory);
            map.put("GetnotesubjectList", AppConstants.odishaClassName);
            // The keys are merged under the key store's lock and the mark is set to true. A
            // ReportTask is then submitted only if none is already pending.
            ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            synchronized (keyStore) {
                keyStore.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> keys = keyStore.keys;
                keys.set(keys.getReference(), true);
            }
            ReportTask task = new ReportTask(keyStore, 0);
            if (keyStore.pendingTask.compareAndSet(null, task)) {
                keyStore.owner.worker.submit(task);
            }
        } finally {
            // cursor stays null if open or rawQuery threw, so it is only closed when it was
            // actually obtained.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The published list is the one the adapter and the click router's activity share.
        AppConstants.subjectList = arrayList;
        ClassCodeGridAdapter classCodeGridAdapter = new ClassCodeGridAdapter(ODISHAThreeClassSubjectActivity.this, AppConstants.subjectList);
        gridView.setAdapter(classCodeGridAdapter);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainer);

        FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerTop);

        // Clicks are dispatched by ItemClickRouter, created with this activity and code 20.
        gridView.setOnItemClickListener(new ItemClickRouter(ODISHAThreeClassSubjectActivity.this,20));
    }

    @Override public void onDestroy() {
        MyApplication.adManager.destroyBanners();
        // db stays null if open never ran successfully; otherwise this closes the handle opened in
        // onCreate.
        if (dbHelper != null && dbHelper.db != null) {
            dbHelper.db.close();
        }
        super.onDestroy();
    }

    @Override public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        refreshGridView();
    }

    public void refreshGridView() {
        int defaultEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int defaultGripPadding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(display);

        // For example, width 720, entry 200 and spacing 16 give (720 - 16) / 216 = 3 columns by
        // integer division.
        int screenClientWidth = displayMetrics.widthPixels - defaultGripPadding;
        int availableColumns = screenClientWidth / (defaultEntrySize + defaultGripPadding);

        gridView.setNumColumns(availableColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }
}
