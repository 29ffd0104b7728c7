/*
 * Presents nine study-resource categories for one GATE branch as a grid between two banner ads,
 * and hands item taps to a SubjectClickListener. onCreate fills the grid from parallel name and
 * icon arrays, titles the action bar from a static constant, and starts both banners. onResume and
 * onConfigurationChanged call refreshGridView, so the number of columns matches the current
 * display width. Back and Up both go through onBackPressed, which returns to GATESectionActivity
 * and requests an interstitial; the static MyApplication.adManager also pauses, resumes and
 * destroys the banners in step with this activity.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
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

public class GATEECEActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * Nine icon ids line up with the nine subjectNames entries, and the adapter receives both
     * arrays, so they must grow or shrink together.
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
            "Verbal ability",
            "Engineering mathematics",
            "Previous Year Paper",
            "Mock Test",
            "Short notes",
            "Core Subject",
            "Handwritten Notes"
    };
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onBackPressed() {
        // Finishing through the superclass happens first; the clear-top intent that follows
        // returns to GATESectionActivity by clearing whatever sits above an existing copy of it in
        // the task.
        super.onBackPressed();
        Intent intent = new Intent(GATEECEActivity.this, GATESectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial request follows startActivity, so navigation is already under way when
        // it is made.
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
        // A theme without a support action bar makes these requireNonNull calls throw
        // NullPointerException during creation.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, subjectNames, iconResIds);
        gridView = findViewById(R.id.grid);
        // The adapter is set before the banners load and before the click listener is attached.
        gridView.setAdapter(iconTextGridAdapter);

        // Load ads into Banner Ads
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        // Load ads into Banner Ads
        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerView1);

        // This activity and an integer differing from the other branch screens' values are passed
        // on; SubjectClickListener alone decides what that integer means.
        gridView.setOnItemClickListener(new SubjectClickListener(this, 8));
    }

    @Override
    public final void onDestroy() {
        // Destroy banners
        MyApplication.adManager.destroyBanners();
        // Banner cleanup runs before the superclass destroy, just as onPause pauses banners before
        // super.onPause().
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
        // Recalculating on every resume means the first layout and any later return both use the
        // width at that moment.
        refreshGridView();
    }

    public final void refreshGridView() {
        // The width in pixels comes from AdViewUtils reading the default display; both dimensions
        // are resource values converted to pixels.
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int gridViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Fit as many columns as the screen width allows
        int columnCount = (screenWidth - gridViewSpacing) / (gridViewEntrySize + gridViewSpacing);
        // Example: 1440 px wide, 320 px entries and 24 px spacing give (1440 − 24) / (320 + 24) =
        // 1416 / 344 = 4 columns, since integer division floors. A width below entry + 2 × spacing
        // gives 0.
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reached only for changes the manifest marks as self-handled; for all others the activity
        // is rebuilt, and onResume sets the columns again.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up is treated exactly like back, interstitial included; returning true consumes the
        // event, and any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
