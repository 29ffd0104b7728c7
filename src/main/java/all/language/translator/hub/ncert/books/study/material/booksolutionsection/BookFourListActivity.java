/*
 * Shows the chapters of one chosen book in a list. onCreate sets the action bar title to the book
 * name, creates the ChapterDb helper and calls loadBookList. loadBookList queries the data table
 * with the medium, class, subject and book name held in static AppConstants fields, turns each row
 * into a BookEntry, publishes the list as AppConstants.chapterList and binds it to a
 * BookFourListAdapter. Top and bottom banners from the shared MyApplication instance follow the
 * activity lifecycle, and back navigation returns to BookNameGridActivity.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;
import constants.AppConstants;
import chapters.ChapterDb;
import book.BookFourListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class BookFourListActivity extends AppCompatActivity {
    public ListView listView;
    public ChapterDb dbHelper;

    public final void loadBookList() {
        // chapterList is emptied first and only replaced by the filled list after the cursor is
        // read, so during the query it never holds chapters from a previously viewed book.
        AppConstants.chapterList = new ArrayList();
        ArrayList entries = new ArrayList();
        dbHelper.openDatabase();
        ChapterDb holder = dbHelper;
        String medium = AppConstants.bookCategory;
        String className = AppConstants.bookClass;
        String subject = AppConstants.bookSubject;
        String bookName = AppConstants.bookName;
        // The four placeholders are bound in order to medium, class, subject and bookname, so a
        // row comes back only when all four match exactly.
        Cursor cursor = holder.database.rawQuery("select * from data where medium = ? and class = ? and subject = ? and bookname = ?", new String[]{medium, className, subject, bookName});
        cursor.moveToFirst();

        // The loop runs getCount() times, advancing with moveToNext, so an empty result gives an
        // empty list and adapter rather than an error; column names, including "chepter", must
        // match the table exactly because each is looked up by name.
        for(int i = 0; i < cursor.getCount(); ++i) {
            BookEntry entry = new BookEntry();
            String entryMedium = cursor.getString(cursor.getColumnIndex("medium"));
            String entryClass = cursor.getString(cursor.getColumnIndex("class"));
            String entrySubject = cursor.getString(cursor.getColumnIndex("subject"));
            String entryBookName = cursor.getString(cursor.getColumnIndex("bookname"));
            String entryChapter = cursor.getString(cursor.getColumnIndex("chepter"));
            String entryUrl = cursor.getString(cursor.getColumnIndex("url"));
            String entryFav = cursor.getString(cursor.getColumnIndex("fav"));
            String entryId = cursor.getString(cursor.getColumnIndex("id"));
            entry.medium = entryMedium;
            entry.className = entryClass;
            entry.subject = entrySubject;
            entry.chapter = entryChapter;
            entry.url = entryUrl;
            entry.bookName = entryBookName;
            entry.id = entryId;
            entry.fav = entryFav;
            entries.add(entry);
            cursor.moveToNext();
        }
        cursor.close();

        AppConstants.chapterList = entries;
        // The adapter gets the same list object stored in AppConstants.chapterList, so any code
        // reading that field sees exactly the rows on screen.
        listView.setAdapter(new BookFourListAdapter(this, AppConstants.chapterList));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then BookNameGridActivity is started and an interstitial
        // is requested for this activity from the shared application instance.
        super.onBackPressed();
        Intent intent = new Intent(this, BookNameGridActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_list);
        ActionBar titleBar = this.getSupportActionBar();
        // Each requireNonNull throws if getSupportActionBar returns null, so this screen needs a
        // theme that provides an action bar.
        Objects.requireNonNull(titleBar);
        titleBar.setTitle(AppConstants.bookName);
        ActionBar homeBar = this.getSupportActionBar();
        Objects.requireNonNull(homeBar);
        homeBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDb(this);
        this.listView = (ListView)this.findViewById(R.id.list);

        // The list load and both banner loads share one try, so a database exception also skips
        // the banners; the exception is only printed, and the list view is left without an
        // adapter.
        try {
            this.loadBookList();
            FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainer);
            adContainer = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, adContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Banners are destroyed first; the null checks let onDestroy run even if the helper or its
        // database field was never set.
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
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with the id compared here is handled, by running the same back navigation
        // as the system back button; every other item goes to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        } else {
            this.onBackPressed();
            return true;
        }
    }
}
