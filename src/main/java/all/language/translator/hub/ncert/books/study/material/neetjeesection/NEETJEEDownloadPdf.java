/*
 * Download screen for a NEET or JEE PDF. It shows the converted title, a download button, a
 * horizontal progress bar and a percentage label that starts at "0 %". The button's
 * ButtonClickListener receives this activity. formatMegabytes and setOrientationLock are public
 * helpers that turn byte counts into text and pin or release the screen orientation. The screen
 * also loads an interstitial, a native ad and a collapsible adaptive top banner, and it pauses,
 * resumes and destroys that banner itself. Back with list type "Threelist" returns to
 * NEETJEEThreeListActivity and shows the interstitial if one loaded.
 */
package all.language.translator.hub.ncert.books.study.material.neetjeesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;
import app.ads.MultiCallback2;

import callbacks.ButtonClickListener;

import chapter.ChapterDatabase;

import constants.AppConstants;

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

public class NEETJEEDownloadPdf extends AppCompatActivity {

    public int spareCount;
    public ChapterDatabase downloader;
    public Button downloadButton;
    public ProgressBar progressBar;
    public TextView percentageText;
    /**
     * Null until the load callback delivers an ad, and reset to null if loading fails.
     * onBackPressed checks for null before showing it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created in this activity rather than through the shared ad manager, so the lifecycle methods
     * below must pause, resume and destroy it.
     */
    public AdView topBannerAd;
    public static final int defaultIndex;

    @Override
    public final void onCreate(Bundle classDownloadLaunchOnApplyBundle) {
        super.onCreate(classDownloadLaunchOnApplyBundle);
        setContentView(R.layout.activity_downloadpdf);
        String classDownloadLaunchEffectiveBook = AppConstants.neetTitle;
        // Literal backslash-n pairs become real line breaks and the result is written back. A
        // title already converted elsewhere passes through unchanged, because no backslash-n pairs
        // remain.
        String replacedBook = classDownloadLaunchEffectiveBook.replace("\\n", "\n");
        AppConstants.neetTitle = replacedBook;
        ActionBar classDownloadLaunchSupportActionBar = super.getSupportActionBar();
        Objects.requireNonNull(classDownloadLaunchSupportActionBar);
        classDownloadLaunchSupportActionBar.setTitle(AppConstants.neetTitle);
        ActionBar classDownloadLaunchSupportActionBar2 = super.getSupportActionBar();
        Objects.requireNonNull(classDownloadLaunchSupportActionBar2);
        classDownloadLaunchSupportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar classDownloadLaunchSupportActionBar3 = super.getSupportActionBar();
        Objects.requireNonNull(classDownloadLaunchSupportActionBar3);
        classDownloadLaunchSupportActionBar3.setHomeButtonEnabled(true);

        downloader = new ChapterDatabase(this);

        this.downloadButton = (Button) this.findViewById(R.id.Downloadpdfbutton);
        progressBar = (ProgressBar) this.findViewById(R.id.progress_horizontal);
        percentageText = (TextView) this.findViewById(R.id.downloading_percentage);
        // The label starts at zero percent before any progress is reported.
        percentageText.setText("0 %");
        downloadButton.setClickable(true);

        AdRequest classDownloadLaunchAdRequest = AdRequestFactory.newAdRequest();
        // Loading is asynchronous, so interstitialAd stays null until onAdLoaded runs.
        InterstitialAd.load(this, this.getResources().getString(R.string.admob_download), classDownloadLaunchAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@androidx.annotation.NonNull InterstitialAd classDownloadLaunchInterstitialAd) {
                interstitialAd = classDownloadLaunchInterstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError classDownloadLaunchLoadAdError) {
                interstitialAd = null;
            }
        });

        AdLoader classDownloadLaunchNativeLoader = new AdLoader.Builder(this, this.getResources().getString(R.string.admob_native)).forNativeAd(new MultiCallback2(this, 10)).build();
        classDownloadLaunchNativeLoader.loadAd(new AdRequest.Builder().build());

        FrameLayout classDownloadLaunchTopAdContainer = this.findViewById(R.id.top_ad_view_container);

        topBannerAd = new AdView(this);
        topBannerAd.setAdUnitId(getString(R.string.admob_top_banner));
        // The request is built for the AdMob adapter with the extras returned after the banner is
        // added to the top container, which include the "collapsible" and "top" pair.
        AdRequest classDownloadLaunchBannerRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(classDownloadLaunchTopAdContainer, topBannerAd, "collapsible", "top"));

        DisplayMetrics classDownloadLaunchDisplayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner API expects the width in dp, so pixels are divided by density and
        // truncated. For example, 1080 px at density 2.75 gives 392 dp.
        int classDownloadLaunchAdWidth = (int) (classDownloadLaunchDisplayMetrics.widthPixels / classDownloadLaunchDisplayMetrics.density);
        AdSize classDownloadLaunchAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, classDownloadLaunchAdWidth);
        // The size must be set before loadAd is called, which is why this step comes before the
        // load below.
        topBannerAd.setAdSize(classDownloadLaunchAdSize);

        topBannerAd.loadAd(classDownloadLaunchBannerRequest);

        this.downloadButton.setOnClickListener(new ButtonClickListener(this, 3));

    }

    /**
     * Divides by 1048576 (2^20) and formats to two decimals with the English locale, so the
     * decimal mark is always a dot. For example, 1572864 bytes gives "1.50Mb".
     */
    public final String formatMegabytes(long classDownloadLaunchDownloadedBytes) {
        double classDownloadLaunchNumberMegaBytes = ((double) (classDownloadLaunchDownloadedBytes)) / 1048576L;
        String formattedMegabytes = String.format(Locale.ENGLISH, "%.2fMb", classDownloadLaunchNumberMegaBytes);
        return formattedMegabytes;
    }

    // true keeps the current orientation while downloading, false releases it and re-enables touches
    public final void setOrientationLock(boolean rotateDownloadLaunchChange) {
        int currentDownloadLaunchOrientation;

        if (rotateDownloadLaunchChange) {
            Configuration classDownloadLaunchConfiguration = getResources().getConfiguration();
            // Landscape is pinned to sensor landscape so both landscape sides are allowed. Any
            // other orientation is pinned to sensor portrait.
            if (classDownloadLaunchConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                currentDownloadLaunchOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                currentDownloadLaunchOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        } else {
            // FULL_USER allows every orientation that the user's own rotation setting permits.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            currentDownloadLaunchOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }

        // Applied in both branches, so the same call both pins and releases the orientation.
        setRequestedOrientation(currentDownloadLaunchOrientation);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (AppConstants.neetListType.equalsIgnoreCase("fourlist")) {

        } else if (AppConstants.neetListType.equalsIgnoreCase("Threelist")) {
            Intent classDownloadLaunchBackIntent = new Intent(this, NEETJEEThreeListActivity.class);
            classDownloadLaunchBackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(classDownloadLaunchBackIntent);
            // The ad may still be loading or may have failed, in which case nothing is shown.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem classDownloadLaunchOptionItemInputEvent) {
        if (classDownloadLaunchOptionItemInputEvent.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(classDownloadLaunchOptionItemInputEvent);
    }

    @Override
    public final void onDestroy() {
        // Guards against a banner that was never created because onCreate failed before that
        // point.
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
    }

    static {
        defaultIndex = 0;
    }
}
