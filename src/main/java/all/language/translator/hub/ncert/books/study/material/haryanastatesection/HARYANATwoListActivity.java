/*
 * Lists the syllabus rows for one class under one medium, read from the local chapter database and
 * shown through HaryanaTwoListAdapter. The filter values come from AppConstants.haryanaCategory
 * and AppConstants.haryanaClassName, which must be set before this activity starts. The rows are
 * loaded once, in onCreate, and published in AppConstants.entryList. Back and the up button both
 * return to HARYANATwoClassActivity and then show an interstitial. Banner ads follow the lifecycle
 * callbacks, and the database is closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.haryanastatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;

import chapter.ChapterDatabase;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

import haryana.HaryanaTwoListAdapter;

public class HARYANATwoListActivity extends AppCompatActivity {
	
	/**
	 * Opened by loadSubjectList; its database is closed in onDestroy.
	 */
	public ChapterDatabase dbHelper;
	
	public ListView listView;
	
	@Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_list);
        // The title is the class name, the same value that filters the class column in
        // loadSubjectList.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.haryanaClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        
        dbHelper = new ChapterDatabase(HARYANATwoListActivity.this);
        
    	listView = (ListView) findViewById(R.id.list);
        
        // Exceptions are only printed. A failed load also skips both banners, because they are
        // loaded after it.
        try {
        	
        	loadSubjectList();
        	
        	FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        	MyApplication.adHelper.loadBottomBanner(HARYANATwoListActivity.this, adContainerView);
        	FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
        	MyApplication.adHelper.loadTopBanner(HARYANATwoListActivity.this, topadContainerView);
        	
        } catch (Exception e) {
        	e.printStackTrace();
		}
        
        
    }
	
	public final void loadSubjectList(){

		// The list is cleared first, so a failed query leaves it empty rather than holding stale
		// rows.
		AppConstants.entryList=new ArrayList<>();
	       ArrayList<BookEntry> resMarkList = new ArrayList<BookEntry>();
	
	       
	       dbHelper.open();
	       
	       // This query has no GROUP BY, so each matching syllabus row becomes one entry, in
	       // whatever order SQLite returns them.
	       Cursor cursorSyllabus=dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?",
	               new String[]{AppConstants.haryanaCategory, AppConstants.haryanaClassName});
	       cursorSyllabus.moveToFirst();
	   
	    // The loop runs once per row. Zero rows give an empty adapter.
	    for (int i = 0; i < cursorSyllabus.getCount(); i++) {

	   		 BookEntry entry=new BookEntry();

	   	  String medium = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("medium"));
	   	  String className = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("class"));
	         // Unlike the solution list, no chapter column is read here, so entry.chapter stays
	         // unset.
	         String subjectName = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("subject"));
	   	  String url_path = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("url"));
	   	  String fav = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("fav"));
	   	  String id = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("id"));


	         entry.medium=medium;
	         entry.className=className;
	         entry.subject=subjectName;
	         entry.url=url_path;
	         entry.id=id;
	         entry.favorite=fav;
	         
	       
	      	resMarkList.add(entry);

	      	cursorSyllabus.moveToNext();
	   }
	   cursorSyllabus.close();
	   // The shared static list and the adapter hold the same list object.
	   AppConstants.entryList= resMarkList;
	   HaryanaTwoListAdapter appAdapter = new HaryanaTwoListAdapter(HARYANATwoListActivity.this,AppConstants.entryList);
	   listView.setAdapter(appAdapter);
	}
	
	
	
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		
		// FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing HARYANATwoClassActivity
		// instead of creating another one.
		Intent openMainActivity= new Intent(HARYANATwoListActivity.this, HARYANATwoClassActivity.class);
		openMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openMainActivity);
        
        MyApplication.adHelper.showInterstitialAd(HARYANATwoListActivity.this);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
	    {
	        case android.R.id.home:
	            // Up follows the same path as Back, including the interstitial.
	            onBackPressed();
	            return true;
	            
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	@Override
	public final void onDestroy() {
		MyApplication.adHelper.destroyBanners();
		// dbHelper.database can be null if loadSubjectList failed before open() finished.
		if (dbHelper != null && dbHelper.database != null) {
			dbHelper.database.close();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		// Banners are paused before super.onPause and resumed after super.onResume.
		MyApplication.adHelper.pauseBanners();
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		MyApplication.adHelper.resumeBanners();
	}

}
