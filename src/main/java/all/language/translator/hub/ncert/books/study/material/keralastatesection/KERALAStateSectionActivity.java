/*
 * Entry grid for the Kerala board section. It shows six book tiles, built from bookTitles and
 * bookIcons through IconTextGridAdapter, under the title AppConstants.boardSectionName. Tile taps
 * go to ItemClickRouter, which receives this activity. The column count is recomputed from the
 * screen width on every resume and every configuration change. Banners follow the activity
 * lifecycle through MyApplication.instance, and both back and the home arrow return to
 * OtherStateSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.keralastatesection;

import app.ads.AdViewUtils;
import app.clicks.ItemClickRouter;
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

public class KERALAStateSectionActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Both this array and bookTitles hold six entries in the same order, and both are passed to
     * the adapter together; changing one without the other changes how many tiles there are
     * relative to their labels.
     */
    public int[] bookIcons = {
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48
    };

    /**
     * The newline in each literal puts the board name on one line and the medium or item name on
     * the next.
     */
    public String[] bookTitles = {
            "KBPE BOOKS \n English Medium",
            "KBPE BOOKS \n ಕನ್ನಡ ಮಧ್ಯಮ",
            "KBPE BOOKS \n മലയാളം മീഡിയം",
            "KBPE BOOKS \n தமிழ் நடுத்தர",
            "KBPE Syllabus",
            "KBPE Model Paper"
    };
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP (67108864) brings an existing OtherStateSectionActivity forward
        // and finishes the screens above it, instead of stacking a new copy.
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

        IconTextGridAdapter adapter = new IconTextGridAdapter(this, bookTitles, bookIcons);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(adapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout adContainerView2 = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainerView2);

        // Click handling is delegated to ItemClickRouter, which receives this activity and the
        // value 13.
        gridView.setOnItemClickListener(new ItemClickRouter(this,13));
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
        // Recomputing on resume, and not only on configuration change, makes the column count
        // match the current width whenever the user returns to this screen.
        refreshGridView();
    }

    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int screenWidth = displayMetrics.widthPixels;
        // Allows one leading gap, then counts how many tile-plus-gap widths fit. With a width of
        // 1080, a tile of 300 and spacing of 16, (1080-16)/316 = 3.37, which truncates to 3. A
        // width smaller than one tile plus two gaps gives 0.
        int numColumns = (screenWidth - spacing) / (entrySize + spacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            KERALAStateSectionActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
