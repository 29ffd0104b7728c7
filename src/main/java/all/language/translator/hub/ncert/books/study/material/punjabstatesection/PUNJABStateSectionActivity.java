/*
 * Shows the board's top-level menu as a grid of six fixed title and icon pairs, with no database
 * access. onCreate binds bookTitles and bookIcons through IconTextGridAdapter, loads both banners
 * and hands taps to SubjectClickListener, which decides what each position opens. Back and Up
 * return to OtherStateSectionActivity with an interstitial, and the column count is recomputed on
 * resume and on handled configuration changes.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

import app.ads.SubjectClickListener;
import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ui.IconTextGridAdapter;

import constants.AppConstants;

public class PUNJABStateSectionActivity extends AppCompatActivity {

    /**
     * Parallel to bookTitles: icon i is paired with title i, so both arrays must keep the same
     * length and order; all six entries use the same drawable.
     */
    public int[] bookIcons = {R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48};
    /**
     * A \n inside a title starts a second line when the cell's text view shows multiple lines, as
     * in the first three entries.
     */
    public String[] bookTitles = {"PSEB BOOKS \n ਪੰਜਾਬੀ ਮੀਡੀਅਮ",
            "PSEB BOOKS \n English Medium",
            "PSEB BOOKS \n हिंदी मध्यम",
            "PSEB Syllabus",
            "PSEB हिंदी मध्यम Syllabus",
            "PSEB Books Solution"
    };
    public static final int defaultIndex = 0;
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        //return to the other states section and show an ad
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        // CLEAR_TOP returns to the existing other-states screen in the task rather than adding a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(PUNJABStateSectionActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the root view
        setContentView(R.layout.activity_grid);

        //configure the action bar
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.boardSectionName);
        // The title is whatever AppConstants.boardSectionName holds when onCreate runs;
        // requireNonNull throws NullPointerException if the theme has no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter listAdapter = new IconTextGridAdapter(this, bookTitles, bookIcons);
        gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(listAdapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topContainerView);


        //what to do when an item is clicked
        gridView.setOnItemClickListener(new SubjectClickListener(
                PUNJABStateSectionActivity.this, 25));

    }


    @Override
    public final void onDestroy() {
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
        // Recalculates the columns on every resume, including the first one right after onCreate.
        refreshGridView();
    }

    public final void refreshGridView() {
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // e.g. 1440 px width, 320 px entries and 20 px spacing give (1440 − 20) / 340 = 4 columns,
        // since integer division drops the fraction.
        int columnNumber = (metrics.widthPixels - horizontalSpacing) / (columnWidth + horizontalSpacing);

        gridView.setNumColumns(columnNumber);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for handled configuration changes; otherwise the activity is recreated and
        // onResume recalculates.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed, so it shows the same interstitial as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
