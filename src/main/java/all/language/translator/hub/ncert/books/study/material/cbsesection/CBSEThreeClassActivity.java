/*
 * Shows one grid cell per class available for the medium in AppConstants.cbseCategory, read from
 * the solution table in ascending class order. When that query returns no rows, onCreate deletes
 * the local data.sqlite file, resets the IsFirstLaunch preference to 0 and opens
 * SplashscreenActivity, or shows a toast if the deletion fails. The rows that were read are
 * published in AppConstants.classEntries and bound through ClassNameGridAdapter, and taps go to
 * ItemClickRouter with the value 5. Back and the home arrow return to CBSESectionActivity with an
 * interstitial, and the column count follows the screen width.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import app.ads.AdViewUtils;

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

import androidx.appcompat.app.AppCompatActivity;

import chapter.ChapterDatabase;
import app.clicks.ItemClickRouter;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import constants.AppConstants;

public class CBSEThreeClassActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    public ChapterDatabase db;
    public GridView simpleGrid;
    /**
     * App-private preferences file named after the package; only the IsFirstLaunch flag is written
     * here.
     */
    public SharedPreferences prefs;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, CBSESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.cbseCategory);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).show();

        db = new ChapterDatabase(this);

        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        simpleGrid = (GridView) findViewById(R.id.grid); // init GridView

        // Adding entries to gridview
        AppConstants.classEntries = new ArrayList<BookEntry>();
        // Local list published only after the try block, so a failure still leaves the rows read
        // so far.
        ArrayList<BookEntry> b = new ArrayList<>();
        Cursor cursor = null;
        try {
            db.open();
            String[] selectionArgs = {AppConstants.cbseCategory};
            // group by class gives one row per class, and order by class sorts them by the stored
            // class value.
            cursor = db.database.rawQuery("select * from solution where medium = ? group by class order by class ASC",
                    selectionArgs);
            cursor.moveToFirst();

            // An empty class list for the medium triggers the database reset below; onCreate still
            // carries on and builds an empty grid.
            if (cursor.getCount() == 0) {
                // Points at data.sqlite inside this package's databases folder under the system
                // data directory.
                File dbFile = new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite");
                // deleteDatabase also removes the file's journal and WAL companions and returns
                // true if anything was deleted.
                Boolean isDeleted = SQLiteDatabase.deleteDatabase(dbFile);
                if (isDeleted) {
                    // apply writes IsFirstLaunch asynchronously, then SplashscreenActivity is
                    // started on top; this activity is not finished here.
                    prefs.edit()
                            .putInt("IsFirstLaunch", 0)
                            .apply();
                    Intent intent2 = new Intent(this, SplashscreenActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            // Only medium, class and id are read; with zero rows the loop does nothing.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
                entry.className = cursor.getString(cursor.getColumnIndex("class"));
                entry.id = cursor.getString(cursor.getColumnIndex("id"));
                b.add(entry);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            // Errors are not rethrown; the medium is attached as a Crashlytics custom key for
            // later reports.
            Map<String, String> customKeysAndValues = new HashMap<>();
            customKeysAndValues.put("GetnotesClasses", AppConstants.cbseCategory);
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        } finally {
            // Null when open or rawQuery threw.
            if (cursor != null) {
                cursor.close();
            }
        }

        AppConstants.classEntries = b;

        ClassNameGridAdapter classCodeGridAdapter = new ClassNameGridAdapter(this, AppConstants.classEntries);
        simpleGrid.setAdapter(classCodeGridAdapter); // set adapter

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);

        FrameLayout NadContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, NadContainer);

        simpleGrid.setOnItemClickListener(new ItemClickRouter(this, 5));

    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (db != null && db.database != null) {
            // Closes the database opened in onCreate.
            db.database.close();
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
        // Call onResume on banners
        super.onResume();
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView() {
        final int expectedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int expectedSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        final DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        final int screenWidth = displayMetrics.widthPixels;
        // Example: 1440 px width, 24 px spacing and 400 px columns give (1440 - 24) / 424 = 3
        // columns, with the remainder left unused.
        final int expectedCount = (screenWidth - expectedSpacing) / (expectedColumnWidth + expectedSpacing);
        simpleGrid.setNumColumns(expectedCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the columns when a configuration change is delivered here rather than
        // recreating the activity.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow reuses onBackPressed for the same navigation and interstitial.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
