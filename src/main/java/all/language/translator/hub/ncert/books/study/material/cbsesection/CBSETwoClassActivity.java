/*
 * Shows a grid of classes for the medium held in AppConstants.cbseCategory, with one syllabus row
 * per class in ascending order. When the medium has no classes at all, the stored database is
 * treated as unusable. The code deletes data.sqlite, resets the IsFirstLaunch preference to 0 and
 * starts SplashscreenActivity, or shows a toast if the deletion fails. A query failure records the
 * medium as a crash-report key. Otherwise the rows become AppConstants.classList behind a
 * ClassNameGridAdapter with a SectionItemClickListener. Columns are sized to the screen width, and
 * Back or Up return to CBSESectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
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

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.SectionItemClickListener;
import chapter.ChapterDatabase;
import constants.AppConstants;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CBSETwoClassActivity extends AppCompatActivity {
	
	public static final int DEFAULT_POSITION = 0;
	
	public GridView gridView;
	public SharedPreferences prefs;
	public ChapterDatabase dbHelper;
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// CLEAR_TOP returns to an existing CBSESectionActivity and drops this grid from the task,
		// instead of stacking a new section screen.
		Intent intent = new Intent(CBSETwoClassActivity.this, CBSESectionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		MyApplication.instance.showInterstitialAd(this);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(all.language.translator.hub.ncert.books.study.material.R.layout.activity_grid);
		Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.cbseCategory);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
		
		dbHelper = new ChapterDatabase(this);
		// The preferences file is named after the package and opened in private mode. In this
		// class it is only written to reset IsFirstLaunch.
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		
		gridView = (GridView) findViewById(all.language.translator.hub.ncert.books.study.material.R.id.grid);
		AppConstants.classList = new ArrayList<BookEntry>();
		ArrayList<BookEntry> list = new ArrayList<BookEntry>();
		Cursor cursor = null;
		
		try {
			dbHelper.open();
			String[] args = {AppConstants.cbseCategory};
			// "group by class" yields one row per class for the medium, so the grid lists each
			// class once.
			cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC", args);
			cursor.moveToFirst();
			// No classes for this medium: delete the stored database and restart from the splash screen
			if (cursor.getCount() == 0) {
				// Environment.getDataDirectory() is /data, so the file resolves to
				// /data/data/<package>/databases/data.sqlite.
				String dbPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
				File dbFile = new File(Environment.getDataDirectory(), dbPath);
				// SQLiteDatabase.deleteDatabase removes the file together with its journal and
				// auxiliary files, and returns true only if the deletion succeeded.
				if (SQLiteDatabase.deleteDatabase(dbFile)) {
					// IsFirstLaunch is stored as 0 before the splash screen is started.
					prefs.edit().putInt("IsFirstLaunch", 0).apply();
					Intent intent = new Intent(this, SplashscreenActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// startActivity does not stop this method. The loop below runs zero times, and
					// an empty grid is still bound, with ads loaded.
					startActivity(intent);
				} else {
					Toast.makeText(CBSETwoClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
				}
			}
			// Each pass copies the current row and then advances, so exactly getCount() entries
			// are added.
			for (int i = 0; i < cursor.getCount(); i++) {
				BookEntry entry = new BookEntry();
				entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
				entry.className = cursor.getString(cursor.getColumnIndex("class"));
				entry.id = cursor.getString(cursor.getColumnIndex("id"));
				list.add(entry);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			// Attach the failing query parameter as a key to the crash report
			HashMap<String,String> hashMap=new HashMap<String, String>();
			// Only the medium is attached as a key, because it is the query's sole parameter.
			hashMap.put("GetnotesClasses",AppConstants.cbseCategory);
			ReportManager.KeyStore reportKeys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
			synchronized (reportKeys) {
				reportKeys.keys.getReference().putAll(hashMap);
				AtomicMarkableReference<ReportSink> keysReference = reportKeys.keys;
				keysReference.set(keysReference.getReference(), true);
			}
			ReportTask writeTask = new ReportTask(reportKeys, 0);
			// A new write is queued only if no earlier write task is still pending.
			if (reportKeys.pendingTask.compareAndSet(null, writeTask)) {
				reportKeys.owner.worker.submit(writeTask);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// classList is assigned the built list even after a caught failure, so the grid shows any
		// rows read before the exception.
		AppConstants.classList = list;
		ClassNameGridAdapter adapter = new ClassNameGridAdapter(
				CBSETwoClassActivity.this, AppConstants.classList);
		gridView.setAdapter(adapter);
		
		FrameLayout adLayout = findViewById(all.language.translator.hub.ncert.books.study.material.R.id.ad_view_container);
		MyApplication.instance.loadBottomBanner(this, adLayout);
		FrameLayout adLayoutTop = findViewById(all.language.translator.hub.ncert.books.study.material.R.id.top_ad_view_container);
		MyApplication.instance.loadTopBanner(this, adLayoutTop);
		
		gridView.setOnItemClickListener(new SectionItemClickListener(this, 5));
	}
	
	@Override
	public final void onDestroy() {
		MyApplication.instance.destroyBanners();
		// Closing the database only when a handle exists keeps onDestroy from touching a database
		// that was never opened.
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
		// The column count is refreshed on each resume to match the current screen width.
		refreshGridView();
	}
	
	public final void refreshGridView() {
		int requestedColumnWidth = getResources().getDimensionPixelSize(all.language.translator.hub.ncert.books.study.material.R.dimen.grip_view_entry_size);
		int requestedHorizontalSpacing = getResources().getDimensionPixelSize(all.language.translator.hub.ncert.books.study.material.R.dimen.grip_view_spacing);
		DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
		// For example, widthPixels 720, spacing 10 and entry 200 give (720 - 10) / (200 + 10) =
		// 710 / 210 = 3 columns by integer division.
		int screenWidth = (displayMetrics.widthPixels - requestedHorizontalSpacing);
		int columnWidth = (requestedColumnWidth + requestedHorizontalSpacing);
		int numColumns = (screenWidth / columnWidth);
		gridView.setNumColumns(numColumns);
	}
	
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The column count is recalculated because rotation changes the available width.
		refreshGridView();
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}
}
