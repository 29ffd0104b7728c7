/*
 * Displays a downloaded PDF from the app's external cache with a page scroll handle, along with
 * top and bottom banners from the shared MyApplication.adManager. The title and file path come
 * from static AppConstants fields that must be set before this activity starts. The PDF viewer
 * reports back through loadComplete and onError, and both of them hide the progress bar. Back
 * navigation, from the back key or the action bar home item, returns to a list screen chosen by
 * AppConstants.andhraListType and then asks the ad manager for an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.andhrastatesection;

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
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import constants.AppConstants;

import java.io.File;
import java.util.Objects;

public class ANDHRADownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    public ProgressBar hideProgress;

    /**
     * The target depends on andhraListType, compared without case. "fourlist" starts nothing and
     * shows no interstitial, "Threelist" reopens ANDHRAThreeListActivity, and any other value
     * reopens ANDHRATwoListActivity. Flag 67108864 is the platform's clear-top flag, so an
     * existing copy of that list screen is brought forward instead of a new one being stacked.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!AppConstants.andhraListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.andhraListType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, ANDHRAThreeListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            } else {
                Intent intent2 = new Intent(this, ANDHRATwoListActivity.class);
                intent2.setFlags(67108864);
                startActivity(intent2);
            }
            MyApplication.adManager.showInterstitialAd(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // The stored title may hold a literal backslash followed by n. Replacing it with a real
        // newline and writing the result back means later readers of AppConstants.andhraTitle get
        // the two-line form too, and a second pass finds nothing left to replace.
        AppConstants.andhraTitle = AppConstants.andhraTitle.replace("\\n", "\n");
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setTitle(AppConstants.andhraTitle);
        ActionBar ab2 = getSupportActionBar();
        Objects.requireNonNull(ab2);
        ab2.setDisplayHomeAsUpEnabled(true);
        ActionBar ab3 = getSupportActionBar();
        Objects.requireNonNull(ab3);
        ab3.setHomeButtonEnabled(true);
        PDFView pdfView = (PDFView) findViewById(R.id.ViewPdf);
        this.hideProgress = (ProgressBar) findViewById(R.id.progressbar);
        FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);
        MyApplication.adManager.loadTopBanner(this,
                (FrameLayout) findViewById(R.id.top_ad_view_container));
        try {
            // The PDF is read from the app's external cache directory under AppConstants.andhraFilePath.
            // An exception thrown while opening or configuring it only logs and shows the toast.
            PDFView.Configurator data = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.andhraFilePath));
            data.defaultPage(0);
            data.onError(this);
            data.enableAnnotationRendering(true);
            data.onLoad(this);
            data.scrollHandle(new DefaultScrollHandle(this));
            data.spacing(10);
            data.onPageError(this);
            data.load();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", 0).show();
        }
    }

    @Override
    public final void onDestroy() {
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

    /**
     * Visibility 8 is the platform's GONE, so the spinner stops taking layout space once the
     * viewer reports the page count.
     */
    @Override
    public final void loadComplete(int nbPages) {
        this.hideProgress.setVisibility(8);
    }

    /**
     * Page-level render errors are ignored, so one bad page leaves the document open and the
     * progress bar as it was.
     */
    @Override
    public final void onPageError(int page, Throwable t) {}

    @Override
    public final void onError(Throwable t) {
        this.hideProgress.setVisibility(8);
        Toast.makeText(this, "error", 0).show();
    }

    /**
     * Item id 16908332 is the platform's home (up) id, which onCreate enables. It goes through
     * onBackPressed so the toolbar arrow and the back key reach the same list screen.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
