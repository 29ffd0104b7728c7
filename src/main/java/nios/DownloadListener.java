/*
 * Handles the end of a download started from NIOSDownloadPdf. Both outcomes re-enable the download
 * button and unlock orientation. On success it sets fav to '1' for AppConstants.niosId in one of
 * three tables chosen by AppConstants.niosListType. It then builds AppConstants.niosFilePath from
 * the section name and the file name guessed from AppConstants.niosFile, and starts
 * NIOSDownloadOpenActivity.
 */
package nios;

import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Toast;

import constants.AppConstants;

import downloader.DownloadCallback;

/**
 * Completion callback of a NIOSDownloadPdf download: marks the row as downloaded (fav '1') in the
 * table of its list type (fourlist data, Threelist solution, else syllabus) and opens the viewer;
 * on failure re-enables the button.
 */
public final class DownloadListener implements DownloadCallback {
    /**
     * The download screen that owns the button, database wrapper and optional interstitial ad used
     * here.
     */
    public final NIOSDownloadPdf activity;

    public DownloadListener(NIOSDownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        activity.database.openDatabase();
        // The same bind arguments serve all three branches, and the id is bound rather than
        // concatenated into the SQL.
        String[] args = {"1", AppConstants.niosId};
        // The comparison ignores case, so "FourList" also selects data; any type matching neither
        // literal updates syllabus.
        if (AppConstants.niosListType.equalsIgnoreCase("fourlist")) {
            activity.database.database.execSQL("update data set fav = ? where id = ?", args);
        } else if (AppConstants.niosListType.equalsIgnoreCase("Threelist")) {
            activity.database.database.execSQL("update solution set fav = ? where id = ?", args);
        } else {
            activity.database.database.execSQL("update syllabus set fav = ? where id = ?", args);
        }
        // URLUtil.guessFileName derives a name from the URL. Example: a URL ending in /ch1.pdf
        // gives ch1.pdf under the section name.
        AppConstants.niosFilePath = AppConstants.niosSectionName + "/" + URLUtil.guessFileName(AppConstants.niosFile, null, null);
        Intent intent = new Intent(activity, NIOSDownloadOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The ad is shown after the viewer is started, and only if one was loaded.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        // On failure nothing is written to the database and no path is stored.
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
