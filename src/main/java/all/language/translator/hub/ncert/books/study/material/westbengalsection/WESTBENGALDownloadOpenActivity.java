/*
 * Displays a PDF held in the app's external cache directory, picked by the shared
 * AppConstants.bengalOpenPath and titled from AppConstants.bengalTitle. onCreate sets up the
 * action bar and both banners through the shared adManager, then configures a PDFView with this
 * activity as its load, error and page-error listener. The progress bar stays visible until
 * loadComplete or onError hides it. Back, from the key or the up arrow, reopens a list screen
 * chosen by AppConstants.bengalListKind, and the banners follow the pause, resume and destroy
 * callbacks.
 */
package all.language.translator.hub.ncert.books.study.material.westbengalsection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import constants.AppConstants;

import java.io.File;
import java.util.Objects;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public class WESTBENGALDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    /**
     * Set in onCreate before the viewer starts loading, so loadComplete and onError always find it
     * assigned.
     */
    public ProgressBar progressBar;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // For "fourlist" in any letter case, only the default back handling runs: no list screen
        // is started and no interstitial is requested.
        if (!AppConstants.bengalListKind.equalsIgnoreCase("fourlist")) {
            // Matched ignoring case; any kind other than "fourlist" or "Threelist" falls through
            // to the two-list screen.
            if (AppConstants.bengalListKind.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, WESTBENGALThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing
                // instance of the list screen in the task are cleared.
                intent.setFlags(67108864);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WESTBENGALTwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            }

            // Reached for both the three-list and two-list branches, after the list screen has
            // been started.
            MyApplication.adManager.showInterstitialAd(this);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns each literal backslash-n pair into a real line break, so "Class 9\nMaths" typed
        // with a backslash shows on two lines; the result is written back to the shared field, so
        // later readers get the converted text.
        AppConstants.bengalTitle = AppConstants.bengalTitle.replace("\\n", "\n");
        ActionBar supportActionBar = getSupportActionBar();
        // Fails in onCreate with NullPointerException if the theme provides no action bar, before
        // any title is set.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.bengalTitle);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);
        FrameLayout adContainerView =  findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this,adContainerView);
        FrameLayout frameLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this,frameLayout);
        try {

            // The try covers only building and starting the load; errors the viewer reports later
            // through its listener arrive in onError rather than in the catch.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.bengalOpenPath));

            // Page index 0 opens the document at its first page.
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            // Starts loading with the options chained above, so any new option has to be set
            // before this call.
            configurator.load();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
    }

    @Override
    public final void loadComplete(int nbPages) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t) {

    }

    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Routes the up arrow through onBackPressed so it takes the same list-selection path as
        // the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
