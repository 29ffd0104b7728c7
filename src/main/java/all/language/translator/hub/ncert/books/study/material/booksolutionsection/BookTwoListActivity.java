/*
 * Lists every syllabus row for the medium in AppConstants.bookSectionName and the class in
 * AppConstants.selectedBookTitle, which also serves as the action bar title. loadSubjects fills
 * AppConstants.listEntries with one BookEntry per row and binds it through BookSyllabusAdapter.
 * onCreate runs loadSubjects before the banners, so a failure skips ad loading and leaves the list
 * without an adapter. Back reopens BookTwoClassActivity and then requests an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

import constants.AppConstants;
import chapter.ChapterDatabase;
import book.BookSyllabusAdapter;
import app.ui.BookEntry;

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

import java.util.ArrayList;
import java.util.Objects;

public class BookTwoListActivity extends AppCompatActivity
{


    public ChapterDatabase dbHelper;
    public ListView listView;



    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_list);
        ActionBar activity = getSupportActionBar();
        Objects.requireNonNull(activity);
        // The same selectedBookTitle value is both the title and the class filter in loadSubjects.
        activity.setTitle(AppConstants.selectedBookTitle);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDatabase(this);
        this.listView = ((ListView)findViewById(R.id.list));
        // Any exception from loadSubjects or the banner calls is only printed; the activity stays
        // open.
        try {
            loadSubjects();
            FrameLayout localFrameLayout = (FrameLayout)findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, localFrameLayout);
            FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdContainer);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
    /**
     * Requires dbHelper and listView to be assigned first. The query is neither grouped nor
     * ordered, so every matching row becomes an entry in the order SQLite returns it. Unlike the
     * chapter list, no chapter column is read.
     */
    public final void loadSubjects()
    {
        AppConstants.listEntries = new ArrayList();
        ArrayList localbookObject = new ArrayList();
        this.dbHelper.open();
        ChapterDatabase localbookDbHander = this.dbHelper;
        String str1 = AppConstants.bookSectionName;
        String str2 = AppConstants.selectedBookTitle;
        Objects.requireNonNull(localbookDbHander);
        String[] arrayOfString = new String[2];
        arrayOfString[0] = str1;
        arrayOfString[1] = str2;
        // The medium comes from bookSectionName, while the class grid filters on selectedBook.
        Cursor paramCursor = localbookDbHander.database.rawQuery("select * from syllabus where medium = ? and class = ?", arrayOfString);
        paramCursor.moveToFirst();
        int i1 = 0;
        while (true) {
            int i2 = paramCursor.getCount();
            if (i1 < i2) {
                BookEntry bookEntry = new BookEntry();
                String mediumDB = paramCursor.getString(paramCursor.getColumnIndex("medium"));
                String classDB = paramCursor.getString(paramCursor.getColumnIndex("class"));
                String subjectDB = paramCursor.getString(paramCursor.getColumnIndex("subject"));
                String urlDB = paramCursor.getString(paramCursor.getColumnIndex("url"));
                String favDB = paramCursor.getString(paramCursor.getColumnIndex("fav"));
                String idDB = paramCursor.getString(paramCursor.getColumnIndex("id"));

                bookEntry.medium = mediumDB;
                // The class value goes to classNumber, not className as in the class grid.
                bookEntry.classNumber = classDB;
                bookEntry.subject = subjectDB;
                bookEntry.url = urlDB;
                bookEntry.fav = favDB;
                bookEntry.id = idDB;
                localbookObject.add(bookEntry);
                // The counter and the cursor move together, keeping reads within getCount() rows.
                i1+=1;
                paramCursor.moveToNext();
                continue;
            }
            break;
        }
        // Reached only after the loop finishes without an exception.
        paramCursor.close();

        // The shared list is swapped in only once all rows are built, and the adapter reads that
        // same list.
        AppConstants.listEntries = localbookObject;
        this.listView.setAdapter(new BookSyllabusAdapter(this, AppConstants.listEntries));

    }


    public final void onBackPressed() {
        // The default back handling runs first, then BookTwoClassActivity starts with these flags,
        // then the interstitial is requested.
        super.onBackPressed();
        Intent localIntent = new Intent(this, BookTwoClassActivity.class);
        localIntent.setFlags(67108864);
        startActivity(localIntent);
        MyApplication.instance.showInterstitialAd(this);
    }
    public final boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // A matching item id is routed to onBackPressed and consumed; other items go to the
        // superclass.
        if (paramMenuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
    public final void onDestroy() {
        // Banners are destroyed before the database handle is closed; the null checks cover a
        // database that was never opened.
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }
    /**
     * Only the banners resume here; this list screen has no column layout to refresh.
     */
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }
}
