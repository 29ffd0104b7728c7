/*
 * Screen that shows a policy web page in a WebView, with a top and a bottom banner owned by the
 * shared application object. Back and the up button both finish the screen, bring MainActivity
 * forward and count one step in the interstitial cycle. Pause, resume and destroy are passed on to
 * the shared banners. Load errors are shown as a short toast.
 */
package all.language.translator.hub.ncert.books.study.material;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onBackPressed() {
        // The superclass finishes this screen first; the intent then brings MainActivity forward,
        // clearing any screens above it.
        super.onBackPressed();

        Intent intent = new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // Counts toward the seven-call cycle and may show an interstitial on this activity.
        MyApplication.instance.showInterstitialAd(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        // Throws if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Privacy Policy");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        webView = (WebView) findViewById(R.id.webview);
        FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);

        // The banners live in the application, so these calls replace any banner references a
        // previous screen left there.
        MyApplication.instance.loadBottomBanner(this, bottomAdContainer);

        FrameLayout topFl = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topFl);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view,
                                        final int errorCode,
                                        final String description,
                                        final String failingUrl) {
                Toast.makeText(PrivacyPolicyActivity.this, description,
                        Toast.LENGTH_SHORT).show();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(final WebView view,
                                        final WebResourceRequest request,
                                        final WebResourceError error) {
                // Newer platforms call this overload; it forwards to the older one so both paths
                // show the same toast.
                onReceivedError(view, error.getErrorCode(),
                        error.getDescription().toString(),
                        request.getUrl().toString());
            }
        });
        webView.loadUrl("https://policy-site.example/privcypolicy.html");
    }

    @Override
    public void onDestroy() {

        // Released before the superclass tears down the views.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts exactly like back, including the interstitial count.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
