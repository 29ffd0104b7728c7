/*
 * Screen from which a chapter PDF is downloaded, titled with AppConstants.haryanaTitle, with a
 * download button, a horizontal progress bar and a percentage label that starts at "0 %". onCreate
 * requests a download interstitial into interstitialAd, a native ad, and a collapsible adaptive
 * top banner. This activity owns the banner itself and pauses, resumes and destroys it with its
 * own lifecycle. Clicks on the button go to a DownloadClickListener built with this activity.
 * formatMb and setScreenLocked are public helpers for size text and orientation. Back navigation
 * uses AppConstants.haryanaListType to choose the list screen to reopen, and shows the
 * interstitial only if one has loaded.
 */
package all.language.translator.hub.ncert.books.study.material.haryanastatesection;

import app.ads.AdRequestFactory;
import app.ads.AdHelper;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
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

import callbacks.MultiCallbackAdapter;
import pdf.download.DownloadClickListener;
import chapter.ChapterDatabase;
import constants.AppConstants;

import java.util.Locale;
import java.util.Objects;

public class HARYANADownloadPdf extends AppCompatActivity {

    public
    static final int defaultValue = 0;
    public int downloadId;

    public Button downloadButton;
    public ChapterDatabase dbHelper;

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails,
     * so onBackPressed must check it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created in onCreate and released only in onDestroy. The null checks in the lifecycle methods
     * guard against calls that arrive while it does not exist.
     */
    public AdView topBannerAd;
    public ProgressBar progressHorizontal;
    public TextView downloadingPercentage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        // Applies the same conversion of literal backslash-n pairs to newlines. It writes back to
        // the shared AppConstants field, so screens opened later see the converted title.
        AppConstants.haryanaTitle = AppConstants.haryanaTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.haryanaTitle);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);

        this.downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
        this.progressHorizontal = findViewById(R.id.progress_horizontal);
        this.downloadingPercentage = findViewById(R.id.downloading_percentage);
        this.downloadingPercentage.setText("0 %");
        this.downloadButton.setClickable(true);
        // The callback writes the loaded ad into the field of the outer activity, so the ad
        // becomes available later and asynchronously, not during onCreate.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                HARYANADownloadPdf.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError interstitialAd) {
                HARYANADownloadPdf.this.interstitialAd = null;
            }
        });
        AdLoader.Builder builder2 = new AdLoader.Builder(this, getResources().getString(R.string.admob_native));
        builder2.forNativeAd(new MultiCallbackAdapter(this,6));
        builder2.build().loadAd(new AdRequest.Builder().build());

        //top banner
        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        topBannerAd = new AdView(this);
        topBannerAd.setAdUnitId(getString(R.string.admob_top_banner));
        // The request is built from what addViewWithBundle returns for the container, the banner,
        // and the "collapsible"/"top" pair, tagged with the AdMob adapter class.
        AdRequest topAdRequest = AdHelper.buildAdRequest(AdMobAdapter.class,
                MediaDrmFactory.addViewWithBundle(topAdContainer, topBannerAd, "collapsible", "top"));

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay());
        // Converts the screen width from pixels to density-independent units, which adaptive
        // banner sizing takes. For example, 1080 px at density 2.75 gives about 392.7, and the
        // cast below truncates it to 392.
        float adWidth = displayMetrics.widthPixels / displayMetrics.density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        topBannerAd.setAdSize(adSize);
        // The size has to be set before loadAd. The request built above is sent only here.
        topBannerAd.loadAd(topAdRequest);

        this.downloadButton.setOnClickListener(new DownloadClickListener(this,2));
    }




    public final String formatMb(long bytes) {
        // Divides by 1048576 (1024 × 1024) and keeps two decimals, so 5,242,880 bytes gives
        // "5.00Mb". Locale.ENGLISH keeps the decimal separator a dot whatever the device language
        // is.
        return String.format(Locale.ENGLISH, "%.2fMb", Double.valueOf(((double) bytes) / 1048576.0d));
    }

    public final void setScreenLocked(boolean locked) {
        int orientation;
        if (locked) {
            // While the device is in landscape (2), locking pins sensor landscape (6); otherwise
            // it pins sensor portrait (7).
            orientation = getResources().getConfiguration().orientation == 2 ? 6 : 7;
        } else {
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so unlocking also lets the
            // window take touches again.
            getWindow().clearFlags(16);

            // 13 is ActivityInfo.SCREEN_ORIENTATION_FULL_USER, which lets rotation follow the
            // sensor again within the user's rotation setting.
            orientation = 13;
        }
        setRequestedOrientation(orientation);
    }





    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // When the list type is "fourlist" (case ignored), only the default back behaviour runs.
        // Otherwise a list screen is reopened and the interstitial may follow.
        if (!AppConstants.haryanaListType.equalsIgnoreCase("fourlist")) {
            Intent intent;
            InterstitialAd ad;
            if (AppConstants.haryanaListType.equalsIgnoreCase("Threelist")) {
                intent = new Intent(this, HARYANAThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an
                // existing list activity in the task instead of stacking a new copy.
                intent.setFlags(67108864);
                startActivity(intent);
                ad = this.interstitialAd;
                if (ad == null) {
                    return;
                }
            } else {
                intent = new Intent(this, HARYANATwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                ad = this.interstitialAd;
                if (ad == null) {
                    return;
                }
            }
            // Reached only when an ad has loaded, after the list activity has already been
            // started. A missing ad returns early without any further effect.
            ad.show(this);
        }
    }

    @Override
    public final void onDestroy() {
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate, sent through
        // onBackPressed.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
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
}
