/*
 * Runs the screen that downloads a PDF. It sets the shared title, preloads an interstitial,
 * requests a native ad, and places an adaptive top banner sized to the screen width. A click on
 * the download button goes to DownloadClickListener, which receives this activity and the code 4.
 * The button, progress bar, percentage text, download counters and database helper are public
 * fields, so that listener can reach them through the activity. Back presses reopen a list screen
 * chosen by AppConstants.madhyaListType, and show the interstitial only if it has loaded.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.DownloadClickListener;
import app.ads.ListenerDispatcher;
import app.ads.MediaDrmFactory;
import constants.AppConstants;
import app.chapter.list.DatabaseManager;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;
import java.util.Objects;

public class MADHYADownloadPdf extends AppCompatActivity {
		/**
		 * Used to write the starting text "0 %" in the percentage label.
		 */
		public static final int INITIAL_VALUE = 0;

		public Button downloadButton;
		public ProgressBar progressBar;
		public TextView percentageText;
		public int downloadProgress;
		public DatabaseManager databaseHelper;
		/**
		 * Stays null until the interstitial loads, and is set back to null if loading fails.
		 * onBackPressed shows the ad only when this is non-null.
		 */
		public InterstitialAd interstitialAd;
		public int downloadId;
		/**
		 * Holds the top banner created in onCreate. It is paused, resumed and destroyed with the
		 * activity, each time behind a null check.
		 */
		public AdView adView;

		/**
		 * With lock=true, a landscape screen stays in sensor landscape, while portrait becomes
		 * sensor portrait. With lock=false, rotation follows the full user setting and
		 * FLAG_NOT_TOUCHABLE is cleared, so the window takes touches again.
		 */
		public final void setOrientationLocked(final boolean lock) {
				// Only the unlock path clears FLAG_NOT_TOUCHABLE. Locking does not set that flag
				// here.
				if (!lock) {
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
				// When locking, the current orientation is read at the moment of the call. A
				// landscape screen gets SENSOR_LANDSCAPE and anything else gets SENSOR_PORTRAIT.
				setRequestedOrientation(lock ? (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) : ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
		}

		/**
		 * Divides a byte count by 1024 times 1024 and keeps two decimals. For example, 5,242,880
		 * gives "5.00Mb", 1,572,864 gives "1.50Mb" and 0 gives "0.00Mb". Locale.ENGLISH keeps the
		 * decimal separator as "." whatever the device locale is.
		 */
		public final String formatMegabytes(final long totalSize) {
				final double megabytes = totalSize / (1024.0 * 1024.0);
				return String.format(Locale.ENGLISH, "%.2fMb", megabytes);
		}

		@Override
		public final void onCreate(final Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_downloadpdf);
				// Converts literal backslash-n pairs in the shared title into line breaks before
				// the title is shown. A second call finds none left to replace.
				AppConstants.madhyaTitle = AppConstants.madhyaTitle.replace("\\n", "\n");
				ActionBar actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar).setTitle(AppConstants.madhyaTitle);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
				actionBar = getSupportActionBar();
				Objects.requireNonNull(actionBar).setHomeButtonEnabled(true);
				databaseHelper = new DatabaseManager(this);
				downloadButton = findViewById(R.id.Downloadpdfbutton);
				progressBar = findViewById(R.id.progress_horizontal);
				percentageText = findViewById(R.id.downloading_percentage);
				// With INITIAL_VALUE at 0, the label starts as "0 %".
				percentageText.setText(INITIAL_VALUE + " %");
				downloadButton.setClickable(true);

				// Load InterstitialAd
				InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(@NonNull final InterstitialAd ad) {
								interstitialAd = ad;
						}

						@Override
						public void onAdFailedToLoad(@NonNull final LoadAdError adError) {
								// Clearing the field lets onBackPressed skip the ad when loading
								// has failed.
								interstitialAd = null;
						}
				});

				// Load NativeAd
				final AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
														 .forNativeAd(new ListenerDispatcher(this, 10))
														 .build();
				// Loaded native ads go to a ListenerDispatcher built with this activity and the
				// code 10.
				adLoader.loadAd(new AdRequest.Builder().build());

				// Load Top AdView
				final FrameLayout topAdViewContainer = findViewById(R.id.top_ad_view_container);
				adView = new AdView(this);
				adView.setAdUnitId(getString(R.string.admob_top_banner));
				// The request is built with AdMobAdapter extras taken from the bundle that
				// addViewWithBundle returns. That call receives the container, the banner and the
				// "collapsible" and "top" pair.
				final AdRequest request = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(topAdViewContainer, adView, "collapsible", "top"));
				final DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
				final float density = outMetrics.density;
				final float adWidthPixels = outMetrics.widthPixels;
				// Converts the screen width from pixels to dp, and the cast drops the fraction.
				// For example, 1080 px at density 2.75 gives 392.7, which becomes 392.
				final int adWidth = (int) (adWidthPixels / density);
				// Asks for an anchored adaptive banner that fits this width in the current
				// orientation.
				final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
				adView.setAdSize(adSize);
				adView.loadAd(request);
				// The listener receives this activity and the code 4. The download logic lives in
				// that listener.
				downloadButton.setOnClickListener(new DownloadClickListener(this, 4));
		}

		@Override
		public final void onDestroy() {
				if (adView != null) {
						adView.destroy();
				}
				super.onDestroy();
		}

		@Override
		public final void onPause() {
				if (adView != null) {
						adView.pause();
				}
				super.onPause();
		}

		@Override
		public final void onResume() {
				super.onResume();
				if (adView != null) {
						adView.resume();
				}
		}

		@Override
		public final boolean onOptionsItemSelected(final MenuItem item) {
				if (item.getItemId() == android.R.id.home) {
						onBackPressed();
						return true;
				}
				return super.onOptionsItemSelected(item);
		}

		@Override
		public final void onBackPressed() {
				// super.onBackPressed finishes this screen first. The routing is the same as on
				// the reader screen: "fourlist" only closes, "Threelist" reopens the three-list
				// screen, and any other value reopens the two-list screen. Each relaunch uses
				// CLEAR_TOP.
				super.onBackPressed();
				if (!AppConstants.madhyaListType.equalsIgnoreCase("fourlist")) {
						if (AppConstants.madhyaListType.equalsIgnoreCase("Threelist")) {
								Intent intent = new Intent(this, MADHYAThreeListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								// Only an interstitial that has loaded is shown. If it failed or
								// has not arrived yet, the screen simply navigates.
								if (interstitialAd != null) {
										interstitialAd.show(this);
								}
						} else {
								Intent intent = new Intent(this, MADHYATwoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								if (interstitialAd != null) {
										interstitialAd.show(this);
								}
						}
				}
		}
}
