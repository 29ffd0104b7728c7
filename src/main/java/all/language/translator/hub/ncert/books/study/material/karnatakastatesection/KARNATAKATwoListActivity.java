/*
 * Lists the syllabus entries for one medium and class, both read from AppConstants, using
 * KarnatakaTwoListAdapter. onCreate sets the title and view fields and then calls loadSubjects.
 * loadSubjects opens the database, reads every matching row into AppConstants.itemList, closes the
 * database and attaches the adapter. A failure there is printed and also skips both banner loads,
 * since they share the same try. The back key and the up item both return to the class grid with
 * an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.karnatakastatesection;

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
import app.clicklisteners.ChapterDbOpener;
import karnataka.KarnatakaTwoListAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class KARNATAKATwoListActivity extends AppCompatActivity {
    /**
     * Opened and closed within loadSubjects; onDestroy never touches it.
     */
    public ChapterDbOpener database;
    public ListView listView;

    public final void loadSubjects() {
        AppConstants.itemList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        this.database.open();
        // The filter uses AppConstants.karnatakaClass, not the karnatakaClassName field that the
        // solution-table screens use. Nothing is grouped, so each row, including its url and fav,
        // becomes an entry.
        Cursor rawQuery = this.database.db.rawQuery("select * from syllabus where medium = ? and class = ?", new String[]{AppConstants.karnatakaCategory, AppConstants.karnatakaClass});
        rawQuery.moveToFirst();
        for (int i = 0; i < rawQuery.getCount(); i++) {
            BookEntry bookEntry = new BookEntry();
            bookEntry.medium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
            bookEntry.className = rawQuery.getString(rawQuery.getColumnIndex("class"));
            bookEntry.subject = rawQuery.getString(rawQuery.getColumnIndex("subject"));
            bookEntry.url = rawQuery.getString(rawQuery.getColumnIndex("url"));
            bookEntry.fav = rawQuery.getString(rawQuery.getColumnIndex("fav"));
            bookEntry.id = rawQuery.getString(rawQuery.getColumnIndex("id"));
            arrayList.add(bookEntry);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // The handle is closed before the adapter is built, so the adapter receives only the
        // strings already copied into the entries.
        this.database.db.close();
        // If the query throws, the shared list stays the empty list assigned at the top and no
        // adapter is set.
        AppConstants.itemList = arrayList;
        this.listView.setAdapter(new KarnatakaTwoListAdapter(this, AppConstants.itemList));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, KARNATAKATwoClassActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.karnatakaClass);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        this.database = new ChapterDbOpener(this);
        this.listView = (ListView) findViewById(R.id.list);
        try {
            // The banner calls sit in this try too, so an exception from loadSubjects skips both
            // banner loads.
            loadSubjects();
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, frameLayout);
            FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, frameLayout2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        // Only the banners are torn down here, because loadSubjects has already closed its
        // database handle.
        MyApplication.instance.destroyBanners();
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
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Routing this id through onBackPressed gives the up button the same navigation and
        // interstitial as the back key.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
