/*
 * Lists the subjects for the chosen medium and class, AppConstants.mpCategory and madhyaClassName,
 * from the "solution" table, one grid cell per subject. The rows read are published in
 * AppConstants.subjectList, where ClassCodeGridAdapter and ItemClickRouter read them. The router
 * receives the code 14. A query failure records both the medium and the class in Crashlytics
 * custom keys instead of being thrown. Back returns to the class list, and the column count
 * follows the screen width.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;
import app.ads.AdViewUtils;
import constants.AppConstants;
import app.chapter.list.DatabaseManager;
import app.clicks.ItemClickRouter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lists one grid cell per subject for AppConstants.mpCategory and selectedClass.
 */
public class MADHYAThreeClassSubjectActivity extends AppCompatActivity {
		public static final int INITIAL_VALUE = 0;
		public DatabaseManager databaseHelper;
		public GridView gridView;

		@Override
		public final void onBackPressed() {
				super.onBackPressed();
				// super.onBackPressed finishes this screen. The class list is reused through
				// CLEAR_TOP, and then an interstitial is requested.
				Intent intent = new Intent(this, MADHYAThreeClassActivity.class);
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
				// The title is the class picked on the previous screen.
				actionBar.setTitle(AppConstants.madhyaClassName);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setHomeButtonEnabled(true);
				databaseHelper = new DatabaseManager(this);
				gridView = findViewById(R.id.grid);

				// Cleared before the query, then set to the rows that were read once the try block
				// ends, even after a failure.
				AppConstants.subjectList = new ArrayList<>();

				final ArrayList<BookEntry> subjectlist = new ArrayList<>();
				try {
						databaseHelper.open();
						final DatabaseManager helper = databaseHelper;
						final String selectedMedium = AppConstants.mpCategory;
						final String selectedClass = AppConstants.madhyaClassName;
						Objects.requireNonNull(helper);
						final String[] selectionArgs = new String[]{selectedMedium, selectedClass};
						// With select * and group by subject, SQLite returns one row per subject.
						// There is no order by, so the order is whatever SQLite produces. Unlike
						// the class screen, an empty result just leaves the grid empty.
						Cursor cursor = helper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
						String subid;
						String subname;
						String medium;
						String cls;
						cursor.moveToFirst();
						// Each row copies the medium, class, subject name and id into a BookEntry,
						// then moves to the next row.
						for (int i = 0; i < cursor.getCount(); i++) {
								final BookEntry entry = new BookEntry();
								medium = cursor.getString(cursor.getColumnIndex("medium"));
								cls = cursor.getString(cursor.getColumnIndex("class"));
								subname = cursor.getString(cursor.getColumnIndex("subject"));
								subid = cursor.getString(cursor.getColumnIndex("id"));
								entry.medium = medium;
								entry.className = cls;
								entry.subject = subname;
								entry.id = subid;
								subjectlist.add(entry);
								cursor.moveToNext();
						}
						// Closed once every row has been read.
						cursor.close();
				} catch (final Exception e) {
						final HashMap<String, String> data = new HashMap<>();
						// Both the medium and the class are stored as custom keys, so the failing
						// pair can be seen in the report.
						data.put("GetnotesubjectList", AppConstants.mpCategory);
						data.put("GetnotesubjectListClass", AppConstants.madhyaClassName);
						final ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
						synchronized (keys) {
								keys.keys.getReference().putAll(data);
								final AtomicMarkableReference<ReportSink> reference = keys.keys;
								reference.set(reference.getReference(), true);
						}
						final ReportTask task = new ReportTask(keys, 0);
						// A new ReportTask is submitted only when keys.pendingTask still held null.
						if (keys.pendingTask.compareAndSet(null, task)) {
								keys.owner.worker.submit(task);
						}
				}
				// The adapter and ItemClickRouter both use this shared list, so it is set before
				// they are created.
				AppConstants.subjectList = subjectlist;
				gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
				final FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
				MyApplication.adManager.loadBottomBanner(this, adViewContainer);
				final FrameLayout topAdViewContainer = findViewById(R.id.top_ad_view_container);
				MyApplication.adManager.loadTopBanner(this, topAdViewContainer);
				// The router receives this activity and the code 14.
				gridView.setOnItemClickListener(new ItemClickRouter(this, 14));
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
		 * Columns are (widthPixels − spacing) / (entry size + spacing), with integer division. For
		 * example, 720 px wide with 200 px entries and 16 px spacing gives 704 / 216 = 3.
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
				// Recomputes the columns when the screen rotates.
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
