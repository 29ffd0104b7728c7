/*
 * Shows the chapters of one subject as a list. On creation it reads every solution row that
 * matches the medium, class and subject held in AppConstants, wraps each row in a BookEntry,
 * publishes the list to AppConstants.bookEntries and binds it to a SolutionAdapter. Those
 * selections must be set before this screen starts, because both the query and the title read them
 * directly. Back and the toolbar up arrow both return to UPThreeClassSubjectActivity and then
 * request an interstitial, while the banner ads follow the pause, resume and destroy callbacks.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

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
import chapters.ChapterDb;
import up.SolutionAdapter;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class UPThreeListActivity extends AppCompatActivity {

    /**
     * Created in onCreate and opened in loadSolutions; onDestroy closes its database only when
     * that field is non-null.
     */
    public ChapterDb dbHelper;
    public ListView listView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default handling finishes this screen, the parent subject screen is started
        // explicitly. CLEAR_TOP removes any activities above an existing instance of it instead of
        // stacking a new copy.
        Intent intent = new Intent(this, UPThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        MyApplication.instance.showInterstitialAd(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The title is the subject chosen on the previous screen; requireNonNull throws if the
        // theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedSubject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDb(this);
        listView = findViewById(R.id.list);

        // Loading and both banners share one try, so a failed query also skips the banners; the
        // exception is only printed.
        try {
            loadSolutions();
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this,adContainerView);

            FrameLayout top_ad_view_container = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this,top_ad_view_container);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadSolutions() {

        // The shared list is replaced first, so if the query throws, readers of
        // AppConstants.bookEntries see an empty list rather than a previous subject's entries.
        AppConstants.bookEntries = new ArrayList<>();
        ArrayList<BookEntry> bookEntries = new ArrayList<>();
        dbHelper.openDatabase();

        // The three values bind in order to the placeholders. With no matching rows, the loop
        // below runs zero times and the adapter gets an empty list.
        Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?",
                new String[]{AppConstants.selectedMedium, AppConstants.selectedClass, AppConstants.selectedSubject});
        cursor.moveToFirst();

        // Walks exactly getCount rows, advancing after each one; columns are looked up by name, so
        // their order in the table does not matter.
        for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry entry = new BookEntry();
            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String clas = cursor.getString(cursor.getColumnIndex("class"));
            String sub = cursor.getString(cursor.getColumnIndex("subject"));
            String chepter = cursor.getString(cursor.getColumnIndex("chepter"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            String id = cursor.getString(cursor.getColumnIndex("id"));
            // Row values map onto entry fields as stored: mid, cid, sctid and slid receive medium,
            // class, subject and chepter respectively.
            entry.mid = medium;
            entry.cid = clas;
            entry.sctid = sub;
            entry.slid = chepter;
            entry.url = url;
            entry.id = id;
            entry.fav = fav;

            bookEntries.add(entry);
            cursor.moveToNext();
        }
        cursor.close();

        // The filled list replaces the shared one, and that same instance goes to the adapter, so
        // both refer to one list.
        AppConstants.bookEntries = bookEntries;

        SolutionAdapter syllabusAdapter = new SolutionAdapter(this, AppConstants.bookEntries);
        listView.setAdapter(syllabusAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses the back path, so both lead to the same parent screen and
        // interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Banners are released before the superclass teardown, and the database is closed only if
        // a handle exists.
        MyApplication.instance.destroyBanners();
        if (dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners pause before the superclass callback and resume after it in onResume.
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }
}
