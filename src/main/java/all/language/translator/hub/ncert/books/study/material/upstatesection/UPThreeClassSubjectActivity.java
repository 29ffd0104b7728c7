/*
 * Lists the subjects for the class and medium held in AppConstants.selectedClass and
 * AppConstants.selectedMedium. It queries the "solution" table through ChapterDb and produces one
 * grid cell for each distinct subject. Each row becomes a BookEntry, the entries are stored in the
 * shared AppConstants.subjectList, and they are shown through ClassCodeGridAdapter, with taps
 * going to ResourceItemClickListener with the code 24. A failed query records both selection
 * values as Crashlytics custom keys and leaves whatever was read in the grid. The shared banners
 * and the database connection follow the activity's lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;
import constants.AppConstants;
import chapters.ChapterDb;
import app.clicks.ResourceItemClickListener;

public class UPThreeClassSubjectActivity extends AppCompatActivity {

        public GridView gridView;
        /**
         * Opened in onCreate, and its database is closed in onDestroy.
         */
        public ChapterDb dbHelper;

        public static final int zeroValue = 0;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_grid);
            // The title is the selected class itself, so this screen depends on selectedClass
            // having been set before it opens.
            Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedClass);

            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
            dbHelper = new ChapterDb(this);
            gridView = findViewById(R.id.grid);

            // Cleared before the query so no stale subjects stay in the shared field if the query
            // throws.
            AppConstants.subjectList = new ArrayList<>();

            ArrayList<BookEntry> tagsArrayList = new ArrayList<>();

            try {
                dbHelper.openDatabase();
                // Both parameters are bound in order, first medium and then class. GROUP BY
                // subject gives one row per subject, with the other columns taken from one row of
                // each group.
                Cursor mCur = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject",
                        new String[]{AppConstants.selectedMedium, AppConstants.selectedClass});
                mCur.moveToFirst();
                // Walks rows from the first onward, advancing once per pass, so the count of
                // BookEntry objects equals the number of distinct subjects.
                for (int i = 0; i < mCur.getCount(); i++) {
                    BookEntry tag = new BookEntry();
                    String medium = mCur.getString(mCur.getColumnIndex("medium"));
                    String classcode = mCur.getString(mCur.getColumnIndex("class"));
                    String subject = mCur.getString(mCur.getColumnIndex("subject"));
                    String id = mCur.getString(mCur.getColumnIndex("id"));
                    tag.medium = medium;

                    // The class value goes into classCode here, while the class list screen fills
                    // className.
                    tag.classCode = classcode;

                    tag.subject = subject;

                    tag.id = id;

                    tagsArrayList.add(tag);
                    // moveToNext after reading keeps the cursor in step with the loop counter.
                    mCur.moveToNext();

                }
                // Reached only when every row was read without an exception.
                mCur.close();


            } catch (Exception e) {
                HashMap<String, String> map = new HashMap<>();
                // Records both the medium and the class as custom keys so a report shows which
                // selection failed.
                map.put("GetnotesubjectList", AppConstants.selectedMedium);
                map.put("GetnotesubjectListClass", AppConstants.selectedClass);
                // store the query parameters as crash report custom keys
                ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
                // The merge and the changed mark are made under the key store's lock, so they are
                // applied together.
                synchronized (customKeys) {
                    customKeys.keys.getReference().putAll(map);
                    AtomicMarkableReference<ReportSink> keysReference = customKeys.keys;
                    keysReference.set(keysReference.getReference(), true);
                }
                ReportTask serializeTask = new ReportTask(customKeys, 0);
                // A new serialize task is queued only when none is pending, which keeps at most
                // one task in the queue at a time.
                if (customKeys.pendingTask.compareAndSet(null, serializeTask)) {
                    customKeys.owner.worker.submit(serializeTask);
                }

            }
            // Rows read before a failure stay in the list, so a partly read result still shows as
            // a partial grid.
            AppConstants.subjectList = tagsArrayList;
            gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));

            FrameLayout bottomAdView = (FrameLayout) findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bottomAdView);
            FrameLayout topAdView = (FrameLayout) findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdView);

            // Taps on subjects are handled by ResourceItemClickListener, given this activity and
            // the code 24.
            gridView.setOnItemClickListener(new ResourceItemClickListener(UPThreeClassSubjectActivity.this,24));

        }


        @Override
        public void onDestroy() {
            MyApplication.instance.destroyBanners();
            // The null checks cover an onCreate that stopped before the database was opened.
            if (dbHelper != null && dbHelper.database != null) {
                dbHelper.database.close();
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
            // Recomputes the columns on each resume so the layout matches the current screen
            // width.
            refreshGridView();
        }

    public void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;

        // For example, a width of 720 with an entry size of 200 and spacing of 16 gives (720 - 16)
        // / 216 = 3, after integer division.
        int numberOfColumns = (screenWidth - spacing) / (entrySize + spacing);
        gridView.setNumColumns(numberOfColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only reached when the activity handles the configuration change itself; otherwise
        // onResume recomputes the columns after it is recreated.
        refreshGridView();
    }

    @Override
        public void onBackPressed() {
            super.onBackPressed();

            // Goes back to the class list. Under the standard launch mode, CLEAR_TOP without
            // SINGLE_TOP finishes the existing instance and creates it again, so the class query
            // runs anew.
            Intent mainIntent = new Intent(UPThreeClassSubjectActivity.this, UPThreeClassActivity.class);

            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);

            MyApplication.instance.showInterstitialAd(UPThreeClassSubjectActivity.this);

        }

        @Override
        public boolean onOptionsItemSelected(final MenuItem item) {
            if (item.getItemId() == android.R.id.home) {
                // The up arrow follows the same path as the back key.
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }



    }
