/*
 * Runs the download screen for the selected Punjab book: it titles the screen from
 * AppConstants.punjabTitle, starts the percentage label at 0 %, and wires the download button to
 * DownloadClickListener. It manages its own ads instead of MyApplication's banners: an
 * interstitial kept for back navigation, a native ad handed to CallbackDispatcher, and a top
 * adaptive banner that is paused, resumed and destroyed with the lifecycle. formatSize and
 * lockOrientation are public helpers, one for turning byte counts into text and one for pinning or
 * releasing the screen orientation.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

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
import chapters2.DatabaseOpener;
import constants.AppConstants;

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

public class PUNJABDownloadPdf extends AppCompatActivity {
    /**
     * Created in onCreate; the lifecycle methods check it for null before use.
     */
    public AdView topBannerAd;
    /**
     * Null until the load callback delivers an ad and set back to null on failure; onBackPressed
     * shows it only when non-null, so a back press before the ad arrives shows nothing.
     */
    public InterstitialAd interstitialAd;

    public DatabaseOpener dbHelper;
    public Button downloadButton;
    public ProgressBar progressBar;
    public TextView percentageText;
    public int pendingCount;

    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        setContentView(R.layout.activity_downloadpdf);

        // The literal backslash-n pairs become line breaks, and the result is written back to the
        // shared title.
        String str = AppConstants.punjabTitle;
        str = str.replace("\\n", "\n");
        AppConstants.punjabTitle = str;

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.punjabTitle);

        // Add the back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new DatabaseOpener(this);
        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        percentageText = (TextView) findViewById(R.id.downloading_percentage);
        percentageText.setText("0 %");
        downloadButton.setClickable(true);

        // The load is asynchronous, and the callbacks only store or clear the reference; nothing
        // is shown at load time.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.buildRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        PUNJABDownloadPdf.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        PUNJABDownloadPdf.this.interstitialAd = null;
                    }
                });

        // The native ad goes to CallbackDispatcher, built with this activity and the code 12;
        // neither the loader nor the ad is kept here.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new CallbackDispatcher(this, 12))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

        // Load Top Banner ad inside ad Container
        FrameLayout adTopContainer = findViewById(R.id.top_ad_view_container);
        this.topBannerAd = new AdView(this);

        AdView aViewTop = this.topBannerAd;
        String string = getString(R.string.admob_top_banner);
        aViewTop.setAdUnitId(string);

        // AdHelper builds the banner request from the AdMobAdapter class and the value
        // MediaDrmFactory.addViewWithBundle returns for the container, the banner and the pair
        // collapsible/top.
        AdRequest rByTop = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(adTopContainer, aViewTop, "collapsible", "top"));

        // The adaptive width is in density-independent units, pixels divided by density and
        // truncated: 1080 px at density 2.75 gives 392.7, which is passed as 392. The size is set
        // before loadAd, since an AdView needs a size before its first load.
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(/* display */ getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        AdSize adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / displayMetrics.density));
        aViewTop.setAdSize(adaptiveAdSize);
        aViewTop.loadAd(rByTop);

        // Set Action clicking on to the downloadButton Button
        downloadButton.setOnClickListener(new DownloadClickListener(this, 2));
    }

    /**
     * Converts bytes to mebibytes with two decimals; Locale.ENGLISH keeps a dot as the decimal
     * mark on every device. For example, 1,572,864 bytes prints as 1.50Mb, and 0 bytes prints as
     * 0.00Mb.
     */
    public String formatSize(long size) {
        return String.format(Locale.ENGLISH, "%.2fMb", size / 1024.0 / 1024.0);
    }

    /**
     * Passing true pins the screen to its current orientation family, where the SENSOR_ variants
     * still allow a 180 degree turn; passing false hands rotation back to the user's settings.
     */
    public void lockOrientation(boolean lock) {
        // When locking, landscape is mapped to SENSOR_LANDSCAPE and portrait to SENSOR_PORTRAIT. In
        // any other orientation the value stays -1 (SCREEN_ORIENTATION_UNSPECIFIED).
        int currentOrientation = -1;
        if (lock) {
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE -> currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                case Configuration.ORIENTATION_PORTRAIT -> currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        } else {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            // Unlocking also clears FLAG_NOT_TOUCHABLE, so the window accepts touches again if
            // that flag had been set.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        setRequestedOrientation(currentOrientation);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // fourlist and Threelist, compared ignoring case, pick their own list screens, and any
        // other value goes to PUNJABTwoListActivity; punjabListType must not be null.
        if (AppConstants.punjabListType.equalsIgnoreCase("fourlist")) {
            Intent intent = new Intent(PUNJABDownloadPdf.this, PUNJABFourListActivity.class);
            // clear the activities above the target
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Each branch shows the interstitial only if one has finished loading by now.
            if (this.interstitialAd != null) {
                this.interstitialAd.show(this);
            }
        } else if (AppConstants.punjabListType.equalsIgnoreCase("Threelist")) {
            Intent intent = new Intent(PUNJABDownloadPdf.this, PUNJABThreeListActivity.class);
            // clear the activities above the target
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (this.interstitialAd != null) {
                this.interstitialAd.show(this);
            }
        } else {
            Intent intent = new Intent(PUNJABDownloadPdf.this, PUNJABTwoListActivity.class);
            // clear the activities above the target
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (this.interstitialAd != null) {
                this.interstitialAd.show(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (this.topBannerAd != null) {
            // Only the top banner is released here; the interstitial and native ad are not
            // touched.
            this.topBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iItemId = item.getItemId();
        if (iItemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (this.topBannerAd != null) {
            // The banner is paused before super.onPause and resumed after super.onResume, in
            // mirror order.
            this.topBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.topBannerAd != null) {
            this.topBannerAd.resume();
        }
    }
}
