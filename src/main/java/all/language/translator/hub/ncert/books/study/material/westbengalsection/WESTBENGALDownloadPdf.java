/*
 * Download screen for a single West Bengal PDF. onCreate converts and shows
 * AppConstants.bengalTitle, opens a ChapterDatabase, shows a progress bar with a "0 %" label and
 * hands the download button to DownloadClickListener. Unlike the other screens, it loads its own
 * interstitial, a native ad and an adaptive top banner directly rather than through the shared
 * adManager. formatSizeMb and setLockedOrientation are public helpers for size text and for
 * pinning or freeing the screen orientation. Back navigation picks a list screen from
 * AppConstants.bengalListKind and shows this activity's interstitial only when one has finished
 * loading.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.CallbackDispatcher;
import app.ads.MediaDrmFactory;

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

import app.clicks.DownloadClickListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import constants.AppConstants;

import chapter.ChapterDatabase;

import java.util.Locale;
import java.util.Objects;

public class WESTBENGALDownloadPdf extends AppCompatActivity {
    /**
     * Null until the asynchronous load succeeds, and set back to null if loading fails;
     * onBackPressed checks it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Gives the starting value of the percentage label, which reads "0 %".
     */
    public static final int DEFAULT_VALUE = 0;
    public Button downloadButton;
    public ChapterDatabase databaseHelper;
    public ProgressBar progressBar;
    public int requestCount;
    public TextView percentageText;
    /**
     * Top banner created in onCreate and paused, resumed and destroyed along with the activity.
     */
    public AdView adView;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // "fourlist" in any case leaves back at its default: no list screen and no ad.
        if (!AppConstants.bengalListKind.equalsIgnoreCase("fourlist")) {
            if (AppConstants.bengalListKind.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, WESTBENGALThreeListActivity.class);
                // Same clear-top flag as the other screens, so activities above an existing list
                // screen are removed.
                intent.setFlags(67108864);
                startActivity(intent);
                // If the ad has not arrived yet, navigation still happens and no ad is shown.
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else {
                Intent intent = new Intent(this, WESTBENGALTwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }

        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // Backslash-n pairs become line breaks, and the converted title is stored back in the
        // shared field.
        AppConstants.bengalTitle = AppConstants.bengalTitle.replace("\\n", "\n");
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.bengalTitle);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);

        databaseHelper = new ChapterDatabase(this);


        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentageText = findViewById(R.id.downloading_percentage);

        percentageText.setText(DEFAULT_VALUE + " %");
        // Leaves the button ready for taps before its listener is attached at the end of onCreate.
        downloadButton.setClickable(true);

        AdRequest adRequest = AdRequestFactory.createAdRequest();
        // The callback can finish at any time, even after the user has left, and it simply
        // overwrites the field.
        InterstitialAd.load(this,getResources().getString(R.string.admob_download), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1 ;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null ;
            }
        });

        // Each loaded native ad is passed to a CallbackDispatcher built with this activity and 17.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new CallbackDispatcher(this, 17)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        FrameLayout adViewContainer = findViewById(R.id.top_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_top_banner));

        AdRequest bannerRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(adViewContainer, adView, "collapsible", "top"));

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive width is in dp, width pixels divided by density: 1080 px at density 2.75
        // gives 392.7, which the cast truncates to 392.
        AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        // The size has to be set before loadAd, which is why it comes before the request is sent.
        adView.setAdSize(adSize1);
        adView.loadAd(bannerRequest);

        // Download handling is delegated to DownloadClickListener, constructed with this activity
        // and 5.
        downloadButton.setOnClickListener(new DownloadClickListener(this,5));
    }

    public final String formatSizeMb(long sizeBytes) {
        // Divides by 1,048,576 and keeps two decimals, using Locale.ENGLISH so the separator is
        // always a dot: 1,500,000 bytes gives "1.43Mb" and 0 gives "0.00Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", ((double) sizeBytes) / (1024.0 * 1024));
    }

    /**
     * With lock true, a landscape screen is held in landscape on either side, and any other
     * orientation gets SCREEN_ORIENTATION_SENSOR_PORTRAIT.
     */
    public final void setLockedOrientation(boolean lock) {
        if (lock) {
            setRequestedOrientation(
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                            ?
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            :
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            );
        } else {
            // Unlocking also clears FLAG_NOT_TOUCHABLE so the window accepts touches again, then
            // FULL_USER lets the user's rotation settings apply.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onDestroy() {
        // The null check lets these lifecycle calls run even if onCreate did not get as far as
        // creating the banner.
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
}
