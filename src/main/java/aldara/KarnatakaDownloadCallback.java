/*
 * Handles the outcome of a PDF download started from KARNATAKADownloadPdf. Both outcomes make the
 * download button clickable again and release the orientation lock. On success it may mark the
 * item as a favourite in the local database, store the file path in AppConstants, start
 * KARNATAKADownloadOpenActivity and show an interstitial if one is loaded. The global
 * karnatakaListType decides which table is updated.
 */
package aldara;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import constants.AppConstants;

import downloader.DownloadCallback;

import chapter.ChapterDatabase;

public final class KarnatakaDownloadCallback implements DownloadCallback {
    /**
     * The activity whose button, orientation lock, database helper and interstitial both callbacks
     * update; the constructor sets it once.
     */
    public final KARNATAKADownloadPdf activity;

    @Override
    public void onDownloadComplete() {
        KARNATAKADownloadPdf files;
        InterstitialAd solutionPdf;
        activity.downloadButton.setClickable(true);
        activity.setOrientationLock(false);
        activity.databaseHelper.open();
        // karnatakaListType must be non-null. For "fourlist" in any letter case, the method stops
        // after opening the database, so no row changes and nothing opens.
        if (AppConstants.karnatakaListType.equalsIgnoreCase("fourlist")) {
            return;
        }

        // Every value other than "fourlist" and "Threelist" takes this branch and marks the row in
        // the syllabus table.
        if (!AppConstants.karnatakaListType.equalsIgnoreCase("Threelist")) {
            ChapterDatabase helper = activity.databaseHelper;
            String filePrint = AppConstants.karnatakaId;
            helper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", filePrint});
            StringBuilder file = new StringBuilder();
            file.append(AppConstants.karnatakaCategoryPath);
            file.append("/");
            // The shared path is assigned before the intent is sent, and the interstitial is shown
            // only after the open activity has been started.
            AppConstants.karnatakaFilePath = AdViewUtils.appendGuessedFileName(AppConstants.karnatakaFileName, null, null, file);
            Intent intents = new Intent(activity, KARNATAKADownloadOpenActivity.class);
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
        String filePrint = AppConstants.karnatakaId;
        // The "Threelist" case writes fav into the solution table rather than syllabus; the path,
        // intent and ad steps match the branch above.
        helper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", filePrint});
        StringBuilder path = new StringBuilder();
        path.append(AppConstants.karnatakaCategoryPath);
        path.append("/");
        AppConstants.karnatakaFilePath = AdViewUtils.appendGuessedFileName(AppConstants.karnatakaFileName, null, null, path);
        Intent intent = new Intent(activity, KARNATAKADownloadOpenActivity.class);
        intent.setFlags(67108864);
        activity.startActivity(intent);
        if (activity.interstitialAd != null) {
            files = activity;
            solutionPdf = files.interstitialAd;
            solutionPdf.show(activity);
            return;
        }

    }

    public KarnatakaDownloadCallback(KARNATAKADownloadPdf activity) {
        super();
        this.activity = activity;
    }

    /**
     * Resets the same UI state as a finished download, but leaves the database alone and only
     * shows a short toast; cause is not read.
     */
    @Override
    public void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLock(false);

        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
