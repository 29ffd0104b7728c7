/*
 * Handles the end of a PDF download for the Kerala download screen. On success or failure it first
 * makes the download button clickable again and unlocks orientation. On success it opens the
 * chapter database and marks the row with the current keralaId as favourite. A list type of
 * "Threelist" updates the solution table, and any type other than "fourlist" updates the syllabus
 * table. It then stores the file path, opens the viewer activity and shows the interstitial ad if
 * there is one. For "fourlist", nothing happens after the database is opened.
 */
package download2;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import constants.AppConstants;

import chapter.ChapterDatabase;
import downloader.DownloadCallback;

public final class DownloadListener implements DownloadCallback {
    public final KERALADownloadPdf pdfActivity;

    public DownloadListener(KERALADownloadPdf pdfActivity) {
        this.pdfActivity = pdfActivity;
    }

    @Override
     public final void onDownloadComplete() {
        this.pdfActivity.downloadButton.setClickable(true);
        this.pdfActivity.setOrientationLock(false);
        // The database is opened before either branch below runs its update through
        // helper.database.
        this.pdfActivity.databaseHelper.open();

        // Both list-type checks ignore case, so "FourList" also skips all of the work below.
        if (!AppConstants.keralaListType.equalsIgnoreCase("fourlist")) {

            if (AppConstants.keralaListType.equalsIgnoreCase("Threelist")) {
                KERALADownloadPdf activity = this.pdfActivity;
                ChapterDatabase helper = activity.databaseHelper;
                String id = AppConstants.keralaId;
                Objects.requireNonNull(helper);
                // Marks the row with the current AppConstants.keralaId as favourite ("1") in the
                // solution table.
                String[] args = {"1", id};
                helper.database.execSQL("update solution set fav = ? where id = ?", args);
                // The stored path is built from the section name plus "/" together with the file
                // name, and the viewer activity started next relies on it.
                AppConstants.keralaFilePath = AdViewUtils.appendGuessedFileName(AppConstants.keralaFileName, null, null, new StringBuilder().append(AppConstants.keralaSectionName).append("/"));
                Intent intent = new Intent(this.pdfActivity, KERALADownloadOpenActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000), which clears activities
                // above an existing viewer instead of stacking another one.
                intent.setFlags(67108864);
                this.pdfActivity.startActivity(intent);
                KERALADownloadPdf adActivity = this.pdfActivity;
                InterstitialAd ad = adActivity.interstitialAd;
                if (ad == null) {
                    return;
                }
                ad.show(adActivity);
                return;
            }
            // Any list type that is neither "fourlist" nor "Threelist" lands here and updates the
            // syllabus table instead of solution.
            KERALADownloadPdf activity = this.pdfActivity;
            ChapterDatabase helper = activity.databaseHelper;
            String id = AppConstants.keralaId;
            Objects.requireNonNull(helper);
            String[] args = {"1", id};
            helper.database.execSQL("update syllabus set fav = ? where id = ?", args);
            AppConstants.keralaFilePath = AdViewUtils.appendGuessedFileName(AppConstants.keralaFileName, null, null, new StringBuilder().append(AppConstants.keralaSectionName).append("/"));
            Intent intent = new Intent(this.pdfActivity, KERALADownloadOpenActivity.class);
            intent.setFlags(67108864);
            this.pdfActivity.startActivity(intent);
            KERALADownloadPdf adActivity = this.pdfActivity;
            InterstitialAd ad = adActivity.interstitialAd;
            if (ad == null) {
                return;
            }
            ad.show(adActivity);
        }
    }

    @Override
     public final void onDownloadFailed(Exception cause) {
        this.pdfActivity.downloadButton.setClickable(true);
        this.pdfActivity.setOrientationLock(false);
        // A duration of 0 is Toast.LENGTH_SHORT. The failure cause is not shown to the user.
        Toast.makeText(this.pdfActivity, "download failed", 0).show();
    }
}
