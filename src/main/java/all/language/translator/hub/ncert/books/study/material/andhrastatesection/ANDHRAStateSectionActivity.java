/*
 * Top menu of the Andhra Pradesh board: a grid of four entries (Telugu- and English-medium books,
 * syllabus and solutions) drawn by IconTextGridAdapter, with taps handled by
 * ResourceItemClickListener. The column count is recomputed from the screen width on every resume
 * and configuration change. Banners come from the shared ad manager, and back returns to
 * OtherStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

import app.ads.AdViewUtils;

import app.clicks.ResourceItemClickListener;

import app.ui.IconTextGridAdapter;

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

import constants.AppConstants;

import java.util.Objects;

public class ANDHRAStateSectionActivity extends AppCompatActivity {
    /**
     * icons and titles are parallel arrays passed together to the adapter: entry i shows titles[i]
     * with icons[i], so both arrays must keep the same length and order.
     */
    public int[] icons = {R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48};
    public String[] titles = {"APSCERT BOOKS \n తెలుగు మీడియం", "APSCERT BOOKS \n English Medium", "APSCERT Syllabus", "APSCERT Solution"};
    public static final int DEFAULT_MODE = 0;
    public GridView gridView;

    /**
     * Starts OtherStateSectionActivity with clear-top flag 67108864, so an existing instance is
     * brought forward, then requests an interstitial from the shared ad manager.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setTitle(AppConstants.boardSectionName);
        ActionBar ab2 = getSupportActionBar();
        Objects.requireNonNull(ab2);
        ab2.setDisplayHomeAsUpEnabled(true);
        ActionBar ab3 = getSupportActionBar();
        Objects.requireNonNull(ab3);
        ab3.setHomeButtonEnabled(true);
        this.gridView = (GridView) findViewById(R.id.grid);
        this.gridView.setAdapter(new IconTextGridAdapter(this, this.titles, this.icons));
        FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);
        MyApplication.adManager.loadTopBanner(this,
                (FrameLayout) findViewById(R.id.top_ad_view_container));
        this.gridView.setOnItemClickListener(new ResourceItemClickListener(this, 0));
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
        refreshGridView();
    }

    /**
     * Columns are (screen width − spacing) ÷ (entry size + spacing), using integer division. For
     * example, a 1080 px screen with 240 px entries and 16 px spacing gives 1064 ÷ 256 = 4
     * columns, and the leftover pixels stay unused.
     */
    public final void refreshGridView() {
        int gridEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int gridHSpace = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        this.gridView.setNumColumns((displayMetrics.widthPixels - gridHSpace) / (gridEntrySize + gridHSpace));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    /**
     * The home item id 16908332 is handled as a back press, so it uses the same navigation and
     * interstitial.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
