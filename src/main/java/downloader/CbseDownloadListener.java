/*
 * Reacts to the end of a CBSEDownloadPdf download. On success it re-enables the button, unlocks
 * orientation, opens the database, sets fav to 1 for the current cbseId in the table chosen by
 * cbseListType and stores the file path in AppConstants. It then starts CBSEDownloadOpenActivity
 * and shows the interstitial ad if one exists. On failure it only restores the button and
 * orientation and shows a toast.
 */
package downloader;

import app.ads.AdViewUtils;

import constants.AppConstants;

import chapter.ChapterDatabase;

import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import java.util.Objects;

import downloader.DownloadCallback;

public final class CbseDownloadListener implements DownloadCallback {
    public final CBSEDownloadPdf activity;

    public CbseDownloadListener(CBSEDownloadPdf CBSEDownloadPdf) {
        this.activity = CBSEDownloadPdf;
    }

    @Override // downloader.DownloadCallback
    public final void onDownloadComplete() {
        this.activity.downloadButton.setClickable(true);
        this.activity.setOrientationLocked(false);
        // The database is opened before any branch runs, because every branch writes through
        // dbHelper.database.
        this.activity.dbHelper.open();
        // cbseListType picks the table, case-insensitively: "fourlist" updates data, "Threelist"
        // updates solution, and any other value updates syllabus. A null cbseListType throws here.
        if (AppConstants.cbseListType.equalsIgnoreCase("fourlist")) {
            ChapterDatabase chapterDatabaseHelper = this.activity.dbHelper;
            String chapterId = AppConstants.cbseId;
            Objects.requireNonNull(chapterDatabaseHelper);
            // Sets fav to 1 on the row for the current cbseId, with both values passed as bound
            // arguments.
            chapterDatabaseHelper.database.execSQL("update data set fav = ? where id = ?", new String[]{"1", chapterId});
            StringBuilder sb = new StringBuilder();
            sb.append(AppConstants.cbseCategoryPath);
            sb.append("/");
            // The path is stored in AppConstants before the activity is started, built as
            // cbseCategoryPath + "/" + a name derived from cbseFileName.
            AppConstants.cbseFilePath = AdViewUtils.appendGuessedFileName(AppConstants.cbseFileName, (String) null, (String) null, sb);
            Intent intent = new Intent(this.activity, CBSEDownloadOpenActivity.class);
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so if the open activity is already in the task,
            // the activities above it are cleared instead of stacking another copy.
            intent.setFlags(67108864);
            // The activity is started only after the database update and the cbseFilePath
            // assignment, so it finds both ready.
            this.activity.startActivity(intent);
            // The ad is shown after the open activity starts, and is skipped when no interstitial
            // was loaded.
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            }
        } else if (AppConstants.cbseListType.equalsIgnoreCase("Threelist")) {
            // This branch matches the fourlist path except that it updates the solution table.
            ChapterDatabase chapterDatabaseHelper2 = this.activity.dbHelper;
            String chapterId2 = AppConstants.cbseId;
            Objects.requireNonNull(chapterDatabaseHelper2);
            chapterDatabaseHelper2.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", chapterId2});
            StringBuilder sb2 = new StringBuilder();
            sb2.append(AppConstants.cbseCategoryPath);
            sb2.append("/");
            AppConstants.cbseFilePath = AdViewUtils.appendGuessedFileName(AppConstants.cbseFileName, (String) null, (String) null, sb2);
            Intent intent2 = new Intent(this.activity, CBSEDownloadOpenActivity.class);
            intent2.setFlags(67108864);
            this.activity.startActivity(intent2);
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            }
        } else {
            // This is the fallback for any other list type and differs only in updating the
            // syllabus table.
            ChapterDatabase chapterDatabaseHelper3 = this.activity.dbHelper;
            String chapterId3 = AppConstants.cbseId;
            Objects.requireNonNull(chapterDatabaseHelper3);
            chapterDatabaseHelper3.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", chapterId3});
            StringBuilder sb3 = new StringBuilder();
            sb3.append(AppConstants.cbseCategoryPath);
            sb3.append("/");
            AppConstants.cbseFilePath = AdViewUtils.appendGuessedFileName(AppConstants.cbseFileName, (String) null, (String) null, sb3);
            Intent intent3 = new Intent(this.activity, CBSEDownloadOpenActivity.class);
            intent3.setFlags(67108864);
            this.activity.startActivity(intent3);
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            }
        }
    }

    @Override // downloader.DownloadCallback
    public final void onDownloadFailed(Exception cause) {
        // The button and orientation are restored the same way as on success, so the user can try
        // again. No database row or path is changed.
        this.activity.downloadButton.setClickable(true);
        this.activity.setOrientationLocked(false);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "download failed", 0).show();
    }
}
