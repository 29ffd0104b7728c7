/*
 * Shows a grid of the subjects available for the medium and class held in
 * AppConstants.cbseCategory and AppConstants.cbseClassName. onCreate reads one row per subject
 * from the data table, publishes the list in AppConstants.subjectEntries and binds it to the grid
 * through ClassCodeGridAdapter, with taps handled by SubjectClickListener. The column count is
 * recomputed from the screen width on every resume and configuration change. Back and the toolbar
 * home arrow both return to CBSEFourClassActivity and show an interstitial, while banners are
 * paused, resumed and destroyed alongside the activity.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SubjectClickListener;
import chapter.ChapterDatabase;
import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import constants.AppConstants;

public class CBSEFourClassSubjectActivity extends AppCompatActivity {

    /**
     * Created in onCreate; its underlying database is closed in onDestroy.
     */
    public ChapterDatabase db;
    public GridView simpleGrid;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, CBSEFourClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);

        // requireNonNull turns a missing action bar into an immediate NullPointerException instead
        // of a later failure.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.cbseClassName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).show();

        db = new ChapterDatabase(this);

        simpleGrid = (GridView) findViewById(R.id.grid); // init GridView

        // Adding entries to gridview

        AppConstants.subjectEntries = new ArrayList<BookEntry>();
        // Rows go into this local list and are published only after the try block, so rows read
        // before a failure are still shown.
        ArrayList<BookEntry> b = new ArrayList<>();
        Cursor cursor = null;
        try {
            db.open();
            String[] selectionArgs = {AppConstants.cbseCategory, AppConstants.cbseClassName};
            // group by subject yields one row per subject; SQLite fills the non-grouped columns
            // such as id from one row of each group, not a chosen one.
            cursor = db.database.rawQuery("select * from data where medium = ? and class = ? group by subject", selectionArgs);
            cursor.moveToFirst();
            // The loop is driven by getCount, so an empty result skips it and the grid is left
            // empty.
            for (int i = 0; i < cursor.getCount(); i++) {
                BookEntry entry = new BookEntry();
                // getColumnIndex returns -1 for a missing column, and getString then throws, which
                // lands in the catch below.
                entry.medium = cursor.getString(cursor.getColumnIndex("medium"));
                entry.className = cursor.getString(cursor.getColumnIndex("class"));
                entry.subject = cursor.getString(cursor.getColumnIndex("subject"));
                entry.id = cursor.getString(cursor.getColumnIndex("id"));
                b.add(entry);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            // Failures are not rethrown; the medium and class are only attached as Crashlytics
            // custom keys, which show up on later reports.
            Map<String, String> customKeysAndValues = new HashMap<>();
            customKeysAndValues.put("GetnotesubjectList", AppConstants.cbseCategory);
            customKeysAndValues.put("GetnotesubjectListClass", AppConstants.cbseClassName);
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        } finally {
            // cursor stays null when open or rawQuery threw.
            if (cursor != null) {
                cursor.close();
            }
        }

        AppConstants.subjectEntries = b;

        ClassCodeGridAdapter classCodeGridAdapter = new ClassCodeGridAdapter(this, AppConstants.subjectEntries);
        simpleGrid.setAdapter(classCodeGridAdapter); // set adapter

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);

        FrameLayout NadContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, NadContainer);

        simpleGrid.setOnItemClickListener(new SubjectClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        if (db != null && db.database != null) {
            db.database.close();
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
        // Call onResume on banners
        super.onResume();
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView() {
        final int expectedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int expectedSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        final DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        final int screenWidth = displayMetrics.widthPixels;
        // Integer division floors the fit: a 1080 px wide screen with 16 px spacing and 320 px
        // columns gives (1080 - 16) / 336 = 3 columns.
        final int expectedCount = (screenWidth - expectedSpacing) / (expectedColumnWidth + expectedSpacing);
        simpleGrid.setNumColumns(expectedCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing the home arrow through onBackPressed gives it the same navigation and
            // interstitial as the back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
