/*
 * Shows a PDF that was downloaded earlier. onCreate reads the title and file name from shared
 * AppConstants fields and opens that file from the app's external cache directory in a PDFView. It
 * registers this activity as the viewer's listener for load completion, errors and page errors.
 * The progress bar stays visible until loadComplete or onError hides it. Top and bottom banners
 * are loaded, paused, resumed and destroyed through MyApplication.instance in step with the
 * activity lifecycle. onBackPressed picks the list screen to return to from
 * AppConstants.teluguListType.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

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

import constants.AppConstants;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.Objects;

public class TELUGUDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener,
        OnErrorListener, OnPageErrorListener {
    public ProgressBar progressBar;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // teluguListType must be non-null here, and matching ignores case. For "fourlist" nothing
        // happens beyond super.onBackPressed(). "Threelist" reopens TELUGUThreeListActivity, and
        // any other value reopens TELUGUTwoListActivity. The interstitial is shown only in those
        // last two cases.
        if (!AppConstants.teluguListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.teluguListType.equalsIgnoreCase("Threelist")) {
                Intent i = new Intent(TELUGUDownloadOpenActivity.this, TELUGUThreeListActivity.class);
                // CLEAR_TOP removes the activities above an existing list screen in this task, so
                // a second copy of the list is not stacked on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } else {
                Intent i = new Intent(TELUGUDownloadOpenActivity.this, TELUGUTwoListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            MyApplication.instance.showInterstitialAd(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdf_open);
        // Turns a literal backslash-n in the shared title into a real line break. The result is
        // written back to AppConstants.teluguTitle, so a later pass finds nothing left to replace.
        AppConstants.teluguTitle = AppConstants.teluguTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.teluguTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        PDFView pDFView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        FrameLayout adContainerView =
                findViewById(R.id.ad_view_container);

        MyApplication.instance.loadBottomBanner(this, adContainerView);

        FrameLayout topAdContainerView =
                findViewById(R.id.top_ad_view_container);

        MyApplication.instance.loadTopBanner(this, topAdContainerView);


        try {
            // The PDF must already be saved under getExternalCacheDir() as
            // AppConstants.teluguFilePath. The leading slash is joined to that directory as a
            // child path and is not treated as the filesystem root.
            File pdfFile = new File(getExternalCacheDir(),
                    "/" + AppConstants.teluguFilePath);

            PDFView.Configurator configurator = pDFView.fromFile(pdfFile);
            // The viewer opens at the first page, index 0, with a spacing of 10 between pages,
            // annotations rendered and a draggable scroll handle. Errors the viewer reports after
            // load() go to onError and page errors go to onPageError, not to the catch below.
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
        // Banners are destroyed before super.onDestroy(). Pause and resume below mirror each
        // other: banners pause before super.onPause() and resume after super.onResume().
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
        // Runs when the viewer finishes loading the document; hiding the progress bar is its only
        // effect.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    /**
     * Hides the progress bar as loadComplete() does, and also shows a short error toast.
     */
    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
