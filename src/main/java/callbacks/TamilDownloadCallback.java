package callbacks;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import downloader.DownloadCallback;
import constants.AppConstants;

/**
 * Completion handler for downloads started by kind 4 of ButtonClickListener (Tamil Nadu board):
 * marks the row downloaded in the table of its list and opens the file.
 */
public final class TamilDownloadCallback implements DownloadCallback {
    public final TAMILDownloadPdf pdf;

    public TamilDownloadCallback(TAMILDownloadPdf pdf) {
        this.pdf = pdf;
    }

    @Override
    public void onDownloadComplete() {
        pdf.downloadButton.setClickable(true);
        pdf.setOrientationLocked(false);
        pdf.dbHelper.open();
        // "Threelist" rows live in solution, any other list in syllabus.
        if (AppConstants.tamilListType.equalsIgnoreCase("Threelist")) {
            pdf.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[] {"1", AppConstants.tamilId});
        } else {
            pdf.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[] {"1", AppConstants.tamilId});
        }
        // Same folder and URL as the download, so the viewer finds the file just saved.
        AppConstants.tamilFilePath = AdViewUtils.appendGuessedFileName(AppConstants.tamilFile, null, null, new StringBuilder().append(AppConstants.tamilFolder).append("/"));
        Intent intent = new Intent(pdf, TAMILDownloadOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdf.startActivity(intent);
        if (pdf.interstitialAd != null) {
            pdf.interstitialAd.show(pdf);
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        pdf.downloadButton.setClickable(true);
        pdf.setOrientationLocked(false);
        Toast.makeText(pdf, "download failed", Toast.LENGTH_SHORT).show();
    }
}
