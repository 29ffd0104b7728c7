package gatedownload;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadOpenTwoActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import constants.AppConstants;

/**
 * Completion callbacks for the GATE download screen (type 1 of pdf.download.DownloadClickListener):
 * onDownloadComplete marks the row downloaded and opens it, onDownloadFailed re-enables the button.
 */
public final class GateDownloadCallback implements downloader.DownloadCallback {
    public final GateDownloadPdf activity;

    public GateDownloadCallback(GateDownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        activity.dbHelper.open();
        // The list type picks the table, compared case-insensitively: "fourlist" uses data,
        // "Threelist" uses solution, and anything else uses syllabus.
        if (AppConstants.gateListType.equalsIgnoreCase("fourlist")) {
            activity.dbHelper.database.execSQL("update data set fav = ? where id = ?", new String[]{"1", AppConstants.gateId});
        } else if (AppConstants.gateListType.equalsIgnoreCase("Threelist")) {
            activity.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", AppConstants.gateId});
        } else {
            activity.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", AppConstants.gateId});
        }
        // Same folder and URL as the download, so the viewer finds the file just saved.
        AppConstants.gateFilePath = AdViewUtils.appendGuessedFileName(AppConstants.gateFileName, null, null, new StringBuilder().append(AppConstants.gateBranch).append("/"));
        Intent t = new Intent(activity, GateDownloadOpenTwoActivity.class);
        t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(t);
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        // Failure releases the orientation lock that was taken when the download started.
        activity.setOrientationLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
