/*
 * Top GSEB menu of four fixed tiles, each with the same book icon, shown through
 * IconTextGridAdapter; taps go to SubjectClickListener built with this activity and code 10. The
 * grid's column count is recomputed from the screen width on each resume and configuration change.
 * Back and the up arrow both restart MainActivity and show an interstitial. The two banners are
 * handled by the shared MyApplication.adManager.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
import app.ui.IconTextGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import constants.AppConstants;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class GSEBSectionActivity extends AppCompatActivity {
    public static final int noneValue = 0;
    public GridView gridView;
    /**
     * Matches titles entry for entry, four icons for four labels, and both arrays are given to the
     * adapter together.
     */
    public int[] imageIds = {R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48};
    /**
     * The two books entries embed a line break, so their labels span two lines.
     */
    public String[] titles = {"GSEB BOOKS" + " \n " + "ગુજરાતી માધ્યમ", "GSEB BOOKS" + " \n " + "English Medium", "GSEB Model Paper", "GSEB Syllabus"};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(GSEBSectionActivity.this, MainActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity is reused and
        // the screens above it are closed.
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.sectionTitle);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);

        FrameLayout bannerViewContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(GSEBSectionActivity.this, bannerViewContainer);

        FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(GSEBSectionActivity.this, top_ad_container);

        IconTextGridAdapter baseAdapter2 = new IconTextGridAdapter(this, this.titles, this.imageIds);

        GridView gridView = (GridView) findViewById(R.id.grid);
        this.gridView = gridView;
        gridView.setAdapter(baseAdapter2);

        this.gridView.setOnItemClickListener(new SubjectClickListener(this, 10));
    }

    @Override
    public void onDestroy() {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume because the screen width may differ from when the grid was
        // last laid out.
        refreshGridView();
        MyApplication.adManager.resumeBanners();
    }

    /**
     * The column count is how many entry-plus-spacing widths fit in the screen width minus one
     * spacing, by integer division. Width 1080, entry 300 and spacing 20 give (1080 - 20) / 320 =
     * 3. A screen narrower than one entry plus two spacings gives 0.
     */
    public void refreshGridView() {

        int colWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int minWidth = colWidth+padding;
        int size = ((AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay())).widthPixels- padding) / minWidth;
        this.gridView.setNumColumns(size);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
