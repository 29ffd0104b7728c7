/*
 * Lists the syllabus rows for the medium and class held in AppConstants, showing each row's
 * subject with its url and fav values. onCreate calls loadSubjectList, which reads the rows,
 * closes both the cursor and the database, publishes the rows as AppConstants.itemList and binds a
 * ChapterListAdapterC. It then loads the banner ads; an exception from either step is only
 * printed, and a failed load leaves the banners unloaded. Back and Up return to
 * CBSETwoClassActivity with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import chapter.ChapterDatabase;
import app.chapters.ChapterListAdapterC;
import constants.AppConstants;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class CBSETwoListActivity extends AppCompatActivity {
	
	public ListView listView;
	public ChapterDatabase dbHelper;
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// CLEAR_TOP brings an existing class grid forward rather than stacking another one above
		// this list.
		Intent in = new Intent(CBSETwoListActivity.this, CBSETwoClassActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		MyApplication.instance.showInterstitialAd(this);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(all.language.translator.hub.ncert.books.study.material.R.layout.activity_list);
		Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.cbseClassName);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
		dbHelper = new ChapterDatabase(this);
		listView = (ListView) findViewById(all.language.translator.hub.ncert.books.study.material.R.id.list);
		// Any exception from loading is printed and swallowed, so a failed query leaves an empty
		// list and skips the banner setup that follows it.
		try {
			loadSubjectList();
			FrameLayout adLayout = findViewById(all.language.translator.hub.ncert.books.study.material.R.id.ad_view_container);
			MyApplication.instance.loadBottomBanner(this, adLayout);
			FrameLayout adLayoutTop = findViewById(all.language.translator.hub.ncert.books.study.material.R.id.top_ad_view_container);
			MyApplication.instance.loadTopBanner(this, adLayoutTop);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onDestroy() {
		// Only the banners are destroyed here, because loadSubjectList already closed the
		// database.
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
	}
	
	public final void loadSubjectList() {
		
		AppConstants.itemList = new ArrayList<BookEntry>();
		ArrayList<BookEntry> list = new ArrayList<BookEntry>();
		dbHelper.open();
		String mediumTemp = AppConstants.cbseCategory;
		String classTemp = AppConstants.cbseClassName;
		String[] args = {mediumTemp, classTemp};
		// There is no grouping, so every syllabus row for this medium and class becomes its own
		// list entry.
		Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?", args);
		cursor.moveToFirst();
		// The loop reads getCount() rows in order from the first row; an empty result adds
		// nothing.
		for (int i = 0; i < cursor.getCount(); i++) {
			BookEntry entry = new BookEntry();
			entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
			entry.className = cursor.getString(cursor.getColumnIndex("class"));
			entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
			entry.url = cursor.getString(cursor.getColumnIndex("url"));
			entry.fav = cursor.getString(cursor.getColumnIndex("fav"));
			entry.id = cursor.getString(cursor.getColumnIndex("id"));
			list.add(entry);
			cursor.moveToNext();
		}
		cursor.close();
		// The database is closed as soon as the rows are copied, so nothing keeps it open while
		// the list is displayed.
		dbHelper.database.close();
		AppConstants.itemList = list;
		ChapterListAdapterC adapter = new ChapterListAdapterC(CBSETwoListActivity.this, AppConstants.itemList);
		listView.setAdapter(adapter);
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
