/*
 * Presents the top-level NCERT menu as a grid of ten fixed titles, each shown with the same book
 * icon. No database is read: the constructor builds the titles and icons, onCreate hands them to
 * IconTextGridAdapter, and ItemClickRouter handles taps. The number of columns is recalculated
 * from the display width on resume and on configuration changes. Banners follow the activity
 * lifecycle, and back or home returns to MainActivity before an interstitial is requested.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;

import app.clicks.ItemClickRouter;

import app.ui.IconTextGridAdapter;

import java.util.Objects;

public class NCERTSectionActivity extends AppCompatActivity
{
    public static final int defaultIndex;
    /**
     * Ten entries, all the same drawable, one for each of the ten titles in sectionTitles; the two
     * arrays are passed to the adapter together.
     */
    public int[] bookIcons;
    public GridView gridView;
    public String[] sectionTitles;

    static {
        defaultIndex = 0;
    }
    
    public NCERTSectionActivity() {
        this.bookIcons = new int[] { R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48 };
        // The order here sets each section's grid position, which is the position the item-click
        // listener receives when a cell is tapped.
        this.sectionTitles = new String[] { 
                "NCRT BOOKS \n English Medium \n (2020-2021)",
                "NCRT BOOKS \n हिंदी माध्यम \n (2020-2021)",
                "NCERT BOOKS \n Urdu Medium \n (2020-2021)",
                "NCRT BOOKS \n English Medium \n (2021-2022)",
                "NCRT BOOKS \n हिंदी माध्यम \n (2021-2022)",
                "NCERT BOOKS \n Urdu Medium \n (2021-2022)",
                "NCERT Solutions",
                "NCERT Notes",
                "NCERT Exemplar Books",
                "NCERT Exemplar Solution"
        };
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back always goes to MainActivity explicitly, whatever the back stack holds.
        startActivity(new Intent(this, MainActivity.class).setFlags(67108864));

        MyApplication.instance.showInterstitialAd(this);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid);
        final ActionBar supportActionBar = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        // The title comes from AppConstants.sectionTitle, not from NcertState.
        supportActionBar.setTitle(AppConstants.sectionTitle);
        final ActionBar supportActionBar2 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        final ActionBar supportActionBar3 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        final FrameLayout frameLayout1 = (FrameLayout)this.findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout1);

        final FrameLayout frameLayout2 = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, frameLayout2);

        this.gridView = (GridView)this.findViewById(R.id.grid);
        this.gridView.setAdapter(new IconTextGridAdapter(this, this.sectionTitles, this.bookIcons));
        this.gridView.setOnItemClickListener(new ItemClickRouter(this, 16));
    }
    
    @Override
    public final void onDestroy() {
        // No database is opened on this screen, so onDestroy only tears down the banners.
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
        // Recomputing here and in onConfigurationChanged lets rotation or resizing pick a new
        // column count.
        this.refreshGridView();
        MyApplication.instance.resumeBanners();
    }
    
    public final void refreshGridView() {
        final int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int dimensionPixelSize2 = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        final int widthPixels = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay()).widthPixels;
        // For example, a 720 px wide screen with 200 px entries and 16 px spacing gives (720 - 16)
        // / 216 = 3 columns after integer division.
        final int numColumns = (widthPixels - dimensionPixelSize2) / (dimensionPixelSize + dimensionPixelSize2);

        this.gridView.setNumColumns(numColumns);
    }
    
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.refreshGridView();
    }
    
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
            case android.R.id.home:
                {
                    // Home goes through onBackPressed, so up behaves exactly like back,
                    // interstitial included.
                    this.onBackPressed();
                    return true;
                }
        }
    }
}
