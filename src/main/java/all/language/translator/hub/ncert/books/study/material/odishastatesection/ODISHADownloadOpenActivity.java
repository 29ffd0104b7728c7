/*
 * Shows a downloaded PDF from the app's external cache directory, at the path in
 * AppConstants.odishaOpenPath, with top and bottom banners from the shared
 * MyApplication.adManager. onCreate builds the PDFView configurator and registers this activity as
 * the load, error and page-error listener. The progress bar stays visible until loadComplete or
 * onError hides it. The system back key and the action-bar up arrow take the same path, which may
 * start a parent list screen chosen by AppConstants.odishaListType. Banner pause, resume and
 * destroy follow the activity lifecycle.
 */
package all.language.translator.hub.ncert.books.study.material.odishastatesection;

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

import constants.AppConstants;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.Objects;

public class ODISHADownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // AppConstants.odishaListType must be non-null here. With "fourlist", only the default back
        // handling runs: no parent screen is started and no interstitial is shown. Otherwise
        // "Threelist" returns to the three-list screen and any other value to the two-list screen.
        // The comparison ignores case.
        if (!AppConstants.odishaListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.odishaListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(ODISHADownloadOpenActivity.this, ODISHAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent2 = new Intent(ODISHADownloadOpenActivity.this, ODISHATwoListActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
            }
            MyApplication.adManager.showInterstitialAd(ODISHADownloadOpenActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Literal backslash-n pairs in the stored title become real line breaks. The result is
        // written back to the shared AppConstants field, so any later reader sees the converted
        // title.
        AppConstants.odishaTitle = AppConstants.odishaTitle.replace("\\n", "\n");
        // getSupportActionBar returns null when the theme has no action bar, so requireNonNull
        // fails here with a NullPointerException rather than later.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.odishaTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainer);

        FrameLayout adContainerTop = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adContainerTop);

        try {
            // The leading slash joins the relative path onto the cache directory, so an
            // odishaOpenPath of "book.pdf" resolves to book.pdf inside the external cache.
            // Exceptions thrown while configuring or starting the load land in the catch below,
            // and failures reported later during the load go to onError.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.odishaOpenPath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            // The configurator opens on page index 0 and puts a spacing of 10 between pages. The
            // scroll handle gives the reader a draggable position indicator.
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ODISHADownloadOpenActivity.this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onDestroy() {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
    }

    @Override public void loadComplete(int nbPages) {

        // Only hides the progress bar; the page count is not used.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Errors on single pages are received but ignored, so the progress bar and the rest of the
     * document are left unchanged.
     */
    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onError(Throwable t) {

        // Hides the progress bar so a failed load does not leave it showing, then shows a short
        // generic toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so it gets the same parent-screen and
        // interstitial handling as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
}
