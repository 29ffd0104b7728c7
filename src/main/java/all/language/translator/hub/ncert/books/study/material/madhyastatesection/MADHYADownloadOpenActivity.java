/*
 * Displays a PDF that was saved earlier, with the library PDFView, and puts a top and a bottom
 * banner around it. The file is opened in onCreate. The library then calls loadComplete or
 * onError, and both of those hide the progress bar. Back presses and the home arrow go through the
 * same routing, which depends on the shared AppConstants.madhyaListType. The banners are paused,
 * resumed and destroyed along with the activity lifecycle, through the shared
 * MyApplication.adManager.
 */
package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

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
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import constants.AppConstants;

import java.io.File;
import java.util.Objects;

/**
 * Shows a PDF already saved in the external cache directory under AppConstants.madhyaFilePath, titled
 * with AppConstants.madhyaTitle.
 */
public class MADHYADownloadOpenActivity extends AppCompatActivity
        implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    /**
     * Stays visible while the PDF loads, and is hidden by loadComplete or onError.
     */
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Routing depends on AppConstants.madhyaListType, compared ignoring case. "fourlist" only closes
        // this screen, with no relaunch and no interstitial. "Threelist" reopens the three-list
        // screen, and any other value reopens the two-list screen. CLEAR_TOP reuses an existing
        // instance and drops the screens above it.
        if (!AppConstants.madhyaListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.madhyaListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, MADHYAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MADHYATwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // The interstitial is requested on this activity after the relaunch intent has been
            // sent. It is skipped in the "fourlist" case.
            MyApplication.adManager.showInterstitialAd(this);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns each literal backslash-n pair in the stored title into a real line break, so
        // "Class 9\\nMaths" becomes two title lines. The result is written back to the shared
        // field, and running it again changes nothing.
        AppConstants.madhyaTitle = AppConstants.madhyaTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        // Each requireNonNull throws if the theme provides no action bar, so the three title and
        // home settings need one.
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.madhyaTitle);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);

        final PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        final FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adViewContainer);
        final FrameLayout topAdViewContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topAdViewContainer);

        try {
            // The file is the external cache directory joined with "/" and
            // AppConstants.madhyaFilePath. Only exceptions thrown while the load is being set up
            // reach the catch below. Failures while rendering arrive later through onError.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.madhyaFilePath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            // Puts a gap of 10 between pages.
            configurator.spacing(10);
            configurator.onPageError(this);
            // Starts loading in the background. Nothing below this line waits for the result.
            configurator.load();
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onDestroy() {
        // The banners are destroyed before super.onDestroy tears down the activity.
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
        // The page count nbPages is not used. Finishing the load only hides the progress bar.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    @Override
    public final void onError(Throwable t) {
        // Hides the spinner so a failed load does not look like it is still running, then shows a
        // short toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home arrow runs onBackPressed, so it follows the same list-type routing as
        // the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
