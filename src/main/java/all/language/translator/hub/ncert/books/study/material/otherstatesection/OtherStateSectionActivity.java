/*
 * Shows a grid of state board sections, pairing each name in sectionNames with the icon at the
 * same index in bookIcons, and hands cell taps to ItemClickRouter. The column count is recomputed
 * from the screen width on every resume and configuration change, so the grid reflows when the
 * width changes. Top and bottom banners go through MyApplication.instance: loaded in onCreate,
 * paused in onPause, resumed in onResume and destroyed in onDestroy. The system back button and
 * the action bar's up arrow both return to MainActivity and then request an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.otherstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import app.clicks.ItemClickRouter;
import app.ui.IconTextGridAdapter;
import constants.AppConstants;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class OtherStateSectionActivity extends AppCompatActivity {

    /**
     * Set in onCreate, before the first onResume, which is when refreshGridView first uses it.
     */
    public GridView gridView;
    public static final int defaultIndex = 0;


    // Array of icons for each grid item
    public int[] bookIcons = new int[]{
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48};

    // Section names shown in the grid
    public String[] sectionNames = new String[]{
            "Bihar Board Section", "Andhra Pradesh Board Section", "Chhattisgarh Board Section", "Karnataka Board Section", "KERALA Board Section",
            "Madhya Pradesh Board Section", "Maharashtra Board Section", "Punjab Board Section", "Rajasthan Board Section",
            "Tamil Nadu Board Section", "Telangana Board Section", "Odisha Board Section", "NIOS Section", "Uttar Pradesh Board Section", "West Bengal Board Section", "Haryana Board Section"
    };


    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen first; the interstitial is requested only
        // after MainActivity has been started.
        super.onBackPressed();
        Intent intent = new Intent(OtherStateSectionActivity.this, MainActivity.class);
        // clear the activities above the target
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(OtherStateSectionActivity.this);//Interstitial Ad
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_grid);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes a missing action bar fail here with a NullPointerException instead
        // of at a later call.
        Objects.requireNonNull(actionBar).setTitle(AppConstants.sectionTitle);

        // Add the back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);


        // Both arrays hold 16 entries, so names and icons pair up one to one by index.
        final IconTextGridAdapter adapter = new IconTextGridAdapter(this/* Context */, sectionNames, bookIcons);

        gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(adapter);

        // Load Banner Ad) inside ad Container.
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);

        //Load Top Banner ad inside ad Container
        FrameLayout adTopContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adTopContainerView);

        //GridView Item Click Listener
        gridView.setOnItemClickListener(new ItemClickRouter(this, 21));
    }


    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        //menunda berbagai ad jika telah diatur
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        //melanjutkan aktivitas
        super.onResume();
        // Banners resume after super.onResume, the mirror of onPause, where they are paused before
        // super.
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }

    /**
     * Fits as many cells as the width allows: one spacing is taken off the screen width, each cell
     * counts as entry size plus one spacing, and integer division drops the remainder. Example:
     * width 1080 px, spacing 16 px, entry 200 px gives (1080 - 16) / 216 = 4 columns, since 4.92
     * is truncated.
     */
    public void refreshGridView() {
        int resId = R.dimen.grip_view_entry_size;
        int entrySize = getResources().getDimensionPixelSize(resId);
        resId = R.dimen.grip_view_spacing;
        int horizontalSpacing = getResources().getDimensionPixelSize(resId);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(display);
        int availableWidth = outMetrics.widthPixels - horizontalSpacing;
        int columns = (availableWidth) / (entrySize + horizontalSpacing);
        gridView.setNumColumns(columns);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the activity handles the change itself rather than being recreated; the
        // existing adapter stays and only the column count is recomputed.
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iItemId = item.getItemId();
        // The up arrow enabled in onCreate goes through onBackPressed, so it gets the same
        // navigation and interstitial as the system back button; any other item falls through to
        // the superclass.
        if (iItemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
