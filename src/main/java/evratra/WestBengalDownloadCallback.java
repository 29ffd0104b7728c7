/*
 * Handles the outcome of a PDF download started from WESTBENGALDownloadPdf. Both outcomes
 * re-enable the download button and release the orientation lock. On success it may mark the item
 * as a favourite, store the path to open in AppConstants, start WESTBENGALDownloadOpenActivity and
 * show a loaded interstitial. The global bengalListKind chooses the table that is updated.
 */
package evratra;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import constants.AppConstants;

import downloader.DownloadCallback;

import chapter.ChapterDatabase;

public final class WestBengalDownloadCallback implements DownloadCallback {
    /**
     * The activity whose button, orientation lock, database helper and interstitial both callbacks
     * update; set once in the constructor.
     */
    public final WESTBENGALDownloadPdf activity;

    @Override
    public void onDownloadComplete() {
        WESTBENGALDownloadPdf files;
        InterstitialAd solutionPdf;
        activity.downloadButton.setClickable(true);
        activity.setLockedOrientation(false);
        activity.databaseHelper.open();
        // bengalListKind must be non-null. For "fourlist" in any letter case, nothing is marked or
        // opened after the database is opened.
        if (AppConstants.bengalListKind.equalsIgnoreCase("fourlist")) {
            return;
        }

        // Every value other than "fourlist" and "Threelist" marks the row in the syllabus table.
        if (!AppConstants.bengalListKind.equalsIgnoreCase("Threelist")) {
            ChapterDatabase helper = activity.databaseHelper;
            String filePrint = AppConstants.bengalId;
            // The id is passed as a bound argument, and fav becomes "1" only for the row matching
            // bengalId.
            helper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", filePrint});
            StringBuilder file = new StringBuilder();
            file.append(AppConstants.bengalBaseDir);
            file.append("/");
            // bengalOpenPath is assigned before the intent is sent, and the ad is shown only after
            // the open activity has been started.
            AppConstants.bengalOpenPath = AdViewUtils.appendGuessedFileName(AppConstants.bengalFolderName, null, null, file);
            Intent intents = new Intent(activity, WESTBENGALDownloadOpenActivity.class);
            intents.setFlags(67108864);
            activity.startActivity(intents);
            if (activity.interstitialAd != null) {
                files = activity;
                solutionPdf = files.interstitialAd;
                solutionPdf.show(activity);
            }
            return;
        }

        ChapterDatabase helper = activity.databaseHelper;
        String filePrint = AppConstants.bengalId;
        // The "Threelist" case updates the solution table instead of syllabus; the remaining steps
        // match the branch above.
        helper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", filePrint});
        StringBuilder path = new StringBuilder();
        path.append(AppConstants.bengalBaseDir);
        path.append("/");
        AppConstants.bengalOpenPath = AdViewUtils.appendGuessedFileName(AppConstants.bengalFolderName, null, null, path);
        Intent intent = new Intent(activity, WESTBENGALDownloadOpenActivity.class);
        intent.setFlags(67108864);
        activity.startActivity(intent);
        if (activity.interstitialAd != null) {
            files = activity;
            solutionPdf = files.interstitialAd;
            solutionPdf.show(activity);
            return;
        }

    }

    public WestBengalDownloadCallback(WESTBENGALDownloadPdf activity) {
        super();
        this.activity = activity;
    }

    /**
     * Restores the same UI state as a success but changes no database row and only shows a short
     * toast; cause is ignored.
     */
    @Override
    public void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        activity.setLockedOrientation(false);

        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
