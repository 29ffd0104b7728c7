/*
 * Screen from which a chosen book PDF is downloaded. onCreate sets the title from shared
 * AppConstants state, prepares the progress bar, percentage text and database, and hands the
 * download button to a ListenerComparator built with this activity. It also starts three
 * independent ad loads: an interstitial saved into a field when its callback arrives, a native ad,
 * and an adaptive collapsible top banner. The progress widgets, the database and the helpers
 * formatMegabytes and toggleOrientationLock are public; this class itself only sets them up. Back
 * navigation shows the interstitial only if its asynchronous load has already succeeded.
 */
package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

import app.ads.AdHelper;
import app.ads.MediaDrmFactory;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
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
import handlers.ListenerComparator;

public class CHHATTISGARHDownloadPdf extends AppCompatActivity
{
    public ProgressBar progressBar;
    public int pendingAttempts;
    public TextView percentText;
    public Button downloadButton;
    /**
     * Created once per activity in onCreate.
     */
    public ChapterDatabase database;
    public AdView bannerAd;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails; every
     * use checks it for null first.
     */
    public InterstitialAd interstitialAd;

    public final String formatMegabytes(long bytes)
    {
        // Divides by 1048576 (2^20 bytes per megabyte) and keeps two decimals; for example 1572864
        // bytes gives "1.50Mb". Locale.ENGLISH forces a dot as the decimal separator whatever the
        // device language.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / 1048576.0);
    }

    /**
     * While downloading, a screen already in landscape stays landscape, though it may flip sides
     * by sensor. Any other orientation stays portrait. On finish, FLAG_NOT_TOUCHABLE is
     * cleared so touches reach the window again, and the user's rotation setting applies.
     */
    public final void toggleOrientationLock(boolean isDownloading)
    {
        int orientation;
        if (isDownloading)
        {
            orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        else
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // Same routing as the PDF viewer screen, except the interstitial comes from this
        // activity's own field, not from the shared ad manager.
        if (!AppConstants.chhattisgarhListType.equalsIgnoreCase("fourlist"))
        {
            Intent intent;
            if (AppConstants.chhattisgarhListType.equalsIgnoreCase("Threelist"))
            {
                intent = new Intent(this, CHHATTISGARHThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The load is asynchronous, so a user who leaves quickly may return before an ad
                // is ready; in that case nothing is shown.
                if (interstitialAd != null)
                {
                    interstitialAd.show(this);
                }
            }
            else
            {
                intent = new Intent(this, CHHATTISGARHTwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (interstitialAd != null)
                {
                    interstitialAd.show(this);
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_downloadpdf);
        // Converts literal backslash-n pairs into line breaks and stores the result back in the
        // shared title, so a repeat call changes nothing.
        AppConstants.chhattisgarhTitle = AppConstants.chhattisgarhTitle.replace("\\n", "\n");
        ActionBar r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setTitle(AppConstants.chhattisgarhTitle);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setDisplayHomeAsUpEnabled(true);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setHomeButtonEnabled(true);
        database = new ChapterDatabase(this);
        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        percentText = findViewById(R.id.downloading_percentage);
        // The percentage label starts at zero before any download has run.
        percentText.setText("0 %");
        downloadButton.setClickable(true);

        // The ad unit comes from a string resource. The callback runs later, so interstitialAd may
        // still be null for a while after onCreate returns.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(),
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdObj)
                    {
                        interstitialAd = interstitialAdObj;
                    }
                });
        // Native ad results go to a MultiCallback2 built with this activity; the request is the
        // builder's default.
        new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new MultiCallback2(this, 4))
                .build()
                .loadAd(new AdRequest.Builder().build());
        FrameLayout adLayout = findViewById(R.id.top_ad_view_container);
        // The banner is created in code rather than in the layout, so its unit id and size must
        // both be set here before loading.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_top_banner));

        // Passes the "collapsible"/"top" pair as AdMobAdapter extras; AdMob reads this pair as a
        // request for a banner that collapses toward the top.
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class,
                MediaDrmFactory.addViewWithBundle(adLayout, bannerAd, "collapsible", "top"));
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Adaptive sizes take a width in dp, so pixels are divided by density: 1080 px at density
        // 2.75 gives (int)392.7 = 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (metrics.widthPixels / metrics.density));
        // The ad size must be set before loadAd; the AdView does not accept a size change once
        // loading has begun.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // From here on, download behaviour lives in the listener, which gets this activity and the
        // number 2.
        downloadButton.setOnClickListener(new ListenerComparator(this, 2));
    }

    @Override
    protected final void onDestroy()
    {
        // The null check covers an activity destroyed before onCreate assigned the banner.
        if (bannerAd != null)
        {
            bannerAd.destroy();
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
    protected final void onPause()
    {
        if (bannerAd != null)
        {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        if (bannerAd != null)
        {
            bannerAd.resume();
        }
    }
}
