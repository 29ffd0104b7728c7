/*
 * Opens a PDF stored under the app's external cache directory, at the relative path in
 * AppConstants.gateFilePath, and titles the screen with AppConstants.gateTitle. The top and bottom
 * banners load first, then the PDFView is configured with this activity as its load, error and
 * page-error listener. A progress bar stays visible until the load completes or fails. Back
 * returns to the four-, three- or two-level list screen chosen by AppConstants.gateListType.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import constants.AppConstants;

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

/**
 * Shows the cached PDF named by AppConstants.gateFilePath and registers itself as the viewer's
 * listener for the a, b and c callbacks.
 */
public class GateDownloadOpenTwoActivity extends AppCompatActivity implements

        OnLoadCompleteListener,
        OnErrorListener,
        OnPageErrorListener

{


    /**
     * Stays visible from onCreate until loadComplete or onError hides it.
     */
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Compared ignoring case. Any value other than these two falls through to
        // GateTwoListActivity, so some list screen is always started and the interstitial always
        // follows.
        if (AppConstants.gateListType.equalsIgnoreCase("fourlist")) {
            Intent i = new Intent(GateDownloadOpenTwoActivity.this, GateFourListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        } else if (AppConstants.gateListType.equalsIgnoreCase("Threelist")) {
            Intent i = new Intent(GateDownloadOpenTwoActivity.this, GateThreeListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        } else {
            Intent i = new Intent(GateDownloadOpenTwoActivity.this, GateTwoListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        }
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns each literal backslash-n pair into a real line break, so a stored title like Part
        // A\nAlgebra shows on two lines. The shared field is overwritten; a second pass has no
        // backslash pairs left and changes nothing.
        AppConstants.gateTitle = AppConstants.gateTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.gateTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        PDFView mPDFView = (PDFView) findViewById(R.id.ViewPdf);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);


        // Banners load before the PDF setup, so they appear even when opening the file throws.
        FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bottomAdContainer);

        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdContainer);

        try {
            PDFView.Configurator configurator =
                    mPDFView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.gateFilePath));
            configurator.defaultPage(0);
            // This activity receives the viewer's callbacks, which is why it implements the three
            // listener interfaces.
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            // Puts a gap of 10 units between consecutive pages.
            configurator.spacing(10);
            configurator.onPageError(this);
            // Loading runs asynchronously; problems met while reading the document reach onError.
            // The catch below only covers exceptions thrown while building and starting the load.
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
            // Shown only for exceptions raised synchronously during setup.
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final void loadComplete(int nbPages) {
        // The page count is not used; reaching this callback only ends the loading state.
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public final void onPageError(int page, Throwable t) {

    }

    /**
     * Like loadComplete(), hides the progress bar so the spinner never outlives this callback; it also shows
     * a short error toast.
     */
    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
