/*
 * Download screen for one Karnataka book: it shows the shared title, a progress bar with a
 * percentage label starting at "0 %", and a button whose taps go to DownloadClickListener with
 * code 3. onCreate also starts three independent ad loads: an interstitial kept in interstitialAd
 * for the back path, a native ad routed to ListenerDispatcher with code 8, and an adaptive top
 * banner sized from the screen width. Back navigation uses the same list-type routing as the PDF
 * viewer. The banner view is owned here and paused, resumed and destroyed with the activity.
 */
package all.language.translator.hub.ncert.books.study.material.karnatakastatesection;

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

import constants.AppConstants;
import chapter.ChapterDatabase;

public class KARNATAKADownloadPdf extends AppCompatActivity
{
    public static final int DEFAULT_CODE = 0;
    public Button downloadButton;
    public ChapterDatabase databaseHelper;
    public ProgressBar progressBar;
    public TextView percentageText;
    public int pendingCount;
    /**
     * Null until the load callback delivers an ad, and set back to null when the load fails;
     * onBackPressed shows it only when non-null, so backing out before the load finishes shows
     * nothing.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerView;
    public int downloadId;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // Same in-place unescaping of the shared title as in the viewer; repeated passes leave it
        // unchanged.
        AppConstants.karnatakaTitle = AppConstants.karnatakaTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.karnatakaTitle);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        databaseHelper = new ChapterDatabase(KARNATAKADownloadPdf.this);
        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentageText = findViewById(R.id.downloading_percentage);
        percentageText.setText("0 %");
        downloadButton.setClickable(true);
        // The load is asynchronous; the callback runs later and only updates the field.
        InterstitialAd.load(KARNATAKADownloadPdf.this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                interstitialAd = ad;
            }
        });
        AdLoader adLoader = new AdLoader.Builder(KARNATAKADownloadPdf.this, getResources().getString(R.string.admob_native))
                .forNativeAd(new ListenerDispatcher(KARNATAKADownloadPdf.this, 8))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        FrameLayout topAdView = findViewById(R.id.top_ad_view_container);
        // Created in code rather than taken from the layout; its AdSize has to be set before
        // loadAd is called.
        bannerView = new AdView(KARNATAKADownloadPdf.this);
        bannerView.setAdUnitId(getString(R.string.admob_top_banner));
        // The container and banner are handed to MediaDrmFactory.addViewWithBundle with the
        // "collapsible" and "top" pair, and its result goes to AdHelper.buildAdRequest together
        // with the AdMobAdapter class to build the request.
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(topAdView, bannerView, "collapsible", "top"));
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Adaptive banner sizes take the width in density-independent pixels: 1080 px at density
        // 2.75 gives 392.7, truncated to 392.
        int counts = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, counts);
        bannerView.setAdSize(adSize);
        bannerView.loadAd(adRequest);
        downloadButton.setOnClickListener(new DownloadClickListener(this, 3));
    }

    public final String formatSize(long size)
    {
        // Divides by 1048576 (2^20), so the label is in binary megabytes with two decimals, always
        // with a dot because of the ENGLISH locale: 5,242,880 bytes gives "5.00Mb" and 1,572,864
        // gives "1.50Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", (size / 1048576.0));
    }

    /**
     * While locked, a landscape screen is held in landscape and a portrait screen in portrait.
     * Unlocking clears the not-touchable window flag and follows the user's orientation setting.
     *
     * @param isLocked whether the orientation should be held
     */
    public final void setOrientationLock(boolean isLocked)
    {
        int orientation;
        if (isLocked)
        {
            // The current orientation is held, whether landscape or portrait.
            orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        else
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        // Applied in both branches; the locked value still lets the sensor flip between the two
        // landscape or the two portrait directions.
        setRequestedOrientation(orientation);
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // Same routing as the PDF viewer: "fourlist" only closes this screen, "Threelist" returns
        // to the three-list screen and anything else to the two-list screen, each started with
        // CLEAR_TOP, and the interstitial is shown after the start if it has loaded.
        if (!AppConstants.karnatakaListType.equalsIgnoreCase("fourlist"))
        {
            if (AppConstants.karnatakaListType.equalsIgnoreCase("Threelist"))
            {
                Intent intent = new Intent(KARNATAKADownloadPdf.this, KARNATAKAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (interstitialAd != null)
                {
                    interstitialAd.show(KARNATAKADownloadPdf.this);
                }
            }
            else
            {
                Intent intent = new Intent(KARNATAKADownloadPdf.this, KARNATAKATwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (interstitialAd != null)
                {
                    interstitialAd.show(KARNATAKADownloadPdf.this);
                }
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        // bannerView is assigned in onCreate; this check and the ones in onPause and onResume
        // cover calls that arrive before that assignment.
        if (bannerView != null)
        {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause()
    {
        if (bannerView != null)
        {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (bannerView != null)
        {
            bannerView.resume();
        }
    }
}
