/*
 * Download screen for a Kerala book PDF: it shows the title, a download button, a horizontal
 * progress bar and a percentage label that starts at "0 %", and it hands the button click to
 * DownloadClickListener together with this activity. The screen manages its own ads instead of the
 * shared MyApplication banners: an interstitial, a native ad through MultiCallbackAdapter, and a
 * collapsible adaptive banner at the top. Its views and databaseHelper are public fields, and
 * formatSize and setOrientationLock are public helpers. Back reopens a list screen chosen by
 * AppConstants.keralaListType and shows the interstitial only if one has loaded.
 */
package all.language.translator.hub.ncert.books.study.material.keralastatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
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

import callbacks.MultiCallbackAdapter;
import pdf.download.DownloadClickListener;

import constants.AppConstants;
import chapter.ChapterDatabase;

import java.util.Locale;
import java.util.Objects;

public class KERALADownloadPdf extends AppCompatActivity {

    public ChapterDatabase databaseHelper;
    public Button downloadButton;

    public ProgressBar progressBar;
    public TextView percentageText;
    public AdView topBannerAd;

    /**
     * Null until the asynchronous load succeeds, and reset to null if a load fails; onBackPressed
     * checks for null before calling show.
     */
    public InterstitialAd interstitialAd;
    public int downloadId;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);

        // Replace \n with newline char
        AppConstants.keralaTitle = AppConstants.keralaTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.keralaTitle);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);

        databaseHelper = new ChapterDatabase(this);
        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentageText = findViewById(R.id.downloading_percentage);
        percentageText.setText("0 %");
        downloadButton.setClickable(true);

        AdRequest adRequest = AdRequestFactory.newAdRequest();
        // The callback fills interstitialAd later, so a back press before it arrives reopens the
        // list without an ad.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The parameter shadows the field, so the qualified KERALADownloadPdf.this is
                    // needed to store the loaded ad.
                    KERALADownloadPdf.this.interstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // No parameter has this name here, so this line clears the activity field and
                    // drops any ad stored earlier.
                    interstitialAd = null;
                }
            });

        AdLoader adLoader =  new AdLoader.Builder(this,getResources().getString(R.string.admob_native))
                .forNativeAd(new MultiCallbackAdapter(this,9))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        FrameLayout adContainerView = findViewById(R.id.top_ad_view_container);
        topBannerAd = new AdView(this);
        topBannerAd.setAdUnitId(getString(R.string.admob_top_banner));
        // The container, the banner and the strings "collapsible" and "top" go to
        // MediaDrmFactory.addViewWithBundle, and AdHelper turns its result into the request using
        // the AdMob adapter class.
        AdRequest adBannerRequest = AdHelper.buildAdRequest(AdMobAdapter.class,
                MediaDrmFactory.addViewWithBundle(adContainerView, topBannerAd, "collapsible", "top"));
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Adaptive banner sizes take a width in density-independent pixels. For example, 1080 px
        // at density 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // Set the adaptive ad size on the ad view.
        topBannerAd.setAdSize(adSize);
        topBannerAd.loadAd(adBannerRequest);

        downloadButton.setOnClickListener(new DownloadClickListener(this,3));
    }

    /**
     * Divides by 1024*1024 and prints two decimals using the English locale, so the separator is a
     * dot on every device: 5,242,880 bytes gives "5.00Mb" and 0 gives "0.00Mb".
     */
    public final String formatSize(long size) {
        return String.format(Locale.ENGLISH,"%.2fMb", (double) size / (1024 * 1024));
    }

    // Locks the screen orientation while downloading, or releases the lock afterwards.
    public final void setOrientationLock(boolean lock) {
        int orientation;
        if (lock) {
            int currentOrientation = getResources().getConfiguration().orientation;
            // Configuration orientation 2 is landscape. Landscape requests 6 (sensor landscape),
            // and anything else requests 7 (sensor portrait).
            orientation = currentOrientation == 2 ? 6 : 7;
        } else {
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; clearing it lets the window
            // take touches again. Only the unlock branch touches this flag.
            getWindow().clearFlags(16);
            // 13 is the full-user orientation, so rotation follows the device's rotation setting
            // again after the lock is released.
            orientation = 13;
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The branching matches the viewer screen: "fourlist" starts nothing, "Threelist" reopens
        // the three-level list, and any other value opens the two-level list. Each reopen uses
        // FLAG_ACTIVITY_CLEAR_TOP (67108864).
        if (!AppConstants.keralaListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.keralaListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, KERALAThreeListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else {
                Intent intent = new Intent(this, KERALATwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The null guard means destroy, pause and resume are skipped if the banner was never
        // created.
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

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            KERALADownloadPdf.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public int retryCount = 0;

}
