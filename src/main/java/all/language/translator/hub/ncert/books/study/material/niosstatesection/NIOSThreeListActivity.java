/*
 * Shows as a list the rows of the solution table that match the medium, class and subject held in
 * AppConstants. onCreate binds the list view and then calls loadSolutions. That method copies each
 * matching row into a BookEntry, publishes the list in the shared AppConstants.itemList and hands
 * it to ChapterSubAdapter. Banners load only if that step did not throw. The back button and the
 * toolbar home button both return to NIOSThreeClassSubjectActivity and then request an
 * interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import chapters.ChapterDb;
import chapters.ChapterSubAdapter;

import constants.AppConstants;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.BookEntry;

public class NIOSThreeListActivity extends AppCompatActivity
{
    /**
     * Assigned in onCreate before loadSolutions runs, because loadSolutions attaches its adapter
     * to this view.
     */
    public ListView lv;
    /**
     * Opened inside loadSolutions and closed in onDestroy if its database was ever opened.
     */
    public ChapterDb dh;

    /**
     * Must run after lv and dh are set. itemList is reset to an empty list before the query, so if
     * opening or querying throws, AppConstants.itemList holds an empty list instead of rows from
     * an earlier screen.
     */
    public final void loadSolutions() {
        AppConstants.itemList = new ArrayList<>();
        ArrayList bookList = new ArrayList();
        dh.openDatabase();
        // Bound to the three placeholders in order: medium, class, subject.
        String[] arr = {AppConstants.selectedMedium, AppConstants.selectedClass,
                AppConstants.selectedSubject};
        Cursor get = dh.database.rawQuery(
                "select * from solution where medium = ? and class = ? and subject = ?", arr);
        // On an empty result getCount is 0, so the loop body is skipped and the adapter receives
        // an empty list.
        get.moveToFirst();
        for (int i = 0; i < get.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            String medium = get.getString(
                    get.getColumnIndex("medium"));
            String className = get.getString(
                    get.getColumnIndex("class"));
            String subjectName = get.getString(
                    get.getColumnIndex("subject"));
            String chapterName = get.getString(
                    get.getColumnIndex("chepter"));
            String link = get.getString(
                    get.getColumnIndex("url"));
            String fav = get.getString(get.getColumnIndex("fav"));
            String id = get.getString(get.getColumnIndex("id"));
            bookEntry.medium = medium;
            bookEntry.className = className;
            bookEntry.subjectName = subjectName;
            bookEntry.chapterName = chapterName;
            bookEntry.url = link;
            bookEntry.id = id;
            bookEntry.fav = fav;
            bookList.add(bookEntry);
            get.moveToNext();
        }
        // Closed before the adapter is built, since every value has already been copied into
        // BookEntry strings.
        get.close();
        // The shared field and the new adapter refer to this same list object.
        AppConstants.itemList = bookList;
        lv.setAdapter(new ChapterSubAdapter(this, AppConstants.itemList));
    }

    /**
     * super finishes this screen. The new intent uses FLAG_ACTIVITY_CLEAR_TOP, so if the subject
     * screen is already in the task, everything above it is cleared. The interstitial is requested
     * last.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NIOSThreeClassSubjectActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Throws NullPointerException if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedSubject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dh = new ChapterDb(this);
        lv = findViewById(R.id.list);
        // Any exception is only logged, and an exception in loadSolutions also skips loading both
        // banners.
        try {
            loadSolutions();
            FrameLayout adContainerView =
                    findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);
            FrameLayout adContainerViewTop =
                    findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this,
                    adContainerViewTop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Banners are torn down first. The null checks cover a destroy that happens before
        // openDatabase set the database.
        MyApplication.instance.destroyBanners();
        if (dh != null && dh.database != null) {
            dh.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners pause before the activity's own pause and, in onResume, resume only after it.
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
        // The toolbar up arrow follows the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
