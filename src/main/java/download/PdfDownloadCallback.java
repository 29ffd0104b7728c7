/*
 * Handles the result of a PDF download started from NEETJEEDownloadPdf. Both outcomes first make
 * the download button clickable again and release the orientation lock. On success, it opens the
 * activity's downloader database and sets fav to 1 for the row whose id is AppConstants.neetId, in
 * a table chosen by AppConstants.neetListType. It then stores the resulting file path in
 * AppConstants.neetFilePath, starts NEETJEEDownloadOpenActivity, and shows an interstitial ad if
 * one is loaded. The static AppConstants fields it reads must be set before the download
 * completes.
 */
package download;

import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import app.ads.AdViewUtils;

import constants.AppConstants;

import downloader.DownloadCallback;

public final class PdfDownloadCallback implements DownloadCallback {
    public final NEETJEEDownloadPdf activity;

    public PdfDownloadCallback(NEETJEEDownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLock(false);
        // open() has to run before the execSQL calls below, since they all go through
        // downloader.database.
        activity.downloader.open();

        // The match ignores case. "fourlist" updates table data, "Threelist" updates solution, and
        // any other value falls through to syllabus. A null neetListType throws.
        if (AppConstants.neetListType.equalsIgnoreCase("fourlist")){

            // The ? placeholders are bound in order, to "1" for fav and to neetId for id.
            activity.downloader.database.execSQL("update data set fav = ? where id = ?", new String[]{"1", AppConstants.neetId});
            // Builds the path from a StringBuilder holding neetJeePath plus "/" and passes it with
            // neetFileName to AdViewUtils.appendGuessedFileName. The new activity can then read
            // the result from AppConstants.neetFilePath.
            AppConstants.neetFilePath = AdViewUtils.appendGuessedFileName(AppConstants.neetFileName, null, null, new StringBuilder().append(AppConstants.neetJeePath).append("/"));

            Intent myIntent = new Intent(activity, NEETJEEDownloadOpenActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(myIntent);
            // The ad is requested only after the open activity is started, and only when
            // interstitialAd has been set.
            if (activity.interstitialAd != null) {

                activity.interstitialAd.show(activity);
            }
        }else if (AppConstants.neetListType.equalsIgnoreCase("Threelist")){

            activity.downloader.database.execSQL("update solution set fav = ? where id = ?", new String[]{"1", AppConstants.neetId});
            AppConstants.neetFilePath = AdViewUtils.appendGuessedFileName(AppConstants.neetFileName, null, null, new StringBuilder().append(AppConstants.neetJeePath).append("/"));

            Intent myIntent = new Intent(activity, NEETJEEDownloadOpenActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(myIntent);
            if (activity.interstitialAd != null) {

                activity.interstitialAd.show(activity);
            }
        }else {
            activity.downloader.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"1", AppConstants.neetId});
            AppConstants.neetFilePath = AdViewUtils.appendGuessedFileName(AppConstants.neetFileName, null, null, new StringBuilder().append(AppConstants.neetJeePath).append("/"));

            Intent myIntent = new Intent(activity, NEETJEEDownloadOpenActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(myIntent);
            if (activity.interstitialAd != null) {

                activity.interstitialAd.show(activity);
            }

        }
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        // Undoes the same UI locks as the success path, so the user can retry after the toast.
        activity.downloadButton.setClickable(true);
        activity.setOrientationLock(false);

        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
