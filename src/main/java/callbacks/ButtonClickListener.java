/*
 * Toggles a PDF download from the download button of five board screens. Each click locks the
 * screen orientation and then asks Downloader for the status of the task id kept in a
 * board-specific field of the activity. If that task is running it is paused; otherwise a new task
 * is built from the board's URL and folder in AppConstants and started, and the id it returns
 * replaces the stored one. Any exception inside the try is printed and reported with a toast, but
 * the cast and null check come before the try, so their failures propagate.
 */
package callbacks;

import app.ads.CallbackDispatcher;

import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;

import download.PdfDownloadCallback;

import downloader.CbseDownloadListener;
import downloader.DownloadRequest;
import downloader.DownloadTaskBuilder;
import downloader.Downloader;

import upstate.UpDownloadCallback;

import java.io.File;
import java.util.Objects;

/**
 * Download button of five download screens (0 Bihar, 1 CBSE, 3 NEET/JEE, 4 Tamil, any other UP).
 * The kind chooses which activity class the given activity is cast to. A click pauses the running
 * download, or starts one for the chosen chapter URL into the board's folder in the external cache.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Picks the branch and the activity class to cast to; 2 is not a case and falls to the default
     * UP branch.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ButtonClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A wrong activity type throws ClassCastException here, outside the try, so no
                // toast is shown for it.
                BIHARDownloadPdf pdf = (BIHARDownloadPdf) activity;
                // A null activity passes the cast and is rejected here, also outside the try.
                Objects.requireNonNull(pdf);
                try {
                    // Locked on every click, whether the branch below pauses or starts.
                    pdf.setOrientationLocked(true);
                    // The id of the started task is kept in pageIndex; 2 means running.
                    if (2 == Downloader.getStatus(pdf.pageIndex)) {
                        Downloader.pause(pdf.pageIndex);
                    } else {
                        // Same folder and URL as PdfDownloadListener uses for the opened path.
                        String folder = pdf.getExternalCacheDir() + File.separator + AppConstants.biharFolder + "/";
                        // With no content-disposition or MIME type given, guessFileName works the
                        // file name out from the URL alone.
                        String name = URLUtil.guessFileName(AppConstants.biharFileName, null, null);
                        DownloadTaskBuilder builder = new DownloadTaskBuilder(new DownloadRequest(AppConstants.biharFileName, folder, name));
                        // The start and progress listeners get the screen and a kind, 2 and 0
                        // here; each board passes its own pair.
                        builder.startListener = new CallbackDispatcher(pdf, 2);
                        builder.progressListener = new MultiCallbackAdapter(pdf, 0);
                        // Trace: a first click finds no running task under the stored id and
                        // starts one, and its id is saved here. A second click while it runs
                        // pauses it, and a third starts a fresh task whose id overwrites this
                        // field.
                        pdf.pageIndex = builder.start(new PdfDownloadListener(pdf));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If start throws, the assignment above never happens, so the previously
                    // stored id stays in place.
                    Toast.makeText(pdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                CBSEDownloadPdf pdf = (CBSEDownloadPdf) activity;
                Objects.requireNonNull(pdf);
                try {
                    pdf.setOrientationLocked(true);
                    // CBSE keeps its task id in savedOrientation and takes its folder from
                    // cbseCategoryPath.
                    if (2 == Downloader.getStatus(pdf.savedOrientation)) {
                        Downloader.pause(pdf.savedOrientation);
                    } else {
                        String folder = pdf.getExternalCacheDir() + File.separator + AppConstants.cbseCategoryPath + "/";
                        String name = URLUtil.guessFileName(AppConstants.cbseFileName, null, null);
                        DownloadTaskBuilder builder = new DownloadTaskBuilder(new DownloadRequest(AppConstants.cbseFileName, folder, name));
                        builder.startListener = new CallbackDispatcher(pdf, 4);
                        builder.progressListener = new MultiCallbackAdapter(pdf, 2);
                        pdf.savedOrientation = builder.start(new CbseDownloadListener(pdf));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(pdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                NEETJEEDownloadPdf pdf = (NEETJEEDownloadPdf) activity;
                Objects.requireNonNull(pdf);
                try {
                    // The NEET/JEE screen locks through setOrientationLock and keeps its task id
                    // in spareCount.
                    pdf.setOrientationLock(true);
                    if (2 == Downloader.getStatus(pdf.spareCount)) {
                        Downloader.pause(pdf.spareCount);
                    } else {
                        String folder = pdf.getExternalCacheDir() + File.separator + AppConstants.neetJeePath + "/";
                        String name = URLUtil.guessFileName(AppConstants.neetFileName, null, null);
                        DownloadTaskBuilder builder = new DownloadTaskBuilder(new DownloadRequest(AppConstants.neetFileName, folder, name));
                        // Kinds 11 and 12 for start and progress.
                        builder.startListener = new CallbackDispatcher(pdf, 11);
                        builder.progressListener = new MultiCallbackAdapter(pdf, 12);
                        pdf.spareCount = builder.start(new PdfDownloadCallback(pdf));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(pdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                TAMILDownloadPdf pdf = (TAMILDownloadPdf) activity;
                Objects.requireNonNull(pdf);
                try {
                    pdf.setOrientationLocked(true);
                    // Tamil keeps its task id in pageCount.
                    if (2 == Downloader.getStatus(pdf.pageCount)) {
                        Downloader.pause(pdf.pageCount);
                    } else {
                        // The Tamil list rows hand on the URL in tamilFile and the folder in tamilFolder.
                        String folder = pdf.getExternalCacheDir() + File.separator + AppConstants.tamilFolder + "/";
                        String name = URLUtil.guessFileName(AppConstants.tamilFile, null, null);
                        DownloadTaskBuilder builder = new DownloadTaskBuilder(new DownloadRequest(AppConstants.tamilFile, folder, name));
                        builder.startListener = new CallbackDispatcher(pdf, 14);
                        builder.progressListener = new MultiCallbackAdapter(pdf, 15);
                        pdf.pageCount = builder.start(new TamilDownloadCallback(pdf));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(pdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Every other kind is treated as the UP screen.
                UPDownloadPdf pdf = (UPDownloadPdf) activity;
                Objects.requireNonNull(pdf);
                try {
                    // The UP screen locks through lockOrientation and stores its id in its own
                    // pageCount, a field of UPDownloadPdf.
                    pdf.lockOrientation(true);
                    if (2 == Downloader.getStatus(pdf.pageCount)) {
                        Downloader.pause(pdf.pageCount);
                    } else {
                        String folder = pdf.getExternalCacheDir() + File.separator + AppConstants.upFolder + "/";
                        String name = URLUtil.guessFileName(AppConstants.upFile, null, null);
                        DownloadTaskBuilder builder = new DownloadTaskBuilder(new DownloadRequest(AppConstants.upFile, folder, name));
                        builder.startListener = new CallbackDispatcher(pdf, 18);
                        // Unlike the other boards, start and progress both use kind 18.
                        builder.progressListener = new MultiCallbackAdapter(pdf, 18);
                        pdf.pageCount = builder.start(new UpDownloadCallback(pdf));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(pdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
