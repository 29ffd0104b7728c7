/*
 * Lists the distinct books for the medium, class and subject held in AppConstants and shows them
 * in a grid. onCreate opens ChapterDatabase and reads one row per book name into BookEntry
 * objects. It publishes them as AppConstants.bookList and hands that same list to the grid
 * adapter, with clicks going to a ResourceItemClickListener. The database connection stays open
 * for the activity's life and is closed in onDestroy. onResume and configuration changes recompute
 * the column count from the screen width, and back or up returns to CBSEFourClassSubjectActivity
 * before asking MyApplication for an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import chapter.ChapterDatabase;
import app.clicks.ResourceItemClickListener;
import constants.AppConstants;
import app.ui.BookEntry;
import app.ui.ClassTitleGridAdapter;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CBSEBookGridActivity extends AppCompatActivity
{
	public GridView gridView;
	/**
	 * Opened in onCreate and deliberately left open after the query; onDestroy is where its
	 * database gets closed.
	 */
	public ChapterDatabase dbHelper;
	public static final int DEFAULT_POSITION = 0;

	@Override
	public final void onBackPressed() 
	{
		super.onBackPressed();
		Intent intent = new Intent(this, CBSEFourClassSubjectActivity.class);
		// super.onBackPressed has already finished this screen; CLEAR_TOP reuses an existing
		// CBSEFourClassSubjectActivity in the task and drops anything above it instead of stacking
		// a new copy, and the interstitial is only requested after this navigation.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		MyApplication.instance.showInterstitialAd(this);
	}
	
    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_grid);
    	ActionBar actionBar = getSupportActionBar();
    	// requireNonNull makes a theme without an action bar fail here with a
    	// NullPointerException; the title shown is the selected subject.
    	Objects.requireNonNull(actionBar).setTitle(AppConstants.cbseSubject);
    	Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

		dbHelper = new ChapterDatabase(this);
		gridView = findViewById(R.id.grid);
		
		// The shared list is emptied before the query so no list from an earlier screen remains;
		// if the query throws, the assignment after the finally block still publishes whatever
		// rows were read before the failure, possibly none.
		AppConstants.bookList = new ArrayList<>();	
		final ArrayList<BookEntry> bookNames = new ArrayList<>();
		Cursor cursor = null;
		try 
		{
			dbHelper.open();
			// With select * and group by bookname SQLite returns one row per distinct book name,
			// and id and the other columns come from one row of each group; medium, class and
			// subject must all match exactly.
			cursor = dbHelper.database.rawQuery("select * from data where medium = ? and class = ? and subject = ? group by bookname",
					new String[]{AppConstants.cbseCategory, AppConstants.cbseClass, AppConstants.cbseSubject});
			// The loop runs getCount times from the first row, so an empty result leaves the list
			// empty and the grid shows no cells.
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++)
			{
				BookEntry entry = new BookEntry();
				String bookClass = cursor.getString(cursor.getColumnIndex("class"));
				String subject = cursor.getString(cursor.getColumnIndex("subject"));
				String bookName = cursor.getString(cursor.getColumnIndex("bookname"));
				String bookId = cursor.getString(cursor.getColumnIndex("id"));

				String medium = cursor.getString(cursor.getColumnIndex("medium"));
				entry.medium = medium;
				entry.className = bookClass;
				entry.subject = subject;
				entry.id = bookId;
				entry.bookName = bookName;

				bookNames.add(entry);	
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
				// Setting the mark to true while keeping the same map flags the keys as changed,
				// so the queued task has something to write.
				pendingKeys.set(pendingKeys.getReference(), true);
			}
			ReportTask task = new ReportTask(keyStore, 0);
			// compareAndSet against null submits a new task only when none is pending, so several
			// failures in a row share one queued write.
			if (keyStore.pendingTask.compareAndSet(null, task))
			{
				keyStore.owner.worker.submit(task);
			}
		}
		finally
		{
			// Only the cursor is closed on both paths; the connection itself stays open for
			// onDestroy.
			if (cursor != null)
			{
				cursor.close();
			}
		}
		AppConstants.bookList = bookNames;	

    	// The adapter and AppConstants.bookList hold the same list object, so a grid position is
    	// also an index into bookList.
    	gridView.setAdapter(new ClassTitleGridAdapter(this, AppConstants.bookList));
		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		MyApplication.instance.loadBottomBanner(this, adContainerView);
		FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
		MyApplication.instance.loadTopBanner(this, adContainerView1);
		gridView.setOnItemClickListener(new ResourceItemClickListener(CBSEBookGridActivity.this,3));
		
    }

    @Override
    public final void onDestroy() 
    {
		MyApplication.instance.destroyBanners();
        // database is null when open() never succeeded, so this guard lets onDestroy run after a
        // failed onCreate.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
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
		// The column count is recomputed on every resume, so a width change made while the screen
		// was in the background is picked up.
		refreshGridView();
	}

    public final void refreshGridView()
	{
		// recalculate number of columns
		int gripViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
		int gripViewEntrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
		DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
		// Columns are how many entry-plus-spacing cells fit after one leading spacing, truncated
		// by integer division; e.g. width 1080, entry 300 and spacing 20 give (1080-20)/320 = 3.
		int numColumns = (displayMetrics.widthPixels - gripViewEntrySpacing) / (gripViewEntrySize +
				gripViewEntrySpacing);
		gridView.setNumColumns(numColumns);
	}

    @Override
	public final void onConfigurationChanged(Configuration newConfig) 
    {
		super.onConfigurationChanged(newConfig);
		// A configuration change can alter the screen width, so the column count is recomputed
		// from the new metrics.
		refreshGridView();
	}

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) 
    {
		// handle click
		final int id = item.getItemId();
    	// Up in the action bar is handled like Back, so both take the same navigation and
    	// interstitial path.
    	if(id == android.R.id.home) 
    	{
            onBackPressed();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
}
