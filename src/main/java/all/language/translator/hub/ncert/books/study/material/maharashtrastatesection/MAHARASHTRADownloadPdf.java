/*
 * Download screen for a single book PDF. onCreate sets the title, opens a ChapterDatabase, binds
 * the download button, horizontal progress bar and percentage label, and gives the button a
 * DownloadClickListener built with this activity. It also starts three independent ad loads: an
 * interstitial kept in interstitialAd for back navigation, a native ad through AdLoader, and a
 * collapsible top banner sized to the screen width. onPause, onResume and onDestroy drive the
 * banner held in adView.
 */
package all.language.translator.hub.ncert.books.study.material.maharashtrastatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.MultiCallbackAdapter;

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
import pdf.download.DownloadClickListener;

import java.util.Locale;
import java.util.Objects;

public class MAHARASHTRADownloadPdf extends AppCompatActivity {
    /**
     * Created in onCreate for this activity.
     */
    public ChapterDatabase databaseHelper;
    public Button downloadButton;
    public ProgressBar progressBar;
    public TextView percentageText;
    /**
     * Null until the asynchronous load succeeds, and set back to null on failure. onBackPressed
     * shows the ad only while this field is non-null.
     */
    public InterstitialAd interstitialAd;
    public int downloadId;
    /**
     * Assigned in onCreate. The lifecycle methods still copy it to a local and check for null
     * before use.
     */
    public AdView adView;
    public int state;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        AppConstants.maharashtraTitle = AppConstants.maharashtraTitle.replace("\\n", "\n");
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.maharashtraTitle);
        ActionBar supportActionBar1 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar1);
        supportActionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        databaseHelper = new ChapterDatabase(this);
        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentageText = findViewById(R.id.downloading_percentage);
        // The label starts at "0 %" before any progress has been reported.
        percentageText.setText("0 %");
        downloadButton.setClickable(true);
        // InterstitialAd.load returns at once, and its result arrives later in one of the two
        // callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                // The parameter has the same name as the field, so the qualified
                // MAHARASHTRADownloadPdf.this is needed. A plain interstitialAd = interstitialAd
                // would assign the parameter to itself and leave the field null.
                MAHARASHTRADownloadPdf.this.interstitialAd = interstitialAd;
            }
        });
        // The native ad is requested separately, and its result is delivered to the
        // MultiCallbackAdapter built with this activity.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new MultiCallbackAdapter(this, 11))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
        FrameLayout adContainerView = findViewById(R.id.top_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_top_banner));
        // The bundle returned for "collapsible" and "top" becomes the network extras of the banner
        // request through AdHelper.buildAdRequest with the AdMob adapter class.
        Bundle bundle = MediaDrmFactory.addViewWithBundle(adContainerView, adView, "collapsible", "top");
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, bundle);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent pixels, truncating toward
        // zero. Example: 1080 px at density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);
        // Requests an anchored adaptive banner whose height fits that width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        downloadButton.setOnClickListener(new DownloadClickListener(this, 4));
    }

    /**
     * With true, a screen already in landscape is held in sensor landscape, and any other screen
     * requests sensor portrait. With false, touch input is re-enabled by
     * clearing FLAG_NOT_TOUCHABLE and the full user orientation is allowed.
     */
    public final void setOrientationLocked(boolean value) {
        int newOrientation;
        if (value) {
            Configuration configOrientation = getResources().getConfiguration();
            // The lock follows whatever orientation is showing now. A configuration that is
            // neither portrait nor landscape also gets sensor portrait.
            if (configOrientation.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                newOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                newOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;

        }
        // Both branches assign newOrientation, so every call replaces the orientation requested
        // before it.
        setRequestedOrientation(newOrientation);
    }

    @Override
    public final void onBackPressed() {
        // The list screen is started before the interstitial is shown. When no ad has loaded, the
        // early returns skip only the show call.
        super.onBackPressed();
        if (!AppConstants.maharashtraListType.equalsIgnoreCase("fourlist")) {
            InterstitialAd ad;
            if (AppConstants.maharashtraListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, MAHARASHTRAThreeListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                ad = this.interstitialAd;
                if (ad == null) {
                    return;
                }
            } else {
                Intent intent = new Intent(this, MAHARASHTRATwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                ad = this.interstitialAd;
                if (ad == null) {
                    return;
                }
            }
            // Reached only with a non-null ad, because both branches return when the field is
            // null.
            ad.show(this);
        }
    }

    /**
     * Divides by 1048576, which is 1024 × 1024 bytes. It formats two decimals with the English
     * locale so the separator is always a dot. Example: 1,500,000 bytes gives 1.4305…, which
     * becomes "1.43Mb".
     */
    public final String formatSizeMb(long sizeBytes) {
        double sizeMb = sizeBytes / 1048576.0;
        return String.format(Locale.ENGLISH, "%.2fMb", sizeMb);
    }

    @Override
    public final void onDestroy() {
        // The field is read once into a local, and the null check guards against onCreate having
        // stopped before the banner was created.
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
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
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }


}
