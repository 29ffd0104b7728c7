/*
 * Lists the solution rows of the local database for the medium, class and subject held in static
 * AppConstants fields. loadSolutions queries the solution table, turns each row into a BookEntry,
 * publishes the list as AppConstants.entryList and binds it to the ListView through an
 * OdishaSolutionAdapter. Back and the up button both lead to ODISHAThreeClassSubjectActivity with
 * an interstitial ad. Banner ads follow the activity's pause, resume and destroy callbacks.
 */
package all.language.translator.hub.ncert.books.study.material.odishastatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import chapters.ChapterDb;
import odisha.OdishaSolutionAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;

public class ODISHAThreeListActivity extends AppCompatActivity {

    public ChapterDb dbHelper;
    public ListView listView;


    /**
     * The parent screen is started with FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task
     * the activities above it are closed. The interstitial is requested after that start.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(ODISHAThreeListActivity.this,ODISHAThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ODISHAThreeListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(AppConstants.odishaSubjectName);
        ActionBar actionBar1 = getSupportActionBar();
        actionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar2 = getSupportActionBar();
        actionBar2.setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);

        listView=(ListView)findViewById(R.id.list);

        // A failure while loading the list is only printed. It also skips both banner loads below,
        // leaving the screen without ads and possibly without a list adapter.
        try {

            loadSolutions();

            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topadContainerView);

        } catch (Exception e){
            e.printStackTrace();
        }

    }
    public final void loadSolutions() {

        // entryList is emptied first, so if the query or a row read throws, the shared field holds
        // an empty list rather than the previous screen's entries. The full list replaces it only
        // after every row is read.
        AppConstants.entryList = new ArrayList<>();
        ArrayList<BookEntry> tmpList = new ArrayList<BookEntry>();

        dbHelper.openDatabase();
        Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?",
                new String[]{AppConstants.odishaCategory, AppConstants.odishaClassName, AppConstants.odishaSubjectName});
        // moveToFirst plus one moveToNext per pass walks exactly getCount rows. For an empty
        // result the loop body never runs and the adapter gets an empty list. Each named column
        // must exist in the solution table for its index lookup to succeed.
        cursor.moveToFirst();

        for (int count = 0; count < cursor.getCount(); count++) {
            BookEntry bookEntry = new BookEntry();

            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String clas = cursor.getString(cursor.getColumnIndex("class"));
            String subject = cursor.getString(cursor.getColumnIndex("subject"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String chepter = cursor.getString(cursor.getColumnIndex("chepter"));
            String fav=cursor.getString(cursor.getColumnIndex("fav"));
            String id = cursor.getString(cursor.getColumnIndex("id"));


            bookEntry.medium = medium;
            bookEntry.className= clas;
            bookEntry.subject= subject;
            bookEntry.url = url;
            bookEntry.chapter= chepter;
            bookEntry.id = id;
            bookEntry.fav =fav;
            tmpList.add(bookEntry);
            cursor.moveToNext();
        }
        cursor.close();

        AppConstants.entryList = tmpList;
        // The adapter gets the same list object that is stored in AppConstants.entryList, so both
        // refer to one list.
        ListAdapter adapter = new OdishaSolutionAdapter(ODISHAThreeListActivity.this, AppConstants.entryList);
        listView.setAdapter(adapter);
    }

    /**
     * Banners are destroyed and the database opened by loadSolutions is closed before the
     * superclass teardown. The null checks cover a destroy that happens before the helper or its
     * database exists.
     */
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
    }
    /**
     * The up arrow is routed through onBackPressed, so it behaves like Back, including the
     * CLEAR_TOP start and the interstitial.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
