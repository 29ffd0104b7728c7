/*
 * The screen from which a CBSE PDF is downloaded also hosts its own ads. onCreate formats the
 * title and resets the progress text. It preloads an interstitial into a field and requests a
 * native ad and a collapsible adaptive top banner. Download clicks go to ButtonClickListener.
 * Unlike the other screens in this package, it owns its AdView and pauses, resumes and destroys it
 * itself. formatMegabytes and setOrientationLocked are public helpers, and back or up routes by
 * AppConstants.cbseListType, showing the interstitial only once one has loaded.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;
import app.ads.MultiCallback2;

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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import chapter.ChapterDatabase;
import callbacks.ButtonClickListener;
import constants.AppConstants;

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

public class CBSEDownloadPdf extends AppCompatActivity
{
    public Button downloadButton;
    public int savedOrientation;
    public ChapterDatabase dbHelper;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public TextView percentageText;
    public ProgressBar progressBar;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_downloadpdf);
        // Same conversion as the viewer screen: a literal backslash-n in the shared title becomes
        // a line break and is stored back, so the viewer's later replace finds nothing left to
        // change.
        AppConstants.cbseTitle = AppConstants.cbseTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.cbseTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        dbHelper = new ChapterDatabase(this);

        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentageText = findViewById(R.id.downloading_percentage);
        // The label starts at "0 %" each time the screen is created, before any progress is
        // reported.
        percentageText.setText("0 %");
        downloadButton.setClickable(true);
        // Loading is asynchronous: interstitialAd stays null until onAdLoaded runs, and a failed
        // load sets it back to null, so onBackPressed skips the ad in both cases.
        InterstitialAd.load(CBSEDownloadPdf.this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(),
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad)
                    {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                    {
                        interstitialAd = null;
                    }
                });

        //native ad
        AdLoader adLoader = new AdLoader.Builder(CBSEDownloadPdf.this, getResources().getString(R.string.admob_native))
                .forNativeAd(new MultiCallback2(CBSEDownloadPdf.this,3))
                .build();
        adLoader.loadAd(new AdRequest.Builder()
                .build());

        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_top_banner));
        // The request carries AdMobAdapter network extras built from the top container, the new
        // view and the pair collapsible/top.
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class,
                MediaDrmFactory.addViewWithBundle(adContainerView1, adView, "collapsible", "top"));

        // Get the size of the Top Banner
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Adaptive banner sizes take the width in dp, so pixels are divided by density; e.g. 1080
        // px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The height is chosen for this width in the orientation the device is in at creation
        // time.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);

        // Download clicks are handled by a ButtonClickListener created with this activity and the
        // value 1.
        downloadButton.setOnClickListener(new ButtonClickListener(CBSEDownloadPdf.this,1));
    }
    public final String formatMegabytes(long bytes)
    {
        // Divides by 1,048,576 as a double and prints two decimals with an English locale so the
        // separator is a dot; e.g. 1,572,864 bytes gives "1.50Mb" and 0 gives "0.00Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024 * 1024.0));
    }
    /**
     * lock=true pins landscape to sensor landscape and portrait to sensor portrait; any other current orientation maps to
     * UNSPECIFIED, which leaves rotation to the system. Unlocking allows all user rotations and
     * clears FLAG_NOT_TOUCHABLE, which this method itself never sets.
     */
    public final void setOrientationLocked(boolean lock)
    {
        int orientation;
        if (!lock)
        {
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            // Clearing FLAG_NOT_TOUCHABLE lets the window accept touches again after unlocking,
            // whichever code set that flag.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else
        {
            // The sensor variants keep the current side but still allow the 180-degree flip within
            // it.
            switch (getResources().getConfiguration().orientation)
            {
                case Configuration.ORIENTATION_LANDSCAPE:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();

        // Same routing as the viewer: "fourlist" and "Threelist" are matched ignoring case,
        // everything else goes to CBSETwoListActivity, and a null cbseListType throws.
        if(AppConstants.cbseListType.equalsIgnoreCase("fourlist"))
        {
            Intent intent = new Intent(this, CBSEFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Each branch starts the parent screen first and shows the interstitial only when one
            // has loaded; otherwise navigation happens with no ad.
            if (interstitialAd != null)
            {
                interstitialAd.show(CBSEDownloadPdf.this);
            }
        }
        else if(AppConstants.cbseListType.equalsIgnoreCase("Threelist"))
        {
            Intent intent = new Intent(this, CBSEThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null)
            {
                interstitialAd.show(CBSEDownloadPdf.this);
            }
        }
        else
        {
            Intent intent = new Intent(this, CBSETwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null)
            {
                interstitialAd.show(CBSEDownloadPdf.this);
            }
        }
    }
    @Override
    public final void onDestroy() {
        // adView is created in onCreate; this null check, like the ones in onPause and onResume,
        // covers calls made before that point was reached.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // handle click
        final int id = item.getItemId();
        // Up follows the same routing and interstitial logic as Back.
        if(id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else
        	return super.onOptionsItemSelected(item);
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
