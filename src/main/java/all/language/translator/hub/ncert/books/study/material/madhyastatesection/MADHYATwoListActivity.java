/*
 * Lists the syllabus entries for one medium and class, filtered by AppConstants.madhyaCategory and
 * AppConstants.madhyaClass, as a text list. onCreate creates the DatabaseManager, runs
 * loadSyllabus and then loads the top and bottom banners. Hardware back and the up arrow both
 * return to MADHYATwoClassActivity and show an interstitial. The lifecycle callbacks pause, resume
 * and destroy the shared banners, and onDestroy also closes the database.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import app.chapter.list.ChapterTextAdapter;
import app.chapter.list.DatabaseManager;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class MADHYATwoListActivity extends AppCompatActivity {
    public ListView listView;
    public DatabaseManager dbHelper;

    /**
     * Each matching row becomes a BookEntry with medium, class, subject, url, id and fav. No
     * chapter is set here, unlike the solution list. The rows replace AppConstants.entryList and
     * are shown through a ChapterTextAdapter. An empty result leaves an empty list.
     */
    public final void loadSyllabus() {
        AppConstants.entryList = new ArrayList<>();
        ArrayList<BookEntry> shuffledList = new ArrayList<>();
        dbHelper.open();
        Cursor cr = dbHelper.database.rawQuery("select * from syllabus where medium = ? and class = ?",
                new String[]{AppConstants.madhyaCategory, AppConstants.madhyaClass});
        cr.moveToFirst();
        // Advancing in the update clause reads exactly getCount() rows, and none when the result
        // is empty.
        for (int i = 0; i < cr.getCount(); i++, cr.moveToNext()) {
            BookEntry m = new BookEntry();
            String medium = cr.getString(cr.getColumnIndex("medium"));
            String className = cr.getString(cr.getColumnIndex("class"));
            String subject = cr.getString(cr.getColumnIndex("subject"));
            // The "url" column is held under the local name localPath and stored in BookEntry.url.
            String localPath = cr.getString(cr.getColumnIndex("url"));
            String fav = cr.getString(cr.getColumnIndex("fav"));
            String id = cr.getString(cr.getColumnIndex("id"));
            m.medium = medium;
            m.className = className;
            m.subject = subject;
            m.url = localPath;
            m.id = id;
            m.fav = fav;
            shuffledList.add(m);
        }
        cr.close();
        AppConstants.entryList = shuffledList;
        listView.setAdapter(new ChapterTextAdapter(this, AppConstants.entryList));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP removes any activities above an existing MADHYATwoClassActivity, so going back
        // does not stack a second class grid on top of the old one.
        Intent intent = new Intent(MADHYATwoListActivity.this, MADHYATwoClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.madhyaClass);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new DatabaseManager(this);
        listView = findViewById(R.id.list);
        // A failure in loadSyllabus is only printed, and it also skips both banner loads because
        // they share this try.
        try {
            loadSyllabus();
            FrameLayout bannerAdView_container = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bannerAdView_container);

            FrameLayout top_bannerAdView_container = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, top_bannerAdView_container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Closing only runs when both the helper and its database exist, which covers a destroy
        // that happens before either was set.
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
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
