/*
 * Lists the subjects of the selected class and medium. onCreate sets the action bar title to the
 * class, creates the ChapterDatabase helper and calls loadSubjects. loadSubjects queries the
 * syllabus table by AppConstants.selectedMedium and selectedClass, turns each row into a
 * BookEntry, stores the list in the shared AppConstants.itemList and shows it through a
 * SubjectListAdapter. The database opened there stays open until onDestroy. Banners load only
 * after the list loads without error, and back or the up arrow return to
 * WESTBENGALTwoClassActivity.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import chapter.ChapterDatabase;
import westbengal.SubjectListAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity for displaying a list of subjects for the selected class.
 * Loads subject data from the database and shows it in a list.
 */
public class WESTBENGALTwoListActivity extends AppCompatActivity {

    public ListView mListView;

    public ChapterDatabase dbHelper;

    public WESTBENGALTwoListActivity() {
    }


    /**
     * Must run after dbHelper and mListView are assigned. Unlike the class grid query, no grouping
     * is applied, so every matching syllabus row becomes its own list item.
     */
    public void loadSubjects() {
        // Resetting every time we get back
        AppConstants.itemList = new ArrayList<>();

        ArrayList<BookEntry> array_list = new ArrayList<>();
        dbHelper.open();
        // The array order matches the placeholders: medium first, then class.
        String[] selectionArgs = {AppConstants.selectedMedium, AppConstants.selectedClass};
        Cursor cursor = dbHelper.database.rawQuery(
                "select * from syllabus where medium = ? and class = ?", selectionArgs);


        // Move to the first row.
        cursor.moveToFirst();

        // The loop runs getCount() times; an empty result skips it and leaves the adapter empty.
        // No chapter column is read, so BookEntry.chapter is never set here.
        for (int i = 0; i < cursor.getCount(); i++) {

            BookEntry sc = new BookEntry();
            String medium = cursor.getString(cursor
                    .getColumnIndex("medium"));
            String class2 = cursor.getString(cursor.getColumnIndex("class"));
            String subject = cursor.getString(cursor.getColumnIndex("subject"));
            String noteurl = cursor.getString(cursor.getColumnIndex("url"));
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            sc.medium = (medium);
            sc.className = (class2);
            sc.subject = (subject);
            sc.url = (noteurl);
            sc.id = (id);
            sc.fav = (fav);

            array_list.add(sc);
            cursor.moveToNext();

        }
        cursor.close();

        AppConstants.itemList = array_list;

       
        mListView.setAdapter(new SubjectListAdapter(this, AppConstants.itemList));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() finishes this screen first. The class grid is then brought forward
        // with FLAG_ACTIVITY_CLEAR_TOP, and the interstitial is shown after that.
        Intent i = new Intent(this, WESTBENGALTwoClassActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        mListView = findViewById(R.id.list);

        // loadSubjects runs before the banner calls in the same try. A load failure therefore also
        // skips both banners, and the error is only printed.
        try {


            loadSubjects();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this,adContainerView);
            FrameLayout topadContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this,topadContainerView);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the connection that loadSubjects left open. The checks cover onCreate failing
        // before the helper was built or before its database was opened.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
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
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The up arrow is routed through onBackPressed, so both return to the class grid.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
