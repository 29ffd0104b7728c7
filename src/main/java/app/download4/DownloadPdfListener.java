/*
 * Handles the end of a PDF download started from the RAJASTHANDownloadPdf screen. Both outcomes
 * re-enable the download button and release the orientation lock; failure then shows a toast. On
 * success it opens the chapter database and, unless the list kind is "fourlist", marks the row for
 * the current id as favourite, builds the open path and starts the open activity, then shows any
 * loaded interstitial. The list kind, id, base directory and folder name are read from static
 * AppConstants fields, so they must be set before the download finishes.
 */
package app.download4;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import java.util.Objects;

import chapter.ChapterDatabase;
import constants.AppConstants;
import downloader.DownloadCallback;

public final class DownloadPdfListener implements DownloadCallback {
    /**
     * Screen whose button, database and interstitial are used; it also serves as the Context for
     * the intent and toast.
     */
    public final RAJASTHANDownloadPdf activity;

    @Override
    public final void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLock(false);

        // The database must be open before either execSQL call below.
        activity.database.open();

        // The match ignores case; for "fourlist" nothing happens beyond restoring the button and
        // orientation.
        if (!AppConstants.rajasthanListKind.equalsIgnoreCase("fourlist")) {

            if (AppConstants.rajasthanListKind.equalsIgnoreCase("Threelist")) {
                ChapterDatabase database = activity.database;
                String id = AppConstants.rajasthanId;
                Objects.requireNonNull(database);

                // Sets fav to 1 on the solution row whose id matches; values are bound as strings.
                database.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", id});

                StringBuilder builder = new StringBuilder().append(AppConstants.rajasthanBaseDir).append("/");
                // The result is stored in the shared static field before the activity starts, with
                // the base directory and a slash as its prefix.
                AppConstants.rajasthanOpenPath = AdViewUtils.appendGuessedFileName(AppConstants.rajasthanFolderName, null, null, builder);

                Intent intent = new Intent(activity, RAJASTHANDownloadOpenActivity.class);
                // If the open activity is already in the task, the activities above it are
                // finished and that instance is brought forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);


                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
            } else {

                ChapterDatabase database = activity.database;
                String id = AppConstants.rajasthanId;
                Objects.requireNonNull(database);

                // Any list kind other than the two named ones marks the row in the syllabus table
                // instead.
                database.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", id});

                StringBuilder builder = new StringBuilder().append(AppConstants.rajasthanBaseDir).append("/");
                AppConstants.rajasthanOpenPath = AdViewUtils.appendGuessedFileName(AppConstants.rajasthanFolderName, null, null, builder);

                Intent intent = new Intent(activity, RAJASTHANDownloadOpenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);


                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }

            }
        }

    }

    public DownloadPdfListener(RAJASTHANDownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        // The button is made clickable again here too, so the user can retry.
        activity.downloadButton.setClickable(true);
        activity.setOrientationLock(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
