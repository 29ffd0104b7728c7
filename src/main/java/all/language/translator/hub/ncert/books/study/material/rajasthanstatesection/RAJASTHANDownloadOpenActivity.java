/*
 * Opens a downloaded PDF from the app's external cache directory in a PDFView, using the relative
 * path in AppConstants.rajasthanOpenPath and the title in AppConstants.rajasthanTitle. The
 * activity registers itself as the viewer's load, error and page-error listener. loadComplete and
 * onError both hide the progress bar, and onError also shows a short toast. Banners follow the
 * activity lifecycle through MyApplication. The back target depends on
 * AppConstants.rajasthanListKind.
 */
package all.language.translator.hub.ncert.books.study.material.rajasthanstatesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import constants.AppConstants;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class RAJASTHANDownloadOpenActivity extends androidx.appcompat.app.AppCompatActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {
   public ProgressBar progressBar;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_pdf_open);

      // Turns each two-character backslash-n sequence in the stored title into a real line break
      // and writes the result back to the shared field. Running it again changes nothing, because
      // no backslash-n sequence is left.
      AppConstants.rajasthanTitle = AppConstants.rajasthanTitle.replace("\\n", "\n");
      getSupportActionBar().setTitle(AppConstants.rajasthanTitle);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      PDFView pdfView = (PDFView) findViewById(R.id.ViewPdf);
      progressBar = (ProgressBar) findViewById(R.id.progressbar);
      FrameLayout adContainerView_main = (FrameLayout) findViewById(R.id.ad_view_container);
      MyApplication.instance.loadBottomBanner(RAJASTHANDownloadOpenActivity.this, adContainerView_main);

      FrameLayout adtop = (FrameLayout) findViewById(R.id.top_ad_view_container);
      MyApplication.instance.loadTopBanner(RAJASTHANDownloadOpenActivity.this, adtop);

      try {
         // The leading "/" is joined under the cache directory, so a path of "books/a.pdf"
         // resolves to "<cache>/books/a.pdf".
         File toDownloadFile = new File(getExternalCacheDir(), "/" + AppConstants.rajasthanOpenPath);
         // The configurator only collects settings. Nothing is read until load() is called, and
         // the listeners fire after that.
         PDFView.Configurator config = pdfView.fromFile(toDownloadFile);
         config.defaultPage(0);
         config.onPageError(this);
         config.onError(this);
         config.enableAnnotationRendering(true);
         config.onLoad(this);
         config.scrollHandle(new DefaultScrollHandle(RAJASTHANDownloadOpenActivity.this));
         config.spacing(10);
         config.load();
      } catch (Exception e) {
         e.printStackTrace();
         Toast.makeText(RAJASTHANDownloadOpenActivity.this, "Pdf File Not Found Please Download Again", Toast.LENGTH_SHORT)
               .show();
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
      // The page count is ignored. Hiding the progress bar is the only effect.
      progressBar.setVisibility(View.GONE);
   }

   @Override
   public final void onPageError(int page, Throwable t) {

   }

   @Override
   public final void onError(Throwable t) {
      // The bar is also hidden on failure, so the spinner does not keep running after a load has
      // failed.
      progressBar.setVisibility(View.GONE);
      Toast.makeText(RAJASTHANDownloadOpenActivity.this, "error", Toast.LENGTH_SHORT).show();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // The Up arrow goes through onBackPressed, so it follows the same list-kind routing.
      if (id == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * The return target depends on AppConstants.rajasthanListKind, compared ignoring case. "Threelist"
    * goes to the three-list screen and "fourlist" starts nothing new. Any other value goes to the
    * two-list screen.
    */
   @Override
   public final void onBackPressed() {
      // super.onBackPressed() finishes this screen first. In the "fourlist" case nothing new
      // starts and no interstitial is shown, so the user lands on whatever is below in the back
      // stack. rajasthanListKind must not be null, because equalsIgnoreCase is called on it.
      super.onBackPressed();
      if (AppConstants.rajasthanListKind.equalsIgnoreCase("fourlist")) {
      } else if (AppConstants.rajasthanListKind.equalsIgnoreCase("Threelist")) {
         Intent myIntent = new Intent(RAJASTHANDownloadOpenActivity.this, RAJASTHANThreeListActivity.class);
         myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(myIntent);
         MyApplication.instance.showInterstitialAd(RAJASTHANDownloadOpenActivity.this);
      } else {
         Intent myIntent = new Intent(RAJASTHANDownloadOpenActivity.this, RAJASTHANTwoListActivity.class);
         myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(myIntent);
         MyApplication.instance.showInterstitialAd(RAJASTHANDownloadOpenActivity.this);
      }
   }
}
