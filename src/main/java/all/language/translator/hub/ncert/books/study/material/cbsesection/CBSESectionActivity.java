/*
 * Presents a fixed menu of ten CBSE resource sections as an icon-and-text grid, without touching
 * any database. The labels and icons are two parallel arrays handed to IconTextGridAdapter, and
 * taps go to SectionItemClickListener with this activity and the value 4. Columns are recomputed
 * from screen width on resume and on configuration changes. Back and the home arrow return to
 * MainActivity with an interstitial ad.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.SectionItemClickListener;
import app.ui.IconTextGridAdapter;

import java.util.Objects;

import constants.AppConstants;

public class CBSESectionActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    public GridView simpleGrid;

    /**
     * Parallel to images: position i shows label i with icon i, so both arrays must keep the same
     * length and order.
     */
    public String[] subjectNameList = {
            "CBSE Papers",
            "CBSE Revision Notes",
            "CBSE Vocational Book",
            "CBSE New Revision Notes",
            "CBSE Value Based Questions",
            "CBSE HOTS Question",
            "CBSE Lab Manual",
            "CBSE Syllabus",
            "CBSE Marks Wise Question",
            "CBSE Toppers Answer Sheets"};

    /**
     * All ten entries use the same drawable; only the labels tell the sections apart.
     */
    public int[] images = {R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48};


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);

        // The title comes from AppConstants.sectionTitle, which is read once here.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.sectionTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).show();

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);

        FrameLayout NadContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, NadContainer);

        // The adapter needs only the arrays, so it can be built before the grid view is looked up.
        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, subjectNameList, images);
        simpleGrid = (GridView) findViewById(R.id.grid);
        simpleGrid.setAdapter(iconTextGridAdapter); // set adapter

        simpleGrid.setOnItemClickListener(new SectionItemClickListener(this, 4));
        // implement setOnItemClickListener event on GridView

    }

    @Override
    public final void onDestroy() {
        // No database is opened here, so only the shared banners need releasing.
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
        // Call onResume on banners
        super.onResume();
        // Columns are recomputed before the banners resume, on every return to the screen.
        refreshGridView();
        MyApplication.instance.resumeBanners();
    }

    public final void refreshGridView() {
        final int expectedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int expectedSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        final DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        final int screenWidth = displayMetrics.widthPixels;
        // Example: 720 px width, 8 px spacing and 200 px columns give (720 - 8) / 208 = 3 columns
        // after integer division.
        final int expectedCount = (screenWidth - expectedSpacing) / (expectedColumnWidth + expectedSpacing);
        simpleGrid.setNumColumns(expectedCount);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When a configuration change is delivered here instead of recreating the activity, the
        // column count is refreshed for the new width.
        refreshGridView();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow shares onBackPressed's navigation and interstitial.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
