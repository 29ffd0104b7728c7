/*
 * Screen from which an ICSE PDF is downloaded: it shows a download button, a horizontal progress
 * bar and a percentage label, and it loads its own interstitial, native and top banner ads. The
 * download click is handled by a DownloadClickListener that receives this activity. Because the
 * fields are public, the listener can reach the bar, label, button, database helper and the
 * helpers formatSize and setOrientationLocked. The interstitial is loaded once in onCreate and is
 * shown only from onBackPressed, and only if that load succeeded. The banner's AdView is paused,
 * resumed and destroyed together with the activity.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.DownloadClickListener;
import app.ads.ListenerDispatcher;
import app.ads.MediaDrmFactory;
import constants.AppConstants;
import icse.IcseConstants;
import chapter.ChapterDatabase;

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

public class ICSEDownloadPdf extends AppCompatActivity {

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails.
     * onBackPressed checks it before showing anything.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public int orientationRequest;

    public static final int NO_FLAGS = 0;

    public TextView percentageText;
    public ProgressBar progressBar;
    public Button downloadButton;
    public ChapterDatabase dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);

        // The literal backslash-n pairs in the shared title are replaced by real line breaks, and
        // the replacement is written back to the static field.
        IcseConstants.icseExtra= IcseConstants.icseExtra.replace("\\n", "\n");

        Objects.requireNonNull(getSupportActionBar()).setTitle(IcseConstants.icseExtra);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        downloadButton = findViewById (R.id.Downloadpdfbutton);
        progressBar = findViewById (R.id.progress_horizontal);
        percentageText = findViewById (R.id.downloading_percentage);

        // The label starts at "0 %" and the button is made clickable before any download has
        // begun.
        percentageText.setText("0 %");
        downloadButton.setClickable(true);

        AdRequest adRequest1 = AdRequestFactory.newAdRequest();
        // The load runs asynchronously. A back press before it completes finds interstitialAd
        // still null, so no ad is shown.
        InterstitialAd.load(this,getResources().getString(R.string.admob_download),adRequest1, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    } });

        // The native ad uses its own plain AdRequest, separate from the interstitial request and
        // the banner request.
        AdLoader adLoader = new AdLoader.Builder(this,getResources().getString(R.string.admob_native))
                .forNativeAd(new ListenerDispatcher(this,6))
                .build();

        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);

        FrameLayout top_ad_view_container =  findViewById(R.id.top_ad_view_container);
        // This screen builds its top banner itself instead of asking MyApplication for it, so
        // onPause, onResume and onDestroy below forward to this AdView.
        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.admob_top_banner));

        // The returned extras hold the "collapsible" and "top" options. They are passed together
        // with AdMobAdapter.class to build the banner request.
        Bundle extras = MediaDrmFactory.addViewWithBundle(top_ad_view_container, adView, "collapsible", "top");

        AdRequest bannerRequest = AdHelper.buildAdRequest(AdMobAdapter.class, extras);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        // The width in dp is the width in pixels divided by the density, truncated to an int. For
        // example, 1080 px at density 2.75 gives 392.7, so a 392 dp anchored adaptive banner is
        // requested.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels
                / displayMetrics.density));

        adView.setAdSize(adSize);

        adView.loadAd(bannerRequest);

        downloadButton.setOnClickListener(new DownloadClickListener(this,2));
    }

    public String formatSize(long size) {
        // 1024 * 1024 is the int 1048576, which does not overflow. The cast to double keeps the
        // fraction: 1572864 bytes gives 1.5, which is formatted as "1.50Mb".
        double megaBytes = (double)size / (1024 * 1024);
        // Locale.ENGLISH keeps the dot as the decimal separator even on devices whose locale uses
        // a comma.
        return String.format(Locale.ENGLISH,"%.2fMb", megaBytes);
    }

    /**
     * Locking keeps landscape pinned to either landscape side. Portrait is pinned to either
     * portrait side. Unlocking allows every rotation the user permits and clears FLAG_NOT_TOUCHABLE
     * so the window takes touches again. Locking does not set that flag here.
     */
    public void setOrientationLocked(boolean locked) {
        int orientation;

        if (locked) {
            // The configuration reports only portrait, landscape or undefined. Any value other
            // than landscape, including undefined, locks the screen to portrait.
            int currentOrientation = getResources().getConfiguration().orientation;

            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Routing is the same as on the PDF viewer screen, except that the ad shown is this
        // screen's own interstitial and not the one from MyApplication.
        if (IcseConstants.icseListType.equalsIgnoreCase("fourlist"))
        {
        }
        else if (IcseConstants.icseListType.equalsIgnoreCase("Threelist"))
        {
            Intent intent = new Intent(ICSEDownloadPdf.this, ICSEThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The ad is shown after the list screen has been started, and only if the earlier load
            // delivered an ad.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
        else
        {
            Intent intent = new Intent(ICSEDownloadPdf.this, ICSETwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null checks protect the lifecycle calls if the activity is torn down before onCreate
        // has created the banner.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
