/*
 * Shows the entry grid for the Madhya state board, with three fixed cells for books, syllabus and
 * model papers, plus top and bottom banners. The number of grid columns is recomputed from the
 * screen width on every resume and configuration change. A tap goes to SectionItemClickListener,
 * which receives this activity and the code 13. Back reopens the other-states screen and requests
 * an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

import app.ui.IconTextGridAdapter;
import app.ads.AdViewUtils;
import constants.AppConstants;
import app.clicks.SectionItemClickListener;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class MADHYAStateSectionActivity extends AppCompatActivity {
		public static final int INITIAL_VALUE = 0;

		/**
		 * Paired by index with thumbnails, so both arrays must stay the same length and order. The
		 * first title has a line break before its Hindi text.
		 */
		public String[] titles = {
				"MPBSE BOOKS \n" + " हिंदी " + "मध्यम",
				"MPBSE Syllabus",
				"MPBSE Model Paper"
		};

		public int[] thumbnails = {
				R.drawable.twotone_book_black_48,
				R.drawable.twotone_book_black_48,
				R.drawable.twotone_book_black_48
		};

		public GridView gridView;

		@Override
		public final void onBackPressed() {
				// super.onBackPressed finishes this screen. The other-states screen is then
				// relaunched with CLEAR_TOP, which reuses an existing instance instead of stacking
				// a new one.
				super.onBackPressed();
				Intent intent = new Intent(this, OtherStateSectionActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				MyApplication.adManager.showInterstitialAd(this);
		}

		@Override
		public final void onCreate(final Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_grid);
				ActionBar actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				// The title comes from AppConstants.boardSectionName, which must already be set
				// when this screen opens.
				actionBar.setTitle(AppConstants.boardSectionName);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar);
				actionBar.setHomeButtonEnabled(true);

				// The adapter receives the titles and icons by reference, so its cells follow the
				// order of the arrays.
				final IconTextGridAdapter gridAdapter = new IconTextGridAdapter(this, titles, thumbnails);
				gridView = findViewById(R.id.grid);
				gridView.setAdapter(gridAdapter);

				final FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
				MyApplication.adManager.loadBottomBanner(this, adViewContainer);
				final FrameLayout topAdViewContainer = findViewById(R.id.top_ad_view_container);
				MyApplication.adManager.loadTopBanner(this, topAdViewContainer);
				// A tap's grid position is handled by the listener, which receives this activity
				// and the code 13.
				gridView.setOnItemClickListener(new SectionItemClickListener(this, 13));
		}

		@Override
		public final void onDestroy() {
				MyApplication.adManager.destroyBanners();
				super.onDestroy();
		}

		@Override
		public final void onPause() {
				MyApplication.adManager.pauseBanners();
				super.onPause();
		}

		@Override
		public final void onResume() {
				super.onResume();
				MyApplication.adManager.resumeBanners();
				// The column count is recomputed here because the width may have changed while the
				// screen was in the background.
				refreshGridView();
		}

		/**
		 * Fits as many columns as the width allows: (widthPixels − spacing) / (entry size +
		 * spacing), with integer division. For example, with a 1080 px width, 300 px entries and
		 * 20 px spacing, 1060 / 320 gives 3 columns. All values are in pixels, despite the Dp in
		 * the names.
		 */
		public final void refreshGridView() {
				final Resources r = getResources();
				final int px = r.getDimensionPixelSize(R.dimen.grip_view_entry_size);
				final int px2 = r.getDimensionPixelSize(R.dimen.grip_view_spacing);
				final DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
				final int columnsWidthDp = metrics.widthPixels - px2;
				final int columnWidthDp = px + px2;
				final int width = columnsWidthDp / columnWidthDp;
				gridView.setNumColumns(width);
		}

		@Override
		public final void onConfigurationChanged(final Configuration newConfig) {
				super.onConfigurationChanged(newConfig);
				// Rotation changes the width, so the column count is recomputed.
				refreshGridView();
		}

		@Override
		public final boolean onOptionsItemSelected(final MenuItem item) {
				if (item.getItemId() == android.R.id.home) {
						onBackPressed();
						return true;
				}
				return super.onOptionsItemSelected(item);
		}
}
