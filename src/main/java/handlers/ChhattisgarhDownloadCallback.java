package handlers;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import downloader.DownloadCallback;
import constants.AppConstants;

/**
 * Completion handler for downloads started by kind 2 of ListenerComparator (Chhattisgarh board):
 * marks the row downloaded in the table of its list and opens the file.
 */
public final class ChhattisgarhDownloadCallback implements DownloadCallback {
    public final CHHATTISGARHDownloadPdf pdf;

    public ChhattisgarhDownloadCallback(CHHATTISGARHDownloadPdf pdf) {
        this.pdf = pdf;
    }

    @Override
    public void onDownloadComplete() {
        pdf.downloadButton.setClickable(true);
        pdf.toggleOrientationLock(false);
        pdf.database.open();
        // "Threelist" rows live in solution, any other list in syllabus.
        if (AppConstants.chhattisgarhListType.equalsIgnoreCase("Threelist")) {
            pdf.database.database.execSQL("update solution set fav = ? where id = ?", new String[] {"1", AppConstants.chhattisgarhId});
        } else {
            pdf.database.database.execSQL("update syllabus set fav = ? where id = ?", new String[] {"1", AppConstants.chhattisgarhId});
        }
        // Same folder and URL as the download, so the viewer finds the file just saved.
        AppConstants.chhattisgarhFullPath = AdViewUtils.appendGuessedFileName(AppConstants.chhattisgarhFileName, null, null, new StringBuilder().append(AppConstants.chhattisgarhFolder).append("/"));
        Intent intent = new Intent(pdf, CHHATTISGARHDownloadOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdf.startActivity(intent);
        if (pdf.interstitialAd != null) {
            pdf.interstitialAd.show(pdf);
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        pdf.downloadButton.setClickable(true);
        pdf.toggleOrientationLock(false);
        Toast.makeText(pdf, "download failed", Toast.LENGTH_SHORT).show();
    }
}
