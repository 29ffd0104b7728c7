package gseb;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import downloader.DownloadCallback;
import constants.AppConstants;

/**
 * Completion handler for downloads started by kind 1 of app.ads.DownloadClickListener (GSEB):
 * marks the row downloaded in the table of its list and opens the file.
 */
public final class DownloadListener implements DownloadCallback {
    public final GSEBDownloadPdf activity;

    public DownloadListener(GSEBDownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        activity.dbHelper.open();
        // "Threelist" rows live in solution, any other list in syllabus.
        if (AppConstants.gsebListType.equalsIgnoreCase("Threelist")) {
            activity.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[] {"1", AppConstants.gsebId});
        } else {
            activity.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[] {"1", AppConstants.gsebId});
        }
        // Same folder and URL as the download, so the viewer finds the file just saved.
        AppConstants.gsebFilePath = AdViewUtils.appendGuessedFileName(AppConstants.gsebFileName, null, null, new StringBuilder().append(AppConstants.gsebFolder).append("/"));
        Intent intent = new Intent(activity, GSEBDownloadOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
