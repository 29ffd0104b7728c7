/*
 * Lists the classes on offer for the medium held in AppConstants.stateNcertAction. It queries the
 * "solution" table through ChapterDb and produces one grid cell for each distinct class, in
 * ascending order. The rows become BookEntry objects, which are stored in the shared
 * AppConstants.classList and shown through ClassNameGridAdapter, with taps going to
 * SectionItemClickListener with the code 25. If the query returns no rows, the database file is
 * deleted, the IsFirstLaunch preference is reset and the splash screen is started. A query
 * exception instead records the medium as a Crashlytics custom key. The database is closed in
 * onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import constants.AppConstants;
import chapters.ChapterDb;
import app.clicks.SectionItemClickListener;

public class UPThreeClassActivity extends AppCompatActivity {



        public GridView gridView;
        /**
         * App-private preferences file named after the package; mode 0 is MODE_PRIVATE.
         */
        public SharedPreferences preferences;
        /**
         * Opened in onCreate, and its database is closed in onDestroy.
         */
        public ChapterDb dbHelper;


        public static final int zeroValue = 0;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_grid);
            Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.stateNcertAction);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
            dbHelper = new ChapterDb(this);
            preferences = getSharedPreferences(getPackageName(), 0);
            gridView = findViewById(R.id.grid);
            // Reset to an empty list first, so the shared field never keeps a previous screen's
            // classes while the query runs. It is replaced by the filled list after the try block.
            AppConstants.classList = new ArrayList<BookEntry>();
            ArrayList<BookEntry> tagsArrayList = new ArrayList<BookEntry>();
            // Starts as null so the finally block can tell whether a cursor was ever created.
            Cursor mCur = null;

            try {
                dbHelper.openDatabase();
                // GROUP BY class gives one row per class. The medium and id read for each row come
                // from whichever source row SQLite picks for that group.
                mCur = dbHelper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC",
                        new String[]{AppConstants.stateNcertAction});
                // Moves to the first row. The loop then advances once per row, up to getCount, so
                // each row is read exactly once.
                mCur.moveToFirst();


                // An empty result for this medium is handled by rebuilding from the splash screen,
                // not by showing an empty grid.
                if (mCur.getCount() == 0) {

                    // no rows: delete the database file and go back to the splash screen
                    File db = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                    // Android's deleteDatabase also removes the journal and WAL side files, and it
                    // returns true if anything was deleted.
                    boolean deleted = SQLiteDatabase.deleteDatabase(db);
                    if (deleted) {
                        // Resets the value stored under IsFirstLaunch to 0 before the splash
                        // screen is started.
                        preferences.edit().putInt("IsFirstLaunch", 0).apply();
                        Intent mainIntent = new Intent(this, SplashscreenActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // This activity is not finished here: onCreate goes on and sets up an
                        // empty grid and the banners.
                        startActivity(mainIntent);

                    } else {
                        // If the file could not be deleted, the user sees this toast and an empty
                        // grid.
                        Toast.makeText(UPThreeClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                    }


                } else {

                    for (int i = 0; i < mCur.getCount(); i++) {
                        BookEntry tag = new BookEntry();
                        // A missing column makes getColumnIndex return -1, so getString throws and
                        // the catch runs. Entries added before that point stay in tagsArrayList
                        // and are still shown.
                        String medium = mCur.getString(mCur.getColumnIndex("medium"));
                        String classcode = mCur.getString(mCur.getColumnIndex("class"));

                        String id = mCur.getString(mCur.getColumnIndex("id"));

                        tag.medium = medium;

                        tag.className = classcode;

                        tag.id = id;
                        tagsArrayList.add(tag);
                        mCur.moveToNext();

                    }
                }
            } catch (Exception e) {
                // Records the medium that was queried under the custom key GetnotesClasses.
                HashMap<String, String> map = new HashMap<>();
                map.put("GetnotesClasses", AppConstants.stateNcertAction);
                // store the query parameter as crash report custom keys
                ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
                // Locks the key store while it merges the map and marks the reference as changed,
                // so the update and the mark happen together.
                synchronized (customKeys) {
                    customKeys.keys.getReference().putAll(map);
                    AtomicMarkableReference<ReportSink> keysReference = customKeys.keys;
                    keysReference.set(keysReference.getReference(), true);
                }
                ReportTask serializeTask = new ReportTask(customKeys, 0);
                // Queues a serialize task only if none is already pending, so repeated failures do
                // not pile up tasks on the worker.
                if (customKeys.pendingTask.compareAndSet(null, serializeTask)) {
                    customKeys.owner.worker.submit(serializeTask);
                }

            } finally {
                // Closes the cursor on every path, including exceptions. It is still null if
                // openDatabase or rawQuery threw before it was assigned.
                if (mCur != null) {
                    mCur.close();
                }
            }
            // Whatever was collected, whether a full, partial or empty list, becomes the shared
            // list the adapter displays.
            AppConstants.classList = tagsArrayList;

            gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));

            FrameLayout bottomAdView = (FrameLayout) findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bottomAdView);
            FrameLayout topAdView = (FrameLayout) findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdView);
            gridView.setOnItemClickListener(new SectionItemClickListener(UPThreeClassActivity.this,25));

        }


        @Override
        public void onDestroy() {
            MyApplication.instance.destroyBanners();
            // Closes the connection opened in onCreate; the null checks cover an onCreate that
            // stopped before opening it.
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
            refreshGridView();
        }

    public void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;

        // Same column formula as the state menu: cells of entrySize plus one spacing each, one
        // extra spacing at the edge, and the remainder dropped.
        int numberOfColumns = (screenWidth - spacing) / (entrySize + spacing);
        gridView.setNumColumns(numberOfColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
        public void onBackPressed() {
            super.onBackPressed();

            // Returns to the UP section menu, clearing anything above it in the task.
            Intent mainIntent = new Intent(UPThreeClassActivity.this, UPStateSectionActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);

            // The interstitial is requested after navigation has been started, matching the other
            // UP screens.
            MyApplication.instance.showInterstitialAd(UPThreeClassActivity.this);

        }

        @Override
        public boolean onOptionsItemSelected(final MenuItem item) {
            // The up arrow is handled exactly like the back key.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }




    }
