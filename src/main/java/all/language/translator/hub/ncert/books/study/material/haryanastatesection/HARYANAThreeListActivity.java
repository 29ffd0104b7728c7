/*
 * Lists the solution rows for one subject, read from the local chapter database and handed to
 * HaryanaThreeListAdapter. The filter values come from static AppConstants fields
 * (haryanaCategory, haryanaClassName, haryanaCode), so they must already be set before this
 * activity starts. The rows are loaded once, in onCreate, and the resulting list is also published
 * in AppConstants.entryList. Back and the up button both return to
 * HARYANAThreeClassSubjectActivity and then show an interstitial. Banner ads follow the pause,
 * resume and destroy callbacks, and the database is closed in onDestroy.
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
import haryana.HaryanaThreeListAdapter;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class HARYANAThreeListActivity extends AppCompatActivity {
	
	/**
	 * Created in onCreate and opened by loadSolutionList; its database is closed in onDestroy.
	 */
	public ChapterDatabase dbHelper;
	
	public ListView listView;
	
	@Override
    public final void onCreate(Bundle saveInstanceState) { 
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_list);
        // The title uses haryanaCode, the same value that filters the subject column in
        // loadSolutionList.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.haryanaCode);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        
        dbHelper = new ChapterDatabase(HARYANAThreeListActivity.this);
        
    	listView = (ListView) findViewById(R.id.list);
        
        // An exception from the query or from ad loading is only printed. If loadSolutionList
        // throws, neither banner is loaded, because the banners come after it in this block.
        try {
        	loadSolutionList();
        	
        	FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        	MyApplication.adHelper.loadBottomBanner(HARYANAThreeListActivity.this, adContainerView);
        	
        	FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
        	MyApplication.adHelper.loadTopBanner(HARYANAThreeListActivity.this, topadContainerView);
        	
        } catch (Exception e) {
        	e.printStackTrace();
		}
        
        
    }
	
	public final void loadSolutionList(){
		
		// The shared list is reset first, so a failed query leaves it empty rather than holding
		// the previous screen's rows.
		AppConstants.entryList=new ArrayList<>();
	       ArrayList<BookEntry> resMarkList = new ArrayList<BookEntry>();
	
	       
	       // open() must run before dbHelper.database is used.
	       dbHelper.open();
	       
	       // The bound values fill the placeholders in order: medium from haryanaCategory, class
	       // from haryanaClassName, subject from haryanaCode.
	       Cursor cursorSyllabus=dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?",
	               new String[]{AppConstants.haryanaCategory, AppConstants.haryanaClassName, AppConstants.haryanaCode});
	       cursorSyllabus.moveToFirst();
	   
	    // The loop runs getCount() times and advances with moveToNext. With zero matching rows it
	    // does not run, and the adapter gets an empty list.
	    for (int i = 0; i < cursorSyllabus.getCount(); i++) {

	   		 BookEntry entry=new BookEntry();

	   	  String medium = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("medium"));
	         
	         String className = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("class"));
	         
	         String subjectName = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("subject"));
	         
	         // The table column is spelled "chepter".
	         String chepter = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("chepter"));
	         
	   	  String url_path = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("url"));

	   	  String fav = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("fav"));
	   	  
	   	  String id = cursorSyllabus.getString(cursorSyllabus.getColumnIndex("id"));
	         
	         
	         
	      
	         entry.medium=medium;
	         entry.className=className;
	         entry.subject=subjectName;
	         entry.chapter=chepter;
	         entry.url=url_path;
	         entry.id=id;
	         entry.favorite=fav;	         
	       
	      	resMarkList.add(entry);

	      	cursorSyllabus.moveToNext();
	   }
	   cursorSyllabus.close();
	   // The same list object becomes both the shared static list and the adapter's data.
	   AppConstants.entryList= resMarkList;
	   HaryanaThreeListAdapter appAdapter = new HaryanaThreeListAdapter(HARYANAThreeListActivity.this,AppConstants.entryList);
	   listView.setAdapter(appAdapter);
	}
	
	
	
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		
		// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
		// HARYANAThreeClassSubjectActivity in the task, instead of stacking a second copy.
		Intent openMainActivity= new Intent(HARYANAThreeListActivity.this, HARYANAThreeClassSubjectActivity.class);
		openMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openMainActivity);
        
        MyApplication.adHelper.showInterstitialAd(HARYANAThreeListActivity.this);
	}

	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
	    {
	        case android.R.id.home:
	            // The up button takes the same path as Back, including the interstitial.
	            onBackPressed();
	            return true;
	            
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	@Override
	public final void onDestroy() {
		MyApplication.adHelper.destroyBanners();
		// dbHelper.database can still be null if onCreate failed before open() ran.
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
