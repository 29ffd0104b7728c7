/*
 * Runs the screen from which the current book is downloaded: onCreate titles the action bar from
 * NcertState.ncertTitle, looks up the download button, progress bar and percentage label, and
 * hands the button to a DownloadClickListener created with this activity. The views, db helper and
 * interstitial are public fields, reachable by any class given this activity. Unlike the other
 * screens, this one loads and manages its own interstitial and top banner instead of using the
 * shared ad manager. Back navigation picks a list screen from NcertState.ncertListType.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import state.NcertState;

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

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.CallbackDispatcher;
import app.ads.MediaDrmFactory;
import app.clicklisteners.ChapterDbOpener;
import app.clicks.DownloadClickListener;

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

/**
 * Download screen for the book in NcertState.ncertTitle. An interstitial, a native ad and a top
 * banner are requested when it is created.
 */
public class NCERTDownloadPdf extends AppCompatActivity {
    public AdView bannerAdView;
    public Button downloadButton;
    public ChapterDbOpener dbHelper;
    public ProgressBar downloadProgress;
    public TextView percentageText;
    public int pendingOrientation;
    public InterstitialAd interstitialAd;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // Each backslash-n character pair in the title becomes a line break, and the result is
        // stored back into NcertState.
        NcertState.ncertTitle = NcertState.ncertTitle.replace("\\n", "\n");
        ActionBar supportAbr = getSupportActionBar();
        Objects.requireNonNull(supportAbr);
        supportAbr.setTitle(NcertState.ncertTitle);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setHomeButtonEnabled(true);
        dbHelper = new ChapterDbOpener(this);
        downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
        downloadProgress = (ProgressBar) findViewById(R.id.progress_horizontal);
        percentageText = (TextView) findViewById(R.id.downloading_percentage);
        // The label starts at "0 %" before any download has begun.
        percentageText.setText("0 %");
        downloadButton.setClickable(true);
        // Loading is asynchronous: interstitialAd stays null until onAdLoaded runs and is set back
        // to null on failure, so onBackPressed can only show it once it has arrived.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
        // The loader is built and used in one expression and not kept; the native ad goes to the
        // CallbackDispatcher built with this activity.
        new AdLoader.Builder(this, getResources().getString(R.string.admob_native)).forNativeAd(new CallbackDispatcher(this, 10)).build().loadAd(new AdRequest.Builder().build());
        FrameLayout container = findViewById(R.id.top_ad_view_container);
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.admob_top_banner));
        // The returned bundle becomes AdMob adapter extras on the banner request, carrying the key
        // collapsible with the value top.
        Bundle extras = MediaDrmFactory.addViewWithBundle(container, bannerAdView, "collapsible", "top");
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, extras);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner width is given in dp, so the pixel width is divided by density: 1080
        // px at density 2.75 gives 392.7, truncated to 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);
        // The click listener is attached last, after the views and ad requests above are set up.
        downloadButton.setOnClickListener(new DownloadClickListener(this, 1));
    }

    public final String formatSizeMb(long contentLength) {
        // Treats the value as bytes and divides by 1048576 (1024 * 1024), keeping two decimals;
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. For
        // example 5767168 gives "5.50Mb" and 0 gives "0.00Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", Double.valueOf(((double) contentLength) / ((double) 1048576)));
    }

    // While locked, a landscape screen keeps landscape; unlocking lets the sensor decide again
    public final void setOrientationLocked(boolean lock) {
        int orientation;
        if (lock) {
            orientation = getResources().getConfiguration().orientation == 2 ? 6 : 7;
        } else {
            // Only the unlock path clears this window flag; locking leaves window flags as they
            // are.
            getWindow().clearFlags(16);
            orientation = 13;
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished the screen; for list types other than FourList
        // and ThreeList nothing more happens and no interstitial is shown.
        if (NcertState.ncertListType.equalsIgnoreCase("FourList")) {
            Intent intent = new Intent(NCERTDownloadPdf.this, NCERTFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The interstitial is shown only if its load callback has delivered one; otherwise the
            // list screen just opens.
            if (interstitialAd != null) {
                interstitialAd.show(NCERTDownloadPdf.this);
            }
        } else if (NcertState.ncertListType.equalsIgnoreCase("ThreeList")) {
            Intent intent = new Intent(NCERTDownloadPdf.this, NCERTThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(NCERTDownloadPdf.this);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // bannerAdView is assigned partway through onCreate, so this null check and those in
        // onPause and onResume cover a screen whose onCreate stopped before that point.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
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
    public final void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
