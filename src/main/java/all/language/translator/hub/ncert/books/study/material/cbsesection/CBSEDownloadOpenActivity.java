/*
 * Displays a downloaded PDF and keeps the ad banners around it in step with the activity
 * lifecycle. onCreate converts escaped newlines in the shared title and builds a PDFView
 * configuration for the file named by AppConstants.cbseFilePath under the external cache
 * directory. This activity is registered as its load, error and page-error listener. Back or up
 * routes to one of three list screens chosen by AppConstants.cbseListType, then requests an
 * interstitial from MyApplication. Pause, resume and destroy forward to MyApplication's banner
 * methods.
 */
package all.language.translator.hub.ncert.books.study.material.cbsesection;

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
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.Objects;

/**
 * Shows the downloaded PDF named by AppConstants.cbseFilePath from the external cache dir; the load
 * and error callbacks only hide the progress bar.
 */
public class CBSEDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener
{
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();

        // Both names are compared ignoring case, so "FourList" or "threelist" also match; any
        // other value falls through to CBSETwoListActivity, and a null cbseListType throws here.
        if (AppConstants.cbseListType.equalsIgnoreCase("fourlist"))
        {
            Intent intent = new Intent(this, CBSEFourListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else if (AppConstants.cbseListType.equalsIgnoreCase("Threelist"))
        {
            Intent intent = new Intent(this, CBSEThreeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(this, CBSETwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // On every branch the interstitial request comes after the parent list screen has been
        // started.
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);

        // A literal backslash followed by n in the title becomes a real line break; storing the
        // result back into the shared field means later readers see the converted text, and
        // running it again changes nothing.
        AppConstants.cbseTitle = AppConstants.cbseTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(AppConstants.cbseTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        PDFView pdfViewer = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout adContainerView1 = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainerView1);

        try
        {
            // The file is found by name only, as a child of the external cache directory; no
            // existence check is made before loading.
            File file = new File(getExternalCacheDir(),File.separator+ AppConstants.cbseFilePath);
            PDFView.Configurator conf = pdfViewer.fromFile(file);
            conf.defaultPage(0);
            // Failures while the document loads arrive in onError, whereas exceptions thrown while
            // building or starting the load land in the catch block below.
            conf.onError(this);
            conf.enableAnnotationRendering(true);
            conf.onLoad(this);
            conf.scrollHandle(new DefaultScrollHandle(this));
            conf.spacing(10);
            conf.onPageError(this);
            // load() comes last because the settings made on the configurator only take effect
            // when loading starts.
            conf.load();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // This toast covers only synchronous failures, and the progress bar stays visible on
            // this path since only the listener callbacks hide it.
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy()
    {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final void loadComplete(int nbPages) {
        // nbPages is not used; a finished load only removes the spinner.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // handle click
        final int id = item.getItemId();
        // Up reuses onBackPressed, so it follows the same cbseListType routing and interstitial
        // request.
        if(id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
}
