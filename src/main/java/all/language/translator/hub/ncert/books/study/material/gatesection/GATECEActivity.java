/*
 * Shows a grid of nine study-resource categories for one GATE branch, hands taps to a shared click
 * listener, and places banner ads above and below the grid. onCreate builds the grid from two
 * parallel arrays and wires up the ads. onResume and onConfigurationChanged both call
 * refreshGridView, so the column count follows the current screen width. Both the back key and the
 * Up arrow end in onBackPressed, which returns to GATESectionActivity and requests an
 * interstitial. All ad calls go through the single static MyApplication.adManager, driven by this
 * activity's lifecycle.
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

public class GATECEActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * The nine icon ids match the nine subjectNames entries in count and order, and both arrays go
     * to IconTextGridAdapter together, so adding or removing a category means editing both arrays.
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
            "Engineering Mathematics",
            "Previous Year Paper",
            "Mock Test",
            "Short Notes",
            "Core Subject",
            "Handwritten Notes"
    };
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() runs first and by default finishes this activity.
        // FLAG_ACTIVITY_CLEAR_TOP then clears any activities above an existing GATESectionActivity
        // in the task, instead of piling another screen on top.
        super.onBackPressed();
        Intent intent = new Intent(GATECEActivity.this, GATESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial is requested only after the navigation intent has been started.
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
        // Like the two calls above, this throws NullPointerException when the theme gives the
        // activity no support action bar, so creation fails at this point.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // The adapter receives this activity and both arrays, and it is set on the grid before the
        // click listener is attached.
        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, subjectNames, iconResIds);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(iconTextGridAdapter);

        // Load ads into Banner Ads
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        // Load ads into Banner Ads
        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerView1);

        // The listener gets this activity and an integer that differs from one branch screen to
        // the next; what that integer selects is decided inside ResourceItemClickListener.
        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Destroy banners
        MyApplication.adManager.destroyBanners();
        // Banner teardown comes before super.onDestroy(). In the same way, pausing comes before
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
        // Recomputing here covers the first display and any return after the width changed while
        // the activity was in the background.
        refreshGridView();
    }

    /**
     * The width comes from the default display's metrics via AdViewUtils, and both dimensions are
     * resource values converted to whole pixels.
     */
    public final void refreshGridView() {
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int gridViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Fit as many columns as the screen width allows
        int columnCount = (screenWidth - gridViewSpacing) / (gridViewEntrySize + gridViewSpacing);
        // Example: width 1080 px, entry 300 px, spacing 20 px gives (1080 − 20) / (300 + 20) =
        // 1060 / 320 = 3 columns, since integer division floors. Any width below entry + 2 ×
        // spacing gives 0.
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only for configuration changes the manifest lets the activity handle itself;
        // for other changes Android recreates the activity, and onResume recomputes the columns.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow takes the same route as the back key, interstitial included, and returning
        // true marks the item as handled; any other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
