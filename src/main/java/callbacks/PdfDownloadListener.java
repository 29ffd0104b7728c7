/*
 * Reacts to the end of a Bihar PDF download on behalf of BIHARDownloadPdf. On either outcome it
 * makes the download button clickable again and releases the orientation lock. On success it opens
 * the activity's chapter database and, unless the list type is "fourlist", marks the entry by
 * setting fav to 1 in the solution table for "Threelist" or the syllabus table for any other type,
 * stores the full file path in AppConstants, starts the viewer activity and shows the interstitial
 * if one is loaded.
 */
package callbacks;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import chapter.ChapterDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import constants.AppConstants;
import downloader.DownloadCallback;

public final class PdfDownloadListener implements DownloadCallback {

    public final BIHARDownloadPdf activity;

    public PdfDownloadListener(BIHARDownloadPdf activity) {

        this.activity = activity;
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        // The exception cause is not shown to the user; only a short fixed message appears.
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        // The database must be open before the execSQL calls below; it is opened even for
        // "fourlist", where nothing else follows.
        activity.downloadTask.open();
        if (!AppConstants.biharListType.equalsIgnoreCase("fourlist")) {
            if (AppConstants.biharListType.equalsIgnoreCase("Threelist")) {
                ChapterDatabase chapterDatabase = activity.downloadTask;
                String str = AppConstants.biharId;
                Objects.requireNonNull(chapterDatabase);
                // Bind arguments for the two placeholders: fav becomes the string "1" and the row
                // is chosen by AppConstants.biharId.
                String[] strArr = new String[2];
                strArr[0] = String.valueOf(1);
                strArr[1] = str;
                chapterDatabase.database.execSQL("update solution set fav = ? where id = ?", strArr);
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(AppConstants.biharFolder);
                pathBuilder.append("/");
                // The path is built as folder, then "/", then the guessed file name, and written
                // to a static field rather than put into the intent.
                AppConstants.biharFullPath = AdViewUtils.appendGuessedFileName(AppConstants.biharFileName, null, null, pathBuilder);
                Intent intent = new Intent(activity, BIHARDownloadOpenActivity.class);
                // With CLEAR_TOP, if the viewer is already in the task the activities above it are
                // finished instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);

                // The ad is shown after the viewer is started; with no ad loaded the method simply
                // returns.
                InterstitialAd ad2 = activity.interstitialAd;
                if (ad2 != null) {
                    ad2.show(activity);
                } else {
                    return;
                }
            } else {
                ChapterDatabase chapterDatabase = activity.downloadTask;
                String str = AppConstants.biharId;
                Objects.requireNonNull(chapterDatabase);
                String[] strArr = new String[2];
                strArr[0] = String.valueOf(1);
                strArr[1] = str;
                // Same steps as the Threelist branch, except that the syllabus table is updated.
                chapterDatabase.database.execSQL("update syllabus set fav = ? where id = ?", strArr);
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(AppConstants.biharFolder);
                pathBuilder.append("/");
                AppConstants.biharFullPath = AdViewUtils.appendGuessedFileName(AppConstants.biharFileName, null, null, pathBuilder);
                Intent intent = new Intent(activity, BIHARDownloadOpenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                InterstitialAd ad2 = activity.interstitialAd;
                if (ad2 != null) {
                    ad2.show(activity);
                } else {
                    return;
                }
            }
        }
    }
}
