/*
 * Lists the chapters of one subject, read from the solution table for the medium, class and
 * subject held in AppConstants. loadChapters turns each matching row into a BookEntry, stores the
 * list in AppConstants.entryList and binds it to a KeralaThreeListAdapter. onCreate calls it
 * inside the same try that loads the banners, so a query failure only prints a stack trace and
 * skips both banners. Back and Up return to KERALAThreeClassSubjectActivity and show an
 * interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.keralastatesection;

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

import kerala.KeralaThreeListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class KERALAThreeListActivity extends AppCompatActivity {

    public chapters.ChapterDb dbHelper;
    public ListView listView;

    @Override
    public final void onBackPressed() {
        // CLEAR_TOP brings an existing KERALAThreeClassSubjectActivity forward and removes the
        // activities above it, and that screen rebuilds its own grid.
        super.onBackPressed();
        Intent intent = new Intent(this, KERALAThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The title is the subject chosen on the previous screen, read from AppConstants.
        Objects.requireNonNull(getSupportActionBar()).setTitle(constants.AppConstants.subject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new chapters.ChapterDb(this);
        listView = findViewById(R.id.list);

        try {
            // This must run before the banners inside the try; if it throws, the list has no
            // adapter and neither banner is loaded.
            loadChapters();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);

            FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdContainerView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void loadChapters()
    {
        String medium;
        String className;
        String subject;
        String chepter;
        String id;
        String url;
        String fav;

        // The shared list is cleared first, so it stays empty if the query below throws before the
        // final assignment.
        constants.AppConstants.entryList = new ArrayList<>();
        ArrayList<BookEntry> entryList = new ArrayList<>();

        // Opened on every call; onDestroy closes it.
        dbHelper.openDatabase();
        String[] args = {constants.AppConstants.medium, constants.AppConstants.className, constants.AppConstants.subject};
        // There is no grouping here, so each matching row, one per chapter, becomes its own entry
        // in query order.
        Cursor res = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", args);
        // finally closes the cursor even when a column lookup throws; the exception still reaches
        // onCreate's catch.
        try {
        res.moveToFirst();
        for(int i = 0; i < res.getCount(); i++) {
            BookEntry entry = new BookEntry();
            medium = res.getString(res.getColumnIndex("medium"));
            className = res.getString(res.getColumnIndex("class"));
            subject = res.getString(res.getColumnIndex("subject"));
            // The column name chepter must match the solution table's schema exactly, or
            // getColumnIndex returns -1 and getString throws.
            chepter = res.getString(res.getColumnIndex("chepter"));
            url = res.getString(res.getColumnIndex("url"));
            fav = res.getString(res.getColumnIndex("fav"));
            id = res.getString(res.getColumnIndex("id"));
            entry.medium = medium;
            entry.className = className;
            entry.subject = subject;
            entry.chepter = chepter;
            entry.url = url;
            entry.id = id;
            entry.fav = fav;

            entryList.add(entry);
            res.moveToNext();
        }
        } finally {
            res.close();
        }
        constants.AppConstants.entryList = entryList;
        // The adapter receives the same list object that was just published in
        // AppConstants.entryList.
        listView.setAdapter(new KeralaThreeListAdapter(this, constants.AppConstants.entryList));
    }

    @Override
    public final void onDestroy() {
        // Destroy banner ad
        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pause banner ad
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    /**
     * There is no column refresh here because a ListView has a single column.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Resume the AdView.
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
