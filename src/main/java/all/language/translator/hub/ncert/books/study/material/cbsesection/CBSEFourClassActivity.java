/*
 * Lists the classes available for the medium in AppConstants.cbseCategory and shows them in a
 * grid. onCreate queries ChapterDatabase for one row per class in ascending order. It publishes
 * the result as AppConstants.classList and gives that list to the adapter and to an
 * ItemClickRouter, closing the database as soon as the query ends. When the query returns no rows,
 * the database file is deleted, the first-launch preference is reset and SplashscreenActivity is
 * started. Back or up returns to CBSESectionActivity and requests an interstitial.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import chapter.ChapterDatabase;
import app.clicks.ItemClickRouter;
import constants.AppConstants;
import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Grid of classes available for AppConstants.cbseCategory, one cell per distinct class in ascending
 * order.
 */
public class CBSEFourClassActivity extends AppCompatActivity
{
	public GridView gridView;
	public ChapterDatabase dbHelper;
	/**
	 * A preferences file named after the package; here it is used only to reset IsFirstLaunch.
	 */
	public SharedPreferences prefs;
	public static final int DEFAULT_POSITION = 0;

	@Override
	public final void onBackPressed() 
	{
		super.onBackPressed();

		Intent intent = new Intent(this, CBSESectionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// The interstitial is requested after navigating back with CLEAR_TOP, which reuses an
		// existing CBSESectionActivity and drops the screens above it.
		MyApplication.instance.showInterstitialAd(this);
	}
	
    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_grid);
    	ActionBar actionBar = getSupportActionBar();
    	Objects.requireNonNull(actionBar).setTitle(AppConstants.cbseCategory);

    	Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    	Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

    	dbHelper = new ChapterDatabase(this);
		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    	gridView = findViewById(R.id.grid);

		// The shared list is emptied before querying; if the query fails, the rows read so far are
		// still published after the finally block.
		AppConstants.classList = new ArrayList<>();	
    	final ArrayList<BookEntry> classNames = new ArrayList<>();
    	Cursor cursor = null;

    	try
		{
			dbHelper.open();
			// group by class yields one row per class, and medium and id come from one row of each
			// group.
			cursor = dbHelper.database.rawQuery("select * from data where medium = ? group by class order by class ASC",
					new String[]{AppConstants.cbseCategory});
			cursor.moveToFirst();
			if(cursor.getCount()==0)
			{
				// No classes for this medium: delete the database and restart from the splash screen
				File data = Environment.getDataDirectory();
				// getDataDirectory is /data, so the path points at data.sqlite inside the app's
				// databases directory under /data/data/<package>.
				String currentDBPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
				File currentDB = new File(data, currentDBPath);
				// deleteDatabase also removes the database's journal and related side files, and
				// returns true only if something was deleted.
				boolean deleted = SQLiteDatabase.deleteDatabase(currentDB);
				if(deleted){
					// Resetting IsFirstLaunch to 0 happens before the splash screen starts; this
					// activity is not finished, and onCreate goes on with an empty list.
					prefs.edit().putInt("IsFirstLaunch", 0).apply();
					Intent intent = new Intent(this, SplashscreenActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}else{
					Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
				}
			}

			// With zero rows this loop adds nothing, so the grid is still set up empty even after
			// the restart above is requested.
			for (int i = 0; i < cursor.getCount(); i++)
			{
				BookEntry entry = new BookEntry();
				final String medium = cursor.getString(cursor.getColumnIndex("medium"));
				final String userClass = cursor.getString(cursor.getColumnIndex("class"));
				final String id = cursor.getString(cursor.getColumnIndex("id"));

				entry.medium = medium;
				entry.className = userClass;
				entry.id = id;
				classNames.add(entry);
				cursor.moveToNext();
			}
		}
		catch (Exception exception)
		{
			// Record the failing medium in the metadata key store and queue it for saving
			final Map<String, String> data = new HashMap<>();
			data.put("GetnotesClasses",AppConstants.cbseCategory);
			ReportManager.KeyStore keyStore = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
			synchronized (keyStore)
			{
				keyStore.keys.getReference().putAll(data);
				AtomicMarkableReference<ReportSink> pendingKeys = keyStore.keys;
				pendingKeys.set(pendingKeys.getReference(), true);
			}
			ReportTask task = new ReportTask(keyStore, 0);
			if (keyStore.pendingTask.compareAndSet(null, task))
			{
				keyStore.owner.worker.submit(task);
			}
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			// Unlike the book grid, the connection is closed right after the query, so onDestroy
			// only tears down banners.
			if (dbHelper.database != null)
			{
				dbHelper.database.close();
			}
		}

		AppConstants.classList = classNames;
	    gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		MyApplication.instance.loadBottomBanner(this, adContainerView);
		FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
		MyApplication.instance.loadTopBanner(this, adContainerView1);
		// Clicks go to an ItemClickRouter created with this activity and the value 4; grid
		// positions match indexes in AppConstants.classList because the adapter holds that same
		// list.
		gridView.setOnItemClickListener(new ItemClickRouter(CBSEFourClassActivity.this,4));
    }

    @Override
    public final void onDestroy() 
    {
		MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

	@Override
	public final void onPause() 
	{
		MyApplication.instance.pauseBanners();
		super.onPause();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		MyApplication.instance.resumeBanners();
		// The column count is recomputed on each resume to match the current screen width.
		refreshGridView();
	}

    public final void refreshGridView()
	{
		// recalculate number of columns
		int gripViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
		int gripViewEntrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
		DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
		// Integer division truncates the fit; e.g. width 720, entry 200 and spacing 16 give
		// (720-16)/216 = 3.
		int numColumns = (displayMetrics.widthPixels - gripViewEntrySpacing) / (gripViewEntrySize +
				gripViewEntrySpacing);
		gridView.setNumColumns(numColumns);
	}

    @Override
	public final void onConfigurationChanged(Configuration newConfig) 
    {
		super.onConfigurationChanged(newConfig);
		refreshGridView();
	}

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) 
    {
		// handle click
		final int id = item.getItemId();
    	// Up in the action bar is handled like Back, so both return to CBSESectionActivity with
    	// the interstitial request.
    	if(id == android.R.id.home) 
    	{
            onBackPressed();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
}
