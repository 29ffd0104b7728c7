/*
 * Displays a downloaded PDF from the external cache directory under the shared Karnataka title,
 * and on back returns to the list screen chosen by the shared list type. onCreate loads both
 * banners through MyApplication.adManager and configures the PDF viewer with this activity as its
 * load, error and page-error listener, so the viewer calls back into loadComplete and onError to
 * hide the progress bar. Banner pausing, resuming and destruction follow onPause, onResume and
 * onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.karnatakastatesection;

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
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import constants.AppConstants;

import java.io.File;
import java.util.Objects;

/**
 * Opens the PDF named by AppConstants.karnatakaFilePath from the external cache directory. It reports
 * load and error events back to itself through the listener interfaces.
 */
public class KARNATAKADownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener
{
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // For "fourlist" in any letter case, super alone closes the screen: no list screen is
        // started and no interstitial is shown. Otherwise a value equal to "Threelist" ignoring
        // case goes to the three-list screen and anything else to the two-list screen.
        // karnatakaListType must be non-null, or equalsIgnoreCase throws a NullPointerException.
        if (!AppConstants.karnatakaListType.equalsIgnoreCase("fourlist"))
        {
            if (AppConstants.karnatakaListType.equalsIgnoreCase("Threelist"))
            {
                Intent intent = new Intent(this, KARNATAKAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(this, KARNATAKATwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // Reached after either list screen is started, in both non-fourlist branches.
            MyApplication.adManager.showInterstitialAd(KARNATAKADownloadOpenActivity.this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns literal backslash-n pairs in the stored title into real line breaks. The result is
        // written back to the shared title, so a second pass finds nothing left to replace.
        AppConstants.karnatakaTitle = AppConstants.karnatakaTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.karnatakaTitle);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);
        FrameLayout topAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topAdView);
        try
        {
            // Passing "/" + path as the child of the cache directory still resolves under that
            // directory, so a path of "book.pdf" becomes <cache>/book.pdf.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.karnatakaFilePath));
            // Opens at the first page, index 0.
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            // Anything thrown while building or starting the load lands in the catch below;
            // failures reported later arrive through onError.
            configurator.load();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy()
    {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        MyApplication.adManager.resumeBanners();
    }

    @Override
    public final void loadComplete(int nbPages)
    {
        // The progress bar stays visible from onCreate until the viewer reports completion or an
        // error.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t)
    {
    }

    @Override
    public final void onError(Throwable t)
    {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(KARNATAKADownloadOpenActivity.this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
