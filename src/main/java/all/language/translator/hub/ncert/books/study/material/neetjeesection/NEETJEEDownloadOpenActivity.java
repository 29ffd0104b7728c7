/*
 * Opens a downloaded PDF from the app's external cache directory, located by the file name in
 * AppConstants.neetFilePath, and shows AppConstants.neetTitle in the action bar. The PDFView
 * configurator starts on the first page, renders annotations, adds a scroll handle and 10 spacing
 * between pages. It routes load and error callbacks back to this activity, which hides the
 * progress bar once loading finishes or fails. An exception while building the configurator shows
 * a toast asking for a new download. Back behaviour depends on AppConstants.neetListType: only
 * "Threelist" opens another screen.
 */
package all.language.translator.hub.ncert.books.study.material.neetjeesection;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import constants.AppConstants;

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

public class NEETJEEDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The comparison ignores case, and neetListType must be non-null. Only "Threelist" starts
        // NEETJEEThreeListActivity and shows an interstitial. For "fourlist" or any other value,
        // this screen just finishes.
        if (AppConstants.neetListType.equalsIgnoreCase("fourlist")) {

        } else if (AppConstants.neetListType.equalsIgnoreCase("Threelist")) {
            Intent intent = new Intent(this, NEETJEEThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            MyApplication.adManager.showInterstitialAd(this);
        }
    }

    @Override
    public final void onCreate(Bundle classDownloadCreateOnApplyBundle) {
        super.onCreate(classDownloadCreateOnApplyBundle);
        setContentView(R.layout.activity_pdf_open);
        String classDownloadCreateEffectiveBook = AppConstants.neetTitle;
        // Turns each literal backslash-n pair in the stored title into a real line break. The
        // result is written back to AppConstants.neetTitle, so later screens receive the converted
        // title.
        String replacedBook = classDownloadCreateEffectiveBook.replace("\\n", "\n");
        AppConstants.neetTitle = replacedBook;
        ActionBar classDownloadCreateSupportActionBar = getSupportActionBar();
        Objects.requireNonNull(classDownloadCreateSupportActionBar);
        classDownloadCreateSupportActionBar.setTitle(AppConstants.neetTitle);
        ActionBar classDownloadCreateSupportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(classDownloadCreateSupportActionBar2);
        classDownloadCreateSupportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar classDownloadCreateSupportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(classDownloadCreateSupportActionBar3);
        classDownloadCreateSupportActionBar3.setHomeButtonEnabled(true);
        PDFView classDownloadCreatePdfView = (PDFView) this.findViewById(R.id.ViewPdf);
        // Kept in a field so that the loadComplete and onError callbacks can hide it.
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressbar);

        FrameLayout downloadContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, downloadContainer);

        FrameLayout downloadTopAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, downloadTopAdContainer);

        try {
            PDFView.Configurator configurator =
                    classDownloadCreatePdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.neetFilePath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            // Starts loading. Problems reading the document are reported through onError, while
            // the catch below only sees exceptions thrown while the configurator is set up.
            configurator.load();

        } catch (Exception classDownloadCreatePdfViewException) {
            classDownloadCreatePdfViewException.printStackTrace();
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
    public final boolean onOptionsItemSelected(MenuItem classDownloadCreatePdfOptionItemInputEvent) {
        if (classDownloadCreatePdfOptionItemInputEvent.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(classDownloadCreatePdfOptionItemInputEvent);
    }
}
