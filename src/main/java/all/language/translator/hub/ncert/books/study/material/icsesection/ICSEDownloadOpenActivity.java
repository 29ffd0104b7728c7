/*
 * Shows a downloaded ICSE PDF from the app's external cache in a PDF viewer, with ad banners above
 * and below it. The file path and the toolbar title come from static fields in IcseConstants that
 * are set before this screen starts. The activity registers itself as the viewer's load, error and
 * page-error listener, and the progress bar stays visible until loadComplete or onError hides it.
 * Both the back key and the toolbar up arrow go through onBackPressed, which uses
 * IcseConstants.icseListType to decide which list screen to reopen.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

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

import constants.AppConstants;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import com.github.barteksc.pdfviewer.PDFView;
import icse.IcseConstants;

import java.io.File;
import java.util.Objects;

public class ICSEDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener,
        OnErrorListener , OnPageErrorListener
{

    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the list type then decides what is started.
        // The comparisons ignore case, so "threelist" and "THREELIST" both take the three-list
        // branch.
        super.onBackPressed();
        if (IcseConstants.icseListType.equalsIgnoreCase("fourlist"))
        {
        }
        else if (IcseConstants.icseListType.equalsIgnoreCase("Threelist"))
        {
            Intent intent = new Intent(ICSEDownloadOpenActivity.this, ICSEThreeListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
            // ICSEThreeListActivity in the task, so the back stack does not keep growing.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            MyApplication.instance.showInterstitialAd(ICSEDownloadOpenActivity.this);
        }
        else
        {
            // Every list type other than "fourlist" and "Threelist" falls back to the two-list
            // screen.
            Intent intent = new Intent(ICSEDownloadOpenActivity.this, ICSETwoListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            MyApplication.instance.showInterstitialAd(ICSEDownloadOpenActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open);

        // Turns each literal backslash-n pair into a real line break so the toolbar title can
        // wrap. The shared field itself is overwritten, so any later reader of icseExtra sees the
        // converted text.
        IcseConstants.icseExtra = IcseConstants.icseExtra.replace("\\n", "\n");

        // getSupportActionBar returns null when the theme has no action bar, and requireNonNull
        // then throws NullPointerException during onCreate.
        Objects.requireNonNull(getSupportActionBar()).setTitle(IcseConstants.icseExtra);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        PDFView pdfView = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);
        FrameLayout frameLayout =  findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);

        FrameLayout top_ad_view_container =  findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_ad_view_container);

        try {
            // The PDF is read from the app's external cache directory, at the relative path held
            // in icseFilePath.
            File pdfFile = new File(getExternalCacheDir(), "/" + IcseConstants.icseFilePath);
            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // The activity itself is passed into several configurator fields. Its loadComplete
            // and onError callbacks are the only places that hide the progress bar.
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            configurator.load();
        }
        catch (Exception e){
            e.printStackTrace();
            Toast.makeText(ICSEDownloadOpenActivity.this,"Pdf File Not Found Please Download Again",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // The banners belong to the shared MyApplication instance, so each lifecycle step forwards
        // to it: destroy and pause run before the super call, and resume runs after it.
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
        // The page count is not used; a finished load only hides the spinner.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onError(Throwable t) {
        // Hides the spinner so that a failed load does not leave it visible, then shows a generic
        // toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(ICSEDownloadOpenActivity.this,"error",Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is treated as the back key, so it follows the same list-type
        // routing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
