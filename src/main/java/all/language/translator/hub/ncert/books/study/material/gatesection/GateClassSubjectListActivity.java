/*
 * Lists the distinct books for the branch, section and subject held in AppConstants.gateBranch,
 * gateClassSection and gateClassName. onCreate creates the helper and the list view, then calls
 * loadBooks, which fills AppConstants.bookList, binds it to a SubjectTitleAdapter and routes taps
 * to a SectionItemClickListener. Back always returns to GateClassListActivity and then shows the
 * shared interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.adapter.ChapterDatabase;
import app.adapter.SubjectTitleAdapter;
import app.clicks.SectionItemClickListener;
import app.ui.BookEntry;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import constants.AppConstants;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class GateClassSubjectListActivity extends AppCompatActivity
{

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onCreate before loadBooks. The database stays open after loading and is closed in
     * onDestroy.
     */
    public ChapterDatabase dbHelper;
    public ListView listView;

    /**
     * Needs dbHelper and listView to be set first. bookList is reset to empty before the query, so
     * it is never left holding another subject's books if the query throws.
     */
    public final void loadBooks() {
        AppConstants.bookList = new ArrayList<>();
        ArrayList<BookEntry> tempList = new ArrayList<>();

        dbHelper.open();

        // All three filters must match. "group by bookname" gives one row per book, taking the
        // other columns from one row of that book's group.
        Cursor c = dbHelper.database.rawQuery(
                "select * from data where medium = ? and class = ? and subject = ? group by bookname",
                new String[]{AppConstants.gateBranch, AppConstants.gateClassSection, AppConstants.gateClassName});

        // With no matching rows, getCount() is 0 and the list shows empty.
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {

            BookEntry entry = new BookEntry();

            String medium = c.getString(c.getColumnIndex("medium"));
            String mclass = c.getString(c.getColumnIndex("class"));
            String subject = c.getString(c.getColumnIndex("subject"));
            // The bookname column must be read here because the adapter's entries carry bookName.
            String book = c.getString(c.getColumnIndex("bookname"));
            String id = c.getString(c.getColumnIndex("id"));

            entry.medium = (medium);
            entry.className = (mclass);
            entry.subject = (subject);
            entry.bookName = (book);
            entry.id = (id);

            tempList.add(entry);

            c.moveToNext();
        }
        c.close();


        AppConstants.bookList = tempList;
        SubjectTitleAdapter entryAdapter = new SubjectTitleAdapter(this, AppConstants.bookList);
        listView.setAdapter(entryAdapter);

        listView.setOnItemClickListener(new SectionItemClickListener(this, 8));
    }


    @Override
    public final void onBackPressed() {
        // Unlike the class list, there is no branch check: the class list screen is always
        // reopened with CLEAR_TOP, so its existing instance is reused if present.
        super.onBackPressed();
        Intent i = new Intent(this, GateClassListActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        MyApplication.instance.showInterstitialAd(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The title shows gateClassName, the same value that filters the subject column in
        // loadBooks.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.gateClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);


        listView = (ListView) findViewById(R.id.list);

        // Exceptions from loading or from the banners are printed and swallowed. If loadBooks
        // fails, the banners are skipped.
        try {
            loadBooks();
            FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bottomAdContainer);
            FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdContainer);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Guards against a helper or database that was never set.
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
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up follows the same path as back.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
