/*
 * Loads a single page into a WebView and keeps navigation inside it. Links open in the same view,
 * and the progress bar stays visible until the page finishes or fails. Back steps through the page
 * history before leaving the screen. onCreate sets up the action bar, calls loadWebPage and then
 * loads the banners whether or not the page setup threw. Once the history is exhausted, back
 * restarts ICSESectionActivity and shows an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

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

import androidx.appcompat.app.AppCompatActivity;

import icse.IcseConstants;

import java.util.Objects;

/**
 * Shows IcseConstants.icseResultUrl under the title IcseConstants.icseResultTitle. Both must be set before this
 * screen starts.
 */
public class WEBResultActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webresult);

        Objects.requireNonNull(getSupportActionBar()).setTitle(IcseConstants.icseResultTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressbar);

        try {
            loadWebPage();
        } catch (Exception e) {
            e.printStackTrace();
        }


        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bannerAdView);

        FrameLayout rectangleAdView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, rectangleAdView);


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
     * The settings are applied and the client attached before loadUrl, so the first page already
     * uses them and reports its progress to this client.
     */
    public final void loadWebPage() {
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport with overview mode lays the page out at its full width and zooms out to
        // fit the screen, and the built-in zoom controls let the user zoom back in.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load may not end in onPageFinished, so the bar is hidden here too. The
                // toast shows the description the WebView supplies.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(WEBResultActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps every navigation inside
                // this WebView rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            // Leave certificate errors to the platform's default handling
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The bar is hidden first because the default handling cancels the load.
                progressBar.setVisibility(View.GONE);
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.loadUrl(IcseConstants.icseResultUrl);
    }

    @Override
    public final void onBackPressed() {
        // Web history is used up first. The section screen is started only when the WebView has
        // nowhere left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Intent nextActivityIntent = new Intent(WEBResultActivity.this, ICSESectionActivity.class);
            nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nextActivityIntent);
            MyApplication.instance.showInterstitialAd(WEBResultActivity.this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through the same history-first back logic as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
