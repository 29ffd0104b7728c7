/*
 * Lists every syllabus row for the selected medium and class, using a RajasthanSyllabusAdapter
 * over AppConstants.chapterEntries. onCreate titles the action bar with AppConstants.className and
 * calls loadSubjects; an exception there or in banner setup is only printed. Banners pause, resume
 * and are destroyed with the activity through MyApplication. Back navigation starts
 * RAJASTHANTwoClassActivity and shows an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.rajasthanstatesection;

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

import chapter.ChapterDatabase;
import rajasthan.RajasthanSyllabusAdapter;

import constants.AppConstants;

public class RAJASTHANTwoListActivity extends AppCompatActivity {
    public ListView listView;
    public ChapterDatabase dbHelper;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // Returns to the class grid with the flag value 67108864.
        Intent intent = new Intent(RAJASTHANTwoListActivity.this, RAJASTHANTwoClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(RAJASTHANTwoListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.className);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        listView = findViewById(R.id.list);



        // Because loadSubjects runs first in this try block, a failed query also skips both banner
        // loads.
        try {
            loadSubjects();
            MyApplication.instance.loadBottomBanner(RAJASTHANTwoListActivity.this, (FrameLayout) findViewById(R.id.ad_view_container));
            MyApplication.instance.loadTopBanner(RAJASTHANTwoListActivity.this, (FrameLayout) findViewById(R.id.top_ad_view_container));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public final void onDestroy()
    {
        MyApplication.instance.destroyBanners();
        // The database field may be null if opening failed, so it is checked before closing.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }


    @Override
    public final void onResume()
    {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    /**
     * This must run after dbHelper and listView are set, and it opens the database on each call.
     * AppConstants.medium and AppConstants.className must hold the current selection.
     */
    public final void loadSubjects()
    {
        AppConstants.chapterEntries = new ArrayList();
        ArrayList<BookEntry> subjectList = new ArrayList<>();
        dbHelper.open();
        String[] selectionArgs = new String[]{AppConstants.medium, AppConstants.className};
        // There is no grouping, so each syllabus row of the class becomes its own item; a class
        // with six rows yields six items. Unlike the chapter list, no chapter column is read.
        Cursor cursor = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?", selectionArgs);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry entry = new BookEntry();
            entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
            entry.className = cursor.getString(cursor.getColumnIndex("class"));
            entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
            entry.url = cursor.getString(cursor.getColumnIndex("url"));
            entry.fav = cursor.getString(cursor.getColumnIndex("fav"));
            entry.id = cursor.getString(cursor.getColumnIndex("id"));
            subjectList.add(entry);
            cursor.moveToNext();
        }
        cursor.close();
        // This writes the same static chapterEntries field that the chapter list uses, so it holds
        // whichever list loaded most recently.
        AppConstants.chapterEntries = subjectList;
        listView.setAdapter(new RajasthanSyllabusAdapter(this, AppConstants.chapterEntries));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
