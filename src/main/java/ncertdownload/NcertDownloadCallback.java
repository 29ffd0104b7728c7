package ncertdownload;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;

import android.content.Intent;
import android.widget.Toast;

import downloader.DownloadCallback;

import state.NcertState;

/**
 * Completion handler for downloads started by type 1 of app.clicks.DownloadClickListener (NCERT).
 */
public final class NcertDownloadCallback implements DownloadCallback {
    public final NCERTDownloadPdf activity;

    public NcertDownloadCallback(NCERTDownloadPdf activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadComplete() {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        activity.dbHelper.open();
        // "FourList" rows live in data, "ThreeList" rows in solution (compared ignoring case).
        if (NcertState.ncertListType.equalsIgnoreCase("FourList")) {
            activity.dbHelper.db.execSQL("update data set fav = ? where id = ?", new String[] {"1", NcertState.ncertId});
        } else {
            activity.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[] {"1", NcertState.ncertId});
        }
        // Built from the same URL and folder as the download, so the viewer finds the file just saved.
        NcertState.ncertFilePath = AdViewUtils.appendGuessedFileName(NcertState.ncertFileName, null, null, new StringBuilder().append(NcertState.sectionPath).append("/"));
        Intent intent = new Intent(activity, NCERTDownloadOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public final void onDownloadFailed(Exception cause) {
        activity.downloadButton.setClickable(true);
        activity.setOrientationLocked(false);
        Toast.makeText(activity, "download failed", Toast.LENGTH_SHORT).show();
    }
}
