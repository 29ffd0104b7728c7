/*
 * Sets up the screen for downloading one NIOS PDF, titled from AppConstants.niosTitle, and hands
 * the download button's clicks to a DownloadClickListener. onCreate starts three ad loads in the
 * background: an interstitial kept in a field, a native ad and a collapsible top banner. The back
 * action picks the list screen from AppConstants.niosListType and shows the interstitial only if
 * it has loaded by then. The banner held in topBannerAd is paused, resumed and destroyed with the
 * activity's lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.niosstatesection;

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

import chapters.ChapterDb;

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

public class NIOSDownloadPdf extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public TextView downloadingPercentage;
    public Button downloadButton;
    public ProgressBar progressBar;
    public ChapterDb database;
    /**
     * Stays null until the load callback in onCreate succeeds, and is set back to null if the load
     * fails, so each back press checks it before showing.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public int pendingValue;
    public int downloadId;
    /**
     * Created in onCreate; the lifecycle methods below still null-check it before use.
     */
    public AdView topBannerAd;

    /**
     * Locking keeps landscape, either way round by sensor, when the screen is landscape now, and
     * otherwise keeps portrait. Unlocking clears FLAG_NOT_TOUCHABLE so the window
     * takes touches again and allows every rotation the user permits.
     */
    public final void setOrientationLocked(boolean locked) {
        int requestedOrientation;
        if (locked) {
            int orientation = getResources().getConfiguration().orientation;
            // Requesting the sensor variant of the current orientation allows a flip to the
            // opposite side but not a switch between portrait and landscape, e.g. a phone held
            // landscape may turn to reverse landscape.
            requestedOrientation = (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else {
            // This only clears the flag; a window that was never made untouchable is unaffected.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        setRequestedOrientation(requestedOrientation);
    }

    public final String formatMegabytes(long bytes) {
        // Divides by 1048576, so 1572864 bytes gives 1.5 and the result "1.50Mb"; Locale.ENGLISH
        // keeps '.' as the decimal separator on every device locale.
        double megabytes = bytes / (1024.0 * 1024.0);
        return String.format(Locale.ENGLISH, "%.2fMb", megabytes);
    }

    @Override
    public final void onBackPressed() {
        // The superclass call runs before the list screen starts, and CLEAR_TOP brings back an
        // existing copy of that screen instead of stacking a new one.
        super.onBackPressed();
        // Matching ignores case, so "FourList" also goes here; any value other than the two names
        // goes to the two-list screen.
        if (AppConstants.niosListType.equalsIgnoreCase("fourlist")) {
            Intent intent = new Intent(NIOSDownloadPdf.this, NIOSFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(NIOSDownloadPdf.this);
            }

        } else if (AppConstants.niosListType.equalsIgnoreCase("Threelist")) {
            Intent intent = new Intent(NIOSDownloadPdf.this, NIOSThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(NIOSDownloadPdf.this);
            }
        } else {
            Intent intent = new Intent(NIOSDownloadPdf.this, NIOSTwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(NIOSDownloadPdf.this);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // Turns each two-character backslash-n sequence in the shared title into a real line
        // break; the result is written back, so a later screen reading niosTitle gets the
        // converted text.
        AppConstants.niosTitle = AppConstants.niosTitle.replace("\\n", "\n");

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.niosTitle);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);


        database = new ChapterDb(this);
        downloadButton = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        downloadingPercentage = findViewById(R.id.downloading_percentage);
        // Starts the percentage label at zero before any download has run.
        downloadingPercentage.setText("0 %");

        downloadButton.setClickable(true);

        // The load is asynchronous, so a back press made before the callback fires finds no ad to
        // show.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                //  interstitialAd is stored in a class variable to be shown later.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
            }
        });

        // The native ad's result is handled by a ListenerDispatcher built with this activity and
        // the value 13.
        AdLoader loader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new ListenerDispatcher(this, 13))
                .build();
        loader.loadAd(new AdRequest.Builder().build());

        FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);
        topBannerAd = new AdView(this);
        topBannerAd.setAdUnitId(getString(R.string.admob_top_banner));

        // The request is built from the bundle that MediaDrmFactory returns after adding the
        // banner to the top container with the "collapsible" and "top" values.
        AdRequest topAdRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(top_adContainerView, topBannerAd, "collapsible", "top"));

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        float density = displayMetrics.density;

        // Converts pixels to density-independent units for the adaptive size, e.g. 1080 px at
        // density 2.75 gives about 392.7, passed on as 392.
        float adWidth = (displayMetrics.widthPixels / density);

        // Apply the adaptive ad size.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        topBannerAd.setAdSize(adSize);

        // Start loading the ad in the background.
        topBannerAd.loadAd(topAdRequest);

        // Every click goes to a DownloadClickListener built with this activity and the value 5.
        downloadButton.setOnClickListener(new DownloadClickListener(this, 5));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:

                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the superclass tears down the activity.
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        super.onDestroy();

    }
}
