/*
 * Finishes a book download that was started from the book download screen. Both outcomes first
 * make the download button clickable again and release the orientation lock taken when the
 * download began. On success the book's row is flagged as favourite, the saved file's path is
 * stored in AppConstants.bookFilePath, the viewer activity is opened, and an interstitial ad is
 * shown if one is loaded. On failure a short toast is shown.
 */
package pdf.download;

import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Toast;

import constants.AppConstants;

/**
 * Completion callbacks for the book download screen: onDownloadComplete runs on success,
 * onDownloadFailed on failure.
 */
public final class DownloadCallback implements downloader.DownloadCallback {
    /**
     * Screen whose button, orientation lock, database helper and ad this callback drives.
     */
    public final BookDownloadPdf activity;

    // Marks the downloaded entry as favourite in the table of its list, then opens it.
    @Override
    public final void onDownloadComplete() {
        activity.Downloadbtn.setClickable(true);
        activity.setOrientationLock(false);
        // The helper is opened before any of the updates below, which all go through its database.
        activity.dbHelper.open();
        Intent t;
        // bookListType picks the table, ignoring case: "fourlist" goes to data, "Threelist" to
        // solution, and any other value to syllabus. The bound id is AppConstants.bookId.
        if (AppConstants.bookListType.equalsIgnoreCase("fourlist")) {
            activity.dbHelper.database.execSQL("update data set fav = ? where id = ?", new String[]{"1", AppConstants.bookId});
            // The file name comes from the same guessFileName call the click listener uses when
            // saving, so it matches the downloaded file's name.
            AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + URLUtil.guessFileName(AppConstants.bookFileName, null, null);
            t = new Intent(activity, BookDownloadOpenActivity.class);
            // CLEAR_TOP removes the activities above an existing BookDownloadOpenActivity in the
            // task instead of stacking another one on top.
            t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(t);
            // The ad is shown after the viewer starts; with no loaded ad the method just returns.
            if (activity.interstitialAd == null)
                return;
            activity.interstitialAd.show(activity);
        } else if (AppConstants.bookListType.equalsIgnoreCase("Threelist")) {
            activity.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", AppConstants.bookId});
            AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + URLUtil.guessFileName(AppConstants.bookFileName, null, null);
            t = new Intent(activity, BookDownloadOpenActivity.class);
            t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(t);
            if (activity.interstitialAd == null)
                return;
            activity.interstitialAd.show(activity);
        } else {
            activity.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", AppConstants.bookId});
            AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + URLUtil.guessFileName(AppConstants.bookFileName, null, null);
            t = new Intent(activity, BookDownloadOpenActivity.class);
            t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(t);
            if (activity.interstitialAd == null)
                return;
            activity.interstitialAd.show(activity);
        }
    }

    public DownloadCallback(BookDownloadPdf activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        activity.Downloadbtn.setClickable(true);
        activity.setOrientationLock(false);
        // Flag 0 is Toast.LENGTH_SHORT; the exception's details are not shown to the user.
        Toast.makeText(activity, "download failed", 0)
                .show();
    }
}
