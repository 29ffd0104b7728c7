/*
 * Shows the NIOS section as a fixed grid built from two parallel arrays, one icon and one title,
 * without touching the database. Taps go to ItemClickRouter with the value 19, and back goes to
 * OtherStateSectionActivity. The column count is recomputed from the screen width on resume and on
 * configuration changes. Banner ads are loaded in onCreate and are paused, resumed and destroyed
 * along with the activity.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ItemClickRouter;

import app.ui.IconTextGridAdapter;

import java.util.Objects;

import constants.AppConstants;

public class NIOSStateSectionActivity extends AppCompatActivity {

    // ### Constants & Fields ###
    public static final int defaultValue = 0;

    public GridView gridView;
    /**
     * Parallel to titles, so index 0 here pairs with index 0 there; a new grid item needs an entry
     * at the same position in both arrays.
     */
    public int[] icons = {R.drawable.twotone_book_black_48};
    public String[] titles = {"NIOS BOOKS"};

    // ### Lifecycle ###
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // The title comes from AppConstants.boardSectionName and is read once, when the screen is
        // created.
        actionBar.setTitle(AppConstants.boardSectionName);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        // The adapter is built from the arrays as they are at this point; changing them later does
        // not rebuild the grid here.
        IconTextGridAdapter gridAdapter = new IconTextGridAdapter(this, titles, icons);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(gridAdapter);
        MyApplication.instance.loadBottomBanner(this, findViewById(R.id.ad_view_container));
        MyApplication.instance.loadTopBanner(this, findViewById(R.id.top_ad_view_container));
        // The listener receives this activity and the value 19; the routing for a tapped position
        // happens inside ItemClickRouter.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 19));
    }

    @Override
    public final void onDestroy() {
        // This screen opens no database, so only the banners are released.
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
        // The columns are recomputed on every resume, so a width change made while away takes
        // effect here.
        refreshGridView();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A rotation changes the width, so the columns are recomputed for the new configuration.
        refreshGridView();
    }

    // ### Click Handling ###
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow is handled like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then OtherStateSectionActivity is started with the
        // given flag, and the interstitial ad is requested last.
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    // ### Helpers ###
    public final void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        Display display = getWindowManager().getDefaultDisplay();
        // As many entries as fit across the screen width, spacing included
        int columns = (AdViewUtils.getDisplayMetrics(display).widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(columns);
    }
}
