/*
 * Shows, as a list, the solution rows whose medium, class and subject equal the values held in
 * AppConstants, and manages this screen's banner and interstitial ads. onCreate creates the
 * database helper and list view first. loadSolutions then opens the database, copies each matching
 * row into a BookEntry, publishes the list through AppConstants.entryList and hands that same list
 * to an AndhraThreeListAdapter. Back and the up button start ANDHRAThreeClassSubjectActivity.
 * onDestroy releases the banners and closes the helper's database.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import chapter.ChapterDatabase;
import app.download2.AndhraThreeListAdapter;
import app.ui.BookEntry;

import constants.AppConstants;

import java.util.ArrayList;
import java.util.Objects;

public class ANDHRAThreeListActivity
    extends androidx.appcompat.app.AppCompatActivity
{
    public ListView listView;
    /**
     * Created in onCreate. loadSolutions calls open on it and then queries through its database
     * field, which onDestroy closes when it is set.
     */
    public ChapterDatabase dbHelper;

    public final void loadSolutions()
    {
        // The shared list is replaced first, so if the query below throws, AppConstants.entryList
        // is empty rather than holding the previous screen's entries.
        AppConstants.entryList = new ArrayList();
        ArrayList bookList = new ArrayList();
        dbHelper.open();
        ChapterDatabase dbHelper = this.dbHelper;
        String selectedMedium = AppConstants.andhraCategory;
        String selectedClass = AppConstants.andhraClass;
        String selectedSubject = AppConstants.andhraSubject;
        Objects.requireNonNull(dbHelper);
        // The three selection values fill the placeholders in order (medium, class, subject), and
        // every solution row equal on all three becomes one list entry.
        Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", new String[]{selectedMedium, selectedClass, selectedSubject});
        cursor.moveToFirst();
        // moveToFirst plus a loop bounded by the row count visits each row once; with zero rows
        // the body never runs and the adapter gets an empty list.
        for (int i = 0; i < cursor.getCount(); i++)
        {
            BookEntry bookEntry = new BookEntry();

            String mediumString = cursor.getString(cursor.getColumnIndex("medium"));
            String classString = cursor.getString(cursor.getColumnIndex("class"));
            String subjectString = cursor.getString(cursor.getColumnIndex("subject"));
            // The table column is spelled chepter; its value goes into BookEntry.chapter.
            String chepterString = cursor.getString(cursor.getColumnIndex("chepter"));
            String urlString = cursor.getString(cursor.getColumnIndex("url"));
            String idString = cursor.getString(cursor.getColumnIndex("id"));
            String favString = cursor.getString(cursor.getColumnIndex("fav"));

            bookEntry.medium = mediumString;
            bookEntry.className = classString;
            bookEntry.subject = subjectString;
            bookEntry.chapter = chepterString;
            bookEntry.url = urlString;
            bookEntry.id = idString;
            bookEntry.favourite = favString;

            bookList.add(bookEntry);
            cursor.moveToNext();
        }
        cursor.close();
        // The filled list is the same instance given to the adapter, so readers of
        // AppConstants.entryList see exactly the rows shown.
        AppConstants.entryList = bookList;
        listView.setAdapter(new AndhraThreeListAdapter(this, AppConstants.entryList));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ANDHRAThreeClassSubjectActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing subject screen in the task and drops the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        // The title is the selected subject; requireNonNull turns a missing action bar into a
        // NullPointerException here, outside the try below.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.andhraSubject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        listView = findViewById(R.id.list);
        // Load failures are caught so the screen still opens; because the banner setup shares this
        // try, a failed load also skips both banners.
        try
        {
            loadSolutions();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);

            MyApplication.instance.loadBottomBanner(this,adContainerView);

            FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);

            MyApplication.instance.loadTopBanner(this, top_ad_container);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Guarded so destruction does not throw when the helper or its database reference is null.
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
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Compared against a fixed platform id; on a match the button acts exactly like back,
        // including the interstitial, and the event is consumed.
        if(menuitem.getItemId() == 0x102002c)
        {
            onBackPressed();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }
}
