package all.language.translator.hub.ncert.books.study.material.niosstatesection;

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

import java.io.File;
import java.util.Objects;

import constants.AppConstants;

/**
 * Shows the PDF named by AppConstants.niosFilePath from the external cache directory.
 */
public class NIOSDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The match ignores case; any listType other than "fourlist" or "Threelist" returns to the
        // two-list screen.
        if (AppConstants.niosListType.equalsIgnoreCase("fourlist")) {
            Intent intent = new Intent(NIOSDownloadOpenActivity.this, NIOSFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (AppConstants.niosListType.equalsIgnoreCase("Threelist")) {
            Intent intent = new Intent(NIOSDownloadOpenActivity.this, NIOSThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(NIOSDownloadOpenActivity.this, NIOSTwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);

        // Turns each literal backslash-n in the shared title into a line break; running it again
        // on the same title changes nothing.
        AppConstants.niosTitle = AppConstants.niosTitle.replace("\\n", "\n");

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.niosTitle);

        // Add the back button to the action bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        // Finds the appropriate bottom banner ad view view on the screen. The ad view is added all
        // activities with a banner.
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);

        // Finds the appropriate top banner ad view container on the screen. The ad view is added to
        // all activities with a banner.
        FrameLayout top_adContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_adContainerView);

        try {
            // Any exception while setting up the viewer, such as a missing file, lands in the
            // catch below and asks the user to download again.
            PDFView.Configurator configurator =
                    pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.niosFilePath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            configurator.load();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onDestroy() {
        // Invoke the destroyBanners() method when the activity is destroyed.
        MyApplication.instance.destroyBanners();

        // Call the super implementation of this method to ensure the activity is properly destroyed.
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
        // Hides the progress bar; onError() does the same and also shows an error toast.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t) {

    }

    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(NIOSDownloadOpenActivity.this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:

                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
