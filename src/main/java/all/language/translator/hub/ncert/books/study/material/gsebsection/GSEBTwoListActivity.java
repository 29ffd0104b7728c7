/*
 * Lists the subjects in the syllabus table for the medium in AppConstants.gsebCategory and the
 * class in AppConstants.gsebClass, with the class as the title. onCreate sets up the action bar,
 * calls loadSubjects to fill the list through GsebTwoListAdapter and then loads the top and bottom
 * banners. The entries are also kept in AppConstants.bookEntries. Back navigation returns to
 * GSEBTwoClassActivity and shows an interstitial, while banners follow pause, resume and destroy.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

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

import constants.AppConstants;
import chapter.ChapterDatabase;
import gseb.GsebTwoListAdapter;
import app.ui.BookEntry;
import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.Objects;

public class GSEBTwoListActivity extends AppCompatActivity {


    public ListView listView;
    public ChapterDatabase dbHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.gsebClass);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        listView = findViewById(R.id.list);
        // A failure in loadSubjects is only printed, and the banners after it in the same try are
        // then skipped.
        try {
            loadSubjects();
            FrameLayout frameLayout = findViewById(R.id.ad_view_container);
            MyApplication.adManager.loadBottomBanner(this, frameLayout);
            FrameLayout topFrameLayout = findViewById(R.id.top_ad_view_container);
            MyApplication.adManager.loadTopBanner(this, topFrameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the grouped class query, this returns every syllabus row for the medium and class,
     * and six columns of each row are copied into a BookEntry.
     */
    public final void loadSubjects() {
        // Cleared first so that a failing query leaves the shared list empty rather than holding
        // an earlier screen's entries.
        AppConstants.bookEntries = new ArrayList<>();
        ArrayList<BookEntry> arrayList = new ArrayList<>();
        dbHelper.open();

        String[] selectionArgs = {AppConstants.gsebCategory, AppConstants.gsebClass};
        Cursor subject = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?", selectionArgs);
        // With no rows getCount is 0, the loop is skipped and an empty list is bound.
        subject.moveToFirst();
        int i = 0;
        while (i < subject.getCount()) {
            BookEntry bookEntry = new BookEntry();
            String string = subject.getString(subject.getColumnIndex("medium"));
            String string2 = subject.getString(subject.getColumnIndex("class"));
            String string3 = subject.getString(subject.getColumnIndex("subject"));
            String string4 = subject.getString(subject.getColumnIndex("url"));
            String string5 = subject.getString(subject.getColumnIndex("fav"));
            String string6 = subject.getString(subject.getColumnIndex("id"));
            bookEntry.medium = string;
            bookEntry.className = string2;
            bookEntry.subject = string3;
            bookEntry.url = string4;
            bookEntry.id = string6;
            bookEntry.fav = string5;
            // Adds the entry, moves the cursor on and returns the next index
            i = AdHelper.addAndAdvance(arrayList, bookEntry, subject, i, 1);
        }
        // Both the cursor and the database are closed here once the rows are read, which is why
        // onDestroy has no database to close.
        subject.close();
        dbHelper.database.close();

        AppConstants.bookEntries = arrayList;
        listView.setAdapter(new GsebTwoListAdapter(this, AppConstants.bookEntries));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, starting GSEBTwoClassActivity with the given flag
        // and then showing an interstitial.
        Intent intent = new Intent(this, GSEBTwoClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item id goes to the default handling; the matching one takes the same back
        // path as the system button.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
