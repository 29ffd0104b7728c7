/*
 * Routes a click to one of several download screens chosen by kind: code 0 hands the click to
 * MainActivity, and codes 1 to 5 and any other value each drive one board's PDF download. Every
 * download branch reads the screen's stored download id, pauses a running download or otherwise
 * builds a request for that board's URL into a folder under the external cache directory, and
 * writes the new id back to the screen so the next click can see its status. Failures inside a
 * branch are caught and reported with a toast.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import downloader.DownloadRequest;
import downloader.DownloadTaskBuilder;

import downloader.Downloader;

import constants.AppConstants;

import icse.IcseConstants;


import callbacks.MultiCallbackAdapter;

import java.io.File;
import java.util.Objects;

/**
 * Kind must match the concrete activity type, because each branch casts activity to one screen
 * class.
 */
public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; fixed at construction.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public DownloadClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Status 2 means the download is running; a second click pauses it instead of starting a new one.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 expects a MainActivity; the static handler receives both the activity and
                // the clicked view.
                MainActivity.onButtonClick((MainActivity) activity, view);
                return;
            case 1:
                {
                    GSEBDownloadPdf downloadActivity = (GSEBDownloadPdf) activity;
                    // requireNonNull runs before the try, so a null activity escapes the catch
                    // below.
                    Objects.requireNonNull(downloadActivity);
                    try {
                        // Orientation is locked before the status check, on both the pause and the
                        // start path.
                        downloadActivity.setOrientationLocked(true);
                        // Any other status value falls to the else branch and starts a fresh
                        // request with a new id.
                        if (2 == Downloader.getStatus(downloadActivity.downloadId)) {
                            Downloader.pause(downloadActivity.downloadId);
                        } else {
                            // The target folder is the external cache directory plus the board's
                            // folder name and a trailing slash.
                            String dirPath = downloadActivity.getExternalCacheDir() + File.separator + AppConstants.gsebFolder + "/";
                            // The file name is guessed from the same string later used as the URL,
                            // with no content disposition or MIME type.
                            String fileName = URLUtil.guessFileName(AppConstants.gsebFileName, null, null);
                            String url = AppConstants.gsebFileName;
                            // The request takes URL, folder and file name in that constructor
                            // order.
                            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
                            DownloadTaskBuilder builder = new DownloadTaskBuilder(request);
                            // The start and progress listeners take separate codes; in this branch
                            // both are 5, in the others they differ.
                            builder.startListener = new MultiCallbackAdapter(downloadActivity, 5);
                            builder.progressListener = new MultiCallback2(downloadActivity, 5);
                            // start returns the new id, which replaces the screen's downloadId so
                            // the status check above sees this download on the next click.
                            downloadActivity.downloadId = builder.start(new gseb.DownloadListener(downloadActivity));
                        }
                    } catch (Exception e) {
                        // Any exception from locking, querying, pausing or starting lands here;
                        // the stack trace is printed and the user is asked to restart.
                        e.printStackTrace();
                        Toast.makeText(downloadActivity, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 2:
                {
                    // Same flow as case 1 with the ICSE links and listener; start code 7, progress
                    // code 6.
                    ICSEDownloadPdf downloadActivity = (ICSEDownloadPdf) activity;
                    // This screen keeps its download id in the field orientationRequest, read for
                    // the status check and overwritten after start.
                    Objects.requireNonNull(downloadActivity);
                    try {
                        downloadActivity.setOrientationLocked(true);
                        if (2 == Downloader.getStatus(downloadActivity.orientationRequest)) {
                            // Pausing keeps the same id, so the field is left unchanged on this
                            // path.
                            Downloader.pause(downloadActivity.orientationRequest);
                        } else {
                            String dirPath = downloadActivity.getExternalCacheDir() + File.separator + IcseConstants.icsePath + "/";
                            // IcseConstants supplies both the folder and the URL here, where the
                            // other branches read AppConstants.
                            String fileName = URLUtil.guessFileName(IcseConstants.icseFileName, null, null);
                            String url = IcseConstants.icseFileName;
                            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
                            DownloadTaskBuilder builder = new DownloadTaskBuilder(request);
                            builder.startListener = new MultiCallbackAdapter(downloadActivity, 7);
                            builder.progressListener = new MultiCallback2(downloadActivity, 6);
                            downloadActivity.orientationRequest = builder.start(new icse.IcseDownloadCallback(downloadActivity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(downloadActivity, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 3:
                {
                    // Same flow with the Karnataka links; start code 8, progress code 7.
                    KARNATAKADownloadPdf downloadActivity = (KARNATAKADownloadPdf) activity;
                    Objects.requireNonNull(downloadActivity);
                    try {
                        // This screen's lock method is named setOrientationLock, unlike the
                        // setOrientationLocked of the other screens.
                        downloadActivity.setOrientationLock(true);
                        if (2 == Downloader.getStatus(downloadActivity.downloadId)) {
                            Downloader.pause(downloadActivity.downloadId);
                        } else {
                            // Files go under the Karnataka category folder in the external cache.
                            String dirPath = downloadActivity.getExternalCacheDir() + File.separator + AppConstants.karnatakaCategoryPath + "/";
                            String fileName = URLUtil.guessFileName(AppConstants.karnatakaFileName, null, null);
                            String url = AppConstants.karnatakaFileName;
                            // A new request and builder are made on each start, so nothing from an
                            // earlier attempt is reused.
                            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
                            DownloadTaskBuilder builder = new DownloadTaskBuilder(request);
                            builder.startListener = new MultiCallbackAdapter(downloadActivity, 8);
                            builder.progressListener = new MultiCallback2(downloadActivity, 7);
                            // The listener passed to start comes from the aldara package.
                            downloadActivity.downloadId = builder.start(new aldara.KarnatakaDownloadCallback(downloadActivity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Every branch shows the same toast text.
                        Toast.makeText(downloadActivity, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 4:
                {
                    // Same flow with the Madhya links; start code 10, progress code 8.
                    MADHYADownloadPdf downloadActivity = (MADHYADownloadPdf) activity;
                    Objects.requireNonNull(downloadActivity);
                    try {
                        downloadActivity.setOrientationLocked(true);
                        if (2 == Downloader.getStatus(downloadActivity.downloadId)) {
                            Downloader.pause(downloadActivity.downloadId);
                        } else {
                            // Madhya files use mpCategoryPath as the folder and madhyaFileName as
                            // both the URL and the source of the file name.
                            String dirPath = downloadActivity.getExternalCacheDir() + File.separator + AppConstants.mpCategoryPath + "/";
                            String fileName = URLUtil.guessFileName(AppConstants.madhyaFileName, null, null);
                            String url = AppConstants.madhyaFileName;
                            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
                            DownloadTaskBuilder builder = new DownloadTaskBuilder(request);
                            builder.startListener = new MultiCallbackAdapter(downloadActivity, 10);
                            builder.progressListener = new MultiCallback2(downloadActivity, 8);
                            // start's return value replaces downloadId; the madhya package
                            // supplies the listener.
                            downloadActivity.downloadId = builder.start(new madhya.DownloadListener(downloadActivity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(downloadActivity, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 5:
                {
                    // Same flow with the NIOS links; start code 13, progress code 12.
                    NIOSDownloadPdf downloadActivity = (NIOSDownloadPdf) activity;
                    Objects.requireNonNull(downloadActivity);
                    try {
                        downloadActivity.setOrientationLocked(true);
                        // Same status check as the other screens: only code 2 pauses.
                        if (2 == Downloader.getStatus(downloadActivity.downloadId)) {
                            Downloader.pause(downloadActivity.downloadId);
                        } else {
                            // NIOS downloads use niosSectionName as the folder.
                            String dirPath = downloadActivity.getExternalCacheDir() + File.separator + AppConstants.niosSectionName + "/";
                            String fileName = URLUtil.guessFileName(AppConstants.niosFile, null, null);
                            String url = AppConstants.niosFile;
                            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
                            DownloadTaskBuilder builder = new DownloadTaskBuilder(request);
                            builder.startListener = new MultiCallbackAdapter(downloadActivity, 13);
                            builder.progressListener = new MultiCallback2(downloadActivity, 12);
                            // The NIOS screen gets a listener from the nios package and keeps the
                            // returned id in downloadId.
                            downloadActivity.downloadId = builder.start(new nios.DownloadListener(downloadActivity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(downloadActivity, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                {
                    // Reached by every kind not handled above; start code 14, progress code 13.
                    ODISHADownloadPdf downloadActivity = (ODISHADownloadPdf) activity;
                    // A kind that doesn't match this screen fails with ClassCastException at the
                    // cast above, outside the try.
                    Objects.requireNonNull(downloadActivity);
                    try {
                        downloadActivity.setOrientationLocked(true);
                        // This screen's field is spelled downloadID; it holds the id checked here
                        // and replaced after start.
                        if (2 == Downloader.getStatus(downloadActivity.downloadID)) {
                            Downloader.pause(downloadActivity.downloadID);
                        } else {
                            // Odisha files go under odishaCategoryPath.
                            String dirPath = downloadActivity.getExternalCacheDir() + File.separator + AppConstants.odishaCategoryPath + "/";
                            String fileName = URLUtil.guessFileName(AppConstants.odishaFile, null, null);
                            String url = AppConstants.odishaFile;
                            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
                            DownloadTaskBuilder builder = new DownloadTaskBuilder(request);
                            builder.startListener = new MultiCallbackAdapter(downloadActivity, 14);
                            builder.progressListener = new MultiCallback2(downloadActivity, 13);
                            // The new id is kept in downloadID for the next click's status check.
                            downloadActivity.downloadID = builder.start(new odisha.DownloadListener(downloadActivity));
                        }
                    } catch (Exception e) {
                        // Errors here are handled like the other branches: printed, then a short
                        // toast.
                        e.printStackTrace();
                        Toast.makeText(downloadActivity, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}
