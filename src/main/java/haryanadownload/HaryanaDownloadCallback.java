package haryanadownload;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import downloader.DownloadCallback;
import constants.AppConstants;

/**
 * Completion handler for downloads started by kind 2 of pdf.download.DownloadClickListener
 * (Haryana board): marks the row downloaded in the table of its list and opens the file.
 */
public final class HaryanaDownloadCallback implements DownloadCallback {
    public final HARYANADownloadPdf activity;

    public HaryanaDownloadCallback(HARYANADownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setScreenLocked(false);
        activity.dbHelper.open();
        // "Threelist" rows live in solution, any other list in syllabus.
        if (AppConstants.haryanaListType.equalsIgnoreCase("Threelist")) {
            activity.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[] {"1", AppConstants.haryanaId});
        } else {
            activity.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[] {"1", AppConstants.haryanaId});
        }
        // Same folder and URL as the download, so the viewer finds the file just saved.
        AppConstants.haryanaFilePath = AdViewUtils.appendGuessedFileName(AppConstants.haryanaFileName, null, null, new StringBuilder().append(AppConstants.haryanaPath).append("/"));
        Intent intent = new Intent(activity, HARYANADownloadOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        activity.setScreenLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
