package icse;

import all.language.translator.hub.ncert.books.study.material.icsesection.WEBResultActivity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final WEBResultActivity.ResultWebViewClient client;
    public final SslErrorHandler handler;

    public SslProceedListener(
            WEBResultActivity.ResultWebViewClient client,
            SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        client.activity.loadingView.setVisibility(View.VISIBLE);
        dialogInterface.dismiss();
        handler.proceed();
    }
}
