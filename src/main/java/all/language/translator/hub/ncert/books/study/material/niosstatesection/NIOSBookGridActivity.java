package all.language.translator.hub.ncert.books.study.material.niosstatesection;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;
import app.ui.BookEntry;
import app.ui.ClassTitleGridAdapter;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import chapters.ChapterDb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Grid of books for the selected medium, class and subject; the rows read are also published to
 * AppConstants.bookList.
 */
public class NIOSBookGridActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public ChapterDb database;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Take the user back to the subject list
        Intent intent = new Intent(NIOSBookGridActivity.this, NIOSFourClassSubjectActivity.class);
        // CLEAR_TOP closes any activities above an existing subject screen instead of stacking
        // another copy of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // The interstitial is requested only after the subject screen has been started.
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.selectedSubject);

        // Add the back button to the action bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // Access the database
        database = new ChapterDb(this);

        // Reference the Grid View
        gridView = findViewById(R.id.grid);

        // The books are stored in this list
        AppConstants.bookList = new ArrayList<>();

        // Filled locally and assigned to bookList after the try block, so a failed read still
        // publishes the rows collected before the failure, possibly none.
        ArrayList<BookEntry> book = new ArrayList<>();
        Cursor cursor = null;
        try {

            database.openDatabase();
            String[] selectionArgs = {AppConstants.selectedMedium, AppConstants.selectedClass,
                    AppConstants.selectedSubject};
            // GROUP BY bookname yields one row per book; medium, subject and id come from
            // whichever row SQLite picks in each group.
            cursor = database.database.rawQuery(
                    "select * from data where medium = ? and class = ? and subject = ? group by bookname",
                    selectionArgs);
            cursor.moveToFirst();

            // On an empty result the body never runs and the grid stays empty.
            for (int i = 0; i < cursor.getCount(); i++) {

                BookEntry bookEntry = new BookEntry();

                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String classes = cursor.getString(cursor.getColumnIndex("class"));
                String subject = cursor.getString(cursor.getColumnIndex("subject"));
                String bookname = cursor.getString(cursor.getColumnIndex("bookname"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = classes;
                bookEntry.subject = subject;
                bookEntry.id = id;
                bookEntry.bookName = bookname;
                book.add(bookEntry);
                cursor.moveToNext();
            }

        } catch (Exception ex) {
            // Record the selected medium under the "GetnotesClasses" key
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", AppConstants.selectedMedium);
            ReportManager.KeyStore eventHolder = FirebaseCrashlytics.getInstance().core.controller
                    .metadata.customKeys;
            // The update and the mark are changed under one lock so they stay consistent with each
            // other.
            synchronized (eventHolder) {
                eventHolder.keys.getReference().putAll(params);
                eventHolder.keys.set(eventHolder.keys.getReference(), true);
            }
            ReportTask task = new ReportTask(eventHolder, 0);
            // Only a caller that finds no task held hands a new one on; while one is held, later
            // failures skip this step.
            if (eventHolder.pendingTask.compareAndSet((ReportTask) null, task)) {
                eventHolder.owner.worker.submit(task);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database.database != null) {
                database.database.close();
            }
        }
        AppConstants.bookList = book;

        ClassTitleGridAdapter adapter = new ClassTitleGridAdapter(this,
                AppConstants.bookList);
        gridView.setAdapter(adapter);
        // Finds the appropriate bottom banner ad view view on the screen. The ad view is added all
        // activities with a banner.
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);

        // Finds the appropriate top banner ad view container on the screen. The ad view is added to
        // all activities with a banner.

        FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_adContainerView);

        gridView.setOnItemClickListener(new ItemClickRouter(this, 18));
    }

    @Override
    public final void onDestroy() {
        // Invoke the destroyBanners() method when the activity is destroyed.
        MyApplication.instance.destroyBanners();

        // Call the super implementation of this method to ensure the activity is properly destroyed.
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
        // Recomputed on every resume because the screen width may have changed while another
        // screen was in front.
        refreshGridView();
    }

    // This function refreshes the current grid view based on the number of items captured in a row
    public final void refreshGridView() {

        // Example: width 1080 px, spacing 16 px, entry 200 px gives (1080 - 16) / (200 + 16) = 4
        // columns; integer division drops the partial column.
        final int grip_view_entry_size = getResources()
                .getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int grip_view_spacing = getResources()
                .getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(
                getWindowManager().getDefaultDisplay());

        // Identifies the current screen width of the device
        int screenWidth = displayMetrics.widthPixels;

        // grip_view_spacing also needs to be considered otherwise when the grid(number of
        // columns) is increased then the last column may not be displayed.
        screenWidth -= grip_view_spacing;

        // New number of columns is calculated
        int newNoOfColumns = screenWidth / (grip_view_entry_size + grip_view_spacing);

        // Refreshes grid view with the new number of columns.
        gridView.setNumColumns(newNoOfColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Runs only for changes this activity handles itself; otherwise Android recreates it and
        // onResume recomputes the columns.
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:

                // Up goes through onBackPressed so it gets the same navigation and interstitial as
                // Back.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
