/*
 * Download screen for a Bihar board PDF. onCreate titles the action bar, creates a ChapterDatabase
 * and passes this activity and pageIndex to ButtonClickListener, which handles the download
 * button. Unlike the other screens, it loads its own interstitial, a native ad and an adaptive top
 * banner instead of MyApplication's shared banners. The banner in adView follows pause, resume and
 * destroy. The interstitial fills in asynchronously and is shown on back only if loading
 * succeeded.
 */
package all.language.translator.hub.ncert.books.study.material.biharstatesection;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ButtonClickListener;

import chapter.ChapterDatabase;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;
import app.ads.MultiCallback2;

import java.util.Locale;
import java.util.Objects;

import constants.AppConstants;

public class BIHARDownloadPdf extends AppCompatActivity {


    /**
     * Null until the load callback succeeds, and set back to null if loading fails. onBackPressed
     * checks it before calling show.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * Constructed in onCreate; nothing in this class opens or closes it.
     */
    public ChapterDatabase downloadTask;
    public ProgressBar progressBar;
    public TextView percentageText;
    public Button downloadButton;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Copied by value into ButtonClickListener at the end of onCreate, so changing this field
     * later does not reach that listener.
     */
    public int pageIndex=DEFAULT_INDEX;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        AppConstants.biharTitle = AppConstants.biharTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.biharTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        downloadTask = new ChapterDatabase(this);

        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentageText = findViewById(R.id.downloading_percentage);
        // Progress text starts at "0 %" before any click.
        percentageText.setText("0 %");
        downloadButton.setClickable(true);

        // Loading runs asynchronously and the callback writes to the outer field. If the user
        // leaves before it finishes, interstitialAd is still null.
        InterstitialAd.load(this,getResources().getString(R.string.admob_download), AdRequestFactory.createAdRequest(),new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                BIHARDownloadPdf.this.interstitialAd =null;
            }
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd2)
            {
                BIHARDownloadPdf.this.interstitialAd = interstitialAd2;

            }

        });

        // Google ads native
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native));
        builder.forNativeAd(new MultiCallback2(this, 2));
        AdLoader build = builder.build();
        build.loadAd(new AdRequest.Builder().build());


        FrameLayout adContainer = findViewById(R.id.top_ad_view_container);
        this.adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_top_banner));
        // The helper takes the container, the banner and the strings "collapsible" and "top", and
        // returns a Bundle. The request below carries that Bundle as AdMobAdapter extras.
        Bundle bundle = MediaDrmFactory.addViewWithBundle(adContainer,this.adView,"collapsible","top");

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        AdRequest requestAd = AdHelper.buildAdRequest(AdMobAdapter.class, bundle);
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(defaultDisplay);
        // Width in dp is pixels divided by density. For example, 1080 px at density 2.625 is
        // 411.43, which the int cast truncates to 411.
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
        adView.setAdSize( currentOrientationAnchoredAdaptiveBannerAdSize2);
        adView.loadAd(requestAd);

        // click on the button to download pdf
        downloadButton.setOnClickListener(new ButtonClickListener(this,pageIndex));
    }

    /**
     * Divides by 1048576 (2^20) and prints two decimals. Locale.ENGLISH keeps the separator a dot:
     * 5242880 bytes gives "5.00Mb" and 1572864 gives "1.50Mb".
     */
    public final String formatSize(long bytes) {
        return String.format( Locale.ENGLISH, "%.2fMb", ((double) bytes) / 1048576.0d);
    }
    
    public final void setOrientationLocked(boolean locked) {
        int requestedOrientation;
        if (locked) {
            // Locking while in landscape (2) requests SENSOR_LANDSCAPE (6); locking in any other
            // orientation requests SENSOR_PORTRAIT (7).
            requestedOrientation = getResources().getConfiguration().orientation == 2 ? 6 : 7;
        } else {
            // Unlocking clears window flag 16 (FLAG_NOT_TOUCHABLE) and requests orientation 13
            // (SCREEN_ORIENTATION_FULL_USER), so the sensor and the user setting decide again.
            getWindow().clearFlags(16);
            requestedOrientation = 13;
        }
        setRequestedOrientation(requestedOrientation);
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        Intent intent ;
        String option= AppConstants.biharListType;

        // Same choice of list screen as in the PDF viewer. The list screen is started first, and
        // the early returns skip show() when no interstitial has loaded.
        if(!option.equalsIgnoreCase("fourlist")) {

            InterstitialAd interstitialAd2;
            if (option.equalsIgnoreCase("Threelist")) {
                intent = new Intent(this, BIHARThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing list screen is reused
                // and the activities above it are cleared.
                intent.setFlags(67108864);
                startActivity(intent);
                interstitialAd2 = interstitialAd;
                if (interstitialAd2 == null) {
                    return;
                }

            } else {
                intent = new Intent(this, BIHARTwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);

                interstitialAd2 = interstitialAd;
                if (interstitialAd2 == null) {
                    return;
                }
            }
            interstitialAd2.show(this);

        }
    }
    
    @Override
    public final void onDestroy() {
        // The local copy makes the null check and destroy act on the same reference. adView is set
        // in onCreate, so it is null only if onCreate stopped before that point.
        BaseAdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow, routed through the same back logic.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    
    @Override
    public final void onPause() {
        BaseAdView adView2 = this.adView;
        if (adView2 != null) {
            // Paused before super.onPause. In onResume, by contrast, it resumes only after
            // super.onResume.
            adView2.pause();
        }
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        BaseAdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
    }
}
