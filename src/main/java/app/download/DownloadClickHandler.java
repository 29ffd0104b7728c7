/*
 * Reacts to the result of a PDF download started by its activity. Both outcomes re-enable the
 * download button and unlock orientation. On success, the handler opens the database, marks the
 * chosen row as a favourite, records the file path and opens the viewer activity. It reads list
 * type, id, section name and file name from the static fields of AppConstants and writes the file
 * path back there, so these fields must be set before the download finishes.
 */
package app.download;

import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Toast;

import constants.AppConstants;

import downloader.DownloadCallback;

public final class DownloadClickHandler implements DownloadCallback {

    /**
     * Every callback reads and changes this activity's views, database helper and ad, so the
     * handler must not outlive it.
     */
    public final MAHARASHTRADownloadPdf activity;

    public DownloadClickHandler(
            MAHARASHTRADownloadPdf activityRef) {

        this.activity = activityRef;
    }

    @Override
    public void onDownloadComplete() {

        activity.downloadButton.setClickable(true);

        activity.setOrientationLocked(false);

        // Opening here is needed because both update branches below run execSQL on the helper's
        // database.
        activity.databaseHelper.open();

        // Case-insensitive match. "fourlist" only re-enables the button, unlocks orientation and
        // opens the database.
        // "Threelist" marks a solution row, and any other type marks a syllabus row. A null
        // listType throws.
        if (!AppConstants.maharashtraListType
                .equalsIgnoreCase("fourlist")) {

            if (AppConstants.maharashtraListType
                    .equalsIgnoreCase("Threelist")) {

                // Both values are bound as strings. maharashtraId picks the row whose fav becomes
                // "1".
                activity.databaseHelper.database.execSQL(
                        "update solution set fav = ? where id = ?",
                        new String[]{"1", AppConstants.maharashtraId});

                // The path is the section name, a slash and the name guessed from the file name
                // URL. For example, section "Class10" and a URL ending in "/maths.pdf" give
                // "Class10/maths.pdf". It is stored before the viewer starts.
                AppConstants.maharashtraFilePath =
                        AppConstants.maharashtraSectionName
                                + "/"
                                + URLUtil.guessFileName(
                                AppConstants.maharashtraFileName,
                                null,
                                null);

                Intent openActivity =
                        new Intent(
                                activity,
                                MAHARASHTRADownloadOpenActivity.class);

                // CLEAR_TOP reuses an existing viewer in the task and drops the activities above
                // it instead of stacking a second copy.
                openActivity.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                activity.startActivity(openActivity);

                // The interstitial is shown only once it has been loaded, and only after the
                // viewer start has been requested.
                if (activity.interstitialAd != null) {

                    activity.interstitialAd.show(
                            activity);
                }

            } else {

                // This mirrors the solution branch but updates the syllabus table, using the same
                // id binding.
                activity.databaseHelper.database.execSQL(
                        "update syllabus set fav = ? where id = ?",
                        new String[]{"1", AppConstants.maharashtraId});

                AppConstants.maharashtraFilePath =
                        AppConstants.maharashtraSectionName
                                + "/"
                                + URLUtil.guessFileName(
                                AppConstants.maharashtraFileName,
                                null,
                                null);

                Intent openActivity =
                        new Intent(
                                activity,
                                MAHARASHTRADownloadOpenActivity.class);

                openActivity.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                activity.startActivity(openActivity);

                if (activity.interstitialAd != null) {

                    activity.interstitialAd.show(
                            activity);
                }
            }
        }
    }

    /**
     * Restores the same two UI states as a successful download so the user can retry. It does not
     * open the database or change any stored path, and the cause is not shown.
     */
    @Override
    public void onDownloadFailed(Exception cause) {

        activity.downloadButton.setClickable(true);

        activity.setOrientationLocked(false);

        Toast.makeText(
                activity,
                "download failed",
                Toast.LENGTH_SHORT)
                .show();
    }
}
