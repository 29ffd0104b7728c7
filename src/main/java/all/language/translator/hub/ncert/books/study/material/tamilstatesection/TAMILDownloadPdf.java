/*
 * Screen from which a Tamil-section PDF is downloaded. onCreate sets the title, a progress bar and
 * a percentage label starting at "0 %", and hands clicks on the download button to
 * ButtonClickListener with code 4 and this activity. It also preloads an interstitial, a native ad
 * and a collapsible top banner sized to the screen width. The views are kept in public fields, and
 * formatSize and setOrientationLocked are public, so other code holding this activity can drive
 * them. Back routing depends on AppConstants.tamilListType, and the banner follows the activity
 * lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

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

import callbacks.ButtonClickListener;
import constants.AppConstants;
import chapter.ChapterDatabase;

public class TAMILDownloadPdf extends AppCompatActivity {

    public ChapterDatabase dbHelper;

    public Button downloadButton;
    public ProgressBar progressBar;
    public int pageCount;

    public static final int DEFAULT_ORIENTATION;

    static {
        DEFAULT_ORIENTATION = 0;
    }

    public TextView percentageText;

    /**
     * Holds the preloaded interstitial. It stays null until the load callback succeeds and is
     * reset to null on failure, so onBackPressed shows it only when one is ready.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // A literal backslash-n in the shared title becomes a line break, and the result is stored
        // back into AppConstants.
        AppConstants.tamilTitle = AppConstants.tamilTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.tamilTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        percentageText = (TextView) findViewById(R.id.downloading_percentage);
        percentageText.setText("0 %");
        downloadButton.setClickable(true);

        // The load is asynchronous. The success callback assigns through TAMILDownloadPdf.this
        // because the anonymous callback has its own this.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                TAMILDownloadPdf.this.interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                interstitialAd = null;
            }
        });


        // Native ad results go to MultiCallback2, which is built with this activity and the code
        // 16.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new MultiCallback2(this, 16))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        FrameLayout adContainerView = findViewById(R.id.top_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_top_banner));
        // addViewWithBundle receives the container, the banner and the "collapsible"/"top" pair.
        // Its result becomes the extras for the AdMob adapter in the banner request.
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(adContainerView, adView, "collapsible", "top"));
        DisplayMetrics dm = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive width is in dp: the pixel width is divided by density and truncated. For a
        // 1080-pixel-wide screen at density 2.75, that gives 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (dm.widthPixels / dm.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


        downloadButton.setOnClickListener(new ButtonClickListener(this, 4));
    }

    public final String formatSize(long bytes) {
        // Divides by 1048576 (1024 × 1024) and keeps two decimals. The English locale always makes
        // the separator a dot: 5,242,880 bytes gives "5.00Mb", and 0 gives "0.00Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / 1048576.0);
    }

    /**
     * Locking keeps landscape as sensor landscape and any other current orientation as sensor
     * portrait. Unlocking also clears FLAG_NOT_TOUCHABLE so the window accepts touches again,
     * then allows full user rotation.
     */
    public final void setOrientationLocked(boolean locked) {
        int orientation;
        if (locked) {
            orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        setRequestedOrientation(orientation);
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
    public final void onBackPressed() {
        // This screen shows its own interstitial, preloaded in onCreate, and only if that load
        // succeeded. For "fourlist" nothing happens beyond the default back.
        super.onBackPressed();
        Intent b1;
        if (!AppConstants.tamilListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.tamilListType.equalsIgnoreCase("Threelist")) {
                b1 = new Intent(TAMILDownloadPdf.this, TAMILThreeListActivity.class);
                b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(b1);
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }

            } else {
                b1 = new Intent(TAMILDownloadPdf.this, TAMILTwoListActivity.class);
                b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(b1);
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The banner lifecycle is forwarded: pause before super.onPause, resume after
        // super.onResume, and destroy before super.onDestroy.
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
