/*
 * Entry menu of the Rajasthan board section: a grid of four titled tiles, all with the same book
 * icon, built by IconTextGridAdapter. Tile taps go to ResourceItemClickListener with code 21. The
 * column count is recomputed from the screen width on every resume and on configuration changes.
 * Back returns to OtherStateSectionActivity with an interstitial, and banners follow the lifecycle
 * through MyApplication.
 */
package all.language.translator.hub.ncert.books.study.material.rajasthanstatesection;

import app.ads.AdViewUtils;
import app.clicks.ResourceItemClickListener;
import app.ui.IconTextGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import constants.AppConstants;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

public class RAJASTHANStateSectionActivity extends androidx.appcompat.app.AppCompatActivity {
   /**
    * titles and iconIds are parallel arrays of four entries each, paired by index. Adding a tile
    * means extending both arrays.
    */
   public String[] titles = {"RBSE (BSER) BOOKS \n हिंदी मध्यम", "RBSE (BSER) Syllabus",
         "RBSE (BSER) Model Paper",
         "RBSE (BSER) Textbook Solutions"};
   public int[] iconIds = {R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
         R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
   };
   public GridView gridView;
   public static final int defaultValue = 0;

   //Main ContentView
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_grid);

      getSupportActionBar().setTitle(AppConstants.boardSectionName);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);

      IconTextGridAdapter iconTextGridAdapter = new IconTextGridAdapter(RAJASTHANStateSectionActivity.this, titles, iconIds);
      gridView = (GridView) findViewById(R.id.grid);
      gridView.setAdapter(iconTextGridAdapter);

      FrameLayout adContainerView_main = (FrameLayout) findViewById(R.id.ad_view_container);
      MyApplication.instance.loadBottomBanner(RAJASTHANStateSectionActivity.this, adContainerView_main);

      FrameLayout adtop = (FrameLayout) findViewById(R.id.top_ad_view_container);
      MyApplication.instance.loadTopBanner(RAJASTHANStateSectionActivity.this, adtop);

      //OnItemClick
      gridView.setOnItemClickListener(new ResourceItemClickListener(RAJASTHANStateSectionActivity.this, 21));

   }

   //Back Working
   @Override
   public final void onBackPressed() {
      // super.onBackPressed() finishes this screen. CLEAR_TOP then brings back an existing
      // OtherStateSectionActivity in the task rather than stacking a new one above it.
      super.onBackPressed();
      Intent myIntent = new Intent(RAJASTHANStateSectionActivity.this, OtherStateSectionActivity.class);
      myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
      MyApplication.instance.showInterstitialAd(RAJASTHANStateSectionActivity.this);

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
      // Recomputing the columns on each resume picks up a width change that happened while the
      // screen was in the background.
      refreshGridView();
   }

   public final void refreshGridView() {
      // Despite the Dp names, getDimensionPixelSize returns pixels, so these values share their
      // unit with widthPixels.
      int itemEntrySizeDp = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
      int horizontalSpacingDp = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

      DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
      int screenWidth = displayMetrics.widthPixels;

      // One spacing is taken off, then each column uses one entry plus one spacing, with integer
      // division. For example, a width of 1080, spacing 16 and entry 300 give 1064 / 316 = 3
      // columns.
      int columns = (screenWidth - horizontalSpacingDp) / (itemEntrySizeDp + horizontalSpacingDp);

      gridView.setNumColumns(columns);
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      refreshGridView();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // The Up arrow is sent through onBackPressed to the same target with the same ad.
      if (id == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

}
