/*
 * Shows the board's section menu as a grid of six book tiles and hands taps to
 * SectionItemClickListener with code 11. onCreate builds the grid and loads both banner containers
 * through the shared MyApplication.adManager, and onPause, onResume and onDestroy pause, resume
 * and destroy those banners. The column count is recomputed from the screen width on every resume
 * and configuration change, so rotation reflows the tiles without recreating the activity.
 */
package all.language.translator.hub.ncert.books.study.material.karnatakastatesection;

import app.ads.AdViewUtils;
import app.clicks.SectionItemClickListener;
import app.ui.IconTextGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import constants.AppConstants;

public class AldaRaSectionActivity extends AppCompatActivity
{
    public static final int DEFAULT_FLAG = 0;
    /**
     * Parallel to sectionNames: the adapter pairs icons and labels by position, so both arrays
     * must keep the same length and order, six entries each.
     */
    public int[] bookIcons = {R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48};
    /**
     * Each "\n" splits a tile label onto two lines.
     */
    public String[] sectionNames = {"KSEEB BOOKS \n English Medium","KSEEB BOOKS \n ಕನ್ನಡ ಮಧ್ಯಮ","KSEEB BOOKS \n தமிழ் நடுத்தர","KSEEB BOOKS \n తెలుగు మీడియం","KSEEB Syllabus","KSEEB Model Paper"};
    public GridView gridView;

    @Override
    public final void onBackPressed()
    {
        // super finishes this screen, and the other-state menu is then started with CLEAR_TOP, so
        // if it is already in the back stack the screens above it are removed instead of a second
        // copy being stacked.
        super.onBackPressed();
        Intent intent = new Intent(AldaRaSectionActivity.this, OtherStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.boardSectionName);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        IconTextGridAdapter adapter = new IconTextGridAdapter(AldaRaSectionActivity.this, sectionNames, bookIcons);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(AldaRaSectionActivity.this, adContainerView);
        FrameLayout topAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(AldaRaSectionActivity.this, topAdView);
        gridView.setOnItemClickListener(new SectionItemClickListener(AldaRaSectionActivity.this, 11));
    }

    @Override
    public final void onDestroy()
    {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        // Recomputing on resume picks up width changes made while the screen was in the
        // background.
        refreshGridView();
    }

    public final void refreshGridView()
    {
        int requestedColumnSize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridPadding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        // Each column takes one entry width plus one gap, with one extra gap reserved at the edge,
        // and integer division drops the remainder. Example: width 1080, entry 300, spacing 20
        // gives (1080 - 20) / (300 + 20) = 1060 / 320 = 3 columns.
        int noOfColumns = (screenWidth - gridPadding) / (requestedColumnSize + gridPadding);
        gridView.setNumColumns(noOfColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The toolbar Up arrow takes the same path as the system back button, navigation and
            // interstitial included.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
