/*
 * Handles the proceed choice in an SSL-error dialog for WEBResultActivity. It makes the activity's
 * webView visible, closes the dialog, and then tells the SslErrorHandler to proceed, so the load
 * continues in a shown view.
 */
package download;

import all.language.translator.hub.ncert.books.study.material.neetjeesection.WEBResultActivity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.SslErrorHandler;

public final class WebSslProceedListener implements DialogInterface.OnClickListener {
    public final WEBResultActivity activity;
    public final SslErrorHandler sslHandler;

    public WebSslProceedListener(WEBResultActivity activity, SslErrorHandler sslHandler) {
        this.activity = activity;
        this.sslHandler = sslHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.webView.setVisibility(View.VISIBLE);
        dialog.dismiss();
        sslHandler.proceed();
    }
}
