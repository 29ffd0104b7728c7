/*
 * Starts or pauses a PDF download on each click, for one of six download activities picked by the
 * integer type. Each case casts the held activity to its class, locks its orientation and reads
 * the download id saved on that activity: if the downloader reports status 2 for that id, the
 * download is paused; otherwise a request is built from AppConstants or NcertState values and the
 * id returned by start() replaces the saved one. A later click therefore pauses what an earlier
 * click started, and the activity's own callback class receives each new download's result.
 */
package app.clicks;

import app.ads.ListenerDispatcher;
import app.ads.MultiCallback2;

import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;

import downloader.DownloadRequest;
import downloader.DownloadTaskBuilder;

import state.NcertState;

import ncertdownload.NcertDownloadCallback;

import punjabdownload.PunjabDownloadCallback;

import app.download4.DownloadPdfListener;

import downloader.Downloader;

import telugudownload.TeluguDownloadCallback;

import evratra.WestBengalDownloadCallback;

import java.io.File;
import java.util.Objects;

public final class DownloadClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 Andhra, 1 NCERT, 2 Punjab, 3 Rajasthan, 4 Telugu, and any
     * other value, negatives included, West Bengal. It must match the class of activity, or the
     * cast in onClick throws ClassCastException.
     */
    public final int type;
    /**
     * Held for the listener's lifetime; onClick keeps the download id in a field of this object,
     * so each click on this listener sees the id saved by the one before.
     */
    public final AppCompatActivity activity;

    public DownloadClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // In every case the cast and requireNonNull run before its try block, so a wrong class or
        // a null activity throws out of onClick instead of showing the toast.
        int listenerType = type;
        AppCompatActivity activity = this.activity;
        switch (listenerType) {

            case 0:

                ANDHRADownloadPdf downloadPdf = (ANDHRADownloadPdf) activity;

                int defaultValue = ANDHRADownloadPdf.DEFAULT_MODE;
                Objects.requireNonNull(downloadPdf);
                try {
                    // The lock comes before the status check, so it applies whether the download is
                    // paused or started. For this type, PdfDownloadCallback.onDownloadFailed
                    // releases it.
                    downloadPdf.setOrientationLocked(true);

                    // The id kept in downloadId is the one returned by start() below. If its
                    // status is 2 (running), that download is paused instead of starting another
                    // download.
                    if (2 == Downloader.getStatus(downloadPdf.downloadId)) {
                        Downloader.pause(downloadPdf.downloadId);

                    } else {
                        // The folder is the external cache directory, a separator, the section
                        // folder and a trailing slash; with cache dir /c and andhraFolder books it
                        // becomes /c/books/.
                        String folder = downloadPdf.getExternalCacheDir() + File.separator + AppConstants.andhraFolder + "/";
                        // The same AppConstants value is the URL and the input to guessFileName;
                        // with no content-disposition or MIME type, the name comes from the URL's
                        // last path segment, so a URL ending in /maths.pdf is saved as maths.pdf.
                        String name = URLUtil.guessFileName(AppConstants.andhraFileName, null, null);
                        String url = AppConstants.andhraFileName;
                        DownloadRequest downloadRequest = new DownloadRequest(url, folder, name);

                        DownloadTaskBuilder downloadTaskBuilder = new DownloadTaskBuilder(downloadRequest);

                        downloadTaskBuilder.startListener = new MultiCallback2(downloadPdf, 1);
                        downloadTaskBuilder.progressListener = new ListenerDispatcher(downloadPdf, 1);
                        // The field is written only after start() returns, so if start() throws,
                        // the previous id stays. Completion and failure go to PdfDownloadCallback,
                        // which unlocks orientation and re-enables the button.
                        downloadPdf.downloadId = downloadTaskBuilder.start(new PdfDownloadCallback(downloadPdf));
                    }

                } catch (Exception e) {
                    // Any exception from the lock, getStatus, pause, request building or start()
                    // lands here; it is printed and reported with a short toast, and no retry is
                    // made.
                    e.printStackTrace();
                    Toast.makeText(downloadPdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();

                }


                break;

            case 1:

                // Same flow as case 0, but the download id lives in pendingOrientation and the
                // folder and URL come from NcertState instead of AppConstants.
                NCERTDownloadPdf ncertDownloadPdf = (NCERTDownloadPdf) activity;

                int actualValue = NCERTDownloadPdf.defaultValue;
                Objects.requireNonNull(ncertDownloadPdf);
                try {
                    ncertDownloadPdf.setOrientationLocked(true);


                    if (2 == Downloader.getStatus(ncertDownloadPdf.pendingOrientation)) {
                        Downloader.pause(ncertDownloadPdf.pendingOrientation);

                    } else {
                        // NcertState.sectionPath and ncertFileName are read at click time, so the
                        // request uses whatever values they hold when the button is clicked.
                        String folder = ncertDownloadPdf.getExternalCacheDir() + File.separator + NcertState.sectionPath + "/";
                        String name = URLUtil.guessFileName(NcertState.ncertFileName, null, null);
                        String url = NcertState.ncertFileName;
                        DownloadRequest downloadRequest = new DownloadRequest(url, folder, name);

                        DownloadTaskBuilder downloadTaskBuilder = new DownloadTaskBuilder(downloadRequest);

                        downloadTaskBuilder.startListener = new MultiCallback2(ncertDownloadPdf, 9);
                        downloadTaskBuilder.progressListener = new ListenerDispatcher(ncertDownloadPdf, 12);
                        // The returned id overwrites pendingOrientation, which the status check
                        // above reads on the next click.
                        ncertDownloadPdf.pendingOrientation = downloadTaskBuilder.start(new NcertDownloadCallback(ncertDownloadPdf));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ncertDownloadPdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }

                break;

            case 2:

                PUNJABDownloadPdf punjabDownloadPdf = (PUNJABDownloadPdf) activity;

                int initialCount = PUNJABDownloadPdf.defaultIndex;
                Objects.requireNonNull(punjabDownloadPdf);
                try {
                    // This activity's lock method is lockOrientation; as in case 0 it runs on
                    // pausing clicks too.
                    punjabDownloadPdf.lockOrientation(true);

                    // pendingCount holds the id that start() returned on an earlier click; status
                    // 2 pauses that download, and any other status starts a new one and overwrites
                    // pendingCount.
                    if (2 == Downloader.getStatus(punjabDownloadPdf.pendingCount)) {
                        Downloader.pause(punjabDownloadPdf.pendingCount);

                    } else {
                        String folder = punjabDownloadPdf.getExternalCacheDir() + File.separator + AppConstants.punjabFolder + "/";
                        String name = URLUtil.guessFileName(AppConstants.punjabFile, null, null);
                        String url = AppConstants.punjabFile;
                        DownloadRequest downloadRequest = new DownloadRequest(url, folder, name);
                        DownloadTaskBuilder downloadTaskBuilder = new DownloadTaskBuilder(downloadRequest);

                        downloadTaskBuilder.startListener = new MultiCallback2(punjabDownloadPdf, 14);
                        downloadTaskBuilder.progressListener = new ListenerDispatcher(punjabDownloadPdf, 15);
                        punjabDownloadPdf.pendingCount = downloadTaskBuilder.start(new PunjabDownloadCallback(punjabDownloadPdf));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(punjabDownloadPdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();

                }

                break;

            case 3:

                RAJASTHANDownloadPdf rajasthanDownloadPdf = (RAJASTHANDownloadPdf) activity;

                int baseValue = RAJASTHANDownloadPdf.defaultValue;
                Objects.requireNonNull(rajasthanDownloadPdf);
                try {
                    // Same flow, with setOrientationLock as the lock and the download id kept in
                    // counter.
                    rajasthanDownloadPdf.setOrientationLock(true);

                    if (2 == Downloader.getStatus(rajasthanDownloadPdf.counter)) {
                        Downloader.pause(rajasthanDownloadPdf.counter);

                    } else {
                        String folder = rajasthanDownloadPdf.getExternalCacheDir() + File.separator + AppConstants.rajasthanBaseDir + "/";
                        String name = URLUtil.guessFileName(AppConstants.rajasthanFolderName, null, null);
                        // Here the value named rajasthanFolderName is the URL and the source of
                        // the file name, while rajasthanBaseDir is the folder.
                        String url = AppConstants.rajasthanFolderName;
                        DownloadRequest downloadRequest = new DownloadRequest(url, folder, name);
                        DownloadTaskBuilder downloadTaskBuilder = new DownloadTaskBuilder(downloadRequest);

                        downloadTaskBuilder.startListener = new MultiCallback2(rajasthanDownloadPdf, 15);
                        downloadTaskBuilder.progressListener = new ListenerDispatcher(rajasthanDownloadPdf, 16);
                        // Completion and failure go to DownloadPdfListener, bound to this
                        // activity.
                        rajasthanDownloadPdf.counter = downloadTaskBuilder.start(new DownloadPdfListener(rajasthanDownloadPdf));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(rajasthanDownloadPdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();

                }

                break;

            case 4:

                TELUGUDownloadPdf teluguDownloadPdf = (TELUGUDownloadPdf) activity;

                int sizeLimit = TELUGUDownloadPdf.defaultValue;
                Objects.requireNonNull(teluguDownloadPdf);
                try {
                    // Same flow; the id is kept in pageCount and the result goes to
                    // TeluguDownloadCallback.
                    teluguDownloadPdf.setOrientationLocked(true);

                    if (2 == Downloader.getStatus(teluguDownloadPdf.pageCount)) {
                        Downloader.pause(teluguDownloadPdf.pageCount);

                    } else {
                        String folder = teluguDownloadPdf.getExternalCacheDir() + File.separator + AppConstants.teluguFolder + "/";
                        // teluguFileName serves as both the URL and the file-name source, as in
                        // case 0.
                        String name = URLUtil.guessFileName(AppConstants.teluguFileName, null, null);
                        String url = AppConstants.teluguFileName;
                        DownloadRequest downloadRequest = new DownloadRequest(url, folder, name);

                        DownloadTaskBuilder downloadTaskBuilder = new DownloadTaskBuilder(downloadRequest);
                        downloadTaskBuilder.startListener = new MultiCallback2(teluguDownloadPdf, 17);
                        downloadTaskBuilder.progressListener = new ListenerDispatcher(teluguDownloadPdf, 17);
                        teluguDownloadPdf.pageCount = downloadTaskBuilder.start(new TeluguDownloadCallback(teluguDownloadPdf));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(teluguDownloadPdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }

                break;


            default:

                // Reached for every type other than 0 to 4, so any unexpected type ends up casting
                // to WESTBENGALDownloadPdf.
                WESTBENGALDownloadPdf westBengalDownloadPdf = (WESTBENGALDownloadPdf) activity;

                int baseCount = WESTBENGALDownloadPdf.DEFAULT_VALUE;
                Objects.requireNonNull(westBengalDownloadPdf);
                try {
                    westBengalDownloadPdf.setLockedOrientation(true);

                    if (2 == Downloader.getStatus(westBengalDownloadPdf.requestCount)) {
                        Downloader.pause(westBengalDownloadPdf.requestCount);

                    } else {
                        String folder = westBengalDownloadPdf.getExternalCacheDir() + File.separator + AppConstants.bengalBaseDir + "/";
                        String name = URLUtil.guessFileName(AppConstants.bengalFolderName, null, null);
                        // bengalFolderName is the URL and the name source; bengalBaseDir is the
                        // folder.
                        String url = AppConstants.bengalFolderName;
                        DownloadRequest downloadRequest = new DownloadRequest(url, folder, name);

                        DownloadTaskBuilder downloadTaskBuilder = new DownloadTaskBuilder(downloadRequest);
                        downloadTaskBuilder.startListener = new MultiCallback2(westBengalDownloadPdf, 19);
                        downloadTaskBuilder.progressListener = new ListenerDispatcher(westBengalDownloadPdf, 18);
                        // requestCount keeps the returned id for the next click's status check;
                        // WestBengalDownloadCallback handles the result.
                        westBengalDownloadPdf.requestCount = downloadTaskBuilder.start(new WestBengalDownloadCallback(westBengalDownloadPdf));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(westBengalDownloadPdf, "Can't download please restart download", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }
}
