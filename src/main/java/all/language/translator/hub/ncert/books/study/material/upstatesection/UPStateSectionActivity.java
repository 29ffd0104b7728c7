/*
 * Entry menu for the UP Board section: a grid of four titled cells that share one book icon, under
 * the title held in AppConstants.boardSectionName. Taps go to UpSectionItemClickListener with the
 * code 1, and the shared top and bottom banners are loaded and driven through
 * MyApplication.instance. The number of grid columns is worked out again from the screen width on
 * each resume and on each configuration change the activity handles itself. Back returns to
 * OtherStateSectionActivity and shows an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ui.IconTextGridAdapter;
import constants.AppConstants;
import evratra.UpSectionItemClickListener;

public class UPStateSectionActivity extends AppCompatActivity  {

        /**
         * Parallel to gridTitles1: the adapter pairs entry i of each array, so both arrays need
         * the same length, four here.
         */
        public int[] gridIcons1 = {
                R.drawable.twotone_book_black_48,
                R.drawable.twotone_book_black_48,
                R.drawable.twotone_book_black_48,
                R.drawable.twotone_book_black_48,
        };

        /**
         * The position of each title in this array is the position the grid reports to its click
         * listener.
         */
        public String[] gridTitles1 = {
                "UP Board NCERT BOOKS",
                "UP Board Previous Year Paper",
                "UP Board Syllabus",
                "UP Board Solution",
        };

        public static final int zeroValue = 0;
        public GridView gridView;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_grid);
            Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.boardSectionName);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
            // The adapter gets the titles and icons directly, so the grid's contents are fixed by
            // the two arrays above.
            IconTextGridAdapter gridAdapter = new IconTextGridAdapter(this, gridTitles1, gridIcons1);
            gridView = findViewById(R.id.grid);
            gridView.setAdapter(gridAdapter);

            FrameLayout bottomAdView = (FrameLayout) findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bottomAdView);
            FrameLayout topAdView = (FrameLayout) findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdView);
            gridView.setOnItemClickListener(new UpSectionItemClickListener(UPStateSectionActivity.this,1));

        }


        @Override
        public void onDestroy() {
            MyApplication.instance.destroyBanners();
            super.onDestroy();
        }

        @Override
        public void onPause() {
            MyApplication.instance.pauseBanners();
            super.onPause();

        }

        @Override
        public void onResume() {
            super.onResume();
            MyApplication.instance.resumeBanners();
            // Runs on each resume so the column count matches the current width after returning
            // from another screen.
            refreshGridView();
        }

    public void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;

        // Fits n cells that each need entrySize plus one gap, with one extra gap at the edge, and
        // integer division drops the remainder. For example, a width of 1080 with an entry size of
        // 300 and spacing of 20 gives (1080 - 20) / 320 = 3.
        int numberOfColumns = (screenWidth - spacing) / (entrySize + spacing);
        gridView.setNumColumns(numberOfColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only when the activity handles the change itself instead of being recreated; it
        // recomputes the columns for the new width.
        refreshGridView();
    }

    @Override
        public void onBackPressed() {
            super.onBackPressed();
            // CLEAR_TOP brings the state list forward and removes whatever sits above it.
            Intent mainIntent = new Intent(UPStateSectionActivity.this, OtherStateSectionActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);

            // The interstitial is requested after the navigation has been started.
            MyApplication.instance.showInterstitialAd(UPStateSectionActivity.this);

        }

        @Override
        public boolean onOptionsItemSelected(final MenuItem item) {
            // The up arrow takes the same path as the back key.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }



    }
