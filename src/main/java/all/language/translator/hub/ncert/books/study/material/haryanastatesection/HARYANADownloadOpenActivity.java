/*
 * Shows a downloaded PDF from the external cache directory, named by AppConstants.haryanaFilePath,
 * under the title AppConstants.haryanaTitle, with banner ads above and below. onCreate sets the
 * viewer up to call back into this activity, so loadComplete or onError hides the progress bar
 * once loading ends either way. Back navigation, from the system button or the action bar's up
 * arrow, reads AppConstants.haryanaListType to pick the list screen to return to. The banner
 * lifecycle is passed to MyApplication's shared instance in onPause, onResume and onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.haryanastatesection;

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

import java.io.File;
import java.util.Objects;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import constants.AppConstants;

public class HARYANADownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener,OnPageErrorListener {
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // When the list type is "fourlist" (case ignored), only the default back behaviour runs,
        // with no new activity and no interstitial. Any other value reopens a list screen and then
        // asks the application to show an interstitial.
        if (!AppConstants.haryanaListType.equalsIgnoreCase("fourlist")) {
            Intent intent;
            if (AppConstants.haryanaListType.equalsIgnoreCase("Threelist")) {
                intent = new Intent(this, HARYANAThreeListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing
                // list activity in the task are cleared instead of a new copy being stacked on
                // top.
                intent.setFlags(67108864);
                startActivity(intent);
            } else {
                intent = new Intent(this, HARYANATwoListActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            }
            MyApplication.instance.showInterstitialAd(this);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);
        // Turns each literal backslash-n pair in the stored title into a real line break, so a
        // title held as "Class 9" + backslash-n + "Maths" shows on two lines. Running it again
        // changes nothing, because no literal pairs remain.
        AppConstants.haryanaTitle = AppConstants.haryanaTitle.replace("\\n", "\n");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(AppConstants.haryanaTitle);
        ActionBar actionBar2 = getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Objects.requireNonNull(actionBar3);
        actionBar3.setHomeButtonEnabled(true);
        PDFView pDFView = (PDFView) findViewById(R.id.ViewPdf);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
        // Both banners are loaded and owned by the shared application instance, which is why the
        // lifecycle methods below pass pause, resume and destroy to it.
        MyApplication.instance.loadBottomBanner(this, frameLayout);
        FrameLayout topLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topLayout);
        try {
            // The file is AppConstants.haryanaFilePath under the external cache directory. Any
            // exception while configuring or loading is reported to the user as a missing file
            // that needs a new download.
            PDFView.Configurator configurator = pDFView.fromFile(new File(getExternalCacheDir(), "/" + AppConstants.haryanaFilePath));
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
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

    @Override
    public final void loadComplete(int nbPages) {
        // The progress bar is visible while the document loads. Hiding it here and in onError is
        // the only thing that ends the loading state.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }


    @Override
    public final void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate. It goes through the
        // same back logic as the system button.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
