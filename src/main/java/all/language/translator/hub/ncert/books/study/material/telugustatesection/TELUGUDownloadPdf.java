/*
 * Screen from which a chapter PDF is downloaded. onCreate sets the title from shared AppConstants
 * state, prepares the download button, a horizontal progress bar and a percentage label, and hands
 * the button to a DownloadClickListener built with this activity. It also requests an
 * interstitial, a native ad and a collapsible adaptive top banner. The interstitial reference
 * filled in by the load callback is read again in onBackPressed. This activity owns its banner
 * view and pauses, resumes and destroys it with the lifecycle. formatMegabytes and
 * setOrientationLocked are public helpers.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.CallbackDispatcher;
import app.ads.MediaDrmFactory;

import app.clicks.DownloadClickListener;
import constants.AppConstants;
import chapter.ChapterDatabase;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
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

import java.util.Locale;
import java.util.Objects;

public class TELUGUDownloadPdf extends AppCompatActivity {
    /**
     * Owned by this activity, unlike the other screens here, which use MyApplication's shared
     * banners, so its lifecycle calls are made in this class.
     */
    public AdView adView;
    /**
     * Reset to null when loading fails. onBackPressed shows it only when it is non-null, so a back
     * press before an ad arrives shows nothing.
     */
    public InterstitialAd mInterstitialAd;
    public ChapterDatabase dbHelper;
    public Button downloadButton;

    public ProgressBar progressBar;
    public static final int defaultValue = 0;
    public int pageCount;
    public TextView percentageText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_downloadpdf);
        // This is the same one-way replacement as in the PDF viewer screen, so the shared title
        // keeps real line breaks after either screen runs.
        AppConstants.teluguTitle = AppConstants.teluguTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.teluguTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);
        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);


        percentageText = findViewById(R.id.downloading_percentage);
        percentageText.setText("0 %");

        downloadButton.setClickable(true);

        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.create(), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        // The loaded native ad is handed to the CallbackDispatcher created with this activity;
        // this class keeps no reference to it.
        new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new CallbackDispatcher(this, 15
                )).build().loadAd(new AdRequest.Builder().build());

        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_top_banner));


        // The extras returned here go into the request that the next line builds for AdMobAdapter.
        Bundle testDeviceExtras = MediaDrmFactory.addViewWithBundle(topAdContainerView, adView, "collapsible", "top");
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, testDeviceExtras);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());

        // Converts the screen width from pixels to density-independent units and truncates. For
        // example, 1080 px at density 2.75 gives 392.7, which is cast to 392, and the adaptive
        // banner size is requested for that width.
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // Get the ad size with screen width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);


        // The size has to be set before loadAd is called on the AdView.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        // Download handling lives in DownloadClickListener, built with this activity. The button,
        // progress bar and percentage label it may need are public fields of this class.
        downloadButton.setOnClickListener(new DownloadClickListener(this, 4));

    }

    /**
     * Divides the byte count by 1048576 and prints two decimals with an "Mb" suffix. For example,
     * 5242880 gives "5.00Mb" and 1572864 gives "1.50Mb". Locale.ENGLISH keeps the decimal
     * separator a dot whatever the device locale is.
     */
    public final String formatMegabytes(long j) {
        Locale locale = Locale.ENGLISH;
        return String.format(locale, "%.2fMb", Double.valueOf(j / 1048576.0d));
    }

    /**
     * When z is true, one of two fixed orientation values is requested, chosen by whether the
     * current configuration's orientation equals 2. When z is false, a window flag is cleared
     * first and a third value is requested.
     */
    public final void setOrientationLocked(boolean z) {
        if (!z) {
            getWindow().clearFlags(16);
        }
        setRequestedOrientation(z ? getResources().getConfiguration().orientation == 2 ? 6 : 7 : 13);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onBackPressed() {
        // Routing is the same as in the PDF viewer screen. The interstitial shown here is this
        // activity's own, loaded in onCreate, and it appears only once it has arrived.
        super.onBackPressed();
        if (!AppConstants.teluguListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.teluguListType.equalsIgnoreCase("Threelist")) {
                Intent i = new Intent(TELUGUDownloadPdf.this, TELUGUThreeListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                }
            } else {
                Intent i = new Intent(TELUGUDownloadPdf.this, TELUGUTwoListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                }

            }
        }
    }





    @Override
    public final void onDestroy() {
        // The null checks here and in onPause and onResume cover the case where adView was never
        // assigned in onCreate.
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
