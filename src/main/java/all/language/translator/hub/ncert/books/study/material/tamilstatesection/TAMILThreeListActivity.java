/*
 * Lists the chapters of the subject chosen in AppConstants for the stored medium and class.
 * onCreate calls loadChapters, which reads the matching rows of the solution table into BookEntry
 * objects. It stores them in AppConstants.chapterList and sets them on a TamilThreeListAdapter,
 * closing the cursor and database before returning. Banners load only after that succeeds, since
 * both share one try block. Back or home returns to TAMILThreeClassSubjectActivity.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

import app.clicklisteners.ChapterDbOpener;
import tamil.TamilThreeListAdapter;
import constants.AppConstants;

public class TAMILThreeListActivity extends AppCompatActivity {
    public ListView listView;

    public ChapterDbOpener dbHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        //        ****************************************Display HOME button******************************************************

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.subject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDbOpener(this);

        listView = findViewById(R.id.list);

        // Any exception from loadChapters or the banner calls is only printed; a failed load
        // leaves the list without an adapter and skips both banners.
        try {
            loadChapters();


            FrameLayout adContainerView = findViewById(R.id.ad_view_container);

            MyApplication.instance.loadBottomBanner(this, adContainerView);


            FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);

            MyApplication.instance.loadTopBanner(this, top_adContainerView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadChapters() {
        AppConstants.chapterList = new ArrayList<>();
        ArrayList<BookEntry> chapterList = new ArrayList<>();

        dbHelper.open();
        String[] selectionArgs = {AppConstants.medium, AppConstants.classValue, AppConstants.subject};
        // No grouping here: every row matching all three values becomes one entry, in the order
        // SQLite returns them.
        Cursor cursor = dbHelper.db.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", selectionArgs);
        cursor.moveToFirst();


        for (int i = 0; i < cursor.getCount(); i++) {

            BookEntry entry = new BookEntry();
            entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
            entry.classValue = cursor.getString(cursor.getColumnIndex("class"));
            entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
            // The chapter text is read from the column spelled chepter. The name must match the
            // table exactly, since getColumnIndex returns -1 for an unknown name.
            entry.chapter = cursor.getString(cursor.getColumnIndex("chepter"));
            entry.url = cursor.getString(cursor.getColumnIndex("url"));
            entry.fav = cursor.getString(cursor.getColumnIndex("fav"));
            entry.id = cursor.getString(cursor.getColumnIndex("id"));
            chapterList.add(entry);
            cursor.moveToNext();
        }
        cursor.close();
        // The database is closed here once the rows are copied, which is why onDestroy does not
        // close it.
        dbHelper.db.close();
        // The shared list is replaced only after a complete read; an exception earlier leaves it
        // as the empty list set at the start.
        AppConstants.chapterList = chapterList;
        listView.setAdapter(new TamilThreeListAdapter(this, AppConstants.chapterList));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Returns to the subject grid, clearing any activities above an existing instance of it.
        Intent intent = new Intent(TAMILThreeListActivity.this, TAMILThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(this);

    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

}
