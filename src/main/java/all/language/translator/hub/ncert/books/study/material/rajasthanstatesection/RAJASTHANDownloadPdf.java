/*
 * Download screen for a single book. It shows the title from AppConstants.rajasthanTitle, a
 * horizontal progress bar and a percentage label that starts at "0 %", and hands clicks on the
 * download button to DownloadClickListener with code 3. Unlike the other screens, it manages its
 * own ads: an interstitial stored in a field when it loads, a native ad routed to
 * CallbackDispatcher, and a top AdView with an adaptive anchored size whose pause, resume and
 * destroy follow the activity. formatMegabytes and setOrientationLock are public helpers for size
 * text and for holding the screen orientation. Back routing matches the open screen but uses this
 * screen's own interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.rajasthanstatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.CallbackDispatcher;
import app.ads.MediaDrmFactory;
import app.clicks.DownloadClickListener;

import all.language.translator.hub.ncert.books.study.material.R;

import chapter.ChapterDatabase;
import constants.AppConstants;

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

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

public class RAJASTHANDownloadPdf extends androidx.appcompat.app.AppCompatActivity {
   public ProgressBar progressBar;
   public TextView downloadingPercentage;
   public Button downloadButton;
   public ChapterDatabase database;
   public int counter;
   public AdView adView;

   /**
    * Null until the load callback delivers an ad, and set back to null if loading fails, so
    * onBackPressed checks it before calling show.
    */
   public InterstitialAd interstitialAd;
   public static final int defaultValue = 0;

   //Main ContentView
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_downloadpdf);

      AppConstants.rajasthanTitle = AppConstants.rajasthanTitle.replace("\\n", "\n");

      getSupportActionBar().setTitle(AppConstants.rajasthanTitle);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);

      database = new ChapterDatabase(RAJASTHANDownloadPdf.this);
      downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
      progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
      downloadingPercentage = (TextView) findViewById(R.id.downloading_percentage);

      // With defaultValue 0, the label starts as "0 %".
      downloadingPercentage.setText(defaultValue + " %");

      downloadButton.setClickable(true);

      //Initialize InterstitialAd

      InterstitialAd.load(RAJASTHANDownloadPdf.this,
            getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(),
            new InterstitialAdLoadCallback() {
               @Override
               public void onAdLoaded(@NonNull final InterstitialAd ad) {
                  interstitialAd = ad;
               }

               @Override
               public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
                  interstitialAd = null;
               }
            });

      // Loading Native Ads
      AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
            .forNativeAd(new CallbackDispatcher(RAJASTHANDownloadPdf.this, 13))
            .build();

      adLoader.loadAd(new AdRequest.Builder().build());

      FrameLayout adContainerView_top = findViewById(R.id.top_ad_view_container);

      adView = new AdView(RAJASTHANDownloadPdf.this);
      adView.setAdUnitId(getString(R.string.admob_top_banner));

      AdRequest adRequest =
            AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(adContainerView_top, adView, "collapsible", "top"));

      DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
      // Converts the screen width from pixels to dp. For example, 1080 px at density 3.0 gives
      // 360, and the cast drops any fraction.
      int px = (int) (displayMetrics.widthPixels / displayMetrics.density);

      // The adaptive size is computed from the dp width for the current orientation. It has to be
      // set on the view before loadAd.
      AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, px);

      // Set the adaptive ad size on the ad view.
      adView.setAdSize(adSize);

      // loadAd comes last because an AdView needs both its unit id and its size in place before a
      // request is made.
      adView.loadAd(adRequest);

      downloadButton.setOnClickListener(new DownloadClickListener(RAJASTHANDownloadPdf.this, 3));

   } // End main

   //Converting Bytes into MB
   public final String formatMegabytes(long bytes) {
      // Divides by 1,048,576. For example, 5,242,880 bytes gives 5.0, formatted as "5.00Mb".
      // Locale.ENGLISH keeps the decimal point a dot in every device locale.
      double megaBytes = bytes / (1024.0 * 1024.0);
      return String.format(Locale.ENGLISH, "%.2fMb", megaBytes);
   }

   /**
    * When locking, landscape stays on sensor landscape and portrait stays on sensor portrait.
    * Unlocking clears FLAG_NOT_TOUCHABLE so touches reach the window
    * again, and it allows every user orientation.
    */
   public final void setOrientationLock(boolean lock) {
      int orientation;
      if (lock) {
         // This is the configuration's orientation constant, not a rotation angle. Any value other
         // than landscape, undefined included, locks to sensor portrait.
         int rotation = getResources().getConfiguration().orientation;
         if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
         } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
         }
      } else {
         // Only the unlock path touches this flag. Locking does not set it here.
         getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

         orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
      }
      setRequestedOrientation(orientation);
   }

   @Override
   public final void onBackPressed() {
      // Same routing as the PDF viewer. Here the interstitial is the one this screen loaded, shown
      // only if it has arrived. "fourlist" starts nothing and shows no ad.
      super.onBackPressed();
      if (AppConstants.rajasthanListKind.equalsIgnoreCase("fourlist")) {
      } else if (AppConstants.rajasthanListKind.equalsIgnoreCase("Threelist")) {
         Intent myIntent = new Intent(RAJASTHANDownloadPdf.this, RAJASTHANThreeListActivity.class);
         myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(myIntent);

         if (interstitialAd != null) {
            interstitialAd.show(RAJASTHANDownloadPdf.this);
         }
      } else {
         Intent myIntent = new Intent(RAJASTHANDownloadPdf.this, RAJASTHANTwoListActivity.class);
         myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(myIntent);

         if (interstitialAd != null) {
            interstitialAd.show(RAJASTHANDownloadPdf.this);
         }

      }
   }

   @Override
   public final void onDestroy() {
      // The null checks keep the lifecycle calls from failing if onCreate stopped before the
      // AdView was created.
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
   public final boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // The Up arrow shares the back routing and interstitial logic.
      if (id == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

} // end class
