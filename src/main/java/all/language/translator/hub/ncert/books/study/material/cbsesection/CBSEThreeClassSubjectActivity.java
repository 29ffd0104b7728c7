/*
 * Shows a grid of the subjects available for the medium and class held in AppConstants, reading
 * one row per subject from the solution table. onCreate opens ChapterDatabase and runs the query,
 * then publishes the rows as AppConstants.subjectList, binds a ClassCodeGridAdapter and attaches a
 * SubjectClickListener. If the query fails, the medium and class are recorded as crash-report
 * keys, and whatever rows were read before the failure are still shown. refreshGridView sizes the
 * columns on resume and on configuration change. Back and Up both return to CBSEThreeClassActivity
 * and show an interstitial, and banner ads follow the activity lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SubjectClickListener;
import chapter.ChapterDatabase;
import constants.AppConstants;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CBSEThreeClassSubjectActivity extends AppCompatActivity {
	
	public static final int DEFAULT_POSITION = 0;
	
	public GridView gridView;
	public ChapterDatabase dbHelper;
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// FLAG_ACTIVITY_CLEAR_TOP makes an existing CBSEThreeClassActivity in the task come
		// forward, with the activities above it removed, instead of a second copy being stacked.
		Intent in=new Intent(CBSEThreeClassSubjectActivity.this,CBSEThreeClassActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		MyApplication.instance.showInterstitialAd(this);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(all.language.translator.hub.ncert.books.study.material.R.layout.activity_grid);
		// requireNonNull throws a NullPointerException here if the theme supplies no action bar,
		// so the layout must keep one.
		Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.cbseClassName);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
		dbHelper = new ChapterDatabase(this);
		gridView = (GridView) findViewById(all.language.translator.hub.ncert.books.study.material.R.id.grid);
		// The shared list is emptied first, then replaced with the freshly built list after the
		// try block, whether the query succeeded or was caught.
		AppConstants.subjectList = new ArrayList<BookEntry>();
		ArrayList<BookEntry> list = new ArrayList<BookEntry>();
		Cursor cursor = null;
		
		try {
			dbHelper.open();
			String[] args = {AppConstants.cbseCategory, AppConstants.cbseClassName};
			// "group by subject" collapses the rows to one per subject; SQLite fills medium, class
			// and id from an arbitrary row of each group.
			cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? group by subject", args);
			// The cursor is placed on the first row, and the loop then reads exactly getCount()
			// rows, advancing once per pass. An empty result skips the loop and leaves the grid
			// empty.
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				BookEntry entry = new BookEntry();
				entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
				entry.className = cursor.getString(cursor.getColumnIndex("class"));
				entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
				entry.id = cursor.getString(cursor.getColumnIndex("id"));
				list.add(entry);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			// Attach the failing query parameters as keys to the crash report
			HashMap<String, String> hashMap=new HashMap<String, String>();
			hashMap.put("GetnotesubjectListMedium",AppConstants.cbseCategory);
			hashMap.put("GetnotesubjectList",AppConstants.cbseClassName);
			// These keys are merged into the Crashlytics custom-key map under that map's own lock,
			// so concurrent writers cannot interleave with the merge.
			ReportManager.KeyStore reportKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
			synchronized (reportKeys) {
				reportKeys.keys.getReference().putAll(hashMap);
				AtomicMarkableReference<ReportSink> keysReference = reportKeys.keys;
				// The same map is set again with its mark set to true, which flags the keys as
				// changed.
				keysReference.set(keysReference.getReference(), true);
			}
			ReportTask writeTask = new ReportTask(reportKeys, 0);
			// compareAndSet from null queues the write task only when no task is already pending,
			// so repeated failures do not pile up duplicate writes.
			if (reportKeys.pendingTask.compareAndSet(null, writeTask)) {
				reportKeys.owner.worker.submit(writeTask);
			}
		} finally {
			// The cursor is still null when open() or rawQuery threw, so it is closed only if the
			// query actually produced one.
			if (cursor != null) {
				cursor.close();
			}
		}
		AppConstants.subjectList = list;
		ClassCodeGridAdapter adapter = new ClassCodeGridAdapter(
				CBSEThreeClassSubjectActivity.this, AppConstants.subjectList);
		gridView.setAdapter(adapter);
		
		FrameLayout adLayout = findViewById(all.language.translator.hub.ncert.books.study.material.R.id.ad_view_container);
		MyApplication.instance.loadBottomBanner(this, adLayout);
		FrameLayout adLayoutTop = findViewById(all.language.translator.hub.ncert.books.study.material.R.id.top_ad_view_container);
		MyApplication.instance.loadTopBanner(this, adLayoutTop);
		
		gridView.setOnItemClickListener(new SubjectClickListener(this, 6));
	}
	
	@Override
	public final void onDestroy() {
		// The banners are torn down before the database handle is closed and the activity is
		// destroyed.
		MyApplication.instance.destroyBanners();
		// These checks skip the close when no database handle was ever assigned.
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
		// The columns are recomputed on every resume, so the grid matches the screen width after
		// the user returns from another screen.
		refreshGridView();
	}
	public final void refreshGridView() {
		int requestedColumnWidth = getResources().getDimensionPixelSize(all.language.translator.hub.ncert.books.study.material.R.dimen.grip_view_entry_size);
		int requestedHorizontalSpacing = getResources().getDimensionPixelSize(all.language.translator.hub.ncert.books.study.material.R.dimen.grip_view_spacing);
		DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
		// One spacing is subtracted up front and each column counts one entry plus one spacing.
		// For example, widthPixels 1080, spacing 16 and entry 300 give 1064 / 316 = 3 columns,
		// because the integer division drops the remainder.
		int screenWidth = (displayMetrics.widthPixels - requestedHorizontalSpacing);
		int columnWidth = (requestedColumnWidth + requestedHorizontalSpacing);
		int numColumns = (screenWidth / columnWidth);
		gridView.setNumColumns(numColumns);
	}
	
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A rotation or size change alters widthPixels, so the column count is recalculated here.
		refreshGridView();
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow goes through onBackPressed, so it navigates, clears the top and shows the
		// interstitial exactly like the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}
}
