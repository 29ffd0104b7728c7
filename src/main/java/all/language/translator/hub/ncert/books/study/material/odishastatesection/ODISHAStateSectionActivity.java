/*
 * Top menu of the Odisha board section. It shows a grid of four entries, each with the same book
 * icon and a title from itemTitles, and hands clicks to SectionItemClickListener with this
 * activity and code 19. Banners come from the shared MyApplication.adManager and are paused,
 * resumed and destroyed with the activity. The column count is recomputed from the screen width on
 * every resume and on every configuration change. Back and the up arrow both return to
 * OtherStateSectionActivity and then ask the ad manager for an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.odishastatesection;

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

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.SectionItemClickListener;
import constants.AppConstants;
import app.ui.IconTextGridAdapter;

import java.util.Objects;

public class ODISHAStateSectionActivity extends AppCompatActivity {

    public static final int unusedFlag = 0;
    public GridView gridView;
    /**
     * Four identical icons, one for each of the four titles, passed to the adapter together with
     * itemTitles.
     */
    public int[] bookIcons = new int[]{
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48
    };
    public String[] itemTitles;

    {
        // The instance initializer runs before onCreate, so the titles exist when the adapter is
        // built. The first two titles each contain a line break followed by a space.
        itemTitles = new String[]{
                "BSEODISHA BOOKS \n " + "New Text Book",
                "BSEODISHA BOOKS \n " + "Old Text Book",
                "BSEODISHA Syllabus",
                "BSEODISHA Model Papers"
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With CLEAR_TOP, if an OtherStateSectionActivity is already in the task, the activities
        // above it are removed instead of another copy being stacked.
        Intent intent = new Intent(ODISHAStateSectionActivity.this, OtherStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.adManager.showInterstitialAd(ODISHAStateSectionActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.boardSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(ODISHAStateSectionActivity.this, itemTitles, bookIcons);

        gridView = findViewById(R.id.grid);
        gridView.setAdapter(iconTextGridAdapter);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainer);

        FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerTop);

        gridView.setOnItemClickListener(new SectionItemClickListener(ODISHAStateSectionActivity.this,19));
    }

    @Override public void onDestroy() {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        // Sizing the grid on every resume means that returning after a rotation still gives the
        // right column count.
        refreshGridView();
    }

    public void refreshGridView() {
        int defaultEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int defaultGripPadding = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(display);

        // One spacing is taken off the width, and then each column needs one entry plus one
        // spacing. For example, width 1080, entry 300 and spacing 20 give (1080 - 20) / 320 = 3
        // columns by integer division. A screen narrower than one entry plus two spacings gives 0.
        int screenClientWidth = displayMetrics.widthPixels - defaultGripPadding;
        int availableColumns = screenClientWidth / (defaultEntrySize + defaultGripPadding);

        gridView.setNumColumns(availableColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputing here covers configuration changes that are handled without recreating the
        // activity.
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
}
