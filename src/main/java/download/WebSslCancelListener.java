/*
 * Handles the cancel choice in an SSL-error dialog by closing the dialog and telling the
 * SslErrorHandler to cancel the load.
 */
package download;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class WebSslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler sslHandler;

    public WebSslCancelListener(SslErrorHandler sslHandler) {
        this.sslHandler = sslHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        sslHandler.cancel();
    }
}
