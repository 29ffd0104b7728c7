/*
 * Lists the chapter rows of one book. loadBooks reads every data row that matches the medium,
 * class, subject and book name held in four AppConstants fields, turns each into a BookEntry
 * carrying chapter, url and fav, publishes them as AppConstants.chapterList and binds them through
 * ChapterAdapter. onCreate titles the action bar with the book name, creates ChapterDb, finds the
 * list, and then runs loadBooks inside a try that only prints failures. Banner ads follow the
 * lifecycle, and back leads to NIOSBookGridActivity.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import chapters.ChapterAdapter;
import chapters.ChapterDb;

import constants.AppConstants;

import app.ads.AdHelper;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class NIOSFourListActivity extends AppCompatActivity {

    // ### UI Components ###
    public ListView listView;

    // ### Data Handling ###
    public ChapterDb dbHelper;

    // ### Data Loading ###
    public final void loadBooks() {
        // Clears the shared list first; if the query throws, it stays empty because the assignment
        // at the end is never reached.
        AppConstants.chapterList = new ArrayList();
        ArrayList<BookEntry> bookEntries = new ArrayList<>();
        dbHelper.openDatabase();
        ChapterDb chapterDb = this.dbHelper;
        String medium = AppConstants.niosSectionName;
        String className = AppConstants.niosClassName;
        String subject = AppConstants.niosSubjectName;
        String bookName = AppConstants.niosExtraInfo;
        Objects.requireNonNull(chapterDb);
        // There is no grouping here, so every matching row is returned; the four arguments fill
        // the placeholders in order: medium, class, subject and bookname.
        Cursor cursor = chapterDb.database.rawQuery("select * from data where medium = ? and class = ? and subject = ? and bookname = ?", new String[]{medium, className, subject, bookName});
        cursor.moveToFirst();
        BookEntry entry;
        // The loop body only fills an entry. The update step passes that entry, the list, the
        // cursor and i to AdHelper.addAndAdvance and uses its result as the next i, and
        // bookEntries is filled only through that call.
        for (int i = 0; i < cursor.getCount(); i = AdHelper.addAndAdvance(bookEntries, entry, cursor, i, 1)) {
            entry = new BookEntry();
            String rowMedium = cursor.getString(cursor.getColumnIndex("medium"));
            String rowClass = cursor.getString(cursor.getColumnIndex("class"));
            String rowSubject = cursor.getString(cursor.getColumnIndex("subject"));
            String rowBookName = cursor.getString(cursor.getColumnIndex("bookname"));
            // The table column is spelled chepter, and its value is stored in entry.chapter.
            String rowChapter = cursor.getString(cursor.getColumnIndex("chepter"));
            String rowUrl = cursor.getString(cursor.getColumnIndex("url"));
            String rowFav = cursor.getString(cursor.getColumnIndex("fav"));
            String rowId = cursor.getString(cursor.getColumnIndex("id"));
            entry.medium = rowMedium;
            // On this screen the class value goes into classCode, while the subject screens use
            // className.
            entry.classCode = rowClass;
            entry.subject = rowSubject;
            entry.chapter = rowChapter;
            entry.url = rowUrl;
            entry.bookName = rowBookName;
            entry.id = rowId;
            entry.fav = rowFav;
        }
        cursor.close();
        AppConstants.chapterList = bookEntries;
        // The adapter gets the same list object that was just stored in AppConstants.chapterList.
        listView.setAdapter(new ChapterAdapter(this, AppConstants.chapterList));
    }

    // ### Lifecycle ###
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        ActionBar actionBar = getSupportActionBar(); Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.niosExtraInfo);
        actionBar = getSupportActionBar(); Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar(); Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.listView = findViewById(R.id.list);
        // If loadBooks throws, both banner loads are skipped because they share this try, and the
        // list is left without an adapter.
        try {
            loadBooks();
            MyApplication.instance.loadBottomBanner(this, findViewById(R.id.ad_view_container));
            MyApplication.instance.loadTopBanner(this, findViewById(R.id.top_ad_view_container));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            // Closes the handle that loadBooks opened; the checks skip the close when there is
            // none.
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
        // Unlike the grid screens, nothing is recomputed on resume because a list has no column
        // count.
        MyApplication.instance.resumeBanners();
    }

    // ### Click Handling ###
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then NIOSBookGridActivity is started with the given
        // flag, and the interstitial ad is requested last.
        super.onBackPressed();
        Intent intent = new Intent(this, NIOSBookGridActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

}
