/*
 * Menu grid with three entries for the West Bengal board, built from the parallel titles and icons
 * arrays through IconTextGridAdapter. Taps are routed to a ResourceItemClickListener constructed
 * with this activity and 25. The column count is recalculated from dimension resources and the
 * screen width on every resume and on each configuration change. Back returns to
 * OtherStateSectionActivity with the clear-top flag and asks the shared adManager for an
 * interstitial, while banner loading and lifecycle also go through adManager.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ResourceItemClickListener;

import constants.AppConstants;

import java.util.Objects;

import app.ui.IconTextGridAdapter;

public class WESTBENGALStateSectionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public GridView gridView;

    /**
     * Passed to the adapter together with icons, so both arrays must keep the same length and
     * matching order.
     */
    public String[] titles = { "WBBSE Text Book", "WBBSE Previous year paper", "WBBSE syllabus"};
    public int[] icons = {R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48};

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        // Clear-top flag, so activities above an existing OtherStateSectionActivity in the task
        // are removed.
        intent.setFlags(67108864);
        startActivity(intent);

        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        // The title comes from the shared AppConstants.boardSectionName, read at creation time.
        supportActionBar.setTitle(AppConstants.boardSectionName);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);

        IconTextGridAdapter adapter = new IconTextGridAdapter(this, titles, icons);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(adapter);

        FrameLayout adContainerView =  findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this,adContainerView);
        FrameLayout frameLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this,frameLayout);

        gridView.setOnItemClickListener(new ResourceItemClickListener(this,25));

    }
    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        // Runs on every resume, so the columns fit the current width when the user comes back to
        // this screen.
        refreshGridView();
    }

    public final void refreshGridView() {

        int requestedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int requestedHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWidth = displayMetrics.widthPixels;
        // Integer division counts how many columns plus gaps fit: width 1080, column 300 and
        // spacing 20 give (1080-20)/320 = 3. A width smaller than one column plus two gaps gives
        // 0.
        int numColumns = (screenWidth - requestedHorizontalSpacing) / (requestedColumnWidth + requestedHorizontalSpacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recalculates after the configuration changes, for example when rotation changes the
        // width.
        refreshGridView();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
