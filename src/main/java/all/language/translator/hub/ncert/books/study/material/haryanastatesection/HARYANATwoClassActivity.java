/*
 * Shows the distinct classes stored for the medium in AppConstants.haryanaSectionName as a grid,
 * read from the syllabus table. If that query returns no rows, the local data.sqlite file is
 * deleted, the IsFirstLaunch preference is reset to 0 and the splash screen is started. If reading
 * fails with an exception, the medium is written as a Crashlytics custom key through the SDK's
 * internal report metadata. Any rows read are published in AppConstants.classList and shown
 * through ClassNameGridAdapter. The column count is recomputed from the screen width on every
 * resume and configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.haryanastatesection;

import app.ads.AdViewUtils;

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
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ResourceItemClickListener;

import constants.AppConstants;

import chapter.ChapterDatabase;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Grid of the classes for AppConstants.haryanaSectionName. Taps are handled by ResourceItemClickListener,
 * created with 9.
 */
public class HARYANATwoClassActivity extends AppCompatActivity {
	
	public GridView gridView;
	/**
	 * Opened in onCreate; its database is closed in onDestroy.
	 */
	public ChapterDatabase dbHelper;
	public static final int initialIndex = 0;
	/**
	 * These are the app's package-named private preferences; onCreate writes IsFirstLaunch here.
	 */
	public SharedPreferences prefs;
	
	@Override
    public final void onCreate(Bundle saveInstanceState) { 
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.haryanaSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(HARYANATwoClassActivity.this);
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        
        gridView = (GridView) findViewById(R.id.grid);

        // preparing grid view
        AppConstants.classList=new ArrayList<>();
        ArrayList<BookEntry> resMarkList = new ArrayList<>();
       
       
        
        Cursor cursorSyllabus = null;
        try {
        	dbHelper.open();
            
            // GROUP BY yields one row per distinct class. Because id is not aggregated, SQLite
            // takes it from one of that group's rows without saying which.
            cursorSyllabus=dbHelper.database.rawQuery("select * from syllabus where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.haryanaSectionName});
            cursorSyllabus.moveToFirst();
            
            // An empty result for this medium is handled by removing the stored database and
            // returning to the splash screen.
            if (cursorSyllabus.getCount() == 0) {
                File sd = Environment.getDataDirectory();
                // Appended to Environment.getDataDirectory(), this gives <data
                // dir>/data/<package>/databases/data.sqlite.
                String dbPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                File currentDB = new File(sd, dbPath);
                // SQLiteDatabase.deleteDatabase also removes the journal and other auxiliary files
                // and returns whether the deletion succeeded.
                boolean deleted = SQLiteDatabase.deleteDatabase(currentDB);
                if (deleted) {
                    // The preference is reset before the splash screen starts; apply() writes it
                    // asynchronously.
                    prefs.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent openSplashActivity = new Intent(HARYANATwoClassActivity.this, SplashscreenActivity.class);
                    openSplashActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This activity is not finished here. Execution continues, the loop below runs
                    // zero times, and an empty grid and the banners are still set up.
                    startActivity(openSplashActivity);
                }else{
                    Toast.makeText(HARYANATwoClassActivity.this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }

            for (int i = 0; i < cursorSyllabus.getCount(); i++) {

    	   	  BookEntry entry=new BookEntry();

    	   	  String medium = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("medium"));
    	      String className = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("class"));
    	      String id = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("id"));

    	      entry.medium=medium;
    	      entry.className=className;
    	      entry.id = id;

    	      resMarkList.add(entry);

    	      cursorSyllabus.moveToNext();
    	   }
		} catch (Exception e) {
			
			// The only entry is the key GetnotesClasses, whose value is the current medium.
			HashMap<String, String> crashParams = new HashMap<>();
			crashParams.put("GetnotesClasses", AppConstants.haryanaSectionName);

			// store the medium as crash report keys and schedule them to be written
			ReportManager metadata = FirebaseCrashlytics.getInstance().core.controller.metadata;
			ReportManager.KeyStore keys = metadata.customKeys;
			// Holding the key store's lock makes adding the keys and marking the store changed one
			// step for other code that locks the same object.
			synchronized (keys) {
				keys.keys.getReference().putAll(crashParams);
				AtomicMarkableReference<ReportSink> storeRef = keys.keys;
				// The reference is kept and only its mark is set to true, which flags the stored
				// keys as changed.
				storeRef.set(storeRef.getReference(), true);
			}
			ReportTask task = new ReportTask(keys, 0);
			// A new ReportTask is submitted to the worker only when no task is already pending, so
			// repeated failures do not queue duplicates.
			if (keys.pendingTask.compareAndSet(null, task)) {
				metadata.worker.submit(task);
			}
		} finally {
			// The cursor is still null if open() or rawQuery threw, so it is only closed when it
			// exists.
			if (cursorSyllabus != null) {
				cursorSyllabus.close();
			}
		}
        
        
        // Any rows read before an exception are still published and shown.
        AppConstants.classList= resMarkList;
        gridView.setAdapter(new ClassNameGridAdapter(HARYANATwoClassActivity.this,AppConstants.classList));
        
        
        // Adding Ad View Top and Bottom
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adHelper.loadBottomBanner(HARYANATwoClassActivity.this, adContainerView);
        
        FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.adHelper.loadTopBanner(HARYANATwoClassActivity.this, topadContainerView);


		// The click listener receives this activity and the value 9.
		gridView.setOnItemClickListener(new ResourceItemClickListener(this, 9));
	}
	
	
	
	/**
	 * Sets the column count to as many cells of entry size plus spacing as fit in the display
	 * width after one leading spacing. For example, width 1080, size 300 and spacing 20 give (1080
	 * - 20) / 320 = 3 columns.
	 */
	public final void refreshGridView() {
        Resources resources = getResources();
        int dim = resources.getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = resources.getDimensionPixelSize(R.dimen.grip_view_spacing);
        int width = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int col = (width - spacing) / (dim + spacing);
        gridView.setNumColumns(col);
    }
	
	@Override
    public final void onResume() {
        super.onResume();

        MyApplication.adHelper.resumeBanners();

        // This runs on every resume, so the column count matches the current width whenever the
        // grid becomes visible.
        refreshGridView();
    }
	
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The count is recomputed because the display width can change with the new configuration.
		refreshGridView();
	}
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Back returns to HARYANAStateSectionActivity with FLAG_ACTIVITY_CLEAR_TOP, then shows an
		// interstitial.
		Intent openMainActivity= new Intent(HARYANATwoClassActivity.this, HARYANAStateSectionActivity.class);
		openMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openMainActivity);
        
        MyApplication.adHelper.showInterstitialAd(HARYANATwoClassActivity.this);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
	    {
	        case android.R.id.home:
	            // The up button takes the same path as Back.
	            onBackPressed();
	            return true;
	            
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}


	@Override
	public final void onDestroy() {
		MyApplication.adHelper.destroyBanners();
		// dbHelper.database can be null if open() never completed.
		if (dbHelper != null && dbHelper.database != null) {
			dbHelper.database.close();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		// Banners are paused before super.onPause; they are resumed in onResume.
		MyApplication.adHelper.pauseBanners();
		super.onPause();
	}


}
