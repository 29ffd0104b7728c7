/*
 * Dialog button listener that continues a WebView load after an SSL error. It shows the activity's
 * progress bar, closes the dialog, then tells the handler to proceed.
 */
package icse;

import all.language.translator.hub.ncert.books.study.material.icsesection.WEBResultActivity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final WEBResultActivity activity;
    public final SslErrorHandler handler;

    public SslProceedListener(
            WEBResultActivity activity,
            SslErrorHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The bar is shown because the page load resumes after proceed.
        activity.progressBar.setVisibility(View.VISIBLE);
        dialogInterface.dismiss();
        // The load continues despite the certificate error.
        handler.proceed();
    }
}
