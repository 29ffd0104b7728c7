/*
 * Handles the download button on five PDF screens. actionType chooses the screen class, the
 * AppConstants fields for address and subfolder, the dispatcher codes and the completion callback.
 * Every branch takes the same steps: lock the orientation, check the status of the download id
 * stored on the activity, and either pause that download or build a new request into the app's
 * external cache folder. A started request gets a start listener and a progress listener, and its
 * returned id is written back to the activity so the next click can pause it. Any exception inside
 * a branch is printed and reported with a toast.
 */
package pdf.download;

import androidx.appcompat.app.AppCompatActivity;

import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.ads.CallbackDispatcher;
import app.ads.ListenerDispatcher;

import download2.DownloadListener;
import app.download.DownloadClickHandler;
import downloader.DownloadRequest;
import downloader.DownloadTaskBuilder;
import downloader.Downloader;

import gatedownload.GateDownloadCallback;
import haryanadownload.HaryanaDownloadCallback;

import java.io.File;

import constants.AppConstants;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * 0 selects BookDownloadPdf, 1 GateDownloadPdf, 2 HARYANADownloadPdf, 3 KERALADownloadPdf, and
     * any other value MAHARASHTRADownloadPdf. host must be an instance of that class: each cast
     * sits outside its try, so a mismatch throws ClassCastException out of onClick.
     */
    public final int actionType;
    /**
     * Screen that owns the button; it is cast per actionType and used as the Context for folders
     * and toasts.
     */
    public final AppCompatActivity host;

    // Pauses a running download, otherwise starts one into the external cache folder (a paused
    // one resumes).
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                BookDownloadPdf activity = (BookDownloadPdf) host;
                try {
                    // Stays locked while downloading; either callback releases it.
                    activity.setOrientationLock(true);
                    // When Downloader.getStatus reports 2 (running) for the stored id, that download
                    // is paused instead of starting a second one.
                    if (2 == Downloader.getStatus(activity.downloadId)) {
                        Downloader.pause(activity.downloadId);
                    } else {
                        // Target folder, e.g. a cache dir /c with selectedBookPath Physics gives
                        // /c/Physics/. The file name is guessed from the address, so .../ch1.pdf
                        // is saved as ch1.pdf.
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.selectedBookPath + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.bookFileName, null, null);
                        // AppConstants.bookFileName serves as the download address, both for
                        // guessing the name and as the first DownloadRequest argument.
                        DownloadTaskBuilder request = new DownloadTaskBuilder(new DownloadRequest(AppConstants.bookFileName, dirPath, fileName));
                        // Both listeners are set on the builder before start is called; the
                        // integer after the activity differs per screen (2 and 3 here).
                        request.startListener = new ListenerDispatcher(activity, 2);
                        request.progressListener = new CallbackDispatcher(activity, 3);
                        // start returns the id of the new download, and storing it lets the next
                        // click's status check find and pause this download. Completion goes to
                        // DownloadCallback, which releases the orientation lock.
                        activity.downloadId = request.start(new DownloadCallback(activity));
                    }
                } catch (Exception e) {
                    // Exceptions from the status lookup, pause, building or starting land here, so
                    // they are reported with a toast instead of leaving onClick.
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
            case 1: {
                GateDownloadPdf activity = (GateDownloadPdf) host;
                try {
                    activity.setOrientationLocked(true);
                    // The gate screen keeps its download id in the field orientationMode. It is
                    // read here for the status check and overwritten with the new id below.
                    if (2 == Downloader.getStatus(activity.orientationMode)) {
                        Downloader.pause(activity.orientationMode);
                    } else {
                        // Gate files go under the folder named by AppConstants.gateBranch, with
                        // the address taken from gateFileName.
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.gateBranch + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.gateFileName, null, null);
                        DownloadTaskBuilder request = new DownloadTaskBuilder(new DownloadRequest(AppConstants.gateFileName, dirPath, fileName));
                        request.startListener = new ListenerDispatcher(activity, 3);
                        request.progressListener = new CallbackDispatcher(activity, 6);
                        // Completion goes to GateDownloadCallback instead of DownloadCallback.
                        activity.orientationMode = request.start(new GateDownloadCallback(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
            case 2: {
                HARYANADownloadPdf activity = (HARYANADownloadPdf) host;
                try {
                    // The Haryana screen locks through setScreenLocked rather than
                    // setOrientationLock.
                    activity.setScreenLocked(true);
                    if (2 == Downloader.getStatus(activity.downloadId)) {
                        Downloader.pause(activity.downloadId);
                    } else {
                        // Haryana files use haryanaPath as the folder and haryanaFileName as the
                        // address.
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.haryanaPath + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.haryanaFileName, null, null);
                        DownloadTaskBuilder request = new DownloadTaskBuilder(new DownloadRequest(AppConstants.haryanaFileName, dirPath, fileName));
                        request.startListener = new ListenerDispatcher(activity, 5);
                        request.progressListener = new CallbackDispatcher(activity, 7);
                        // HaryanaDownloadCallback receives the completion.
                        activity.downloadId = request.start(new HaryanaDownloadCallback(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
            case 3: {
                KERALADownloadPdf activity = (KERALADownloadPdf) host;
                try {
                    activity.setOrientationLock(true);
                    if (2 == Downloader.getStatus(activity.downloadId)) {
                        Downloader.pause(activity.downloadId);
                    } else {
                        // Kerala files use keralaSectionName as the folder and keralaFileName as
                        // the address.
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.keralaSectionName + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.keralaFileName, null, null);
                        DownloadTaskBuilder request = new DownloadTaskBuilder(new DownloadRequest(AppConstants.keralaFileName, dirPath, fileName));
                        request.startListener = new ListenerDispatcher(activity, 9);
                        request.progressListener = new CallbackDispatcher(activity, 8);
                        // Completion goes to a download2.DownloadListener.
                        activity.downloadId = request.start(new DownloadListener(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
            // Every actionType other than 0 to 3 lands here.
            default: {
                MAHARASHTRADownloadPdf activity = (MAHARASHTRADownloadPdf) host;
                try {
                    activity.setOrientationLocked(true);
                    if (2 == Downloader.getStatus(activity.downloadId)) {
                        Downloader.pause(activity.downloadId);
                    } else {
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.maharashtraSectionName + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.maharashtraFileName, null, null);
                        DownloadTaskBuilder request = new DownloadTaskBuilder(new DownloadRequest(AppConstants.maharashtraFileName, dirPath, fileName));
                        request.startListener = new ListenerDispatcher(activity, 11);
                        request.progressListener = new CallbackDispatcher(activity, 9);
                        // Completion goes to DownloadClickHandler.
                        activity.downloadId = request.start(new DownloadClickHandler(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
        }
    }

    /**
     * Keeps the host and the selector; nothing is checked until a click.
     */
    public DownloadClickListener(AppCompatActivity host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
