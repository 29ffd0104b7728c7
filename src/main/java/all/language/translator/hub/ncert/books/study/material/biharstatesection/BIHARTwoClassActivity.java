/*
 * Lists the distinct classes stored for the selected medium (AppConstants.biharCategory) in a
 * GridView, with taps handled by ItemClickRouter. onCreate queries the syllabus table grouped by
 * class. When no rows come back, it deletes the local data.sqlite file, resets the IsFirstLaunch
 * preference to 0 and starts SplashscreenActivity, or shows a toast if the delete fails. A query
 * failure is stored as a Crashlytics custom key instead of crashing, and the grid is then bound to
 * whatever rows were collected. The column count is recomputed from the screen width on every
 * resume and configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.biharstatesection;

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
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;
import chapter.ChapterDatabase;
import app.clicks.ItemClickRouter;
import constants.AppConstants;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class BIHARTwoClassActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public GridView gridView;
    public ChapterDatabase dbHelper;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen, then the section screen is reused via
        // FLAG_ACTIVITY_CLEAR_TOP and an interstitial is shown.
        super.onBackPressed();
        Intent intent = new Intent(this, BIHARStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar actionbar = getSupportActionBar();
        // Title is the selected medium; requireNonNull throws if the theme has no action bar.
        Objects.requireNonNull(actionbar).setTitle(AppConstants.biharCategory);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        // Preferences file named after the package, private to the app; it holds the IsFirstLaunch
        // flag written below.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gridView = findViewById(R.id.grid);
        // Cleared before the query so a failure never leaves the previous screen's classes in the
        // shared field.
        AppConstants.classes = new ArrayList<>();
        ArrayList<BookEntry> values = new ArrayList<>();
        try {
            dbHelper.open();
            String[] selectionArgs = {AppConstants.biharCategory};
            // GROUP BY class yields one row per class, sorted ascending. The medium and id read
            // for each row come from one of that class's rows, as SQLite picks bare columns in a
            // grouped query.
            Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC",
                    selectionArgs);
            cursor.moveToFirst();
            // No classes for this medium: delete the local database and restart from the splash screen
            if (cursor.getCount() == 0) {
                // The path is resolved under Environment.getDataDirectory(), giving the app's
                // databases/data.sqlite file.
                String path = "/data/" + getApplicationContext()
                        .getPackageName() + "/databases/data.sqlite";
                File file = new File(Environment.getDataDirectory(), path);
                // SQLiteDatabase.deleteDatabase also removes the journal and WAL side files and
                // returns true if anything was deleted.
                if (SQLiteDatabase.deleteDatabase(file)) {
                    prefs.edit()
                            .putInt("IsFirstLaunch", 0)
                            .apply();
                    Intent the_intent = new Intent(
                            this,
                            SplashscreenActivity.class);
                    the_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This activity is not finished here; execution continues, the loop below does
                    // nothing for zero rows, and the grid gets an empty adapter.
                    startActivity(the_intent);
                } else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Same count-driven cursor walk as the list screens; a missing column gives index -1
            // and getString throws into the catch below.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry model = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String text = cursor.getString(cursor.getColumnIndex("class"));
                String sr = cursor.getString(cursor.getColumnIndex("id"));
                model.medium = medium;
                model.className = text;
                model.id = sr;
                values.add(model);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            HashMap<String, String> customData = new HashMap<>();
            // Records the medium that failed under the key "GetnotesClasses".
            customData.put("GetnotesClasses", AppConstants.biharCategory);
            // Store the selected medium as custom key data and schedule it to be written
            ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // The merge and the mark are done while holding the key store's lock. Marking the
            // reference true flags the keys as changed without replacing the map.
            synchronized (customKeys) {
                customKeys.keys.getReference().putAll(customData);
                AtomicMarkableReference<ReportSink> keysReference = customKeys.keys;
                keysReference.set(keysReference.getReference(), true);
            }
            ReportTask task = new ReportTask(customKeys, 0);
            // A write task is only submitted when none is pending; if one already is, this new
            // task is simply dropped.
            if (customKeys.pendingTask.compareAndSet(null, task)) {
                customKeys.owner.worker.submit(task);
            }
        }
        // Rows read before a failure are kept, so after an exception the grid may show a partial
        // list.
        AppConstants.classes = values;
        ClassNameGridAdapter adapter=new ClassNameGridAdapter(this, AppConstants.classes);
        gridView.setAdapter(adapter);

        final FrameLayout ad_view_container = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, ad_view_container);

        final FrameLayout top_ad_view_container =(FrameLayout) findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_ad_view_container);

        gridView.setOnItemClickListener(new ItemClickRouter(this, 1));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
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
        // onCreate never sets a column count, so the first resume is what sizes the grid.
        refreshGridView();
    }

    public final void refreshGridView() {
        int gridViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Integer division floors the result: a width of 1080 px, an entry of 300 px and a spacing
        // of 20 px give (1080 − 20) / 320 = 3 columns. A screen narrower than entry plus two
        // spacings gives 0.
        int columnsCount = (displayMetrics.widthPixels - spacing) / (gridViewEntrySize + spacing);
        gridView.setNumColumns(columnsCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the columns when the activity handles a rotation or size change itself.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses onBackPressed, so both paths return to the section screen.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
