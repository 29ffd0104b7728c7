/*
 * Shows the solution chapters stored for the medium, class and subject held in AppConstants, read
 * from the local solution table into a ListView. onCreate sets the action bar title to the
 * subject, creates ChapterDatabase, fills the list through loadSolutions and then loads top and
 * bottom banners through MyApplication. Any exception from those steps is only printed, so the
 * screen stays up with whatever was set before the failure. Back and the up arrow both return to
 * BIHARThreeClassSubjectActivity and show an interstitial, and banner pause, resume and destroy
 * follow the activity lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.biharstatesection;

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

import chapter.ChapterDatabase;
import chapter.ChapterTitleAdapter;
import constants.AppConstants;
import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

public class BIHARThreeListActivity extends AppCompatActivity {
    /**
     * Created in onCreate, opened inside loadSolutions and closed in onDestroy, so its database
     * field stays null if loadSolutions never reaches open().
     */
    public ChapterDatabase dbHelper;
    public ListView listView;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen first; FLAG_ACTIVITY_CLEAR_TOP then brings back
        // an existing subject screen in the task instead of stacking a new copy.
        super.onBackPressed();
        Intent intent = new Intent(this, BIHARThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ActionBar actionbar = getSupportActionBar();
        // requireNonNull throws if the theme gives no action bar, so the layout's theme must
        // provide one.
        Objects.requireNonNull(actionbar).setTitle(AppConstants.biharSubjectName);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        listView = findViewById(R.id.list);

        try {
            // Runs before the banner setup inside the same try, so a failed query also skips both
            // banners.
            loadSolutions();

            final FrameLayout ad_view_container = (FrameLayout) findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, ad_view_container);

            final FrameLayout top_ad_view_container = (FrameLayout) findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, top_ad_view_container);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadSolutions() {
        // Reset first so that, if the query throws, the shared field does not keep rows from a
        // previous screen.
        AppConstants.entries = new ArrayList<>();
        ArrayList<BookEntry> values = new ArrayList<>();
        dbHelper.open();
        // Order must match the three placeholders: medium, class, subject; biharSectionName fills
        // the medium slot.
        String[] selectionArgs = {AppConstants.biharSectionName, AppConstants.biharClassName, AppConstants.biharSubjectName};
        Cursor cursor = dbHelper.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", selectionArgs);
        // With zero rows getCount() is 0, so the loop below never reads from the cursor.
        cursor.moveToFirst();
        // The loop is driven by the row count and advances the cursor once per pass;
        // getColumnIndex returns -1 for a missing column, which makes getString throw. The chapter
        // title comes from the column spelled "chepter".
        for (int i = 0; i < cursor.getCount(); i++) {
            BookEntry model = new BookEntry();
            String medium = cursor.getString(cursor.getColumnIndex("medium"));
            String code = cursor.getString(cursor.getColumnIndex("class"));
            String subject = cursor.getString(cursor.getColumnIndex("subject"));
            String title = cursor.getString(cursor.getColumnIndex("chepter"));
            String browserlink = cursor.getString(cursor.getColumnIndex("url"));
            String fav = cursor.getString(cursor.getColumnIndex("fav"));
            String sol_id = cursor.getString(cursor.getColumnIndex("id"));
            model.medium = medium;
            model.className = code;
            model.subject = subject;
            model.chapter = title;
            model.url = browserlink;
            model.id = sol_id;
            model.fav = fav;
            values.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        // Published through the static field and handed to the adapter as that same list.
        AppConstants.entries = values;
        ChapterTitleAdapter adapter=new ChapterTitleAdapter(this, AppConstants.entries);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        // Guards against onCreate failing before the database was opened.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause and resumed after super.onResume, so they only
        // run while the screen is in front.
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
        // The up arrow reuses onBackPressed, so both paths give the same navigation and
        // interstitial.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
