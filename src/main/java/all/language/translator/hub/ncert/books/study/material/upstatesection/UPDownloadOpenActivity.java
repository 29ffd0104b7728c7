/*
 * Shows a PDF that was saved earlier to the app's external cache, at the name held in
 * AppConstants.upFilePath, with banner ads above and below it. onCreate sets the title, attaches
 * both banners through MyApplication.instance, then configures the PDF view and starts loading it
 * with this activity as its listener. The progress bar stays visible until loadComplete or onError
 * hides it. Back, from either the key or the up arrow, reopens a UP list screen picked by
 * AppConstants.upListType, and onPause, onResume and onDestroy drive the shared banners.
 */
package all.language.translator.hub.ncert.books.study.material.upstatesection;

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
 * Opens a PDF that was already downloaded and shows it. This activity is passed to the PDF view
 * configurator as its listener, which reaches loadComplete() and onError() below.
 */
public class UPDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    /**
     * Visible from the moment the layout is set until one of the two listener callbacks below
     * hides it.
     */
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The comparison ignores case, so "FOURLIST" also matches. For that value only the default
        // back handling runs, with no list screen and no interstitial. Any other value that is not
        // "threelist" in some case, including an empty string, falls through to UPTwoListActivity.
        if (!AppConstants.upListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.upListType.equalsIgnoreCase("Threelist")) {

                Intent mainIntent = new Intent(UPDownloadOpenActivity.this, UPThreeListActivity.class);
                // CLEAR_TOP removes any activities above an existing instance of the list screen
                // in the task, so returning does not stack a second copy on top.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            } else {
                Intent mainIntent = new Intent(UPDownloadOpenActivity.this, UPTwoListActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }

            // Shown after the list screen has been started, on both the three-list and the
            // two-list paths.
            MyApplication.instance.showInterstitialAd(UPDownloadOpenActivity.this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns each literal backslash-n pair in the stored title into a real line break, for
        // example "Class 6\nHindi" typed with a backslash becomes two lines. The result is written
        // back to the shared field, and running it again changes nothing.
        AppConstants.upTitle = AppConstants.upTitle.replace("\\n", "\n");
        // requireNonNull makes onCreate throw if the theme supplies no action bar, so this screen
        // needs a theme that has one.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.upTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        PDFView pdfView = (PDFView) findViewById(R.id.ViewPdf);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        FrameLayout bottomAdView = (FrameLayout) findViewById(R.id.ad_view_container);
        // The same application singleton owns these banners, which is why the lifecycle methods
        // below pause, resume and destroy them through it.
        MyApplication.instance.loadBottomBanner(this, bottomAdView);
        FrameLayout topAdView = (FrameLayout) findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdView);
        try
        {
            // The file must already sit in the external cache under AppConstants.upFilePath. Any
            // failure while opening it ends in the catch below with a toast asking to download
            // again.
            File pdfFile = new File(getExternalCacheDir(), "/" +AppConstants.upFilePath);
            // fromFile only builds a configurator; nothing is read or rendered until load() at the
            // end of this block.
            PDFView.Configurator view = pdfView.fromFile(pdfFile);

            // Page indexes are zero-based, so the document opens on its first page.
            view.defaultPage(0);
            // Failures that the view reports for the document as a whole come back through
            // onError(), not through the catch block.
            view.onError(UPDownloadOpenActivity.this);
            view.enableAnnotationRendering(true);
            view.onLoad(UPDownloadOpenActivity.this);


            view.scrollHandle(new DefaultScrollHandle(this));
            // Puts a gap of 10 between consecutive pages.
            view.spacing(10);
            // Errors on single pages go to onPageError(), which ignores them and leaves the
            // progress bar as it is.
            view.onPageError(UPDownloadOpenActivity.this);

            // Every option has to be set on the configurator before this call, because load()
            // starts rendering with the settings made so far.
            view.load();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public void loadComplete(int nbPages) {
        // The page count is not used; finishing the load only hides the spinner.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onError(Throwable t) {
        // Like loadComplete(), this hides the progress bar, but it also shows an "error" toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(UPDownloadOpenActivity.this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Sends the toolbar's up arrow through onBackPressed so that it takes the same navigation
        // and ad path as the back key, and returns true to mark the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
