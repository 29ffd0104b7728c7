/*
 * Shows, as a list, the syllabus rows that match the medium and class chosen earlier
 * (AppConstants.syllabusMedium and AppConstants.syllabusClass), with ad banners above and below.
 * onCreate sets the class as the title and calls loadSyllabus, which reads the rows into BookEntry
 * objects, stores them in AppConstants.syllabusList and hands that same list to
 * ChapterSubtitleAdapter. Banners are paused, resumed and destroyed through the shared
 * MyApplication instance as the activity moves through its lifecycle. Both the Up arrow and the
 * back key lead to PUNJABTwoClassActivity, followed by an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import app.ui.BookEntry;
import chapters2.ChapterSubtitleAdapter;
import chapters2.DatabaseOpener;
import constants.AppConstants;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class PUNJABTwoListActivity extends androidx.appcompat.app.AppCompatActivity {
   public DatabaseOpener dbHelper;
   public ListView listView;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_list);

      getSupportActionBar().setTitle(AppConstants.syllabusClass);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      dbHelper = new DatabaseOpener(this);
      listView = (ListView) findViewById(R.id.list);

      // loadSyllabus runs before the banners are requested, so if it throws, the exception is only
      // printed and neither banner is loaded.
      try {

         loadSyllabus();

         FrameLayout adContainerView_main = (FrameLayout) findViewById(R.id.ad_view_container);
         MyApplication.instance.loadBottomBanner(PUNJABTwoListActivity.this, adContainerView_main);

         FrameLayout adtop = (FrameLayout) findViewById(R.id.top_ad_view_container);
         MyApplication.instance.loadTopBanner(PUNJABTwoListActivity.this, adtop);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onDestroy() {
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

   public final void loadSyllabus() {
      // The shared list is reset first, so a failure before the final assignment leaves an empty
      // list rather than rows from an earlier class.
      AppConstants.syllabusList = new ArrayList<BookEntry>();
      ArrayList<BookEntry> entryList = new ArrayList<BookEntry>();

      dbHelper.open();

      // Medium and class are bound as arguments rather than pasted into the SQL, so quotes in
      // those values cannot change the query.
      Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?",
            new String[]{AppConstants.syllabusMedium, AppConstants.syllabusClass});
      // The cursor is moved to the first row and then advanced once per iteration for getCount()
      // rows, so an empty result runs the loop zero times and gives an empty list.
      cursor.moveToFirst();
      for (int i = 0; i < cursor.getCount(); i++) {
         BookEntry entry = new BookEntry();
         // Each of these names must match a column of the syllabus table, because "select *"
         // returns the table's own column names.
         String medium = cursor.getString(cursor.getColumnIndex("medium"));
         String std = cursor.getString(cursor.getColumnIndex("class"));
         String subject = cursor.getString(cursor.getColumnIndex("subject"));
         String url = cursor.getString(cursor.getColumnIndex("url"));
         String fav = cursor.getString(cursor.getColumnIndex("fav"));
         String id = cursor.getString(cursor.getColumnIndex("id"));

         entry.medium = medium;
         entry.std = std;
         entry.subject = subject;
         entry.url = url;
         entry.id = id;
         entry.fav = fav;

         entryList.add(entry);
         cursor.moveToNext();
      }
      cursor.close();
      // The database itself is closed here, not only the cursor, so every call to loadSyllabus has
      // to open it again through dbHelper.open().
      dbHelper.database.close();

      // The same list instance is stored in the shared field and passed to the adapter, so any
      // change to one is seen through the other.
      AppConstants.syllabusList = entryList;

      listView.setAdapter(new ChapterSubtitleAdapter(PUNJABTwoListActivity.this, AppConstants.syllabusList));

   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // The Up arrow is routed through onBackPressed, so both ways back share the same navigation
      // and ad.
      if (id == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onBackPressed() {
      // super.onBackPressed() finishes this screen first; CLEAR_TOP then reuses the class screen
      // if it is already in the task and removes anything above it.
      super.onBackPressed();
      Intent myIntent = new Intent(PUNJABTwoListActivity.this, PUNJABTwoClassActivity.class);
      myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
      MyApplication.instance.showInterstitialAd(PUNJABTwoListActivity.this);
   }

}
