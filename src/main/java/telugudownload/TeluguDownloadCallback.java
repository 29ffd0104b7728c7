package telugudownload;

import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Toast;

import constants.AppConstants;

/**
 * Completion callbacks for the Telangana download screen: onDownloadComplete runs on success,
 * onDownloadFailed on failure.
 */
public final class TeluguDownloadCallback implements downloader.DownloadCallback {
    public final TELUGUDownloadPdf activity;

    public TeluguDownloadCallback(TELUGUDownloadPdf activity) {
        super();
        this.activity = activity;
    }

    // Marks the downloaded entry as favourite in the table of its list, then opens it.
    @Override
    public final void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        activity.dbHelper.open();
        // "Threelist" rows live in solution, any other list in syllabus.
        if (AppConstants.teluguListType.equalsIgnoreCase("Threelist")) {
            activity.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", AppConstants.teluguId});
        } else {
            activity.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", AppConstants.teluguId});
        }
        AppConstants.teluguFilePath = AppConstants.teluguFolder + "/" + URLUtil.guessFileName(AppConstants.teluguFileName, null, null);
        Intent t = new Intent(activity, TELUGUDownloadOpenActivity.class);
        t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(t);
        if (activity.mInterstitialAd != null) {
            activity.mInterstitialAd.show(activity);
        }
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
