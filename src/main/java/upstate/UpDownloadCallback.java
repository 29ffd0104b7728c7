/*
 * Handles the end of a UP-board PDF download started by UPDownloadPdf, using the shared
 * AppConstants fields upListType, upId, upFolder and upFile. On success it unlocks the screen,
 * opens the database and, for Threelist or other non-fourlist types, marks the row as a favourite
 * in solution or syllabus. In those cases it also stores the path in AppConstants.upFilePath,
 * opens UPDownloadOpenActivity and shows the interstitial ad if present. On failure it restores
 * the screen and shows a toast.
 */
package upstate;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import downloader.DownloadCallback;
import constants.AppConstants;

public final class UpDownloadCallback implements DownloadCallback {
    public final UPDownloadPdf pdf;

    public UpDownloadCallback(UPDownloadPdf pdf) {
        this.pdf = pdf;
    }

    @Override
    public void onDownloadComplete() {
        // These steps run for every list type before the type check.
        pdf.downloadButton.setClickable(true);
        pdf.lockOrientation(false);
        pdf.dbHelper.open();
        // For "fourlist", in any case, only the steps above take effect; no row is updated and no
        // activity is started.
        if (!AppConstants.upListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.upListType.equalsIgnoreCase("Threelist")) {
                // Threelist rows are updated in the solution table, with fav bound as "1".
                pdf.dbHelper.database.execSQL(
                        "update solution set fav = ? where id = ?",
                        new String[] {"1", AppConstants.upId});

                // For upFolder "up", the builder holds "up/" before the file name is appended.
                StringBuilder builder =
                        new StringBuilder().append(AppConstants.upFolder).append("/");
                AppConstants.upFilePath =
                        AdViewUtils.appendGuessedFileName(
                                AppConstants.upFile, null, null, builder);

                Intent intent = new Intent(pdf, UPDownloadOpenActivity.class);
                // Activities above an existing UPDownloadOpenActivity in the task are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pdf.startActivity(intent);
                if (pdf.interstitialAd != null) {
                    pdf.interstitialAd.show(pdf);
                }
            } else {
                // Any remaining type updates the syllabus table.
                pdf.dbHelper.database.execSQL(
                        "update syllabus set fav = ? where id = ?",
                        new String[] {"1", AppConstants.upId});

                StringBuilder builder =
                        new StringBuilder().append(AppConstants.upFolder).append("/");
                AppConstants.upFilePath =
                        AdViewUtils.appendGuessedFileName(
                                AppConstants.upFile, null, null, builder);

                Intent intent = new Intent(pdf, UPDownloadOpenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pdf.startActivity(intent);
                if (pdf.interstitialAd != null) {
                    pdf.interstitialAd.show(pdf);
                }
            }
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        // Failure leaves the database and upFilePath untouched.
        pdf.downloadButton.setClickable(true);
        pdf.lockOrientation(false);
        Toast.makeText(pdf, "download failed", Toast.LENGTH_SHORT).show();
    }
}
