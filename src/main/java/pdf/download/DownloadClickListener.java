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

import gatedownload.GateDownloadCallback;
import haryanadownload.HaryanaDownloadCallback;
import keraladownload.KeralaDownloadCallback;
import maharashtradownload.MaharashtraDownloadCallback;

import java.io.File;

import t1.AppConstants;

/**
 * One click handler for five download screens, chosen by actionType. Values 0 to 3 map to fixed
 * screens, and any other value goes to the Maharashtra screen. The host must be the matching
 * activity class, or the cast throws.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int actionType;
    public final AppCompatActivity host;

    // Resumes a paused download, otherwise starts a new one into the external cache folder.
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                BookDownloadPdf activity = (BookDownloadPdf) host;
                try {
                    // Stays locked while downloading; the failure callback releases it.
                    activity.setOrientationLock(true);
                    // When x7.e_2.c reports 2 for the stored id, that download goes to x7.e_2.d
                    // instead of starting a second one.
                    if (2 == x7.e_2.c(activity.downloadId)) {
                        x7.e_2.d(activity.downloadId);
                    } else {
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.bookFolderName + "/";
                        // The completion callback derives the opened file's path with this same
                        // guessFileName call. Both must keep using the same URL so the names
                        // match.
                        String fileName = URLUtil.guessFileName(AppConstants.bookPdfUrl, null, null);
                        e4.a_2 request = new e4.a_2(new e4.d_2(AppConstants.bookPdfUrl, dirPath, fileName));
                        // The numeric arguments differ per screen and are passed straight to the
                        // dispatchers. Keep each pair with its own case.
                        request.m = new ListenerDispatcher(activity, 2);
                        request.k = new CallbackDispatcher(activity, 3);
                        // The id is kept so the next click can check this download's state.
                        activity.downloadId = request.d(new DownloadCallback(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
            case 1: {
                GateDownloadPdf activity = (GateDownloadPdf) host;
                try {
                    activity.setOrientationLock(true);
                    if (2 == x7.e_2.c(activity.downloadId)) {
                        x7.e_2.d(activity.downloadId);
                    } else {
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.gateFolderName + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.gatePdfUrl, null, null);
                        e4.a_2 request = new e4.a_2(new e4.d_2(AppConstants.gatePdfUrl, dirPath, fileName));
                        request.m = new ListenerDispatcher(activity, 3);
                        request.k = new CallbackDispatcher(activity, 6);
                        activity.downloadId = request.d(new GateDownloadCallback(activity));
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
                    activity.setOrientationLock(true);
                    if (2 == x7.e_2.c(activity.downloadId)) {
                        x7.e_2.d(activity.downloadId);
                    } else {
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.haryanaFolderName + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.haryanaPdfUrl, null, null);
                        e4.a_2 request = new e4.a_2(new e4.d_2(AppConstants.haryanaPdfUrl, dirPath, fileName));
                        request.m = new ListenerDispatcher(activity, 5);
                        request.k = new CallbackDispatcher(activity, 7);
                        activity.downloadId = request.d(new HaryanaDownloadCallback(activity));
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
                    if (2 == x7.e_2.c(activity.downloadId)) {
                        x7.e_2.d(activity.downloadId);
                    } else {
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.keralaFolderName + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.keralaPdfUrl, null, null);
                        e4.a_2 request = new e4.a_2(new e4.d_2(AppConstants.keralaPdfUrl, dirPath, fileName));
                        request.m = new ListenerDispatcher(activity, 9);
                        request.k = new CallbackDispatcher(activity, 8);
                        activity.downloadId = request.d(new KeralaDownloadCallback(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
            default: {
                MAHARASHTRADownloadPdf activity = (MAHARASHTRADownloadPdf) host;
                try {
                    activity.setOrientationLock(true);
                    if (2 == x7.e_2.c(activity.downloadId)) {
                        x7.e_2.d(activity.downloadId);
                    } else {
                        String dirPath = activity.getExternalCacheDir() + File.separator + AppConstants.maharashtraFolderName + "/";
                        String fileName = URLUtil.guessFileName(AppConstants.maharashtraPdfUrl, null, null);
                        e4.a_2 request = new e4.a_2(new e4.d_2(AppConstants.maharashtraPdfUrl, dirPath, fileName));
                        request.m = new ListenerDispatcher(activity, 11);
                        request.k = new CallbackDispatcher(activity, 9);
                        activity.downloadId = request.d(new MaharashtraDownloadCallback(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't download please restart download", 0).show();
                }
                break;
            }
        }
    }

    public DownloadClickListener(AppCompatActivity host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
