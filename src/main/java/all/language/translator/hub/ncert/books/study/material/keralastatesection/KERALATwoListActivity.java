/*
 * Lists the syllabus rows for one Kerala class, read from the syllabus table for the medium and
 * class names held in AppConstants. loadSubjects maps each row into a BookEntry with subject, url
 * and fav, stores the list in AppConstants.entryList and binds it to a KeralaTwoListAdapter.
 * onCreate calls it inside a try that also loads both banners, so a failed query only prints a
 * stack trace and leaves the list without an adapter and the banners unloaded. Back and Up return
 * to KERALATwoClassActivity and show an interstitial.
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

import kerala.KeralaTwoListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class KERALATwoListActivity extends AppCompatActivity {

    public chapters.ChapterDb dbHelper;
    public ListView listView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP reuses an existing KERALATwoClassActivity and removes the activities above it.
        Intent intent = new Intent(this, KERALATwoClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The title is the class name picked on the class grid.
        Objects.requireNonNull(getSupportActionBar()).setTitle(constants.AppConstants.keralaClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new chapters.ChapterDb(this);
        listView = findViewById(R.id.list);

        try {
            // This runs before the banner setup in the same try, so an exception here skips both
            // banners.
            loadSubjects();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, adContainerView);

            FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdContainerView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadSubjects()
    {
        String medium;
        String className;
        String subject;
        String id;
        String fav;
        String url;

        // The shared list is emptied first and keeps that state if the query throws.
        constants.AppConstants.entryList = new ArrayList<>();
        ArrayList<BookEntry> entryList = new ArrayList<>();

        dbHelper.openDatabase();
        // Both arguments come from AppConstants, so keralaSectionName and keralaClassName must be
        // set before this screen opens.
        String[] args = {constants.AppConstants.keralaSectionName, constants.AppConstants.keralaClassName};
        // There is no group by, so every matching syllabus row becomes its own entry, unlike the
        // grouped query on the class grid.
        Cursor res = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?", args);
        // finally closes the cursor even when getColumnIndex returns -1 and getString throws; the
        // exception then reaches onCreate's catch.
        try {
        res.moveToFirst();
        for(int i = 0; i < res.getCount(); i++) {
            BookEntry entry = new BookEntry();
            medium = res.getString(res.getColumnIndex("medium"));
            className = res.getString(res.getColumnIndex("class"));
            subject = res.getString(res.getColumnIndex("subject"));
            url = res.getString(res.getColumnIndex("url"));
            fav = res.getString(res.getColumnIndex("fav"));
            id = res.getString(res.getColumnIndex("id"));
            entry.medium = medium;
            entry.className = className;
            entry.subject = subject;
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
        // The adapter and AppConstants.entryList refer to the same list object.
        listView.setAdapter(new KeralaTwoListAdapter(this, constants.AppConstants.entryList));
    }

    @Override
    public final void onDestroy() {
        // Destroy banner ad
        MyApplication.instance.destroyBanners();
        // The null checks keep teardown from throwing if creation stopped before the database
        // field was set.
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
