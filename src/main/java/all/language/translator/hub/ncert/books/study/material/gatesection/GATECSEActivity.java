/*
 * Lists nine study-resource categories for one GATE branch in a grid, with a top and a bottom
 * banner, and sends item taps to an ItemClickRouter. onCreate inflates the shared grid layout,
 * sets the title from a static constant, loads both banners, and only then attaches the adapter
 * and listener. refreshGridView recalculates the column count on every resume and on handled
 * configuration changes. Back and Up both return to GATESectionActivity through onBackPressed and
 * request an interstitial from the static MyApplication.adManager, which also follows this
 * activity's pause, resume and destroy.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.ads.AdViewUtils;
import app.clicks.ItemClickRouter;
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

public class GATECSEActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * Icons and names have the same length (nine) and order, and they are passed to the adapter as
     * a pair, so any edit must keep the two arrays in step.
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
        // The superclass call finishes this screen before the intent reopens GATESectionActivity;
        // the clear-top flag removes any activities stacked above an existing instance of it.
        super.onBackPressed();
        Intent intent = new Intent(GATECSEActivity.this, GATESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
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
        // If no support action bar exists, each requireNonNull here throws NullPointerException
        // during onCreate.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, subjectNames, iconResIds);
        // Unlike its sibling screens, this one loads both banners before setting the adapter, but
        // the adapter is still in place before the listener is attached below.
        gridView = findViewById(R.id.grid);

        // Load ads into Banner Ads
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        // Load ads into Banner Ads
        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerView1);

        gridView.setAdapter(iconTextGridAdapter);

        // The integer passed alongside this activity differs from the value used on the other
        // branch screens; its meaning lies inside ItemClickRouter.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 7));
    }

    @Override
    public final void onDestroy() {
        // Destroy banners
        MyApplication.adManager.destroyBanners();
        // Banners are destroyed while the activity is still live, before the framework's own
        // destroy runs.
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
        // Runs after the banners resume, so every return to the foreground recomputes columns
        // against the current width.
        refreshGridView();
    }

    public final void refreshGridView() {
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int gridViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Fit as many columns as the screen width allows
        int columnCount = (screenWidth - gridViewSpacing) / (gridViewEntrySize + gridViewSpacing);
        // With a 720 px width, 200 px entries and 16 px spacing: (720 − 16) / (200 + 16) = 704 /
        // 216 = 3 columns after flooring. A width under entry + 2 × spacing produces 0.
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only changes declared as self-handled in the manifest arrive here; any other change
        // recreates the activity, and the column count is then set again in onResume.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home id is the Up arrow; sending it into onBackPressed gives it the same navigation
        // and interstitial as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
