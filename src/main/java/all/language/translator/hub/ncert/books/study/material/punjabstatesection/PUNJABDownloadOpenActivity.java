/*
 * Displays a PDF found under the app's external cache directory at the relative path in
 * AppConstants.punjabFilePath, titled from AppConstants.punjabTitle. onCreate configures and loads
 * the PDF view, and this activity acts as its load, error and page-error listener; a completed or
 * failed load hides the progress bar. Back navigation, by the system button or the up arrow, picks
 * one of three list screens from AppConstants.punjabListType and then requests an interstitial
 * through MyApplication. Banners in the top and bottom containers follow the pause, resume and
 * destroy callbacks.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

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

import java.io.File;
import java.util.Objects;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import constants.AppConstants;

public class PUNJABDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    /**
     * Stays visible until loadComplete or onError hides it.
     */
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back target depends on AppConstants.punjabListType, compared ignoring case, so listType
        // must not be null. Any value other than "fourlist" or "Threelist" leads to
        // PUNJABTwoListActivity.
        if (AppConstants.punjabListType.equalsIgnoreCase("fourlist")) {
            Intent intent = new Intent(PUNJABDownloadOpenActivity.this, PUNJABFourListActivity.class);
            // clear the activities above the target
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (AppConstants.punjabListType.equalsIgnoreCase("Threelist")) {
            Intent intent = new Intent(PUNJABDownloadOpenActivity.this, PUNJABThreeListActivity.class);
            // clear the activities above the target
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PUNJABDownloadOpenActivity.this, PUNJABTwoListActivity.class);
            // clear the activities above the target
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The interstitial is requested after whichever list screen was started.
        MyApplication.instance.showInterstitialAd(PUNJABDownloadOpenActivity.this);//Interstitial Ad
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_open);
        // Each literal two-character backslash-n in the title becomes a real line break, so a
        // title stored as Class 10\nScience shows on two lines. The converted text is written back
        // to the shared field, so a later pass finds nothing left to replace.
        String str = AppConstants.punjabTitle;
        str = str.replace("\\n", "\n");
        AppConstants.punjabTitle = str;

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.punjabTitle);

        // Add the back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        PDFView pdfView = (PDFView) findViewById(R.id.ViewPdf);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        // Load Banner Ad) inside ad Container.
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);

        //Load Top Banner ad inside ad Container
        FrameLayout adTopContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adTopContainerView);

        try {
            // The leading slash only separates the cache directory from the stored relative path;
            // File(parent, child) resolves the file inside that directory.
            File file = new File(getExternalCacheDir(), "/" + AppConstants.punjabFilePath);
            // All settings are applied to the configurator before load() starts rendering; the
            // results then come back to this activity's listener methods.
            PDFView.Configurator configurator = pdfView.fromFile(file);
            // Opens at the first page with annotations drawn, a scroll handle, and a spacing of 10
            // between pages.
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
            Toast.makeText(PUNJABDownloadOpenActivity.this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        //menunda berbagai ad jika telah diatur
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        //melanjutkan aktivitas
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public void loadComplete(int nbPages) {
        // nbPages, the page count, is not used; only the progress bar is hidden.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void onError(Throwable t) {
        // The progress bar is hidden and a short generic toast is shown; the Throwable itself is
        // not logged.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(PUNJABDownloadOpenActivity.this,"error",Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iItemId = item.getItemId();
        // The up arrow uses the same list-type routing and interstitial as the system back button.
        if (iItemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
