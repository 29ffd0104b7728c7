/*
 * Top-level grid for the Maharashtra board section. IconTextGridAdapter receives the ten titles
 * and ten icons, and an ItemClickRouter built with this activity handles the taps. The column
 * count is recomputed from the screen width on every resume and on configuration changes. Back and
 * the up arrow both return to OtherStateSectionActivity and request an interstitial through
 * MyApplication.instance.
 */
package all.language.translator.hub.ncert.books.study.material.maharashtrastatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;
import constants.AppConstants;
import app.ui.IconTextGridAdapter;

import java.util.Objects;

public class MAHARASHTRAStateSectionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public GridView gridView;
    /**
     * Both arrays hold ten entries and are passed together to IconTextGridAdapter. Keep their
     * length and order matched when adding or removing an entry.
     */
    public int[] icons = {
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48
    };
    /**
     * The first four titles contain an embedded line break, which puts the medium name, in its own
     * script, under the board label.
     */
    public String[] titles = {
            "MSBSHSE BOOKS \n" + " मराठी माध्यम",
            "MSBSHSE BOOKS \n" + " English Medium",
            "MSBSHSE BOOKS \n" + " हिंदी मध्यम",
            "MSBSHSE BOOKS \n" + " Urdu Medium",
            "MSBSHSE Syllabus",
            "MSBSHSE Model Paper",
            "MSBSHSE Book Solution",
            "MSBSHSE Revision Notes",
            "MSBSHSE Revision Notes English Medium",
            "MSBSHSE Revision Notes Marathi Medium"
    };

    @Override
    public final void onBackPressed() {
        // This screen finishes before OtherStateSectionActivity is started and the interstitial is
        // requested.
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        // The title comes from AppConstants.boardSectionName, a shared static field rather than an
        // intent extra.
        supportActionBar.setTitle(AppConstants.boardSectionName);
        ActionBar supportActionBar1 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar1);
        supportActionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        ListAdapter gridAdapter = new IconTextGridAdapter(this, titles, icons);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(gridAdapter);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topBannerAd = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topBannerAd);
        // Taps are handled by an ItemClickRouter constructed with this activity.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 15));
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
        // The screen width may have changed while the activity was in the background, so the
        // columns are recomputed on every resume.
        refreshGridView();
    }

    /**
     * Columns are (screen width − spacing) ÷ (entry size + spacing), using integer division.
     * Example: 1080 px width, a 300 px entry and 16 px spacing give 1064 ÷ 316, which is 3. A
     * width below one entry plus two spacings gives 0.
     */
    public final void refreshGridView() {
        int requestedColumnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(display);
        int screenWidth = outMetrics.widthPixels;
        int totalSpacing = screenWidth - horizontalSpacing;
        int sizePlusSpacing = requestedColumnWidth + horizontalSpacing;
        int numberOfColumns = totalSpacing / sizePlusSpacing;
        gridView.setNumColumns(numberOfColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses onBackPressed, so it navigates the same way and shows the same
        // interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
