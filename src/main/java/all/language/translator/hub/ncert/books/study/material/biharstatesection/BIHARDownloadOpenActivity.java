/*
 * Displays a downloaded chapter PDF and ties its loading state to a progress bar. onCreate sets
 * the action-bar title and attaches MyApplication's shared top and bottom banners. It then builds
 * and starts a PDFView load whose completion and error callbacks land back in this activity.
 * Banner pause, resume and destroy follow the activity's own lifecycle calls. Back or the up arrow
 * returns to the three-list or two-list screen chosen by AppConstants.biharListType.
 */
package all.language.translator.hub.ncert.books.study.material.biharstatesection;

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
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.Objects;

import constants.AppConstants;

/**
 * Shows the PDF named by AppConstants.biharFullPath from the external cache directory. The activity
 * itself is passed to the viewer configurator in three of its fields.
 */
public class BIHARDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    
    /**
     * Assigned in onCreate before the viewer is configured, so loadComplete and onError can reach
     * it when the library calls back.
     */
    public ProgressBar progressBar;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns the two-character sequence backslash-n into a real line break. The result is
        // written back to the shared static, so a later pass finds nothing left to replace.
        AppConstants.biharTitle = AppConstants.biharTitle.replace("\\n", "\n");
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.biharTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this,adContainer);

        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this,topAdContainer);

        try {
            // java.io.File joins the child onto the parent even with the leading slash, so a name
            // of "a.pdf" resolves to "a.pdf" inside the external cache directory.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.biharFullPath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            // Nothing renders until load() runs, so every option above must be set before this
            // call.
            configurator.load();
        }
        catch (Exception ex) {
            // Exceptions while opening or configuring end here with a toast. Only loadComplete() and onError() hide
            // the progress bar.
            ex.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Banners belong to MyApplication and are shared with the other screens, so this activity
        // asks it to release them instead of owning a view itself.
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
        // Banners resume only after super.onResume has run, the reverse of onPause, where they are
        // paused before super.
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    @Override
    public final void loadComplete(int nbPages) {
        // nbPages is not used; reaching this callback only means the whole document opened.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent ;
        String option= AppConstants.biharListType;

        // With "fourlist" in any case, back does no more than super's finish. "Threelist" opens
        // BIHARThreeListActivity, and any other value, empty included, opens BIHARTwoListActivity.
        // biharListType must be non-null here.
        if(!option.equalsIgnoreCase("fourlist")) {

            if (option.equalsIgnoreCase("Threelist")) {
                intent = new Intent(this, BIHARThreeListActivity.class);

            } else {
                intent = new Intent(this, BIHARTwoListActivity.class);

            }

            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: an existing instance of the list screen
            // is brought forward and the activities above it are cleared.
            intent.setFlags(67108864);
            startActivity(intent);
            MyApplication.instance.showInterstitialAd(this);

        }
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate, so it takes the same
        // path as the back button.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
