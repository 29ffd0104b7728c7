/*
 * Download screen for one Andhra book: it shows the title, a progress bar with a percentage label
 * starting at "0 %", and a download button handled by DownloadClickListener. onCreate also loads a
 * download interstitial into the interstitialAd field, a native ad, and an adaptive top banner.
 * This class owns that banner and pauses, resumes and destroys it along with the activity. Back
 * navigation uses the same list-type routing as the PDF viewer and shows the interstitial only if
 * one has finished loading by then.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.CallbackDispatcher;
import app.ads.MediaDrmFactory;

import app.clicks.DownloadClickListener;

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

import chapter.ChapterDatabase;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import constants.AppConstants;

import java.util.Locale;
import java.util.Objects;

public class ANDHRADownloadPdf extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public int downloadId;
    public Button downloadButton;
    public TextView percentageText;
    public ChapterDatabase dbHelper;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;
    public AdView top_AdView;

    /**
     * Divides by 1048576 (1024 × 1024) and keeps two decimals with an English locale, so the
     * decimal point is always a dot. For example, 5242880 bytes gives "5.00Mb" and 1572864 gives
     * "1.50Mb".
     */
    public final String formatMegabytes(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", new Object[]{Double.valueOf(((double) bytes) / 1048576.0d)});
    }

    public final void setOrientationLocked(boolean orientationLocked) {
        int orientation;
        if (orientationLocked) {
            // Configuration orientation 2 is landscape, which maps to 6 (sensor landscape). Any
            // other current orientation maps to 7 (sensor portrait).
            orientation = getResources().getConfiguration().orientation == 2 ? 6 : 7;
        } else {
            // Window flag 16 is the platform's not-touchable flag. Only the unlock path clears it;
            // the lock path leaves window flags unchanged.
            getWindow().clearFlags(16);
            orientation = 13;
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadpdf);
        AppConstants.andhraTitle = AppConstants.andhraTitle.replace("\\n", "\n");
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setTitle(AppConstants.andhraTitle);
        ActionBar ab2 = getSupportActionBar();
        Objects.requireNonNull(ab2);
        ab2.setDisplayHomeAsUpEnabled(true);
        ActionBar ab3 = getSupportActionBar();
        Objects.requireNonNull(ab3);
        ab3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDatabase(this);
        this.downloadButton = (Button) findViewById(R.id.Downloadpdfbutton);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        TextView textView = (TextView) findViewById(R.id.downloading_percentage);
        this.percentageText = textView;
        textView.setText("0 %");
        this.downloadButton.setClickable(true);
        // Until onAdLoaded runs, the field stays null, and a failed load resets it to null, so in
        // both cases onBackPressed skips the ad.
        InterstitialAd.load(this, getResources().getString(R.string.admob_download), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                ANDHRADownloadPdf.this.interstitialAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                ANDHRADownloadPdf.this.interstitialAd = null;
            }
        });
        new AdLoader.Builder(this, getResources().getString(R.string.admob_native)).forNativeAd(new CallbackDispatcher(this, 1)).build().loadAd(new AdRequest.Builder().build());
        FrameLayout adContainerView = (FrameLayout) findViewById(R.id.top_ad_view_container);
        this.top_AdView = new AdView(this);
        this.top_AdView.setAdUnitId(getString(R.string.admob_top_banner));
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class, MediaDrmFactory.addViewWithBundle(adContainerView, this.top_AdView, "collapsible", "top"));
        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner width is given in dp: the pixel width divided by the density, then
        // truncated. For example, 1080 px at density 2.625 gives 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
        this.top_AdView.setAdSize(adSize);
        this.top_AdView.loadAd(adRequest);
        this.downloadButton.setOnClickListener(new DownloadClickListener(this, 0));
    }

    /**
     * "fourlist" (in any case) does nothing after super. "Threelist" reopens
     * ANDHRAThreeListActivity and any other value reopens ANDHRATwoListActivity, both with
     * clear-top flag 67108864. In either case the interstitial is shown after the list screen is
     * started, and only when the field is non-null.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!AppConstants.andhraListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.andhraListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, ANDHRAThreeListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                InterstitialAd interstitialAd2 = this.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(this);
                    return;
                }
                return;
            }
            Intent intent2 = new Intent(this, ANDHRATwoListActivity.class);
            intent2.setFlags(67108864);
            startActivity(intent2);
            InterstitialAd interstitialAd3 = this.interstitialAd;
            if (interstitialAd3 != null) {
                interstitialAd3.show(this);
            }
        }
    }

    /**
     * The banner is destroyed before super.onDestroy. The null check covers teardown that happens
     * before onCreate has assigned top_AdView.
     */
    @Override
    public final void onDestroy() {
        AdView adView = this.top_AdView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The home item (id 16908332) goes through onBackPressed, so the toolbar arrow follows the
     * same routing and interstitial rule.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume, so it stays
     * paused for as long as the activity is out of the foreground.
     */
    @Override
    public final void onPause() {
        AdView adView = this.top_AdView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.top_AdView;
        if (adView != null) {
            adView.resume();
        }
    }
}
