/*
 * Lists the syllabus rows for the medium and class held in AppConstants.odishaCategory and
 * AppConstants.odishaClass. loadSyllabus queries the syllabus table, turns each row into a
 * BookEntry with its subject, url and fav values, publishes the list as AppConstants.entryList and
 * binds it through an OdishaSyllabusAdapter. Back and the up button return to
 * ODISHATwoClassActivity with an interstitial ad. Banner ads follow the activity's pause, resume
 * and destroy callbacks.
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
import odisha.OdishaSyllabusAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;

public class ODISHATwoListActivity extends AppCompatActivity {

    public ChapterDb dbHelper;
    public ListView listView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above the class grid in the task. That
        // grid then recomputes its columns in its own onResume.
        Intent intent=new Intent(ODISHATwoListActivity.this,ODISHATwoClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ODISHATwoListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        ActionBar actionBar = getSupportActionBar();
        // The title shows odishaClass, the same field that filters the query in loadSyllabus.
        actionBar.setTitle(AppConstants.odishaClass);
        ActionBar actionBar1 = getSupportActionBar();
        actionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar2 = getSupportActionBar();
        actionBar2.setHomeButtonEnabled(true);

        dbHelper = new ChapterDb(this);

        listView=(ListView)findViewById(R.id.list);

        // A failure in loadSyllabus is only printed. Both banner loads below are then skipped.
        try {

            loadSyllabus();

            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topadContainerView);

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Unlike the class grid's query, this one has no grouping, so every row for the medium and
     * class is listed. If a row read throws, the finally block still closes the cursor. entryList
     * then stays the empty list set at the start, and no adapter is bound.
     */
    public final void loadSyllabus() {

        AppConstants.entryList = new ArrayList<>();
        ArrayList<BookEntry> tmpList = new ArrayList<BookEntry>();

        dbHelper.openDatabase();
        Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?",
                new String[]{AppConstants.odishaCategory, AppConstants.odishaClass});
        try {
        // moveToFirst plus one moveToNext per pass visits getCount rows. An empty result binds an
        // empty list.
        cursor.moveToFirst();

        for (int count = 0; count < cursor.getCount(); count++) {
            BookEntry bookEntry = new BookEntry();

            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String clas = cursor.getString(cursor.getColumnIndex("class"));
            String subject = cursor.getString(cursor.getColumnIndex("subject"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String fav=cursor.getString(cursor.getColumnIndex("fav"));
            String id = cursor.getString(cursor.getColumnIndex("id"));

            bookEntry.medium = medium;
            bookEntry.className= clas;
            bookEntry.subject= subject;
            bookEntry.url = url;
            bookEntry.id = id;
            bookEntry.fav =fav;
            tmpList.add(bookEntry);
            cursor.moveToNext();
        }
        } finally {
            cursor.close();
        }

        AppConstants.entryList = tmpList;
        // The adapter and AppConstants.entryList share one list object.
        ListAdapter adapter = new OdishaSyllabusAdapter(ODISHATwoListActivity.this, AppConstants.entryList);
        listView.setAdapter(adapter);
    }

    /**
     * Banners are destroyed, and the database opened by loadSyllabus is closed if it exists,
     * before the superclass teardown.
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
     * The up arrow goes through onBackPressed, so it gets the same CLEAR_TOP start and
     * interstitial as Back.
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
