package handlers;

import app.ads.CallbackDispatcher;

import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.MultiCallbackAdapter;

import constants.AppConstants;

import downloader.DownloadRequest;
import downloader.DownloadTaskBuilder;
import downloader.Downloader;

import java.io.File;
import java.util.Objects;

/**
 * Download button of the Chhattisgarh download screen (kind 2). A click pauses the running
 * download, or starts one for the chosen chapter URL into the board's folder in the external cache.
 */
public final class ListenerComparator implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity activity;

    public ListenerComparator(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                CHHATTISGARHDownloadPdf pdf = (CHHATTISGARHDownloadPdf) activity;
                Objects.requireNonNull(pdf);
                try {
                    pdf.toggleOrientationLock(true);
                    // The id of the started task is kept in pendingAttempts; 2 means running.
                    if (2 == Downloader.getStatus(pdf.pendingAttempts)) {
                        Downloader.pause(pdf.pendingAttempts);
                    } else {
                        // Same folder and URL as ChhattisgarhDownloadCallback uses for the opened path.
                        String folder = pdf.getExternalCacheDir() + File.separator + AppConstants.chhattisgarhFolder + "/";
                        String name = URLUtil.guessFileName(AppConstants.chhattisgarhFileName, null, null);
                        DownloadTaskBuilder builder = new DownloadTaskBuilder(new DownloadRequest(AppConstants.chhattisgarhFileName, folder, name));
                        builder.startListener = new CallbackDispatcher(pdf, 5);
                        builder.progressListener = new MultiCallbackAdapter(pdf, 3);
                        pdf.pendingAttempts = builder.start(new ChhattisgarhDownloadCallback(pdf));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(pdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
