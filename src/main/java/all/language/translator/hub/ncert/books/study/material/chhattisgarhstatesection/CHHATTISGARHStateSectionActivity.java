/*
 * Entry menu of the Chhattisgarh board section. It shows a grid of four fixed cells, each a title
 * with an icon, between a top and a bottom banner, and passes taps to a SubjectClickListener built
 * with this activity. The column count is worked out from the screen width on every resume and
 * configuration change. Back and the up arrow both return to OtherStateSectionActivity and then
 * show an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

import app.ads.AdViewUtils;
import app.ads.SubjectClickListener;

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

import app.ui.IconTextGridAdapter;

import java.util.Objects;

import constants.AppConstants;

public class CHHATTISGARHStateSectionActivity extends AppCompatActivity
{
    public GridView gridView;
    /**
     * Parallel to iconIds: cell i uses titles[i] with iconIds[i], so both arrays must keep the
     * same length and order. Each embedded "\n" splits a title across two lines.
     */
    public String[] titles = {
            "CGBSE BOOKS \n English Medium",
            "CGBSE BOOKS \n हिंदी मध्यम",
            "CGBSE Syllabus",
            "CGBSE Model Paper"
    };
    public int[] iconIds = {
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48
    };

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(this, OtherStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The ad is requested after the parent screen has been started, so it appears over that
        // screen.
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        ActionBar r = getSupportActionBar();
        Objects.requireNonNull(r);
        // The title comes from shared state, so it must be set before this activity starts.
        r.setTitle(AppConstants.boardSectionName);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setDisplayHomeAsUpEnabled(true);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setHomeButtonEnabled(true);

        IconTextGridAdapter adapter = new IconTextGridAdapter(this, titles, iconIds);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(adapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);
        FrameLayout adTopContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adTopContainerView);

        // Which screen opens for each grid position is decided inside the listener, not here.
        gridView.setOnItemClickListener(new SubjectClickListener(this, 7));
    }

    @Override
    protected final void onDestroy()
    {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    protected final void onPause()
    {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        // Recomputed on each resume so the column count fits the current screen width after
        // returning from another screen.
        refreshGridView();
    }

    public final void refreshGridView()
    {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Each column needs one entry plus one gap, with one extra gap at the edge; integer
        // division drops any partial column. Example: width 1080, spacing 16, entry 300 gives
        // (1080-16)/316 = 3 columns.
        int numColumns = (metrics.widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(numColumns);
    }

    @Override
    public final void onConfigurationChanged(Configuration config)
    {
        // This only runs for changes the activity is declared to handle itself; otherwise the
        // activity is recreated and onResume does the recalculation.
        super.onConfigurationChanged(config);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
