/*
 * Download screen for one GSEB PDF. onCreate sets the shared title and binds the download button,
 * the horizontal progress bar and a percentage label that starts at "0 %". Button clicks go to
 * DownloadClickListener, built with this activity and code 1. onCreate also starts three ad loads:
 * an interstitial kept in interstitialAd, a native ad handled by ListenerDispatcher code 4, and an
 * adaptive top banner held in topAdView, whose lifecycle this class drives itself. formatSize and
 * setOrientationLocked have no callers inside this class.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.DownloadClickListener;
import app.ads.ListenerDispatcher;
import app.ads.MediaDrmFactory;

import chapter.ChapterDatabase;
import constants.AppConstants;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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

public class GSEBDownloadPdf extends AppCompatActivity {
    public static final int noneValue = 0;
    public Button downloadButton;
    public ProgressBar progressBar;

    /**
     * Stays null until the load callback delivers an ad and is set back to null on a failed load;
     * onBackPressed shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public ChapterDatabase dbHelper;
    public int downloadId;
    public TextView downloadingPercentage;

    public AdView topAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // Same literal backslash-n to line-break conversion as the open screen, with the result
        // written back to the shared title.
        AppConstants.gsebTitle = AppConstants.gsebTitle.replace("\\n", "\n");
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.gsebTitle);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDatabase(this);
        this.downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        TextView textView = (TextView) findViewById(R.id.downloading_percentage);
        this.downloadingPercentage = textView;
        textView.setText("0 %");
        this.downloadButton.setClickable(true);
        // The load is asynchronous, so if the user goes back before it finishes, no interstitial
        // is shown.
        InterstitialAd.load(this, GSEBDownloadPdf.this.getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                GSEBDownloadPdf.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                GSEBDownloadPdf.this.interstitialAd = null;
            }
        });

        // The native ad request is built here and its result is delivered to ListenerDispatcher
        // created with this activity and code 4.
        new AdLoader.Builder(this, getResources().getString(R.string.admob_native)).forNativeAd(new ListenerDispatcher(this, 4)).build().loadAd(new AdRequest.Builder().build());


        FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);
        topAdView = new AdView(this);
        topAdView.setAdUnitId(getString(R.string.admob_top_banner));
        // The container, topAdView and the pair "collapsible" and "top" go through
        // MediaDrmFactory.addViewWithBundle. Its result is passed with AdMobAdapter.class to
        // AdHelper.buildAdRequest to build the top banner's request.
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(top_ad_container, topAdView, "collapsible", "top"));
        DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = outMetrics.widthPixels;
        float denstiy = outMetrics.density;
        // Adaptive banner sizes take a width in dp, so pixels are divided by density and
        // truncated: 1080 px at density 2.75 gives 392.7, cast to 392.
        int testAdWidth = (int) ((widthPixels / denstiy));
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GSEBDownloadPdf.this, testAdWidth);
        topAdView.setAdSize(adSize);
        topAdView.loadAd(adRequest);
        this.downloadButton.setOnClickListener(new DownloadClickListener(this, 1));
    }

    public String formatSize(long j) {
        // Divides bytes by 1048576 (1024 x 1024) and prints two decimals with Locale.ENGLISH, so
        // the separator is always a dot: 3145728 gives "3.00Mb" and 0 gives "0.00Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", new Object[]{Double.valueOf(((double) j) / 1048576.0d)});
    }

    /**
     * Locking keeps the current orientation but lets the sensor turn it upside down: orientation
     * value 2, landscape, maps to sensor landscape, and anything else maps to sensor portrait.
     * Unlocking returns to the user's full rotation setting and clears FLAG_NOT_TOUCHABLE so the
     * window accepts touches.
     */
    public void setOrientationLocked(boolean locked)
    {
        int requestedOrientation;
        if (locked)
        {
            requestedOrientation = ((getResources().getConfiguration().orientation == 2) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        setRequestedOrientation(requestedOrientation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // For fourlist only the default back runs. Otherwise the matching list screen is started,
        // and the ad is shown only if one was stored; a null field ends the method early.
        if (!AppConstants.gsebListType.equalsIgnoreCase("fourlist")) {
            InterstitialAd ad;
            if (AppConstants.gsebListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(GSEBDownloadPdf.this, GSEBThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which reuses a list screen already
                // in the task.
                intent.setFlags(67108864);
                startActivity(intent);
                ad = this.interstitialAd;
                if (ad == null) {
                    return;
                }
            } else {
                Intent intent2 = new Intent(GSEBDownloadPdf.this, GSEBTwoListActivity.class);
                intent2.setFlags(67108864);
                startActivity(intent2);
                ad = this.interstitialAd;
                if (ad == null) {
                    return;
                }
            }
            ad.show(this);
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, paused before super.onPause and resumed
        // after super.onResume; each call is skipped while topAdView is null.
        if (this.topAdView != null) {
            this.topAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.topAdView != null) {
            this.topAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.topAdView != null) {
            this.topAdView.resume();
        }
    }
}
