/*
 * Shows a downloaded PDF that sits in the app's external cache directory under the shared name
 * AppConstants.keralaFilePath, titled with AppConstants.keralaTitle. onCreate builds a PDFView
 * configuration and registers the activity as its load, error and page-error listener, so
 * loadComplete or onError later hides the progress bar. Banner containers are passed to
 * MyApplication.instance on create, and the banners are paused, resumed and destroyed along with
 * the activity. Both the back key and the toolbar home arrow go through onBackPressed, which picks
 * the list screen to reopen from AppConstants.keralaListType.
 */
package all.language.translator.hub.ncert.books.study.material.keralastatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import constants.AppConstants;

import java.io.File;
import java.util.Objects;

/**
 * The activity is its own listener for the PDF loader, so the callbacks below can reach
 * progressBar directly.
 */
public class KERALADownloadOpenActivity extends AppCompatActivity
       implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    /**
     * Assigned in onCreate before the PDF load starts, so the loader callbacks can use it.
     */
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back navigation follows AppConstants.keralaListType, compared ignoring case. "fourlist" starts
        // nothing, "Threelist" reopens the three-level list, and any other value opens the
        // two-level list.
        if (!AppConstants.keralaListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.keralaListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, KERALAThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if the list activity is already in
                // the task, the activities above it are finished instead of a second copy being
                // stacked.
                intent.setFlags(67108864);
                startActivity(intent);
                MyApplication.instance.showInterstitialAd(this);
            } else {
                Intent intent = new Intent(this, KERALATwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
                MyApplication.instance.showInterstitialAd(this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);

        // Replace \n with newline char
        AppConstants.keralaTitle = AppConstants.keralaTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar; requireNonNull turns
        // that into an immediate NullPointerException instead of a later one.
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.keralaTitle);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);

        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout adContainerView2 = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainerView2);

        try {
            // The leading slash is joined as a child path, so "book.pdf" resolves inside the cache
            // directory; if getExternalCacheDir() returns null, the File constructor uses the
            // child alone as the path.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.keralaFilePath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            // load() starts the document loading; decoding failures arrive through onError, while
            // the catch below only sees exceptions thrown while building the configuration.
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Banners are released before super.onDestroy, and on pause they are paused before
        // super.onPause, while resume happens after super.onResume.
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
        // 8 is View.GONE, so the spinner stops taking up layout space once the document is ready;
        // the page count is not used.
        progressBar.setVisibility(8);
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    @Override
    public final void onError(Throwable t) {
        // The progress bar is also hidden on failure, so the spinner does not keep running behind
        // the error toast.
        progressBar.setVisibility(8);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow reuses the back logic, so both paths reopen the same list screen and
            // trigger the same interstitial call.
            KERALADownloadOpenActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
