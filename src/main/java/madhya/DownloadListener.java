/*
 * Handles the end of a download started from MADHYADownloadPdf. On both success and failure it
 * first makes the download button clickable again and releases the orientation lock. On success it
 * marks the row for AppConstants.madhyaId as downloaded in the table chosen by
 * AppConstants.madhyaListType. It then stores the file path in AppConstants.madhyaFilePath and
 * starts MADHYADownloadOpenActivity.
 */
package madhya;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import constants.AppConstants;

import downloader.DownloadCallback;

/**
 * Completion callback of a MADHYADownloadPdf download: marks the row as downloaded (fav '1') in the
 * table of its list type and opens the viewer; on failure re-enables the button.
 */
public final class DownloadListener implements DownloadCallback {
    /**
     * The screen whose button, database helper and interstitial ad both callbacks act on.
     */
    public final MADHYADownloadPdf activity;

    public DownloadListener(MADHYADownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        activity.databaseHelper.open();
        // A "fourlist" type, in any letter case, returns here with the database already opened. No
        // row is updated, no path is stored and the viewer is not started.
        if (AppConstants.madhyaListType.equalsIgnoreCase("fourlist")) {
            return;
        }
        // Example: a type of "THREELIST" matches ignoring case and updates solution. Every other
        // type except fourlist updates syllabus.
        if (AppConstants.madhyaListType.equalsIgnoreCase("Threelist")) {
            activity.databaseHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", AppConstants.madhyaId});
        } else {
            activity.databaseHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", AppConstants.madhyaId});
        }
        // The path is stored before startActivity, so it is already in place when the viewer
        // activity is launched.
        AppConstants.madhyaFilePath = AdViewUtils.appendGuessedFileName(AppConstants.madhyaFileName, null, null, new StringBuilder().append(AppConstants.mpCategoryPath).append("/"));
        Intent intent = new Intent(activity, MADHYADownloadOpenActivity.class);
        // CLEAR_TOP brings an existing viewer instance forward and closes the activities above it,
        // so repeated downloads do not stack viewers.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The ad is shown only when one has been assigned to the activity.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        // The failure path only restores the button and orientation and shows a short toast; the
        // database and paths are left untouched.
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
