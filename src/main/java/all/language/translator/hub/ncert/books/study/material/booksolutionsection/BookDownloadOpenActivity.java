/*
 * Renders a downloaded PDF with the PDFView library and keeps the shared ad manager's banners in
 * step with the activity lifecycle. onCreate reads the static AppConstants.bookTitle and
 * bookFilePath, builds a PDFView configurator and registers this activity as its load, error and
 * page-error listener. Those callbacks hide the progress bar once loading finishes or fails. Back
 * and the up arrow both run onBackPressed, which opens a list screen and then asks the ad manager
 * for an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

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

import java.io.File;
import java.util.Objects;

import constants.AppConstants;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Shows a downloaded PDF from the external cache. Back and the up arrow return to the book list
 * that AppConstants.bookListType names.
 */
public class BookDownloadOpenActivity extends AppCompatActivity    implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    /**
     * Hidden only by loadComplete or onError; the catch block in onCreate leaves it showing.
     */
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        // The default handling finishes this activity first. The list screen is then started with
        // CLEAR_TOP, which closes any activities above an existing instance of it in the task.
        super.onBackPressed();
        // Matching ignores case, so "FourList" also selects the four-level list; any value other
        // than the two names falls through to BookTwoListActivity.
        if (AppConstants.bookListType.equalsIgnoreCase("fourlist")) {
            Intent intent = new Intent(this, BookFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (AppConstants.bookListType.equalsIgnoreCase("Threelist")) {
            Intent intent = new Intent(this, BookThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BookTwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        MyApplication.adManager.showInterstitialAd(BookDownloadOpenActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);

        // Turns literal backslash-n pairs into real line breaks and stores the result back in the
        // shared field. A title like "Class 9\nMaths", written with the two characters, then shows
        // on two lines here and on later screens.
        AppConstants.bookTitle = AppConstants.bookTitle.replace("\\n", "\n");
        // requireNonNull throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.bookTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        // Banner Ad
        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, bannerAdView);
        
        // Top Banner Ad
        FrameLayout topBannerAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topBannerAdView);


        try {
            // The leading slash still resolves under the cache directory, so a path of "book.pdf"
            // becomes <cache>/book.pdf.
            File file = new File(getExternalCacheDir(), "/" + AppConstants.bookFilePath);
            PDFView.Configurator configurator = pdfView.fromFile(file);
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            // Loading runs asynchronously; the outcome arrives through loadComplete or onError,
            // not through this try block.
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
     * Per-page render errors are ignored and leave the progress bar as it is.
     */
    @Override
    public final void onPageError(int page, Throwable t) {

    }

    @Override
    public final void loadComplete(int nbPages) {
        // The page count is not used; only the spinner is hidden.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(BookDownloadOpenActivity.this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Routes the up arrow through the same navigation and interstitial as Back.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
