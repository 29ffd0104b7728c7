/*
 * Handles the end of an ICSE PDF download started by ICSEDownloadPdf. On success it unlocks the
 * screen, marks the downloaded row as a favourite in a table chosen by IcseConstants.icseListType,
 * and stores the built file path in IcseConstants.icseFilePath. It then opens
 * ICSEDownloadOpenActivity and shows the interstitial ad if one exists. The shared IcseConstants
 * fields (list type, id, path, file name) must be set before the download finishes. On failure it
 * only restores the screen and shows a toast.
 */
package icse;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import constants.AppConstants;
import downloader.DownloadCallback;

public final class IcseDownloadCallback implements DownloadCallback {
    /**
     * The activity whose button, database helper and ad this callback uses.
     */
    public final ICSEDownloadPdf pdf;

    public IcseDownloadCallback(ICSEDownloadPdf pdf) {
        this.pdf = pdf;
    }

    @Override
    public void onDownloadComplete() {
        // The button is re-enabled and the orientation unlocked in both outcomes, so the screen is
        // never left locked after a download ends.
        pdf.downloadButton.setClickable(true);
        pdf.setOrientationLocked(false);
        // The helper is opened before its database field is used by each branch below.
        pdf.dbHelper.open();

        // The match ignores case, so "FOURLIST" also selects the data table; any type other than
        // the two named ones falls through to syllabus.
        if (IcseConstants.icseListType.equalsIgnoreCase("fourlist")) {
            // The id is bound as a parameter and fav is set to the string "1".
            pdf.dbHelper.database.execSQL(
                    "update data set fav = ? where id = ?",
                    new String[] {"1", IcseConstants.icseId});

            // For icsePath "books", the builder holds "books/" before the file name is appended.
            StringBuilder builder =
                    new StringBuilder().append(IcseConstants.icsePath).append("/");
            IcseConstants.icseFilePath =
                    AdViewUtils.appendGuessedFileName(
                            IcseConstants.icseFileName, null, null, builder);
            Intent intent = new Intent(pdf, ICSEDownloadOpenActivity.class);
            // Activities above an existing ICSEDownloadOpenActivity in the task are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdf.startActivity(intent);
            // The ad is shown only when one has been loaded into the activity.
            if (pdf.interstitialAd != null) {
                pdf.interstitialAd.show(pdf);
            }
        } else if (IcseConstants.icseListType.equalsIgnoreCase("Threelist")) {
            // Threelist rows live in the solution table.
            pdf.dbHelper.database.execSQL(
                    "update solution set fav = ? where id = ?",
                    new String[] {"1", IcseConstants.icseId});

            StringBuilder builder =
                    new StringBuilder().append(IcseConstants.icsePath).append("/");
            IcseConstants.icseFilePath =
                    AdViewUtils.appendGuessedFileName(
                            IcseConstants.icseFileName, null, null, builder);

            Intent intent = new Intent(pdf, ICSEDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdf.startActivity(intent);
            if (pdf.interstitialAd != null) {
                pdf.interstitialAd.show(pdf);
            }
        } else {
            // All other list types update the syllabus table.
            pdf.dbHelper.database.execSQL(
                    "update syllabus set fav = ? where id = ?",
                    new String[] {"1", IcseConstants.icseId});

            StringBuilder builder =
                    new StringBuilder().append(IcseConstants.icsePath).append("/");
            IcseConstants.icseFilePath =
                    AdViewUtils.appendGuessedFileName(
                            IcseConstants.icseFileName, null, null, builder);

            Intent intent = new Intent(pdf, ICSEDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdf.startActivity(intent);
            if (pdf.interstitialAd != null) {
                pdf.interstitialAd.show(pdf);
            }
        }
    }

    @Override
    public void onDownloadFailed(Exception cause) {
        // Failure performs no database update and stores no file path.
        pdf.downloadButton.setClickable(true);
        pdf.setOrientationLocked(false);
        Toast.makeText(pdf, "download failed", Toast.LENGTH_SHORT).show();
    }
}
