/*
 * Top-level menu for the Tamil state section: a grid of eight entries, all with the same book
 * icon. Six entries pair a fixed label with a medium name, and the last two are for the syllabus
 * and the model paper. Item clicks go to SubjectClickListener, built with this activity and code
 * 27. The column count is recomputed from the screen width on each resume and configuration
 * change, and banners follow the lifecycle through the shared ad manager. Back returns to
 * OtherStateSectionActivity and asks the ad manager for an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;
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

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import constants.AppConstants;

public class TAMILStateSectionActivity extends AppCompatActivity {

    public static final int DEFAULT_ORIENTATION;

    static {
        DEFAULT_ORIENTATION = 0;
    }

    @Override
    public final void onBackPressed() {
        // This activity finishes first; then the previous screen is started with the clear-top
        // flag, and only after that is the interstitial requested.
        super.onBackPressed();
        Intent b = new Intent(TAMILStateSectionActivity.this, OtherStateSectionActivity.class);
        b.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(b);
        MyApplication.adManager.showInterstitialAd(this);

    }

    public GridView gridView;

    /**
     * Parallel to bookTitles: index i of each array describes grid cell i, so both must keep the
     * same length (eight) and the same order.
     */
    public int[] bookIcons = new int[]{
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
    };

    /**
     * Each "\n" puts the medium on a second line of the cell. The entry order matches the icons
     * and the position passed to the item click listener.
     */
    public String[] bookTitles = new String[]{
            "DGETN BOOKS \n English Medium",
            "DGETN BOOKS \n தமிழ் நடுத்தர",
            "DGETN BOOKS \n ಕನ್ನಡ ಮಧ್ಯಮ",
            "DGETN BOOKS \n മലയാളം മീഡിയം",
            "DGETN BOOKS \n తెలుగు మీడియం",
            "DGETN BOOKS \n اردو میڈیم",
            "DGETN Syllabus",
            "DGETN Model Paper"
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        // The action-bar title comes from AppConstants.boardSectionName, set before this screen
        // opens.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.boardSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter gridAdapter = new IconTextGridAdapter(this, bookTitles, bookIcons);
        gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(gridAdapter);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topAdContainerView);

        gridView.setOnItemClickListener(new SubjectClickListener(this, 27));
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
        // The columns are recomputed on resume as well as on configuration change, so a width
        // change made while the screen was in the background is picked up.
        this.refreshGridView();
    }

    // Fits as many columns as the screen width allows
    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics dm = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // One spacing is taken off the width, and each column then needs one entry plus one
        // spacing. With a 1080-pixel width, 300-pixel entries and 20-pixel spacing, (1080 − 20) /
        // 320 gives 3 columns after integer truncation. A width narrower than one entry yields 0.
        int num = (dm.widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(num);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.refreshGridView();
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
