/*
 * Builds a grid of class names from the solution table for the medium in
 * AppConstants.rajasthanSection. All the loading happens in onCreate. Rows become BookEntry
 * objects with medium, className and id, are stored in AppConstants.solutionClassList, and are
 * shown through ClassNameGridAdapter, with taps routed to ItemClickRouter using code 23. If the
 * query returns no rows, the data.sqlite file is deleted, IsFirstLaunch is set to 0 and the splash
 * screen is started. If loading throws, the medium is recorded as a Crashlytics custom key
 * instead. The database is left open after loading and closed in onDestroy. Back returns to
 * RAJASTHANStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.rajasthanstatesection;

import app.ads.AdViewUtils;
import app.clicks.ItemClickRouter;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;

import app.clicklisteners.ChapterDbOpener;
import constants.AppConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Lists the distinct classes in the solution table for AppConstants.rajasthanSection, one grid cell
 * per class.
 */
public class RAJASTHANThreeClassActivity extends androidx.appcompat.app.AppCompatActivity {
   public GridView gridView;
   public SharedPreferences preferences;
   public ChapterDbOpener database;
   public static final int defaultValue = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_grid);

      getSupportActionBar().setTitle(AppConstants.rajasthanSection);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      database = new ChapterDbOpener(RAJASTHANThreeClassActivity.this);
      // A private preferences file named after the package. The IsFirstLaunch key below is written
      // here.
      preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
      gridView = (GridView) findViewById(R.id.grid);

      // The field is reset before querying. Even after an exception, the list assigned after the
      // finally block holds whatever rows were read, so the grid may show a partial list or
      // nothing.
      AppConstants.solutionClassList = new ArrayList<BookEntry>();
      ArrayList<BookEntry> entryList = new ArrayList<BookEntry>();

      Cursor cursor = null;
      try {
         database.open();
         // Grouping by class gives one row per distinct class. In SQLite the ungrouped medium and
         // id columns come from one row of each group, and which row is not fixed.
         cursor = database.db.rawQuery("select * from solution where medium = ? group by class order by class ASC",
               new String[]{AppConstants.rajasthanSection});
         cursor.moveToFirst();
         // With no rows, this screen is not finished: the loop below runs zero times, so it stays
         // on the stack with an empty grid behind the splash screen.
         if (cursor.getCount() == 0) {
            // No classes found: delete the database and start again from the splash screen
            File sd = Environment.getDataDirectory();
            // Joined under the data directory, this gives "<data
            // dir>/data/<package>/databases/data.sqlite", the app's default database folder.
            String pathToDbFolder = "/data/" + getApplicationContext().getPackageName() + "/databases/" + "data.sqlite";
            File dbFile = new File(sd, pathToDbFolder);
            // SQLiteDatabase.deleteDatabase also removes the journal and other companion files,
            // and returns true only if the deletion succeeded.
            boolean success = SQLiteDatabase.deleteDatabase(dbFile);

            if (success) {
               // apply() writes asynchronously, but the new value is visible at once to readers of
               // the same preferences object.
               preferences.edit().putInt("IsFirstLaunch", 0).apply();
               Intent myIntent = new Intent(RAJASTHANThreeClassActivity.this, SplashscreenActivity.class);
               myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               startActivity(myIntent);
            } else {
               Toast.makeText(RAJASTHANThreeClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
            }
         }

         // The loop relies on the earlier moveToFirst and advances one row per pass for getCount()
         // rows.
         for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry entry = new BookEntry();
            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String std = cursor.getString(cursor.getColumnIndex("class"));
            String id = cursor.getString(cursor.getColumnIndex("id"));

            entry.medium = medium;
            entry.className = std;
            entry.id = id;
            entryList.add(entry);
            cursor.moveToNext();
         }
      } catch (Exception e) {
         // The exception is not rethrown. The medium is recorded under the key "GetnotesClasses",
         // and the screen continues with whatever entries were read.
         HashMap<String, String> values = new HashMap<>();
         values.put("GetnotesClasses", AppConstants.rajasthanSection);
         // Store the values as custom keys and schedule writing them once
         ReportManager.KeyStore customKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
         // The map merge and the mark update happen under one lock, so concurrent writers cannot
         // interleave them.
         synchronized (customKeys) {
            customKeys.keys.getReference().putAll(values);
            AtomicMarkableReference<ReportSink> keysRef = customKeys.keys;
            // The reference keeps the same map but its mark is set to true, flagging that the keys
            // have changed.
            keysRef.set(keysRef.getReference(), true);
         }
         ReportTask task = new ReportTask(customKeys, 0);
         // The new task is submitted only if no task is pending, so a burst of updates shares a
         // single scheduled write.
         if (customKeys.pendingTask.compareAndSet(null, task)) {
            customKeys.owner.worker.submit(task);
         }

      } finally {
         // The cursor is still null if open() or rawQuery threw, so the null check is needed
         // before closing it.
         if (cursor != null) {
            cursor.close();
         }
      }
      AppConstants.solutionClassList = entryList;

      gridView.setAdapter(new ClassNameGridAdapter(RAJASTHANThreeClassActivity.this, AppConstants.solutionClassList));
      FrameLayout adContainerView_main = (FrameLayout) findViewById(R.id.ad_view_container);
      MyApplication.instance.loadBottomBanner(RAJASTHANThreeClassActivity.this, adContainerView_main);

      FrameLayout adtop = (FrameLayout) findViewById(R.id.top_ad_view_container);
      MyApplication.instance.loadTopBanner(RAJASTHANThreeClassActivity.this, adtop);
      // Click handling is attached last, after the adapter holds the list it will index into.
      gridView.setOnItemClickListener(new ItemClickRouter(RAJASTHANThreeClassActivity.this, 23));

   }

   //Back Working
   @Override
   public final void onBackPressed() {
      // super.onBackPressed() finishes this screen, then the section menu is started with
      // CLEAR_TOP and an interstitial is shown.
      super.onBackPressed();
      Intent myIntent = new Intent(RAJASTHANThreeClassActivity.this, RAJASTHANStateSectionActivity.class);
      myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
      MyApplication.instance.showInterstitialAd(RAJASTHANThreeClassActivity.this);

   }

   @Override
   public final void onDestroy() {
      MyApplication.instance.destroyBanners();
      // The database opened in onCreate stays open for the screen's lifetime and is closed only
      // here. The checks skip closing when the helper or its handle is null.
      if (database != null && database.db != null) {
          database.db.close();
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
      refreshGridView();
   }

   public final void refreshGridView() {
      int itemEntrySizeDp = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
      int horizontalSpacingDp = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

      DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
      int screenWidth = displayMetrics.widthPixels;

      // Same column formula as the section menu, all in pixels. For example, (720 − 16) / (200 +
      // 16) = 704 / 216 = 3 columns.
      int columns = (screenWidth - horizontalSpacingDp) / (itemEntrySizeDp + horizontalSpacingDp);

      gridView.setNumColumns(columns);
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      // As on the section menu, this runs only for changes the activity handles itself. Otherwise
      // onResume sets the columns after recreation.
      super.onConfigurationChanged(newConfig);
      refreshGridView();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // The Up arrow goes through onBackPressed and shares its target and interstitial.
      if (id == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

}
