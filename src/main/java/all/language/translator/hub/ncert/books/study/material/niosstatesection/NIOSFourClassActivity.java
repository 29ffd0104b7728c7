package all.language.translator.hub.ncert.books.study.material.niosstatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import chapters.ChapterDb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists the classes for AppConstants.niosSectionName; when there are none it deletes the local
 * database and starts the splash screen.
 */
public class NIOSFourClassActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public ChapterDb database;
    public GridView gridView;
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Take the user back to the state section screen
        Intent intent = new Intent(NIOSFourClassActivity.this, NIOSStateSectionActivity.class);
        // CLEAR_TOP closes any activities above an existing state section screen instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.niosSectionName);

        // Add the back button to the action bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // Access the database
        database = new ChapterDb(this);
        // Preferences file named after the package; IsFirstLaunch is reset in it below.
        preferences = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        // Reference the Grid View
        gridView = findViewById(R.id.grid);

        // The classes are stored in this list

        AppConstants.classList = new ArrayList<>();
        ArrayList<BookEntry> book = new ArrayList<>();
        Cursor cursor = null;
        try {

            database.openDatabase();
            String[] selectionArgs = {AppConstants.niosSectionName};
            // One row per class, in ascending order of the stored class values; medium and id come
            // from an arbitrary row of each group.
            cursor = database.database.rawQuery(
                    "select * from data where medium = ? group by class order by class ASC", selectionArgs);
            cursor.moveToFirst();
            if (cursor.getCount() == 0) {
                // No classes found: delete the database, reset the first-launch flag and go back to the splash screen
                File dir = Environment.getDataDirectory();
                // Joined to the data directory this gives
                // /data/data/<package>/databases/data.sqlite.
                String databaseName = "/data/" + ((Context) this).getApplicationContext().getPackageName() + "/databases/data.sqlite";
                // deleteDatabase also removes the journal and WAL side files and returns true if
                // anything was deleted.
                boolean deleted = SQLiteDatabase.deleteDatabase(new File(dir, databaseName));
                if (deleted) {
                    final int defaultFlag = 0;
                    // apply() changes the in-memory value at once and writes to disk in the
                    // background.
                    preferences
                            .edit()
                            .putInt("IsFirstLaunch", defaultFlag)
                            .apply();
                    // This activity is not finished here; onCreate goes on and shows an empty grid
                    // behind the splash screen.
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // After the empty branch above this runs zero times.
            for (int i = 0; i < cursor.getCount(); i++) {

                BookEntry bookEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String classes = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = classes;
                bookEntry.id = id;
                book.add(bookEntry);
                cursor.moveToNext();
            }

        } catch (Exception ex) {

            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", AppConstants.niosSectionName);

            // Record the selected medium under the "GetnotesClasses" key
            ReportManager.KeyStore eventHolder = FirebaseCrashlytics.getInstance().core.controller
                    .metadata.customKeys;
            // Both changes happen under one lock so other holders of the lock see them together.
            synchronized (eventHolder) {
                eventHolder.keys.getReference().putAll(params);
                eventHolder.keys.set(eventHolder.keys.getReference(), true);
            }
            ReportTask task =
                    new ReportTask(eventHolder, 0);
            // A new task is handed on only when none is held; otherwise this step is skipped.
            if (eventHolder.pendingTask.compareAndSet((ReportTask) null, task)) {
                eventHolder.owner.worker.submit(task);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Assigned even after an exception, so the grid shows whatever classes were read before
        // the failure.
        AppConstants.classList = book;
        ClassNameGridAdapter adapter = new ClassNameGridAdapter(this, AppConstants.classList);
        gridView.setAdapter(adapter);

        // Finds the appropriate bottom banner ad view view on the screen. The ad view is added all
        // activities with a banner.
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);

        // Finds the appropriate top banner ad view container on the screen. The ad view is added to
        // all activities with a banner.

        FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_adContainerView);

        gridView.setOnItemClickListener(new SubjectClickListener(this, 21));
    }

    @Override
    public final void onDestroy() {
        // Invoke the destroyBanners() method when the activity is destroyed.
        MyApplication.instance.destroyBanners();

        // Call the super implementation of this method to ensure the activity is properly destroyed.
        if (database != null && database.database != null) {
            database.database.close();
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
        // Recomputed on every resume because the width may have changed while another screen was
        // in front.
        refreshGridView();
    }

    // This function refreshes the current grid view based on the number of items captured in a row
    public final void refreshGridView() {

        // Example: width 720 px, spacing 8 px, entry 150 px gives (720 - 8) / (150 + 8) = 4
        // columns, since 712 / 158 = 4.5 is truncated.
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
