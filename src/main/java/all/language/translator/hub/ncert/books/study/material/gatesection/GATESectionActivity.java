/*
 * Lists five engineering branches in a grid, with banner ads above and below, and hands taps to an
 * ItemClickRouter. The branch screens in this package come back here through their onBackPressed.
 * onCreate titles the action bar from AppConstants.sectionTitle, builds the adapter from paired
 * name and icon arrays, and loads both banners; refreshGridView sets the column count on each
 * resume and on handled configuration changes. Back and Up both go to MainActivity and request an
 * interstitial from the static MyApplication.adManager, which also pauses, resumes and destroys
 * the banners with this activity.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.ads.AdViewUtils;
import app.clicks.ItemClickRouter;
import app.ui.IconTextGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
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

public class GATESectionActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * Five icons for the five branch names below; the adapter receives both arrays, so adding a
     * branch means adding one entry to each.
     */
    public int[] iconResIds = {
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48
    };
    public String[] subjectNames = {
            "Mechanical Engineering",
            "Electrical Engineering",
            "Electronics Communication Engineering",
            "Civil Engineering",
            "Computer Science Engineering"
    };
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onBackPressed() {
        // The superclass finishes this screen; the clear-top intent then returns to MainActivity
        // and removes any activities stacked above an existing copy of it.
        super.onBackPressed();
        Intent intent = new Intent(GATESectionActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial is requested after the navigation intent has been started.
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        // Set ActionBar title
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.sectionTitle);
        // Enable the Up navigation in ActionBar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // These requireNonNull calls throw NullPointerException if the theme gives this activity
        // no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, subjectNames, iconResIds);
        gridView = findViewById(R.id.grid);
        // The adapter is attached before the banners load and before the tap listener is set.
        gridView.setAdapter(iconTextGridAdapter);

        // Load ads into Banner Ads
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        // Load ads into Banner Ads
        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerView1);

        // ItemClickRouter receives this activity and an integer; the same class gets a different
        // integer on GATECSEActivity, and the router decides what the value selects.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 8));
    }

    @Override
    public final void onDestroy() {
        // Destroy banners
        MyApplication.adManager.destroyBanners();
        // Banners are destroyed before the superclass destroy, pausing likewise precedes the
        // superclass pause, and resuming follows the superclass resume.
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
        // Every return to the foreground recalculates the number of columns for the current width.
        refreshGridView();
    }

    public final void refreshGridView() {
        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        int gridViewEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridViewSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Fit as many columns as the screen width allows
        int columnCount = (screenWidth - gridViewSpacing) / (gridViewEntrySize + gridViewSpacing);
        // Example: 1200 px wide, 280 px entries and 20 px spacing give (1200 − 20) / (280 + 20) =
        // 1180 / 300 = 3 columns, since the division floors. A width under entry + 2 × spacing
        // gives 0.
        gridView.setNumColumns(columnCount);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes the manifest declares as handled here; any other
        // change recreates the activity, and the columns are then set again in onResume.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow follows the same path as back, going to MainActivity with an interstitial;
        // returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
