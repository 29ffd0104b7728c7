/*
 * Lets the user start a PDF download and sets up ads alongside it. onCreate fixes up the title,
 * wires the button to a DownloadClickListener built with this activity, and starts three
 * independent ad loads: an interstitial kept in a field, a native ad handed to
 * MultiCallbackAdapter, and a top adaptive banner sized to the screen width. The progress bar,
 * percentage text, download id and database helper are public fields. onBackPressed picks the list
 * screen from AppConstants.bookListType and shows the interstitial only if one has loaded. The
 * banner is paused, resumed and destroyed with the activity.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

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

import callbacks.MultiCallbackAdapter;
import constants.AppConstants;
import chapter.ChapterDatabase;
import pdf.download.DownloadClickListener;

import java.util.Locale;
import java.util.Objects;

/**
 * The type Download pdf.
 */
public class BookDownloadPdf extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public ProgressBar progressBar;

    /**
     * Starts at "0 %" in onCreate.
     */
    public TextView Textpercentage;

    public Button Downloadbtn;

    public int downloadId = 0;

    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails, so
     * pressing Back before loading completes shows no ad.
     */
    public InterstitialAd interstitialAd;

    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);

        // Same newline conversion on the shared title as the viewer screen; running it again finds
        // no pairs left to replace.
        AppConstants.bookTitle = AppConstants.bookTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.bookTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // Constructed here but not opened in this class.
        dbHelper = new ChapterDatabase(this);

        Downloadbtn = findViewById(R.id.Downloadpdfbutton);
        progressBar = findViewById(R.id.progress_horizontal);
        Textpercentage = findViewById(R.id.downloading_percentage);
        Textpercentage.setText("0 %");
        Downloadbtn.setClickable(true);


        // The request is asynchronous; onCreate continues without waiting for the callback.
        InterstitialAd.load(this,getResources().getString(R.string.admob_download), AdRequestFactory.create(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new MultiCallbackAdapter(this,1))
                .build()
                .loadAd(new AdRequest.Builder().build());


        // Top Banner Ad
        FrameLayout topBannerAdView = findViewById(R.id.top_ad_view_container);
        // Instantiate an AdView view
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_top_banner));

        // Request an ad
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class,
                MediaDrmFactory.addViewWithBundle(topBannerAdView, adView, "collapsible", "top"));


        DisplayMetrics display = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        // Converts pixels to dp for the adaptive size, truncating: a 1080 px wide screen at
        // density 2.75 gives 392.7, so 392.
        int adWidth = (int) (display.widthPixels / display.density);
        // The SDK picks the banner height for this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);
        // The ad size must already be set when loadAd runs, which is why setAdSize comes first.
        adView.loadAd(adRequest);

        Downloadbtn.setOnClickListener(new DownloadClickListener(this, 0) );

    }

    /**
     * Divides by 1,048,576 and keeps two decimals; Locale.ENGLISH forces a dot separator, so
     * 1,572,864 bytes gives "1.50Mb".
     */
    public final String formatMb(long sizeBytes) {
        double sizeMb = (double) sizeBytes / (1024 * 1024);
        return String.format(Locale.ENGLISH, "%.2fMb", sizeMb);
    }


    /**
     * When locking, landscape stays landscape on either side by sensor, and any other orientation
     * is kept in portrait. Unlocking also clears FLAG_NOT_TOUCHABLE so the window takes touches
     * again, then hands rotation back to the user's settings.
     */
    public final void setOrientationLock(boolean lock) {
        int orientation;
        if (lock) {
            // Get the screen rotation
            int screenOrientation = getResources().getConfiguration().orientation;
            orientation = screenOrientation == Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        // Both branches end here, so the chosen orientation is applied whether locking or
        // unlocking.
        setRequestedOrientation(orientation);
    }

    public ChapterDatabase dbHelper;


    @Override
    public final void onBackPressed() {
        // Finishes this activity first, then opens the chosen list; in each branch the
        // interstitial is shown after startActivity.
        super.onBackPressed();
        if (AppConstants.bookListType.equalsIgnoreCase("fourlist")) {
            Intent intent = new Intent(this, BookFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(BookDownloadPdf.this);
            }
        } else if (AppConstants.bookListType.equalsIgnoreCase("Threelist")) {
            Intent intent = new Intent(this, BookThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(BookDownloadPdf.this);
            }
        } else {
            Intent intent = new Intent(this, BookTwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (interstitialAd != null) {
                interstitialAd.show(BookDownloadPdf.this);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers an onCreate that stopped before the banner was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow takes the same path as Back.
                onBackPressed();
                return true;
        }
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
