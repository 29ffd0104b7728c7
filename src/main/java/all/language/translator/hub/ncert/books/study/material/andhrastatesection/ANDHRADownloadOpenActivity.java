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

import pdflistener.OnErrorListener;
import pdflistener.OnLoadCompleteListener;
import pdflistener.OnPageErrorListener;

import pdfhandler.PdfErrorHandler;

import state.AppState;

import java.io.File;
import java.util.Objects;

/**
 * Shows the downloaded PDF and handles the load, document-error and page-error callbacks itself.
 */
public class ANDHRADownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
    public ProgressBar hideProgress;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // With listType "fourlist" only super.onBackPressed() runs: no list screen is started and
        // no interstitial is shown. Any value other than "Threelist" (case-insensitive) falls back
        // to the two-list screen.
        if (!AppState.listType.equalsIgnoreCase("fourlist")) {
            if (AppState.listType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, ANDHRAThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing list activity in the
                // task is brought forward and the activities above it are finished.
                intent.setFlags(67108864);
                startActivity(intent);
            } else {
                Intent intent2 = new Intent(this, ANDHRATwoListActivity.class);
                intent2.setFlags(67108864);
                startActivity(intent2);
            }
            MyApplication.instance.showInterstitialAd(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns the two-character sequence backslash-n in the stored title into a real line break.
        // The result is written back to AppState, so a second pass changes nothing.
        AppState.pdfTitle = AppState.pdfTitle.replace("\\n", "\n");
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setTitle(AppState.pdfTitle);
        ActionBar ab2 = getSupportActionBar();
        Objects.requireNonNull(ab2);
        ab2.setDisplayHomeAsUpEnabled(true);
        ActionBar ab3 = getSupportActionBar();
        Objects.requireNonNull(ab3);
        ab3.setHomeButtonEnabled(true);
        PDFView pdfView = (PDFView) findViewById(R.id.ViewPdf);
        this.hideProgress = (ProgressBar) findViewById(R.id.progressbar);
        FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        MyApplication.instance.loadTopBanner(this,
                (FrameLayout) findViewById(R.id.top_ad_view_container));
        try {
            // The PDF is read from the app's external cache directory under AppState.pdfFileName.
            // An exception thrown while opening or configuring it only logs and shows the toast.
            PDFView.Configurator data = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppState.pdfFileName));
            data.e = 0;
            data.c = this;
            data.f = true;
            data.b = this;
            data.g = new PdfErrorHandler(this);
            data.h = 10;
            data.d = this;
            data.a();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", 0).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Banners are destroyed before super.onDestroy(), while the activity is still valid.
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
    public final void onLoadComplete() {
        // 8 is View.GONE, so the progress bar also gives up its layout space.
        this.hideProgress.setVisibility(8);
    }

    @Override
    public final void onPageError() {}

    @Override
    public final void onError() {
        this.hideProgress.setVisibility(8);
        Toast.makeText(this, "error", 0).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the action bar Up arrow, which gets the same handling as
        // Back.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
