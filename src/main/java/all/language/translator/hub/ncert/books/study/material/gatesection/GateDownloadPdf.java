/*
 * Download screen for the selected GATE PDF. It titles itself from AppConstants.gateTitle and
 * hands the download button to a DownloadClickListener. Unlike the list screens, it loads its own
 * interstitial, a native ad and a collapsible top banner directly, and manages that banner's
 * lifecycle itself. formatFileSize and setOrientationLocked are public helpers that this class
 * does not call itself. Back starts the list screen chosen by AppConstants.gateListType and shows
 * the interstitial only if one has loaded.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.adapter.ChapterDatabase;
import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;
import pdf.download.DownloadClickListener;
import callbacks.MultiCallbackAdapter;

import all.language.translator.hub.ncert.books.study.material.R;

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

public class GateDownloadPdf extends AppCompatActivity {


    public static final int DEFAULT_POSITION = 0;
    /**
     * Created in onCreate; this class does not read from it or close it.
     */
    public ChapterDatabase dbHelper;


    public int orientationMode;
    /**
     * The progress bar, button and percentage text are looked up in onCreate. The text starts at 0
     * % and the button starts clickable.
     */
    public ProgressBar progressBar;
    public Button downloadButton;
    public TextView percentageText;

    // Admob Ads
    public InterstitialAd interstitialAd;

    /**
     * Created in onCreate. The pause, resume and destroy handlers null-check it.
     */
    public AdView topAdView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // Same backslash-n to line-break rewrite as the PDF viewer, applied to the shared title.
        AppConstants.gateTitle = AppConstants.gateTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.gateTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);



        downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);

        percentageText = (TextView) findViewById(R.id.downloading_percentage);

        percentageText.setText("0 %");
        downloadButton.setClickable(true);


        // Admob Ads

        InterstitialAd.load(this, getResources().getString(R.string.admob_download),
                AdRequestFactory.createAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The callback fires asynchronously. Until it does, the field stays null
                        // and back navigation shows no ad.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so onBackPressed skips the ad.
                        interstitialAd = null;
                    }
                });

        // The native ad is handled by a MultiCallbackAdapter built with this activity and 4. It
        // uses a plain request, while the interstitial uses AdRequestFactory.
        AdLoader.Builder builder1 = new AdLoader.Builder(this, getResources().getString(R.string.admob_native));
        AdLoader adLoader = builder1.forNativeAd(new MultiCallbackAdapter(this, 4)).

                build();
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        adLoader.loadAd(adRequest1);

        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        topAdView = new AdView(this);
        topAdView.setAdUnitId(getString(R.string.admob_top_banner));
        // The container, the view and the collapsible/top pair go to MediaDrmFactory, and AdHelper
        // turns the result into the request for AdMobAdapter.
        AdRequest adTopRequest2 = AdHelper.buildAdRequest(AdMobAdapter.class,
                MediaDrmFactory.addViewWithBundle(topAdContainer, topAdView, "collapsible", "top"));
        // The banner width in dp is widthPixels / density, truncated by the cast. For example,
        // 1080 px at density 2.75 gives 392 dp.
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (displayMetrics.widthPixels / displayMetrics.density));

        topAdView.setAdSize(adSize1);
        topAdView.loadAd(adTopRequest2);
        downloadButton.setOnClickListener(new DownloadClickListener(this, 1));

    }


    /**
     * Divides by 1,048,576 as a double and keeps two decimals. Locale.ENGLISH forces a '.'
     * separator. For example, 1,536,000 bytes gives "1.46Mb", and 0 gives "0.00Mb".
     */
    public final String formatFileSize(long size) {
        double Megabyte = 1024 * 1024;

        return String.format(Locale.ENGLISH, "%.2fMb",
                (size / Megabyte));
    }


    /**
     * While locked, a landscape screen stays landscape and may flip between the two landscape
     * sides by sensor; portrait maps to SENSOR_PORTRAIT. Unlocking clears FLAG_NOT_TOUCHABLE so the
     * window accepts touches again; locking leaves that flag unchanged.
     */
    public final void setOrientationLocked(boolean locked) {
        int screenOrientation;
        if (locked) {
            screenOrientation = (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) ?
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // FULL_USER lets the sensor pick any rotation, subject to the user's rotation setting.
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }

        setRequestedOrientation(screenOrientation);
    }


    @Override
    public final void onBackPressed() {
        // The screen finishes first, then the list screen is started with CLEAR_TOP. Any
        // gateListType other than these two leads to GateTwoListActivity.
        super.onBackPressed();

        if (AppConstants.gateListType.equalsIgnoreCase("fourlist")) {
            Intent i = new Intent(GateDownloadPdf.this, GateFourListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

            // Shown only when the asynchronous load has delivered an ad.
            if (interstitialAd != null)
                interstitialAd.show(this);

        } else if (AppConstants.gateListType.equalsIgnoreCase("Threelist")) {
            Intent i = new Intent(GateDownloadPdf.this, GateThreeListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

            if (interstitialAd != null)
                interstitialAd.show(this);

        } else {
            Intent i = new Intent(GateDownloadPdf.this, GateTwoListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

            if (interstitialAd != null)
                interstitialAd.show(this);

        }


    }

    @Override
    public final void onDestroy() {
        // The null checks cover a banner that was never created because onCreate failed before
        // that point.
        if (topAdView != null) {
            topAdView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {

        if (topAdView != null) {
            topAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
         super.onResume();
        if (topAdView != null) {
            topAdView.resume();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
