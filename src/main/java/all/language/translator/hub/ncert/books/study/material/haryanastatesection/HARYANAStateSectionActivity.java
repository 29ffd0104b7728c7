/*
 * Entry grid for the Haryana board section: five tiles built from gridTitles and bookIcons under
 * the title AppConstants.boardSectionName, with top and bottom banners handled through
 * MyApplication. Taps go to an ItemClickRouter built with this activity. Back returns to
 * OtherStateSectionActivity and requests an interstitial. The number of columns is recalculated
 * from the screen width on every resume and on every configuration change.
 */
package all.language.translator.hub.ncert.books.study.material.haryanastatesection;

import app.ads.AdViewUtils;
import app.clicks.ItemClickRouter;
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

public class HARYANAStateSectionActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    public GridView gridView;



    /**
     * This array runs parallel to bookIcons: grid position i uses gridTitles[i] and bookIcons[i],
     * so both arrays must keep the same length and order. The embedded "\n" splits each tile label
     * over two lines.
     */
    public String[] gridTitles = {"HBSE BOOKS \n हिंदी माध्यम", "HBSE BOOKS \n English Medium", "HBSE previous year paper", "HBSE Model paper", "HBSE syllabus"};

    public int[] bookIcons = {R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48};


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);

        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing
        // OtherStateSectionActivity in the task instead of adding another copy.
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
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

        IconTextGridAdapter itgadapter = new IconTextGridAdapter(this, gridTitles, bookIcons);
        this.gridView = (GridView) findViewById(R.id.grid);
        this.gridView.setAdapter(itgadapter);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);
        FrameLayout topLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topLayout);
        // added on click listener main  grip view
        this.gridView.setOnItemClickListener(new ItemClickRouter(this,10));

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
        // Recalculating on resume as well as on configuration change keeps the column count in
        // step with the current screen width when this screen comes back into view.
        refreshGridView();
    }

    public final void refreshGridView() {
        int i = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        // Fits as many entry-plus-spacing cells as the width minus one leading spacing allows,
        // rounding down through integer division. For example, width 1080, spacing 16 and entry
        // 300 give (1080 − 16) / 316 = 3 columns.
        this.gridView.setNumColumns((AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels - dimensionPixelSize) / ((dimensionPixelSize + i)));

    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshGridView();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
