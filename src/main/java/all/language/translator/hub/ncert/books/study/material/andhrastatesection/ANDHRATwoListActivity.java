/*
 * Lists the syllabus rows for the medium and class held in AppConstants.andhraSectionName and
 * andhraClassName. onCreate sets the class as the title and creates the database helper and list
 * view. loadSyllabus then opens the database, copies each matching row into a BookEntry, publishes
 * the list through AppConstants.entryList and binds it to an AndhraTwoListAdapter. Back and the up
 * button return to ANDHRATwoClassActivity and request an interstitial. onDestroy releases the
 * banners and closes the database.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import chapter.ChapterDatabase;
import app.download2.AndhraTwoListAdapter;
import app.ui.BookEntry;

import constants.AppConstants;

import java.util.ArrayList;
import java.util.Objects;

public class ANDHRATwoListActivity
	extends androidx.appcompat.app.AppCompatActivity
{
	public ListView listView;
	public ChapterDatabase dbHelper;

	public final void loadSyllabus()
	{
		// Cleared first, so a failing query leaves AppConstants.entryList empty rather than
		// holding the previous screen's rows.
		AppConstants.entryList = new ArrayList();
		ArrayList bookList = new ArrayList();
		dbHelper.open();
		ChapterDatabase dbHelper = this.dbHelper;
		String selectedMedium = AppConstants.andhraSectionName;
		String selectedClass = AppConstants.andhraClassName;
		Objects.requireNonNull(dbHelper);
		// This query has no grouping or ORDER BY, so every row for the medium and class is listed,
		// in whatever order SQLite returns them.
		Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?", new String[]{selectedMedium, selectedClass});
		cursor.moveToFirst();
		// Bounded by the row count; zero rows produce an empty adapter.
		for (int i = 0; i < cursor.getCount(); i++)
		{
			BookEntry book = new BookEntry();

			String mediumString =  cursor.getString(cursor.getColumnIndex("medium"));
			String classNameString =  cursor.getString(cursor.getColumnIndex("class"));
			// Subject, url and fav are copied, but no chapter column is read, so BookEntry.chapter
			// is left unset.
			String subjectString =  cursor.getString(cursor.getColumnIndex("subject"));
			String urlString =  cursor.getString(cursor.getColumnIndex("url"));
			String idString =  cursor.getString(cursor.getColumnIndex("id"));
			String favString =  cursor.getString(cursor.getColumnIndex("fav"));

			book.medium = mediumString;
			book.className = classNameString;
			book.subject = subjectString;
			book.url = urlString;
			book.id = idString;
			book.favourite = favString;

			bookList.add(book);
			cursor.moveToNext();
		}
		cursor.close();

		AppConstants.entryList = bookList;
		listView.setAdapter(new AndhraTwoListAdapter(this, AppConstants.entryList));
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing class grid in the task rather than stacking
		// another one.
		Intent intent = new Intent(this, ANDHRATwoClassActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		MyApplication.instance.showInterstitialAd(this);
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_list);
		Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.andhraClassName);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
		dbHelper = new ChapterDatabase(this);
		listView = findViewById(R.id.list);
		// Any exception from loadSyllabus lands in this catch, which prints it and skips both
		// banner loads.
		try
		{
			loadSyllabus();
			FrameLayout adContainerView = findViewById(R.id.ad_view_container);

			MyApplication.instance.loadBottomBanner(this,adContainerView);

			FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);

			MyApplication.instance.loadTopBanner(this, top_ad_container);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onDestroy() {
		MyApplication.instance.destroyBanners();
		// Guarded so destruction does not throw when the helper or its database reference is null.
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

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuitem)
	{
		// Matches the fixed platform id; the button then behaves exactly like back, including the
		// interstitial.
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
