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

import c9.b_2;
import c9.h_2;
import c9.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import x8.f_2;

/**
 * Lists one grid cell per subject for AppConstants.selectedMedium and selectedClass.
 */
public class MADHYAThreeClassSubjectActivity extends AppCompatActivity {
		public static final int INITIAL_VALUE = 0;
		public DatabaseManager databaseHelper;
		public GridView gridView;

		/**
		 * Back returns to the class list screen, then shows an interstitial.
		 */
		@Override
		public final void onBackPressed() {
				super.onBackPressed();
				Intent intent = new Intent(this, MADHYAThreeClassActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				MyApplication.instance.showInterstitialAd(this);
		}

		@Override
		public final void onCreate(final Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_grid);

				ActionBar actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setTitle(AppConstants.selectedClass);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setHomeButtonEnabled(true);
				databaseHelper = new DatabaseManager(this);
				gridView = findViewById(R.id.grid);

				AppConstants.subjectList = new ArrayList<>();

				final ArrayList<BookEntry> subjectlist = new ArrayList<>();
				try {
						databaseHelper.open();
						final DatabaseManager helper = databaseHelper;
						final String selectedMedium = AppConstants.selectedMedium;
						final String selectedClass = AppConstants.selectedClass;
						Objects.requireNonNull(helper);
						final String[] selectionArgs = new String[]{selectedMedium, selectedClass};
						// group by subject gives one row per subject. SQLite fills the other
						// columns, including id, from one row of each group. With no order by,
						// subject order is whatever SQLite returns.
						Cursor cursor = helper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
						String subid;
						String subname;
						String medium;
						String cls;
						// An empty result just leaves the grid empty; unlike the class screen, the
						// database is not reset here.
						cursor.moveToFirst();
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
				} catch (final Exception e) {
						final HashMap<String, String> data = new HashMap<>();
						data.put("GetnotesubjectList", AppConstants.selectedMedium);
						// Both puts use the same key, so the HashMap keeps only the selected
						// class.
						data.put("GetnotesubjectList", AppConstants.selectedClass);
						final i_2.a_2 keys = f_2.a().a.g.d.d;
						synchronized (keys) {
								keys.a.getReference().a(data);
								final AtomicMarkableReference<b_2> reference = keys.a;
								reference.set(reference.getReference(), true);
						}
						final h_2 task = new h_2(keys, 0);
						// A new h_2 is submitted only when keys.b still held null.
						if (keys.b.compareAndSet(null, task)) {
								keys.this$0.b.b(task);
						}
				}
				// Assigned even after an exception, so subjectList may be partial or empty.
				AppConstants.subjectList = subjectlist;
				gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
				final FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
				MyApplication.instance.loadBottomBanner(this, adViewContainer);
				final FrameLayout topAdViewContainer = findViewById(R.id.top_ad_view_container);
				MyApplication.instance.loadTopBanner(this, topAdViewContainer);
				gridView.setOnItemClickListener(new ItemClickRouter(this, 14));
		}

		@Override
		public final void onDestroy() {
				MyApplication.instance.destroyBanners();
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

		/**
		 * Column count is (width - spacing) / (entry + spacing), in pixels, with integer division.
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
