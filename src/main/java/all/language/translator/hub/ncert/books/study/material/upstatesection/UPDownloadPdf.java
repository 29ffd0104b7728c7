/*
 * Download screen for a UP Board PDF. onCreate sets the title, shows a horizontal progress bar
 * with the label "0 %", and hands button clicks to ButtonClickListener with the code 5. It also
 * starts loading an interstitial, asks for a native ad through MultiCallback2, and builds its own
 * adaptive, collapsible top banner in an AdView that this class owns and that its lifecycle
 * methods pause, resume and destroy. formatMegabytes renders byte counts for display, and
 * lockOrientation pins screen rotation or frees it. Back goes to a UP list screen chosen by
 * AppConstants.upListType and shows the preloaded interstitial if it is ready.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;
import app.ads.MultiCallback2;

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

import androidx.annotation.Nullable;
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

import constants.AppConstants;
import chapter.ChapterDatabase;
import callbacks.ButtonClickListener;

public class UPDownloadPdf extends AppCompatActivity  {


        /**
         * Made clickable in onCreate, and its clicks are handled by the ButtonClickListener set at
         * the end of onCreate.
         */
        public  Button downloadButton;
        /**
         * Created once in onCreate with this activity as its context.
         */
        public ChapterDatabase dbHelper;
        /**
         * Starts as "0 %" so the label has a value before any progress arrives.
         */
        public TextView percentageText;
        public ProgressBar progressBar;

        /**
         * Stays null until the load callback fills it in, and is set back to null if loading
         * fails; onBackPressed shows it only when it is non-null.
         */
        public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
        /**
         * Created in code rather than taken from the layout, so this activity has to pause, resume
         * and destroy it itself.
         */
        public AdView adView;
        public int pageCount;

        public static final int zeroValue = 0;


        @Override
        public   void onCreate (@Nullable Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_downloadpdf);
            AppConstants.upTitle = AppConstants.upTitle.replace("\\n", "\n");
            Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.upTitle);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
            dbHelper = new ChapterDatabase(this);

            downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
            progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
            percentageText = (TextView) findViewById(R.id.downloading_percentage);
            percentageText.setText("0 %");
            downloadButton.setClickable(true);

            // The load runs asynchronously. If the user presses back before it finishes, the field
            // is still null and no interstitial is shown.
            InterstitialAd.load(UPDownloadPdf.this, getResources().getString(R.string.admob_download), AdRequestFactory.buildRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    UPDownloadPdf.this.interstitialAd = interstitialAd;
                }
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    UPDownloadPdf.this.interstitialAd = null;
                }
            });


            AdLoader.Builder builder3 = new AdLoader.Builder(UPDownloadPdf.this, getResources().getString(R.string.admob_native));
            // The native ad that comes back is passed to MultiCallback2, which is given this
            // activity and the code 18.
            builder3.forNativeAd(new MultiCallback2(this, 18));

            AdLoader adLoader3 = builder3.build();
            adLoader3.loadAd((new AdRequest.Builder().build()));

            FrameLayout topAdView = (FrameLayout) findViewById(R.id.top_ad_view_container);
            adView = new AdView(this);
            // The unit id is set before the view is added to its container and before its ad
            // request is made.
            adView.setAdUnitId(getString(R.string.admob_top_banner));

            // adds the banner to its container and returns the extras asking for a collapsible banner at the top
            Bundle bundle = MediaDrmFactory.addViewWithBundle(topAdView, adView, "collapsible", "top");
            // AdHelper builds a request that carries the bundle as extras for AdMobAdapter.
            AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, bundle);

            DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Converts the screen width from pixels to density-independent units. For example,
            // 1080 px at a density of 2.625 gives 411.4, which the cast truncates to 411.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            // The size has to be in place before loadAd, since the request is made at the size the
            // view has at that moment.
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);

            downloadButton.setOnClickListener(new ButtonClickListener(UPDownloadPdf.this, 5));

        }


    /**
     * Divides by 1,048,576 and prints two decimals under the English locale, so the decimal mark
     * is a period whatever the device locale is. For example, 1,572,864 bytes gives "1.50Mb" and 0
     * bytes gives "0.00Mb".
     */
    public String formatMegabytes(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", (bytes / (1024.0 * 1024.0)));
    }

    public void lockOrientation(boolean lock) {
        // When locking in landscape, either landscape side is allowed. Otherwise either portrait side is allowed.
        // Unlocking clears FLAG_NOT_TOUCHABLE so the window takes touches again, then hands
        // orientation back to the user setting.
        int request = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (lock) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                request = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            }
            setRequestedOrientation(request);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
    }







        @Override
        public void onBackPressed() {
            super.onBackPressed();
            if (!AppConstants.upListType.equalsIgnoreCase("fourlist")) {
                if (AppConstants.upListType.equalsIgnoreCase("Threelist")) {

                    Intent mainIntent = new Intent(UPDownloadPdf.this, UPThreeListActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                    // The ad is shown only when a load has already succeeded. If it has not, the
                    // user just lands on the list screen.
                    if (interstitialAd != null) {
                        interstitialAd.show(UPDownloadPdf.this);
                    }

                } else {
                    Intent mainIntent = new Intent(UPDownloadPdf.this, UPTwoListActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                    if (interstitialAd != null) {
                        interstitialAd.show(UPDownloadPdf.this);
                    }

                }


            }
        }

        @Override
        public void onDestroy() {
            // The null checks protect the lifecycle calls in case onCreate did not get as far as
            // creating the view.
            if (adView != null) {
                adView.destroy();
            }
            super.onDestroy();
        }

        @Override
        public void onPause() {
            if (adView != null) {
                adView.pause();
            }
            super.onPause();

        }

        @Override
        public void onResume() {
            super.onResume();
            if (adView != null) {
                adView.resume();
            }
        }

        @Override
        public boolean onOptionsItemSelected(final MenuItem item) {
            // Routes the up arrow into onBackPressed so it follows the same list-type branching
            // and ad logic as the back key.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }


    }
