/*
 * Lists the distinct classes stored for the medium in AppConstants.andhraSection as a grid whose
 * column count follows the screen width. onCreate queries the syllabus table grouped by class and
 * stores one BookEntry per class in AppConstants.classList. It binds that list to a
 * ClassNameGridAdapter and lets a SectionItemClickListener handle taps. When the query returns no
 * rows, it deletes data.sqlite, resets IsFirstLaunch and starts the splash screen. Query errors
 * become Crashlytics custom keys instead of being rethrown, and the cursor is closed in finally.
 * refreshGridView runs on every resume and configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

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
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import app.clicks.SectionItemClickListener;
import chapter.ChapterDatabase;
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

import constants.AppConstants;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ANDHRATwoClassActivity
	extends androidx.appcompat.app.AppCompatActivity
{
	/**
	 * Zero, reused as the loop start, the toast duration, the IsFirstLaunch reset value and the
	 * mode passed to SectionItemClickListener.
	 */
	public static final int defaultMode;

	public GridView gridView;
	/**
	 * Opened with the package name as the file name and mode 0, which is private mode.
	 */
	public SharedPreferences preferences;
	public ChapterDatabase dbHelper;

	static {
		defaultMode = 0;
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, ANDHRAStateSectionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		MyApplication.instance.showInterstitialAd(this);
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_grid);
		Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.andhraSection);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
		dbHelper = new ChapterDatabase(this);
		preferences = getSharedPreferences(getPackageName(), 0);
		gridView = findViewById(R.id.grid);
		// Reset before the query; the local list is assigned over it after the try, so after a
		// failure the class list holds whatever rows were read before the error.
		AppConstants.classList = new ArrayList();
		ArrayList<BookEntry> localBooks = new ArrayList();
		Cursor cursor = null;
		try
		{
			dbHelper.open();
			ChapterDatabase dbhelper = dbHelper;
			String selectedMedium = AppConstants.andhraSection;
			Objects.requireNonNull(dbhelper);
			// GROUP BY class collapses the rows to one per class, so rows for classes 6, 6 and 7
			// give two entries. SQLite takes the other columns from one row of each group. ORDER
			// BY sorts the groups ascending on the class column.
			cursor = dbhelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC", new String[]{selectedMedium});
			cursor.moveToFirst();
			if(cursor.getCount() == 0)
			{
				// No classes found: delete the local database and restart from the splash screen
				if(SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), (new StringBuilder(String.valueOf((new StringBuilder("/data/")).append(getApplicationContext().getPackageName()).append("/databases/").toString()))).append("data.sqlite").toString())))
				{
					// Reached only when deletion of /data/<package>/databases/data.sqlite under
					// the data directory succeeded. On failure a short toast is shown instead.
					// Either way, onCreate carries on and binds an empty grid.
					preferences.edit().putInt("IsFirstLaunch", defaultMode).apply();
					Intent intent = new Intent(this, SplashscreenActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else
				{
					Toast.makeText(this, "Database Can not Deleted", defaultMode).show();
				}
			}


			// Only medium, class and id are copied; subject and url are not read on this screen.
			for(int i = defaultMode; i < cursor.getCount(); i++)
			{
				BookEntry book = new BookEntry();

				String mediumString = cursor.getString(cursor.getColumnIndex("medium"));
				String classString = cursor.getString(cursor.getColumnIndex("class"));
				String idString = cursor.getString(cursor.getColumnIndex("id"));

				book.medium = mediumString;
				book.className = classString;
				book.id = idString;
				localBooks.add(book);
				cursor.moveToNext();
			}

		}catch(Exception e)
		{
			// Keep the selected medium as report metadata
			HashMap<String, String> map = new HashMap<>();
			// The medium whose classes failed to load is stored under the key GetnotesClasses.
			map.put("GetnotesClasses", AppConstants.andhraSection);
			ReportManager.KeyStore keysMap = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
			// The merge into the referenced map and the setting of its mark to true happen under
			// the store's lock, so other holders of that lock never see one without the other.
			synchronized (keysMap) {
				keysMap.keys.getReference().putAll(map);
				AtomicMarkableReference<ReportSink> reference = keysMap.keys;
				reference.set(reference.getReference(), true);
			}
			ReportTask task = new ReportTask(keysMap, 0);
			// compareAndSet from null submits a task only when none is pending, so failures before
			// it runs share one queued task.
			if (keysMap.pendingTask.compareAndSet(null, task)) {
				keysMap.owner.worker.submit(task);
			}
		}finally
		{
			// The cursor is still null if open or rawQuery threw. Otherwise it is closed whether
			// the loop finished or failed.
			if(cursor != null)
			{
				cursor.close();
			}
		}
		// Runs after the finally block, so the grid is always bound, possibly to an empty or
		// partial list.
		AppConstants.classList = localBooks;
		gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));

		FrameLayout adContainerView = findViewById(R.id.ad_view_container);

		MyApplication.instance.loadBottomBanner(this,adContainerView);

		FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);

		MyApplication.instance.loadTopBanner(this, top_ad_container);

		gridView.setOnItemClickListener(new SectionItemClickListener(this,defaultMode));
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
		// onResume also follows onCreate, so this call sets the column count for the first display
		// as well.
		refreshGridView();
	}

	public final void refreshGridView(){
		int gridViewColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
		int gridViewHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(display);
		int screenWidth = metrics.widthPixels;
		// Integer division truncates. With a 1080 px screen, 16 px spacing and 300 px columns,
		// (1080 - 16) / (300 + 16) = 1064 / 316 = 3 columns, and the leftover width is unused.
		int numColumns = (screenWidth - gridViewHorizontalSpacing) / (gridViewColumnWidth + gridViewHorizontalSpacing);
		gridView.setNumColumns(numColumns);
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A rotation or resize changes the screen width, so the column count is recomputed.
		refreshGridView();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuitem)
	{
		// Same fixed platform id as the other screens; on a match the button behaves like back and
		// the event is consumed.
		if(menuitem.getItemId() == 0x102002c)
		{
			onBackPressed();
			return true;
		} else
		{
			return super.onOptionsItemSelected(menuitem);
		}
	}
}
