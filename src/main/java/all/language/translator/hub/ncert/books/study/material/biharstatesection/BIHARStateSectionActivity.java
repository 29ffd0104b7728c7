/*
 * Top menu for the Bihar board: a grid of five labelled book icons. SubjectClickListener handles
 * taps and receives this activity and the value 2. The column count is recomputed from the screen
 * width on every resume and configuration change. MyApplication's shared banners fill the top and
 * bottom containers and follow the lifecycle. Back or the up arrow returns to
 * OtherStateSectionActivity and then requests an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.biharstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

import java.util.Objects;

import state.AppState;
import constants.AppConstants;
import app.ui.IconTextGridAdapter;

public class BIHARStateSectionActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Parallel to imageIds: the adapter pairs entries by index, so both arrays need the same
     * length, five now. The embedded line break puts each label on two lines.
     */
    public String[] labels = {"BSEB BOOKS \n English Medium", "BSEB BOOKS \n हिंदी माध्यम", "BSEB BOOKS \n Urdu Medium", "BSEB Syllabus", "BSEB Model Paper"};

    public GridView gridView;

    public int[] imageIds = {R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48,R.drawable.twotone_book_black_48};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.boardSectionName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);


        // The adapter receives both arrays by reference, so changing them after this point changes
        // what it draws.
        IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(this, labels, imageIds);

        gridView = findViewById(R.id.grid);
        gridView.setAdapter(iconTextGridAdapter);

        // banners/ads
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this,adContainer);

        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this,topAdContainer);

        // SubjectClickListener receives only this activity and the value 2; any mapping from
        // position to screen lives there.
        gridView.setOnItemClickListener(new SubjectClickListener(this,2));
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

        // The grid is recomputed here as well as on configuration changes, so returning after a
        // rotation that happened elsewhere still gets the right column count.
        refreshGridView();
    }

    public final void refreshGridView() {
        int entryWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        int screenWidth = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        // Fits as many entry-plus-gap slots as possible after one leading gap, rounding down.
        // Width 1080, entry 300 and gap 20 give (1080 - 20) / 320 = 3. A screen narrower than one
        // entry plus two gaps gives 0.
        int columns = (screenWidth - entrySpacing) / (entryWidth + entrySpacing);

        gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes widthPixels, so the column count is recomputed against the new width.
        refreshGridView();
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so the state list is reused and the screens
        // above it are cleared.
        intent.setFlags(67108864);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
