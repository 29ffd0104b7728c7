/*
 * Displays nine study-resource categories for one GATE branch in a grid, with banner ads above and
 * below, and routes taps through a SectionItemClickListener. onCreate sets the title from a static
 * constant, builds the adapter from paired name and icon arrays, and loads both banners. The
 * column count is not fixed in the layout here; refreshGridView sets it on each resume and on
 * handled configuration changes. Back and the Up arrow both call onBackPressed, which goes to
 * GATESectionActivity and asks the static MyApplication.adManager for an interstitial; that
 * manager also follows this activity's pause, resume and destroy.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.ads.AdViewUtils;
import app.clicks.SectionItemClickListener;
import app.ui.IconTextGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import constants.AppConstants;

public class GATEEEActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * The nine entries here match the nine subjectNames entries in count and order; the adapter
     * takes both arrays, so they have to be edited together.
     */
    public int[] iconResIds = {
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48
    };
    public String[] subjectNames = {
            "Quantitative Aptitude",
            "Reasoning",
            "Verbal Ability",
            "Engineering mathematics",
            "Previous Year Paper",
            "Mock Test",
            "Short Notes",
            "Core Subject",
            "Handwritten Notes"
    };
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onBackPressed() {
        // The superclass finishes this activity first; the clear-top flag then brings back
        // GATESectionActivity by removing any activities above an existing instance of it.
        super.onBackPressed();
        Intent intent = new Intent(GATEEEActivity.this, GATESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial is requested only after the intent has been started.
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        // Set ActionBar title
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.gateBranchName);
        // Enable the Up navigation in ActionBar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Each of these requireNonNull calls throws NullPointerException if no support action bar
        // is present, ending onCreate there.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, subjectNames, iconResIds);
        gridView = findViewById(R.id.grid);
        // The grid has its adapter before the banners load and before the listener is attached
        // below.
        gridView.setAdapter(iconTextGridAdapter);

        // Load ads into Banner Ads
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        // Load ads into Banner Ads
        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerView1);

        // The listener is built from this activity and an integer that differs from sibling
        // screens; SectionItemClickListener decides what that integer selects.
        gridView.setOnItemClickListener(new SectionItemClickListener(this, 7));
    }

    @Override
    public final void onDestroy() {
        // Destroy banners
        MyApplication.adManager.destroyBanners();
        // Banners are destroyed before the superclass destroy, and pausing comes before
        // super.onPause(), while resuming comes after super.onResume().
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pause banners
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume banners
        MyApplication.adManager.resumeBanners();
        // Each return to the foreground recomputes the columns, covering width changes that
        // happened while the activity was in the background.
        refreshGridView();
    }

    public final void refreshGridView() {
        // AdViewUtils supplies the default display's width in pixels; the two dimension lookups
        // return whole-pixel sizes.
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int gridViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Fit as many columns as the screen width allows
        int columnCount = (screenWidth - gridViewSpacing) / (gridViewEntrySize + gridViewSpacing);
        // Example: 1080 px wide, 240 px entries and 12 px spacing: (1080 − 12) / (240 + 12) = 1068
        // / 252 = 4 columns after flooring. If the width is under entry + 2 × spacing, the result
        // is 0.
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only configuration changes that the manifest marks as handled reach this method; for
        // other changes the activity is recreated, and onResume applies the new width.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow reuses onBackPressed, so it navigates and shows ads exactly as the back key
        // does; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
