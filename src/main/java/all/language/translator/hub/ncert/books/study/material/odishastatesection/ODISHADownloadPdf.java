/*
 * Download screen for one PDF. It sets the title from AppConstants.odishaTitle, opens a
 * ChapterDatabase and hands the download button to a DownloadClickListener built with this
 * activity and code 6. The public fields dbHelper, progressBar, percentageText, downloadButton and
 * downloadID are reachable from outside. Alongside this it loads an interstitial into
 * interstitialAd, a native ad through ListenerDispatcher and an adaptive banner in the top
 * container. Back navigation starts a parent list screen chosen by AppConstants.odishaListType and
 * then shows the interstitial if one has loaded.
 */
package all.language.translator.hub.ncert.books.study.material.odishastatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.DownloadClickListener;
import app.ads.ListenerDispatcher;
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

import androidx.appcompat.app.AppCompatActivity;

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

public class ODISHADownloadPdf extends AppCompatActivity {

    public ChapterDatabase dbHelper;
    public Button downloadButton;
    public static final int defaultFlag = 0;
    public ProgressBar progressBar;
    public int downloadID;
    public TextView percentageText;
    public com.google.android.gms.ads.AdView adView;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    // Locks the orientation while busy; unlocking also makes the window touchable again
    public void setOrientationLocked(boolean lock) {
        int masterOrientation;
        // Locking keeps the current orientation but still follows the sensor within it: a
        // landscape screen gets SENSOR_LANDSCAPE, so it can turn 180 degrees but never switches to
        // portrait.
        if (lock) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                masterOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                masterOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        }
        else {
            // Only the unlock branch touches FLAG_NOT_TOUCHABLE; the lock branch does not set it.
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // FULL_USER hands rotation back to the sensor and the user's rotation setting.
            masterOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        this.setRequestedOrientation(masterOrientation);
    }

    public String formatMegabytes(long megaBytes) {
        // The value is treated as bytes and divided by 1024*1024. For example, 5242880 formats as
        // "5.00Mb". Locale.ENGLISH keeps the decimal separator a dot whatever the device locale
        // is.
        return String.format(Locale.ENGLISH, "%.2fMb", megaBytes / (1024.0 * 1024.0));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With "fourlist" only the default back handling runs. Otherwise the parent list screen is
        // started with CLEAR_TOP, and the interstitial is shown only if it is non-null. It stays
        // null until onAdLoaded runs, and it is reset to null after a failed load.
        if (!AppConstants.odishaListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.odishaListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(ODISHADownloadPdf.this, ODISHAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(ODISHADownloadPdf.this);
                }
            } else {
                Intent intent = new Intent(ODISHADownloadPdf.this, ODISHATwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(ODISHADownloadPdf.this);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);

        // Literal backslash-n pairs in the shared title become line breaks, and the converted text
        // is stored back into AppConstants.
        AppConstants.odishaTitle = AppConstants.odishaTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.odishaTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);

        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentageText = findViewById(R.id.downloading_percentage);
        // The percentage label starts at zero before any download progress is reported.
        percentageText.setText("0 %");
        downloadButton.setClickable(true);

        // The interstitial loads asynchronously; until a callback runs, interstitialAd keeps its
        // initial null.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download),
                AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load clears the field, so onBackPressed skips showing an ad.
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly.
                        ODISHADownloadPdf.this.interstitialAd = interstitialAd;

                    }
                });

        AdLoader.Builder builder = new AdLoader.Builder(ODISHADownloadPdf.this, getResources().getString(R.string.admob_native));

        // The native ad result is handled by ListenerDispatcher, created with this activity and
        // code 14.
        builder.forNativeAd(new ListenerDispatcher(ODISHADownloadPdf.this, 14));

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

        FrameLayout adContainer = findViewById(R.id.top_ad_view_container);

        adView = new AdView(ODISHADownloadPdf.this);
        adView.setAdUnitId(getResources().getString(R.string.admob_top_banner));
        // AdHelper builds the request with AdMobAdapter as the extras class. The extras bundle is
        // returned by MediaDrmFactory.addViewWithBundle, which receives the container, the banner
        // view and the values "collapsible" and "top".
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(adContainer, adView, "collapsible", "top"));

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Adaptive banner sizes take a width in dp, so the pixel width is divided by density. For
        // example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ODISHADownloadPdf.this, adWidth);

        // The ad size has to be set before loadAd is called on the AdView.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        downloadButton.setOnClickListener(new DownloadClickListener(ODISHADownloadPdf.this,6));
    }

    @Override
    public void onPause() {

        // The null checks guard lifecycle calls that arrive when the banner view was never
        // created.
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
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
