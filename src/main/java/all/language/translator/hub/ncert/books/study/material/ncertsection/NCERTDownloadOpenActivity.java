/*
 * Depends on NcertState.ncertTitle, ncertFilePath and ncertListType being set before launch: the
 * first titles the action bar, the second names the file and the third picks where back leads.
 * onCreate sets up the action bar and the shared top and bottom banners, then configures and
 * starts the viewer with this activity registered as its load, error and page-change listener.
 * loadComplete and onError are the viewer's callbacks into this class. Banner lifecycle follows
 * the activity's pause, resume and destroy through the shared ad manager.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import state.NcertState;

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
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.Objects;

/**
 * Shows the PDF named by NcertState.ncertFilePath from the external cache directory. The progress bar
 * stays up until the viewer reports completion or an error.
 */
public class NCERTDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageChangeListener {
    public PDFView pdfView;
    public ProgressBar progressBar;

    /**
     * NcertState.ncertListType must be set, since it picks which list screen to return to. For any
     * value other than FourList or ThreeList this screen just finishes, with no new activity and
     * no interstitial.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (NcertState.ncertListType.equalsIgnoreCase("FourList")) {
            Intent intent = new Intent(this, NCERTFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (NcertState.ncertListType.equalsIgnoreCase("ThreeList")) {
            Intent intent2 = new Intent(this, NCERTThreeListActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent2);
        } else {
            return;
        }
        // Reached only after one of the two list screens was started, because every other list
        // type returns above.
        MyApplication.adManager.showInterstitialAd(NCERTDownloadOpenActivity.this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Header and banner setup has its own try so that a failure there still lets the loading
        // step below run.
        try {
            // The title may hold the two characters backslash and n; each such pair becomes a real
            // line break, so "Part A" + backslash-n + "Part B" shows on two lines. The result is
            // written back to NcertState, and running it again changes nothing.
            NcertState.ncertTitle = NcertState.ncertTitle.replace("\\n", "\n");
            ActionBar ab = getSupportActionBar();
            Objects.requireNonNull(ab);
            ab.setTitle(NcertState.ncertTitle);
            ActionBar supportActionBar = getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Objects.requireNonNull(supportActionBar2);
            supportActionBar2.setHomeButtonEnabled(true);
            pdfView = (PDFView) findViewById(R.id.ViewPdf);
            progressBar = (ProgressBar) findViewById(R.id.progressbar);
            FrameLayout bottomBannerContainer = findViewById(R.id.ad_view_container);
            MyApplication.adManager.loadBottomBanner(this, bottomBannerContainer);
            FrameLayout topBannerContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.adManager.loadTopBanner(this, topBannerContainer);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", 0).show();
        }
        // If the PDFView lookup above returned null, the NullPointerException from using it lands
        // in this catch and shows the same toast.
        try {
            // The leading slash does not make the path absolute: File(parent, child) appends the
            // child to the parent, so a file path of "class6/maths.pdf" resolves to the external
            // cache directory followed by /class6/maths.pdf.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + NcertState.ncertFilePath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageChange(this);
            // load only starts reading the file; success or failure arrives later through
            // loadComplete or onError rather than as an exception here, so this catch covers setup
            // errors such as a null pdfView.
            configurator.load();
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", 0).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Banners belong to the shared MyApplication.adManager, so each screen destroys, pauses
        // and resumes them in step with its own lifecycle.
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
        // nbPages is not needed; a finished load only hides the progress bar.
        progressBar.setVisibility(8);
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
    }

    @Override
    public final void onError(Throwable t) {
        // Hides the progress bar just as loadComplete does, so it does not stay on screen after a
        // failed load.
        progressBar.setVisibility(8);
        Toast.makeText(this, "error", 0).show();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this one item id is handled, by routing it through onBackPressed so it gets the
        // same navigation and interstitial; anything else goes to the superclass.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
