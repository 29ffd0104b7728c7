/*
 * Opens an already downloaded PDF from the app's external cache directory in a PDFView, with top
 * and bottom banners from the shared ad manager. onCreate reads the file path and title from
 * static fields in AppConstants, so those must be set before this screen starts. The activity is
 * its own load, error and page-error listener, which is how the progress bar gets hidden once
 * loading ends. Back and the up arrow both go through onBackPressed, which picks the list screen
 * to return to from AppConstants.chhattisgarhListType.
 */
package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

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

import constants.AppConstants;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class CHHATTISGARHDownloadOpenActivity extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener
{
    /**
     * Stays visible until loadComplete or onError hides it.
     */
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // For "fourlist" in any letter case, only the default back handling runs: no list screen
        // is started and no interstitial is shown.
        if (!AppConstants.chhattisgarhListType.equalsIgnoreCase("fourlist"))
        {
            Intent intent;
            // The match ignores case, and every other list type, including an unset-looking one,
            // falls through to the two-list screen.
            if (AppConstants.chhattisgarhListType.equalsIgnoreCase("Threelist"))
            {
                intent = new Intent(this, CHHATTISGARHThreeListActivity.class);
                // With CLEAR_TOP, an existing list activity in the task is brought forward and the
                // activities above it are finished, instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                intent = new Intent(this, CHHATTISGARHTwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // The interstitial is requested only after the list screen has been started, so it
            // shows over the screen the user is returning to.
            MyApplication.adManager.showInterstitialAd(this);
        }
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdf_open);
        // Turns literal backslash-n pairs into real line breaks. Because the result is written
        // back to the shared field, later screens see the converted title, and a second pass finds
        // nothing left to replace.
        AppConstants.chhattisgarhTitle = AppConstants.chhattisgarhTitle.replace("\\n", "\n");
        ActionBar r = getSupportActionBar();
        // Fails at once with a NullPointerException if the theme provides no action bar, rather
        // than failing later inside a setter.
        Objects.requireNonNull(r);
        r.setTitle(AppConstants.chhattisgarhTitle);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setDisplayHomeAsUpEnabled(true);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setHomeButtonEnabled(true);
        PDFView ViewPdf = findViewById(R.id.ViewPdf);
        progressBar = findViewById(R.id.progressbar);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adContainerView);
        FrameLayout adTopContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, adTopContainerView);

        try
        {
            // Joins the external cache directory with the stored relative path, so the file must
            // have been saved under that same cache directory.
            File file = new File(getExternalCacheDir(), "/" + AppConstants.chhattisgarhFullPath);
            PDFView.Configurator configurator = ViewPdf.fromFile(file);
            // All configurator settings and listeners must be applied before load(), which starts
            // the rendering; settings made after it would not take effect.
            configurator.defaultPage(0);
            configurator.onError(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.onPageError(this);
            configurator.load();
        }
        catch (Exception e)
        {
            // Only exceptions thrown while setting up the load land here. Errors reported later
            // through the listener go to onError instead.
            e.printStackTrace();
            Toast.makeText(this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onDestroy()
    {
        // Banners are released before the activity is torn down, so they do not outlive it.
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    protected final void onPause()
    {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        MyApplication.adManager.resumeBanners();
    }

    @Override
    public final void loadComplete(int nbPages)
    {
        // The page count is not used; the only effect is hiding the progress indicator.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int page, Throwable t)
    {
    }

    @Override
    public final void onError(Throwable t)
    {
        // Hides the spinner on failure as well, so it never spins forever, and shows a short
        // generic message.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Sends the toolbar up arrow through the same path as the back key, so both navigate and
        // show the ad the same way.
        if (menuItem.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
