/*
 * Lists the classes available for the selected medium, AppConstants.mpCategory. The classes come
 * from the "solution" table of the local SQLite database, one grid cell per class. The rows read
 * are published in AppConstants.classList for the adapter and for the click listener, which
 * receives the code 13. If the query returns no rows, the database file is deleted, a launch flag
 * is reset, and the splash screen is started. A query failure is recorded in Crashlytics custom
 * keys instead of being thrown. Back returns to the state section screen.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import app.ads.AdViewUtils;
import constants.AppConstants;
import app.chapter.list.DatabaseManager;
import app.clicks.ResourceItemClickListener;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists one grid cell per class stored for AppConstants.mpCategory in the local "solution"
 * table.
 */
public class MADHYAThreeClassActivity extends AppCompatActivity {
		public static final int INITIAL_VALUE = 0;

		/**
		 * Opened in onCreate and closed in onDestroy.
		 */
		public DatabaseManager databaseHelper;
		public GridView gridView;
		/**
		 * The app-private preferences are named after the package. This screen only writes
		 * IsFirstLaunch, and only when it resets the database.
		 */
		public SharedPreferences preferences;

		@Override
		public final void onBackPressed() {
				super.onBackPressed();
				// super.onBackPressed finishes this screen. The state section screen is reused
				// through CLEAR_TOP, and then an interstitial is requested.
				Intent intent = new Intent(this, MADHYAStateSectionActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				MyApplication.adManager.showInterstitialAd(this);
		}

		@Override
		public final void onCreate(final Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_grid);

				ActionBar actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setTitle(AppConstants.mpCategory);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setHomeButtonEnabled(true);
				databaseHelper = new DatabaseManager(this);
				preferences = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
				gridView = findViewById(R.id.grid);

				// The shared list is replaced with an empty one before the query, and is set again
				// after the try block, even when the query fails.
				AppConstants.classList = new ArrayList<>();
				final ArrayList<BookEntry> list = new ArrayList<>();
				Cursor cursor = null;

				try {
						databaseHelper.open();
						final DatabaseManager helper = databaseHelper;
						final String selectedMedium = AppConstants.mpCategory;
						Objects.requireNonNull(helper);
						final String[] selectionArgs = {
								selectedMedium
						};
						// Because the query uses select * with group by, SQLite returns one row
						// per class. The medium and id in each row come from one row of that
						// class's group. Classes are sorted in ascending order.
						cursor = helper.database.rawQuery("select * from solution where medium = ? group by class order by class ASC", selectionArgs);

						cursor.moveToFirst();
						// No classes for this medium leads to a reset: the data.sqlite file under
						// the app's databases folder is deleted, and the splash screen is started.
						// onCreate still continues, and the loop below runs zero times, so the
						// grid is left empty.
						if (cursor.getCount() == 0) {
								final boolean result = SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + this.getApplicationContext().getPackageName() + "/databases/data.sqlite"));
								if (result) {
										// IsFirstLaunch is stored as 0 before the splash screen is
										// started.
										preferences.edit().putInt("IsFirstLaunch", 0).apply();
										final Intent intent = new Intent(this, SplashscreenActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(intent);
								} else {
										// If the delete fails, only a toast is shown, and this
										// screen stays with an empty grid.
										Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
								}
						}
						// The loop runs getCount times and reads the current row before
						// moveToNext. Each entry copies the medium, class and id, all as strings.
						for (int i = 0; i < cursor.getCount(); i++) {
								final BookEntry entry = new BookEntry();
								final String medium = cursor.getString(cursor.getColumnIndex("medium"));
								final String cls = cursor.getString(cursor.getColumnIndex("class"));
								final String id = cursor.getString(cursor.getColumnIndex("id"));
								entry.medium = medium;
								entry.className = cls;
								entry.id = id;
								list.add(entry);
								cursor.moveToNext();
						}
				} catch (final Exception e) {
						// On any failure, the current medium is recorded under the custom key
						// "GetnotesClasses". Rows read before the failure stay in list and are
						// still shown.
						final HashMap<String, String> data = new HashMap<>();
						data.put("GetnotesClasses", AppConstants.mpCategory);
						final ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
						// The mark on keys.keys is set while holding the lock on keys.
						synchronized (keys) {
								keys.keys.getReference().putAll(data);
								final AtomicMarkableReference<ReportSink> reference = keys.keys;
								// Writes the same map back with the mark set to true, which flags
								// the keys as changed.
								reference.set(reference.getReference(), true);
						}
						final ReportTask task = new ReportTask(keys, 0);
						// A new ReportTask is submitted only when keys.pendingTask still held null, so repeated
						// failures do not queue a second one.
						if (keys.pendingTask.compareAndSet(null, task)) {
								// The task runs on the worker of the key store's owner, not on the
								// UI thread.
								keys.owner.worker.submit(task);
						}
				} finally {
						// The cursor is closed whether the query succeeded or failed, including
						// after the reset path.
						if (cursor != null) {
								cursor.close();
						}
				}
				// The adapter and the click listener read the classes from this shared field, so
				// it must be set before either one is created.
				AppConstants.classList = list;
				gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
				final FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
				MyApplication.adManager.loadBottomBanner(this, adViewContainer);
				final FrameLayout topAdViewContainer = findViewById(R.id.top_ad_view_container);
				MyApplication.adManager.loadTopBanner(this, topAdViewContainer);
				// The listener receives this activity and the code 13.
				gridView.setOnItemClickListener(new ResourceItemClickListener(this, 13));
		}

		@Override
		public final void onDestroy() {
				MyApplication.adManager.destroyBanners();
				// The database is only closed if the helper exists and its database was opened.
				if (databaseHelper != null && databaseHelper.database != null) {
					databaseHelper.database.close();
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
				refreshGridView();
		}

		/**
		 * Uses the same column formula as the other grid screens. For example, (1080 − 20) / (300
		 * + 20) gives 3 columns.
		 */
		public final void refreshGridView() {
				final Resources r = getResources();
				final int px = r.getDimensionPixelSize(R.dimen.grip_view_entry_size);
				final int px2 = r.getDimensionPixelSize(R.dimen.grip_view_spacing);
				final DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
				final int columnsWidthDp = metrics.widthPixels - px2;
				final int columnWidthDp = px + px2;
				final int width = columnsWidthDp / columnWidthDp;
				gridView.setNumColumns(width);
		}

		@Override
		public final void onConfigurationChanged(final Configuration newConfig) {
				super.onConfigurationChanged(newConfig);
				// Recomputes the columns after rotation.
				refreshGridView();
		}

		@Override
		public final boolean onOptionsItemSelected(final MenuItem item) {
				if (item.getItemId() == android.R.id.home) {
						onBackPressed();
						return true;
				}
				return super.onOptionsItemSelected(item);
		}
}
