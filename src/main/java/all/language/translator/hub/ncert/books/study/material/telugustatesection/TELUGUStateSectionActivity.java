/*
 * Top menu of the board section. It shows a grid of six tiles built from two parallel arrays, and
 * clicks on the tiles go to a ResourceItemClickListener built with this activity. The column count
 * is recomputed from the display width on every resume and configuration change. Shared banners
 * from MyApplication follow the lifecycle. Back, or the home item in the action bar, returns to
 * OtherStateSectionActivity and then shows the shared interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import app.clicks.ResourceItemClickListener;
import constants.AppConstants;
import app.ui.IconTextGridAdapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class TELUGUStateSectionActivity extends AppCompatActivity {
    /**
     * Passed to the adapter together with bookTitles. The two arrays must keep the same length
     * (six) and the same order when entries are added or removed.
     */
    public int[] bookIcons = new int[]{
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,};

    /**
     * The "\n" in each literal is a real newline, which splits the board name from the medium or
     * item on the tile.
     */
    public String[] bookTitles =
            {
                    "TSBIE BOOKS \n English Medium",
                    "TSBIE BOOKS \n हिंदी माध्यम",
                    "TSBIE BOOKS \n తెలుగు మీడియం",
                    "TSBIE BOOKS \n اردو میڈیم",
                    "TSBIE Syllabus",
                    "TSBIE Model Paper"
            };

    public GridView gridView;

    public static final int defaultValue = 0;



    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // CLEAR_TOP returns to an existing OtherStateSectionActivity in the task and removes the
        // activities above it.
        Intent i = new Intent(TELUGUStateSectionActivity.this, OtherStateSectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        MyApplication.instance.showInterstitialAd(this);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.boardSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter bookIconGridAdapter = new IconTextGridAdapter(this, bookTitles, bookIcons);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(bookIconGridAdapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);

        MyApplication.instance.loadTopBanner(this, topAdContainerView);
        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 23));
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
        refreshGridView();
    }

    public final void refreshGridView() {

        // Fits as many columns as the width allows. Each column takes entrySize plus spacing, and
        // one spacing is held back for the edge. For example, a 1080 px display with entry 300 and
        // spacing 16 gives (1080 - 16) / 316 = 3 after integer division. The result is 0 whenever
        // the width is less than entrySize plus twice the spacing.
        final int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);

        final int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());

        // widthPixels is in pixels, the same unit getDimensionPixelSize returns above, so the
        // division mixes no units.
        int screenWidthInDp = displayMetrics.widthPixels;
        final int width = screenWidthInDp - spacing;


        final int numColumns = width / (entrySize + spacing);

        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the activity handles a configuration change itself instead of being recreated.
        // onResume does not run in that case, so the columns are recomputed here.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
