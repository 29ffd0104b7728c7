/*
 * Shows a downloaded PDF from the app's external cache directory in a scrollable viewer, with top
 * and bottom banners from the shared ad manager. onCreate reads the title and file path from
 * AppConstants, configures the viewer and registers this activity as its load, error and
 * page-error listener. loadComplete and onError both hide the progress bar, so it disappears
 * whether loading succeeds or fails. Back navigation picks the list screen to return to from
 * AppConstants.tamilListType, and banner pause, resume and destroy follow the activity lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.tamilstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.Objects;

import constants.AppConstants;

public class TAMILDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    /**
     * Assigned in onCreate before the viewer load is started, so the load and error callbacks can
     * hide it.
     */
    public ProgressBar progressBar;

    // PDF viewer callback: document is ready, hide the progress bar
    @Override
    public final void loadComplete(int nbPages) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this activity first, and the list screen is started
        // afterwards. For "fourlist" (case-insensitive) only the default back happens and no
        // interstitial is requested. "Threelist" goes to TAMILThreeListActivity, and any other
        // value goes to TAMILTwoListActivity.
        super.onBackPressed();
        Intent intent;
        if (!AppConstants.tamilListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.tamilListType.equalsIgnoreCase("Threelist")) {
                intent = new Intent(this, TAMILThreeListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            } else {
                intent = new Intent(this, TAMILTwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            }
            MyApplication.adManager.showInterstitialAd(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_open);

        // The stored title may hold a literal backslash-n pair, which becomes a real line break
        // here; the replaced string is written back to the shared field.
        AppConstants.tamilTitle = AppConstants.tamilTitle.replace("\\n", "\n");

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.tamilTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        PDFView pdfview = (PDFView) findViewById(R.id.ViewPdf);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);

        FrameLayout topAdContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topAdContainerView);

        // Exceptions thrown while the configurator is built or started land in the catch and show
        // the not-found toast. Errors the viewer reports through its listener go to onError
        // instead.
        try {
            // Configure and load the PDF cached in the external cache directory
            PDFView.Configurator configurator = pdfview.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.tamilFilePath));
            // The viewer opens at page index 0, draws annotations, adds a draggable scroll handle
            // and puts a spacing of 10 between pages.
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * Per-page errors are ignored here; only whole-document failures reach onError and its toast.
     */
    @Override
    public final void onPageError(int page, Throwable t) {
    }

    // PDF viewer callback: loading failed
    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action-bar up arrow takes the same path as the back button, including its list-type
        // routing and interstitial.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
