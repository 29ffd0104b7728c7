/*
 * Handles the end of a download started from ODISHADownloadPdf. Both outcomes re-enable the
 * download button and unlock orientation. On success it marks the row for AppConstants.odishaId in
 * solution or syllabus and stores AppConstants.odishaOpenPath from the category path and the
 * guessed file name. It then starts ODISHADownloadOpenActivity.
 */
package odisha;

import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Toast;

import constants.AppConstants;

import downloader.DownloadCallback;

/**
 * Completion callback of an ODISHADownloadPdf download: marks the row as downloaded (fav '1') in
 * the solution (Threelist) or syllabus table and opens the viewer; on failure re-enables the button.
 */
public final class DownloadListener implements DownloadCallback {
    /**
     * The activity whose download button, database helper and interstitial ad the callbacks use.
     */
    public final ODISHADownloadPdf activity;

    public DownloadListener(ODISHADownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        activity.dbHelper.open();
        // For a "fourlist" type, in any case, the method stops after opening the database: no
        // update, no path and no viewer launch.
        if (AppConstants.odishaListType.equalsIgnoreCase("fourlist")) {
            return;
        }
        // The id is passed as a bind argument to whichever update runs.
        String[] args = {"1", AppConstants.odishaId};
        // Example: "threelist" matches ignoring case and updates solution; any other non-fourlist
        // type updates syllabus.
        if (AppConstants.odishaListType.equalsIgnoreCase("Threelist")) {
            activity.dbHelper.database.execSQL("update solution set fav = ? where id = ?", args);
        } else {
            activity.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", args);
        }
        // The name comes from URLUtil.guessFileName on the file URL, joined to the category path
        // with a slash.
        AppConstants.odishaOpenPath = AppConstants.odishaCategoryPath + "/" + URLUtil.guessFileName(AppConstants.odishaFile, null, null);
        Intent intent = new Intent(activity, ODISHADownloadOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The interstitial appears only when the activity holds a loaded ad.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        // The failure path mirrors the first two steps of success, then shows a short toast.
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
