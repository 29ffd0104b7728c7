/*
 * Receives the result of the Andhra download started in DownloadClickListener. Both outcomes
 * re-enable the button and unlock orientation; success may then set fav to 1 for andhraId, store
 * the file path, open ANDHRADownloadOpenActivity and show the interstitial ad, depending on
 * andhraListType.
 */
package app.clicks;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import downloader.DownloadCallback;

import constants.AppConstants;

import chapter.ChapterDatabase;

import java.util.Objects;

public final class PdfDownloadCallback implements DownloadCallback {

 public final ANDHRADownloadPdf activity;

 public PdfDownloadCallback(ANDHRADownloadPdf andhraDownloadPdf) {
  this.activity = andhraDownloadPdf;
 }

 @Override
 public final void onDownloadComplete() {
  ANDHRADownloadPdf downloadPdf = activity;

  downloadPdf.downloadButton.setClickable(true);
  downloadPdf.setOrientationLocked(false);
  // The helper is opened before the list-type check, so every success opens it, fourlist included.
  downloadPdf.dbHelper.open();
  // Both checks ignore case. For "fourlist", success only re-enables the button, unlocks
  // orientation and closes the helper.
  if (!AppConstants.andhraListType.equalsIgnoreCase("fourlist")) {

   // Threelist writes to the solution table; any other type except fourlist writes to syllabus.
   // Both then run the same path, open and ad steps.
   if (AppConstants.andhraListType.equalsIgnoreCase("Threelist")) {

    ChapterDatabase dbHelper = downloadPdf.dbHelper;
    String currentId = AppConstants.andhraId;
    Objects.requireNonNull(dbHelper);
    // The two values fill the ? placeholders in order: fav becomes 1 for the row whose id equals
    // andhraId.
    String[] args = {"1", currentId};
    dbHelper.database.execSQL("update solution set fav = ? where id = ?", args);

    AppConstants.andhraFilePath = AdViewUtils.appendGuessedFileName(AppConstants.andhraFileName, null, null, new StringBuilder().append(AppConstants.andhraFolder).append("/"));

    Intent intent = new Intent(downloadPdf, ANDHRADownloadOpenActivity.class);
    intent.setFlags(67108864);
    downloadPdf.startActivity(intent);

    // Without an ad the method ends here; otherwise both branches fall through to show(), after
    // the open activity has been started.
    if (downloadPdf.interstitialAd == null) {
     return;
    }

   } else {

    ChapterDatabase dbHelper = downloadPdf.dbHelper;
    String currentId = AppConstants.andhraId;
    Objects.requireNonNull(dbHelper);
    String[] args = {"1", currentId};
    dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", args);

    AppConstants.andhraFilePath = AdViewUtils.appendGuessedFileName(AppConstants.andhraFileName, null, null, new StringBuilder().append(AppConstants.andhraFolder).append("/"));

    Intent intent = new Intent(downloadPdf, ANDHRADownloadOpenActivity.class);
    intent.setFlags(67108864);
    downloadPdf.startActivity(intent);

    if (downloadPdf.interstitialAd == null) {
     return;
    }
   }

   downloadPdf.interstitialAd.show(downloadPdf);
  }
 }

 @Override
 public final void onDownloadFailed(Exception cause) {

  ANDHRADownloadPdf andhraDownloadPdf = activity;
  andhraDownloadPdf.downloadButton.setClickable(true);
  andhraDownloadPdf.setOrientationLocked(false);

  Toast.makeText(andhraDownloadPdf, "download failed", Toast.LENGTH_SHORT).show();

 }
}
