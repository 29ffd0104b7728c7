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

import pdflistener.ErrorListener;
import pdflistener.ErrorListener2;
import pdflistener.LoadCompleteListener;
import pdfhelper.PdfErrorHandler;
import constants.AppConstants;

import java.io.File;
import java.util.Objects;

/**
 * Opens the PDF named by AppConstants.pdfFileName from the external cache directory. It reports
 * load and error events back to itself through the listener interfaces.
 */
public class KARNATAKADownloadOpenActivity extends AppCompatActivity implements LoadCompleteListener, ErrorListener, ErrorListener2
{
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // "fourlist" only finishes this screen. "Threelist" reopens the three-list screen, and any
        // other value reopens the two-list screen. Both checks ignore case.
        if (!AppConstants.listType.equalsIgnoreCase("fourlist"))
        {
            if (AppConstants.listType.equalsIgnoreCase("Threelist"))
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
            // The interstitial is requested only when a list screen was started above.
            MyApplication.instance.showInterstitialAd(KARNATAKADownloadOpenActivity.this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns a literal backslash-n in the title into a real line break. The result is written
        // back to the shared field, which is harmless on a repeat call because converted text no
        // longer holds the two-character sequence.
        AppConstants.pageTitle = AppConstants.pageTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.pageTitle);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdView);
        try
        {
            // The file is resolved under the external cache directory. Any exception while setting
            // up the viewer shows the re-download toast instead of opening the document.
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.pdfFileName));
            configurator.e = 0;
            configurator.c = this;
            configurator.f = true;
            configurator.b = this;
            configurator.g = new PdfErrorHandler(this);
            configurator.h = 10;
            configurator.d = this;
            configurator.a();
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
        // Banners are released before the activity is torn down, and paused before super.onPause,
        // mirroring onResume, which resumes them after super.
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
    public final void onLoadComplete()
    {
        // The progress bar is hidden on both load and error so it never keeps spinning once the
        // viewer has finished.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageChanged()
    {
    }

    @Override
    public final void onError()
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
