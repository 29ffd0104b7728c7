package all.language.translator.hub.ncert.books.study.material.madhyastatesection;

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

import java.io.File;
import java.util.Objects;

/**
 * Shows a PDF already saved in the external cache directory under AppConstants.pdfFileName, titled
 * with AppConstants.pdfTitle.
 */
public class MADHYADownloadOpenActivity extends AppCompatActivity
        implements j4.d_2, j4.c_2, j4.e_2 {

    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Routing depends on AppConstants.listType, compared ignoring case. "fourlist" only closes
        // this screen, with no relaunch and no interstitial. "Threelist" reopens the three-list
        // screen, and any other value reopens the two-list screen. CLEAR_TOP reuses an existing
        // instance and drops the screens above it.
        if (!AppConstants.listType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.listType.equalsIgnoreCase("Threelist")) {
                Intent intent = new Intent(this, MADHYAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MADHYATwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            MyApplication.instance.showInterstitialAd(this);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns a literal backslash-n in the title into a real line break. The result is written
        // back to the shared field, so a second pass finds nothing left to replace.
        AppConstants.pdfTitle = AppConstants.pdfTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.pdfTitle);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);

        final PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);

        final FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adViewContainer);
        final FrameLayout topAdViewContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdViewContainer);

        try {
            PDFView.Configurator configurator = pdfView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.pdfFileName));
            configurator.e = 0;
            configurator.c = this;
            configurator.f = true;
            configurator.b = this;
            configurator.g = new l4.a_2(this);
            configurator.h = 10;
            configurator.d = this;
            configurator.a();
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onDestroy() {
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

    /**
     * Only hides the progress bar.
     */
    @Override
    public final void a() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void b() {
    }

    /**
     * Hides the progress bar and shows a short error toast.
     */
    @Override
    public final void c() {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow takes the same path as the back key, including the relaunch and the ad.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
