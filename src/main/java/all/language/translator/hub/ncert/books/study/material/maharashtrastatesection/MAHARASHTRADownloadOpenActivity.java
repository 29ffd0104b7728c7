/*
 * Shows a PDF stored in the app's external cache directory in a PDFView. The file name and the
 * action-bar title come from static fields in AppConstants. onCreate registers the activity as the
 * viewer's load, document-error and page-error listener, so loadComplete or onError hides the
 * progress bar when loading ends. Banner ads are loaded in onCreate and follow the activity
 * lifecycle through MyApplication.instance. Back navigation reopens a list screen chosen by
 * AppConstants.maharashtraListType.
 */
package all.language.translator.hub.ncert.books.study.material.maharashtrastatesection;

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
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.util.Objects;

/**
 * Shows the downloaded PDF named by AppConstants.maharashtraFilePath from the external cache directory,
 * and receives the viewer's load and error callbacks itself.
 */
public class MAHARASHTRADownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    /**
     * Visible while the document loads. It is hidden by whichever of loadComplete or onError the
     * viewer calls.
     */
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen first. The checks below then add navigation and
        // an interstitial only when the list type is not "fourlist"; with "fourlist" just the
        // default back behaviour happens.
        super.onBackPressed();
        if (!AppConstants.maharashtraListType.equalsIgnoreCase("fourlist")) {
            // The comparison ignores case, so "THREELIST" opens MAHARASHTRAThreeListActivity. Any
            // other value, such as "twolist", falls through to MAHARASHTRATwoListActivity.
            if (AppConstants.maharashtraListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, MAHARASHTRAThreeListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MAHARASHTRATwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            }
            MyApplication.instance.showInterstitialAd(this);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns each literal backslash-n pair in the title into a real line break. The result is
        // written back to the shared field, so screens opened later see the converted title.
        AppConstants.maharashtraTitle = AppConstants.maharashtraTitle.replace("\\n", "\n");
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull throws NullPointerException when the theme supplies no action bar, so
        // onCreate stops here instead of calling a method on null.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(AppConstants.maharashtraTitle);
        ActionBar supportActionBar1 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar1);
        supportActionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setHomeButtonEnabled(true);
        PDFView pdfView = findViewById(R.id.ViewPdf);

        progressBar = findViewById(R.id.progressbar);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topBannerAd = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topBannerAd);
        // This block catches exceptions thrown while the configuration is built and the load is
        // started. The viewer reports its own load failures through onError instead.
        try {
            // A child path with a leading slash is still resolved under the parent, so "book.pdf"
            // becomes <external cache>/book.pdf.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.maharashtraFilePath));
            // Page indexes start at 0, so the viewer opens on the first page.
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            // Sets 10 as the gap between consecutive pages.
            configurator.spacing(10);
            configurator.onPageError(this);
            // Nothing is shown until load is called, and the listeners must be registered before
            // this call.
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", 0).show();
        }


    }

    @Override
    public final void onDestroy() {
        // The banners are released before super.onDestroy tears the activity down.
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
        // The banners resume only after super.onResume has returned.
        MyApplication.instance.resumeBanners();
    }


    @Override
    public final void loadComplete(int nbPages) {
        // nbPages holds the document's page count; this method only hides the progress indicator.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t) {

    }

    @Override
    public final void onError(Throwable t) {
        // The progress bar is hidden here as well, so a failed load does not leave the spinner
        // running.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", 0).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow goes through onBackPressed, so it gets the same list navigation
        // and interstitial as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
