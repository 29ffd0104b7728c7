/*
 * Lists every chapter row of the solution table that matches the selected medium, class and
 * subject. onCreate titles the action bar with AppConstants.subject and calls loadChapters. That
 * method queries the database, publishes the rows through AppConstants.chapterEntries and binds
 * them with RajasthanSolutionAdapter. Any exception during loading or banner setup is only
 * printed. Back navigation starts RAJASTHANThreeClassSubjectActivity and shows an interstitial.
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
import rajasthan.RajasthanSolutionAdapter;

import constants.AppConstants;

public class RAJASTHANThreeListActivity extends AppCompatActivity {
    public ListView listView;
    public ChapterDatabase dbHelper;

    @Override
    public final void onBackPressed()
    {
        // After the default handling, this starts the subject grid with the flag value 67108864
        // and then shows an interstitial.
        super.onBackPressed();
        Intent intent = new Intent(RAJASTHANThreeListActivity.this, RAJASTHANThreeClassSubjectActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(RAJASTHANThreeListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.subject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        listView = findViewById(R.id.list);
        // The banners load after loadChapters in the same try block, so a failed query also skips
        // both banner loads.
        try {
            loadChapters();
            MyApplication.instance.loadBottomBanner(RAJASTHANThreeListActivity.this, (FrameLayout) findViewById(R.id.ad_view_container));
            MyApplication.instance.loadTopBanner(RAJASTHANThreeListActivity.this, (FrameLayout) findViewById(R.id.top_ad_view_container));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public final void onDestroy()
    {
        MyApplication.instance.destroyBanners();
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
        // This screen has no grid, so resume only restarts the banners and recomputes nothing.
        MyApplication.instance.resumeBanners();
    }

    /**
     * This must run after dbHelper and listView are assigned, and it opens the database itself.
     * The three AppConstants selection fields supply the bind arguments in the order medium,
     * class, subject.
     */
    public final void loadChapters()
    {
        AppConstants.chapterEntries = new ArrayList();
        ArrayList<BookEntry> subjectList = new ArrayList<>();
        dbHelper.open();
        String[] selectionArgs = new String[]{AppConstants.medium, AppConstants.className, AppConstants.subject};
        // There is no grouping here, so each matching chapter row becomes one list item; ten
        // chapters of a subject give ten rows.
        Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", selectionArgs);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry entry = new BookEntry();
            entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
            entry.className = cursor.getString(cursor.getColumnIndex("class"));
            entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
            entry.chapter = cursor.getString(cursor.getColumnIndex("chepter"));
            entry.url = cursor.getString(cursor.getColumnIndex("url"));
            entry.fav = cursor.getString(cursor.getColumnIndex("fav"));
            entry.id = cursor.getString(cursor.getColumnIndex("id"));
            subjectList.add(entry);
            cursor.moveToNext();
        }
        cursor.close();
        // The static field is replaced with the new list, so other code that reads
        // AppConstants.chapterEntries sees this subject's chapters.
        AppConstants.chapterEntries = subjectList;
        listView.setAdapter(new RajasthanSolutionAdapter(this, AppConstants.chapterEntries));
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
