/*
 * Shows a grid of eight study-resource categories for one GATE branch, framed by top and bottom
 * banners, and passes taps to a ResourceItemClickListener. onCreate titles the action bar from a
 * static constant, sets up the adapter from two parallel arrays, and starts both banners.
 * refreshGridView resizes the column count on every resume and on handled configuration changes.
 * onBackPressed, reached from both back and Up, returns to GATESectionActivity and requests an
 * interstitial through the static MyApplication.adManager, which also follows this activity's
 * lifecycle for the banners.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.ads.AdViewUtils;
import app.clicks.ResourceItemClickListener;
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

public class GATEMEActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * This screen has eight icons and eight names, one fewer than its sibling branch screens
     * ("Short Notes" is absent), and both arrays go to the adapter together, so they must stay the
     * same length.
     */
    public int[] iconResIds = {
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
            "Engineering Mathematics",
            "Previous Year Paper",
            "Mock Test",
            "Core Subject",
            "Handwritten Notes"
    };
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onBackPressed() {
        // Finishing through the superclass comes first; the intent then returns to
        // GATESectionActivity, with clear-top removing any activities stacked above an existing
        // instance of it.
        super.onBackPressed();
        Intent intent = new Intent(GATEMEActivity.this, GATESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial request is made after startActivity has been called.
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
        // Without a support action bar, each of these requireNonNull calls throws
        // NullPointerException in onCreate.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, subjectNames, iconResIds);
        gridView = findViewById(R.id.grid);
        // The adapter is set before the banners load, and the listener is attached last.
        gridView.setAdapter(iconTextGridAdapter);

        // Load ads into Banner Ads
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        // Load ads into Banner Ads
        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerView1);

        // The integer given here, together with this activity, differs from other screens that use
        // the same listener class; its meaning is decided inside ResourceItemClickListener.
        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        // Destroy banners
        MyApplication.adManager.destroyBanners();
        // Banner teardown comes before super.onDestroy(); likewise, pausing comes before the
        // superclass pause, and resuming comes after the superclass resume.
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
        // Recomputing on each resume applies the width as it is at that moment, both on first
        // display and on later returns.
        refreshGridView();
    }

    public final void refreshGridView() {
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int gridViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Fit as many columns as the screen width allows
        int columnCount = (screenWidth - gridViewSpacing) / (gridViewEntrySize + gridViewSpacing);
        // Example: 800 px wide, 180 px entries and 10 px spacing give (800 − 10) / (180 + 10) =
        // 790 / 190 = 4 columns after flooring. A width below entry + 2 × spacing gives 0.
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only for changes the manifest lets this activity handle itself; otherwise the
        // activity is recreated, and onResume sets the columns again.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow is routed into onBackPressed, so it gets the same navigation and
        // interstitial as the back key; any other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
