/*
 * Opens a PDF in a PDFView, taking the file from the shared AppConstants.gsebFilePath and the
 * action bar title from AppConstants.gsebTitle. onCreate builds and starts the viewer load, and it
 * sets up top and bottom banners through the shared MyApplication.adManager. The activity pauses,
 * resumes and destroys those banners in step with its own lifecycle. The up arrow and the back key
 * share one path that returns to a list screen picked from AppConstants.gsebListType.
 */
package all.language.translator.hub.ncert.books.study.material.gsebsection;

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
 * Shows a PDF that is already saved in the external cache. This activity is itself the load and
 * error listener, so loadComplete and onError are where the progress bar gets hidden.
 */
public class GSEBDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // The parent screen comes from the shared AppConstants.gsebListType. For "fourlist" only the
        // default back behaviour runs and no interstitial is shown.
        super.onBackPressed();
        if (!AppConstants.gsebListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.gsebListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(GSEBDownloadOpenActivity.this, GSEBThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if the target list screen is already
                // in the task, the screens above it are closed and no second copy is stacked.
                intent.setFlags(67108864);
                startActivity(intent);
            } else {
                // Any list type other than fourlist or Threelist, compared ignoring case, lands on
                // the two-list screen.
                Intent intent2 = new Intent(GSEBDownloadOpenActivity.this, GSEBTwoListActivity.class);
                intent2.setFlags(67108864);
                startActivity(intent2);
            }
            MyApplication.adManager.showInterstitialAd(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdf_open);
        // A title can hold the two characters backslash and n, and each such pair becomes a real
        // line break. The result is written back to the shared field, so a second pass finds
        // nothing to change.
        AppConstants.gsebTitle = AppConstants.gsebTitle.replace("\\n", "\n");
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.gsebTitle);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        PDFView pDFView = (PDFView) findViewById(R.id.ViewPdf);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);

        FrameLayout bannerViewContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(GSEBDownloadOpenActivity.this, bannerViewContainer);

        FrameLayout top_ad_container = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(GSEBDownloadOpenActivity.this, top_ad_container);
        try {
            // The child path is a slash plus gsebFilePath, so "book.pdf" resolves to book.pdf
            // directly inside the external cache directory.
            PDFView.Configurator configurator = pDFView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.gsebFilePath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            // The catch only covers exceptions thrown while building and starting the load;
            // failures the viewer reports later arrive in onError.
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(GSEBDownloadOpenActivity.this, "Pdf File Not Found Please Download Again", 0).show();
        }
    }

    @Override
    public void onDestroy() {
        // Banners are released before super.onDestroy; onPause likewise pauses them first, and
        // onResume resumes them only after super.onResume.
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.adManager.resumeBanners();
    }

    @Override
    public void loadComplete(int nbPages) {
        // 8 is View.GONE, so the bar also stops taking layout space; the page count is not used.
        this.progressBar.setVisibility(8);
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onError(Throwable t) {
        // The bar is hidden the same way as in loadComplete, so the spinner does not stay on after
        // a failed load.
        this.progressBar.setVisibility(8);
        Toast.makeText(this, "error", 0).show();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate goes through onBackPressed, so it gets the same
        // list-type routing and interstitial as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
