/*
 * Handles the end of a download started from PUNJABDownloadPdf. Both outcomes restore the button
 * and orientation. On success it picks one of three tables from AppConstants.punjabListType and
 * sets fav to '1' for AppConstants.punjabId. It then stores AppConstants.punjabFilePath and
 * launches PUNJABDownloadOpenActivity.
 */
package punjabdownload;

import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Toast;

import constants.AppConstants;

/**
 * Completion callbacks for the Punjab download screen: onDownloadComplete runs on success,
 * onDownloadFailed on failure.
 */
public final class PunjabDownloadCallback implements downloader.DownloadCallback {
    /**
     * Supplies the button, database helper, orientation lock and interstitial ad that both
     * callbacks use.
     */
    public final PUNJABDownloadPdf activity;

    public PunjabDownloadCallback(PUNJABDownloadPdf activity) {
        super();
        this.activity = activity;
    }

    // Marks the downloaded entry as favourite in the table of its list, then opens it.
    @Override
    public final void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.lockOrientation(false);
        activity.dbHelper.open();
        // "fourlist" uses data, "Threelist" uses solution, anything else syllabus.
        String table;
        // Example: "FOURLIST" equals "fourlist" ignoring case, so the update targets data.
        if (AppConstants.punjabListType.equalsIgnoreCase("fourlist")) {
            table = "data";
        } else if (AppConstants.punjabListType.equalsIgnoreCase("Threelist")) {
            table = "solution";
        } else {
            table = "syllabus";
        }
        // The table name is concatenated but can only be one of the three literals above; the id
        // is bound as a parameter.
        activity.dbHelper.database.execSQL("update " + table + " set fav = ? where id = ?", new String[]{"1", AppConstants.punjabId});
        // Example: a file URL ending in /book.pdf becomes punjabFolder + "/book.pdf".
        AppConstants.punjabFilePath = AppConstants.punjabFolder + "/" + URLUtil.guessFileName(AppConstants.punjabFile, null, null);
        Intent t = new Intent(activity, PUNJABDownloadOpenActivity.class);
        // CLEAR_TOP reuses an existing viewer in the task instead of stacking another one on top.
        t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(t);
        // The ad is skipped when none was loaded.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        // The failure path writes nothing to the database and sets no path.
        activity.downloadButton.setClickable(true);
        activity.lockOrientation(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
