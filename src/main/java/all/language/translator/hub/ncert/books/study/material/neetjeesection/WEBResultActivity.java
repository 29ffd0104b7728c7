/*
 * Loads AppConstants.resultUrl in a WebView under the title AppConstants.resultTitle and keeps
 * every link navigation inside that WebView. A progress bar is shown when setup starts and hidden
 * when a page finishes, a load error occurs or an SSL error is reported. Back first walks the
 * WebView's history and returns to NEETJEESectionActivity only when no earlier page is left; the
 * toolbar up button takes the same path. Banner ads are loaded once in onCreate and paused,
 * resumed and destroyed with the activity.
 */
package all.language.translator.hub.ncert.books.study.material.neetjeesection;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import constants.AppConstants;

public class WEBResultActivity extends AppCompatActivity {

    /**
     * Holds the page history that onBackPressed walks before leaving.
     */
    public WebView webView;
    /**
     * Made visible only in setupWebView; the client callbacks hide it, and later link navigations
     * do not show it again.
     */
    public ProgressBar progressBar;

    //----------------------------Over Ridder Methode----------------------------------
    @Override
    public final void onBackPressed() {
        // canGoBack stays true while earlier pages exist, so each press steps back one page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // super.onBackPressed is not called here, so this activity is removed only if the
            // CLEAR_TOP launch finds NEETJEESectionActivity below it in the task.
            Intent intent = new Intent(this, NEETJEESectionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            MyApplication.instance.showInterstitialAd(this);
        }
    }

    //----------------------------Class Method start From here----------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webresult);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.resultTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        try {
            // A setup failure is printed and swallowed, and the banners below still load.
            setupWebView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //---------------Ads Code From here-------------------------
        FrameLayout adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adViewContainer);
        FrameLayout topAdViewContainer = (FrameLayout) findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdViewContainer);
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

    public final void setupWebView() {
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode opens pages zoomed out to fit the screen
        // width, and the built-in zoom controls let the user zoom back in.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The bar is hidden before the default SSL handling runs.
                progressBar.setVisibility(View.GONE);
                // Pages with an invalid certificate are not loaded
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
                // The toast shows the WebView's description of the failure.
                Toast.makeText(WEBResultActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });
        // Loading starts only after the client is attached, so the callbacks above also cover the
        // first page.
        webView.loadUrl(AppConstants.resultUrl);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up behaves like back, so it also steps through the page history first.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
