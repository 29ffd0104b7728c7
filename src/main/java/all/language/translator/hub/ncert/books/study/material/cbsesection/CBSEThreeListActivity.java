/*
 * Lists the chapters of one subject, read from the solution table filtered by the medium, class
 * and subject held in AppConstants. onCreate calls loadChapterList, which publishes the rows as
 * AppConstants.itemList and binds a ChapterListAdapterB, and then loads the banner ads. Any
 * exception from loading is only printed. Because the banners are loaded after the list inside the
 * same try block, a failed query leaves both the list and the banners empty. Back and Up return to
 * CBSEThreeClassSubjectActivity with an interstitial.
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
import app.chapters.ChapterListAdapterB;
import constants.AppConstants;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class CBSEThreeListActivity extends AppCompatActivity {
	
	public ListView listView;
	public ChapterDatabase dbHelper;
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// CLEAR_TOP brings an existing subject grid forward and removes this list from above it,
		// instead of stacking a new grid.
		Intent in = new Intent(CBSEThreeListActivity.this, CBSEThreeClassSubjectActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		MyApplication.instance.showInterstitialAd(this);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(all.language.translator.hub.ncert.books.study.material.R.layout.activity_list);
		// The title shows the subject that was selected on the previous grid.
		Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.cbseSubject);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
		dbHelper = new ChapterDatabase(this);
		listView = (ListView) findViewById(all.language.translator.hub.ncert.books.study.material.R.id.list);
		// The banner loading sits inside the same try block, so it is skipped whenever
		// loadChapterList throws.
		try {
			loadChapterList();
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
		MyApplication.instance.destroyBanners();
		// The database stays open after loadChapterList and is closed only here, when the activity
		// is destroyed.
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
	}
	
	public final void loadChapterList() {
		
		AppConstants.itemList = new ArrayList<BookEntry>();
		ArrayList<BookEntry> list = new ArrayList<BookEntry>();
		dbHelper.open();
		String mediumTemp = AppConstants.cbseCategory;
		String classTemp = AppConstants.cbseClass;
		String subjectTemp = AppConstants.cbseSubject;
		String[] args = {mediumTemp, classTemp, subjectTemp};
		// There is no grouping, so every matching row becomes one list entry carrying its url and
		// fav values.
		Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", args);
		cursor.moveToFirst();
		// This loop visits each row once, starting from the row moveToFirst selected. Zero rows
		// give an empty list and an empty adapter.
		for (int i = 0; i < cursor.getCount(); i++) {
			BookEntry entry = new BookEntry();
			entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
			entry.className = cursor.getString(cursor.getColumnIndex("class"));
			entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
			// The chapter text comes from the column spelled "chepter"; this string must match the
			// table schema exactly, or getColumnIndex will not find it.
			entry.chapter = cursor.getString(cursor.getColumnIndex("chepter"));
			entry.url = cursor.getString(cursor.getColumnIndex("url"));
			entry.fav = cursor.getString(cursor.getColumnIndex("fav"));
			entry.id = cursor.getString(cursor.getColumnIndex("id"));
			list.add(entry);
			cursor.moveToNext();
		}
		cursor.close();
		// The adapter is built from the static AppConstants.itemList, so other code reading that
		// field sees this subject's chapters.
		AppConstants.itemList = list;
		ChapterListAdapterB adapter = new ChapterListAdapterB(CBSEThreeListActivity.this, AppConstants.itemList);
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
