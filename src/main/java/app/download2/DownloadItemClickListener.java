/*
 * Handles a tap on one list row by switching on an integer kind and running one of three
 * behaviours against the adapter that owns the row. Open-or-download rows check the row's
 * favourite flag. They either launch a viewer for the cached file or make sure the cache folder
 * exists and launch a downloader. Download-only rows always launch the downloader. Delete rows
 * remove the cached file, reset fav to "0" for that row in a database table and relaunch the list
 * screen. No intent extras are used; row data is handed on only through static fields in
 * AppConstants, IcseConstants or NcertState, written before startActivity. Each launch is followed
 * by an interstitial ad shown on the adapter's context.
 */
package app.download2;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookFourListActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;

import chapter.ChapterCodeAdapter;
import chapter.ChapterTitleAdapter;
import book.BookFourListAdapter;
import book.BookSyllabusAdapter;
import book.BookThreeListAdapter;
import app.chapters.ChapterListAdapter;
import app.chapters.ChapterListAdapterB;
import app.chapters.ChapterListAdapterC;
import chhattisgarh.ChhattisgarhThreeListAdapter;
import chhattisgarh.ChhattisgarhTwoListAdapter;
import constants.AppConstants;
import app.adapter.ChapterAdapter;
import app.adapter.ChapterAdapterB;
import app.adapter.ChapterAdapterC;
import gseb.GsebThreeListAdapter;
import gseb.GsebTwoListAdapter;
import haryana.HaryanaThreeListAdapter;
import haryana.HaryanaTwoListAdapter;
import icse.IcseThreeListAdapter;
import icse.IcseTwoListAdapter;
import icse.IcseConstants;
import karnataka.KarnatakaListAdapter;
import karnataka.KarnatakaTwoListAdapter;
import kerala.KeralaThreeListAdapter;
import kerala.KeralaTwoListAdapter;
import app.chapter.list.ChapterTextAdapter;
import maharashtra.MaharashtraThreeListAdapter;
import maharashtra.MaharashtraTwoListAdapter;
import state.NcertState;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * One instance is bound to one row: the adapter, the row index and the kind are fixed at
 * construction and read on every click. The adapter is stored as a plain BaseAdapter and cast to a
 * concrete type per kind, so the kind passed in must match the adapter's real class, or the cast
 * throws ClassCastException when the row is tapped.
 */
public final class DownloadItemClickListener implements View.OnClickListener {
    // Selects which adapter type owns the clicked row
    public final int kind;
    /**
     * Cast in each branch to the concrete adapter named by kind; its items list, context,
     * formatText and, for delete kinds, dbHelper are read directly.
     */
    public final BaseAdapter adapter;
    /**
     * Index into the adapter's items list; it is not range-checked, so a stale index throws
     * IndexOutOfBoundsException from items.get when the row is tapped.
     */
    public final int position;


    /**
     * Kind 14: deletes the cached file for a two-level gate row and clears its fav flag in the
     * syllabus table. The database update, toast, list reload and ad run only when the file exists
     * and delete() returns true; otherwise the tap has no visible effect.
     */
    private void deleteGateTwoDownload() {
        // The context field of this adapter is used for the cache dir, the toast, the intent and
        // the ad, so it must be an Activity for the cast before showInterstitialAd to succeed.
        ChapterAdapterC listAdapter = (ChapterAdapterC) adapter;
        int pos = position, type = ChapterAdapterC.DEFAULT_TYPE;

        // The leading slash in the child string does not make it absolute; File joins it under the
        // cache dir. For cache dir C, folder F and a formatted name N, the target is C/F/N, the
        // same place the open paths describe as F/N.
        File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.gateBranch + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

        // A missing file ends the method here with no database change, so a row whose file was
        // already removed keeps its current fav value.
        if (file.exists()) {
            try {
                // getCanonicalFile resolves the path first and may throw IOException, which skips
                // the whole block; a false result from delete() likewise skips the update, so the
                // flag is only reset once the file is actually gone.
                if (file.getCanonicalFile().delete()) {
                    // The helper is opened just before use because its db field is read on the
                    // next line.
                    listAdapter.dbHelper.open();
                    String[] args = {"0", listAdapter.items.get(pos).id};
                    // The two bind args fill the placeholders in order: fav becomes the string "0"
                    // and the row is matched by its id, so only that one record changes.
                    listAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", args);
                    Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                    // Starting the list activity again is what makes the cleared flag visible; the
                    // current screen is not finished here, so the new instance is pushed on top.
                    Intent intent = new Intent(listAdapter.context, GateTwoListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    listAdapter.context.startActivity(intent);
                    // The context is cast to Activity for the ad call; a non-Activity context
                    // would throw ClassCastException after the list has already been relaunched.
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
                }
            } catch (IOException ex) {
                // An IOException is only printed, so the user gets no toast and the database is
                // left as it was.
                ex.printStackTrace();
            }
        }

    }


    /**
     * Deletes a three-level GSEB download (kind 15) and clears fav in the solution table. As in
     * the gate delete, the update, toast and reload run only when delete() returns true.
     */
    private void deleteGsebThreeDownload() {
        GsebThreeListAdapter listAdapter = (GsebThreeListAdapter) adapter;
        int pos = position, type = GsebThreeListAdapter.DEFAULT_TYPE;

        // Uses the GSEB folder, and the formatted name matches the one the open paths use, so
        // delete removes the file a prior download stored there.
        File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.gsebFolder + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

        if (file.exists()) {
            try {
                File delete = file.getCanonicalFile();
                // Returning on a failed delete leaves the solution row's fav untouched, keeping
                // the database in step with the file still on disk.
                if (!delete.delete()) {
                    return;
                }
                listAdapter.dbHelper.open();
                String[] args = {"0", listAdapter.items.get(pos).id};
                // Three-level GSEB rows live in the solution table; the two-level sibling updates
                // syllabus instead, so each kind must stay paired with its own table.
                listAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", args);
                Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                // Relaunching with FLAG_ACTIVITY_NO_ANIMATION shows the refreshed list without a
                // transition.
                Intent intent = new Intent(listAdapter.context, GSEBThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                listAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * Kind 16: deletes the cached file for a two-level GSEB row under the GSEB folder, then clears
     * fav in the syllabus table and reloads GSEBTwoListActivity, all only after delete() succeeds.
     */
    private void deleteGsebTwoDownload() {
        GsebTwoListAdapter listAdapter = (GsebTwoListAdapter) adapter;
        int pos = position, type = GsebTwoListAdapter.DEFAULT_TYPE;

        File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.gsebFolder + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

        if (file.exists()) {
            try {
                File delete = file.getCanonicalFile();
                // A false result exits before any database work, so the toast is never shown for a
                // file that could not be removed.
                if (!delete.delete()) {
                    return;
                }
                listAdapter.dbHelper.open();
                String[] args = {"0", listAdapter.items.get(pos).id};
                // Matches the row by id; the id comes from the same items entry whose url built
                // the file path, so file and record refer to one row.
                listAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", args);
                Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(listAdapter.context, GSEBTwoListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                listAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * Haryana three-level row (kind 17). A favorite of "1", compared ignoring case, opens the
     * local copy; any other value starts a download. A null favorite throws NullPointerException
     * before either branch runs.
     */
    private void openHaryanaThreeList() {

        // Kind 17 expects a HaryanaThreeListAdapter; a different adapter class throws
        // ClassCastException here before anything is written.
        HaryanaThreeListAdapter listAdapter = (HaryanaThreeListAdapter) adapter;
        int pos = position;

        // Ignoring case changes nothing for a digit, so only the exact string "1" takes the open
        // branch; values such as "0", "" or " 1" all start a download.
        if (listAdapter.items.get(pos).favorite.equalsIgnoreCase("1")) {

            AppConstants.haryanaListType = "Threelist";
            // The open branch stores the formatted name rather than the raw url, matching the name
            // the delete paths build, so the viewer is pointed at the file a download left in the
            // folder.
            AppConstants.haryanaFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            AppConstants.haryanaTitle = listAdapter.items.get(pos).chapter;
            // The path is relative to the Haryana folder and holds no cache dir prefix; for folder
            // F and formatted name N it is F/N.
            AppConstants.haryanaFilePath = AppConstants.haryanaPath + "/" + AppConstants.haryanaFileName;

            Intent intent = new Intent(listAdapter.context, HARYANADownloadOpenActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target already in the task
            // is brought forward and the activities above it are removed, instead of a second copy
            // being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            // The folder is created before the downloader starts so there is a directory to save
            // into; mkdirs also creates any missing parents.
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.haryanaPath + "/");

            if (!file.exists()) {
                // The boolean result of mkdirs is not checked, so the download activity is
                // launched whether or not creation succeeded.
                file.mkdirs();
            }

            AppConstants.haryanaListType = "Threelist";
            // The download branch stores the raw url, not the formatted name, and leaves
            // haryanaFilePath as an earlier open last set it.
            AppConstants.haryanaFileName = listAdapter.items.get(pos).url;
            // The id is set only on the download branch, so a later open keeps the id of the last
            // row that was downloaded.
            AppConstants.haryanaId = listAdapter.items.get(pos).id;
            AppConstants.haryanaTitle = listAdapter.items.get(pos).chapter;

            Intent intent = new Intent(listAdapter.context, HARYANADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * Kind 18: the two-level Haryana row. It uses the same "1"-means-open rule on favorite as kind
     * 17, but sets the list type to "Twolist" and takes the title from the row's subject instead
     * of its chapter.
     */
    private void openHaryanaTwoList() {

        HaryanaTwoListAdapter listAdapter = (HaryanaTwoListAdapter) adapter;
        int pos = position;

        if (listAdapter.items.get(pos).favorite.equalsIgnoreCase("1")) {

            AppConstants.haryanaListType = "Twolist";
            AppConstants.haryanaFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            // Two-level rows carry a subject rather than a chapter, so the title comes from here
            // in both branches.
            AppConstants.haryanaTitle = listAdapter.items.get(pos).subject;
            AppConstants.haryanaFilePath = AppConstants.haryanaPath + "/" + AppConstants.haryanaFileName;

            Intent intent = new Intent(listAdapter.context, HARYANADownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.haryanaPath + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            AppConstants.haryanaListType = "Twolist";
            AppConstants.haryanaFileName = listAdapter.items.get(pos).url;
            AppConstants.haryanaId = listAdapter.items.get(pos).id;
            AppConstants.haryanaTitle = listAdapter.items.get(pos).subject;

            Intent intent = new Intent(listAdapter.context, HARYANADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * ICSE three-level row (kind 19). It follows the same open-or-download rule on fav as
     * the Haryana rows, but writes to IcseConstants instead of AppConstants.
     */
    private void openIcseThreeList() {

        // Kind 19 expects an IcseThreeListAdapter; this row type exposes its flag as fav rather
        // than favorite.
        IcseThreeListAdapter listAdapter = (IcseThreeListAdapter) adapter;
        int pos = position;

        // As with the other rows, a null fav throws NullPointerException here, and only the exact
        // string "1" opens the local copy.
        if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

            // ICSE state lives in IcseConstants, so these writes never disturb the AppConstants
            // fields used by the other boards.
            IcseConstants.icseListType = "Threelist";
            IcseConstants.icseFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            IcseConstants.icseExtra = listAdapter.items.get(pos).chapter;
            // Joins the ICSE folder and the formatted name; for folder F and name N the viewer
            // path is F/N.
            IcseConstants.icseFilePath = IcseConstants.icsePath + "/" + IcseConstants.icseFileName;

            Intent intent = new Intent(listAdapter.context, ICSEDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + IcseConstants.icsePath + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            IcseConstants.icseListType = "Threelist";
            IcseConstants.icseFileName = listAdapter.items.get(pos).url;
            // The ICSE id comes from entryID, not id, and is written only when a download is
            // started.
            IcseConstants.icseId = listAdapter.items.get(pos).entryID;
            // The chapter goes into icseExtra, the field that plays the title role for ICSE rows.
            IcseConstants.icseExtra = listAdapter.items.get(pos).chapter;

            Intent intent = new Intent(listAdapter.context, ICSEDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * Kind 20: two-level ICSE row with the same open-or-download rule on fav, setting "Twolist"
     * and taking icseExtra from subject in both branches.
     */
    private void openIcseTwoList() {

        IcseTwoListAdapter listAdapter = (IcseTwoListAdapter) adapter;
        int pos = position;

        if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

            IcseConstants.icseListType = "Twolist";
            IcseConstants.icseFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            IcseConstants.icseExtra = listAdapter.items.get(pos).subject;
            IcseConstants.icseFilePath = IcseConstants.icsePath + "/" + IcseConstants.icseFileName;

            Intent intent = new Intent(listAdapter.context, ICSEDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + IcseConstants.icsePath + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            IcseConstants.icseListType = "Twolist";
            IcseConstants.icseFileName = listAdapter.items.get(pos).url;
            IcseConstants.icseId = listAdapter.items.get(pos).entryID;
            IcseConstants.icseExtra = listAdapter.items.get(pos).subject;

            Intent intent = new Intent(listAdapter.context, ICSEDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * Karnataka three-level delete (kind 21). It casts to KarnatakaListAdapter and clears fav in
     * the solution table.
     */
    private void deleteKarnatakaThreeDownload() {

        // Kind 21 expects a KarnatakaListAdapter; the two-level Karnataka kind uses
        // KarnatakaTwoListAdapter instead.
        KarnatakaListAdapter listAdapter = (KarnatakaListAdapter) adapter;
        int pos = position, type = KarnatakaListAdapter.DEFAULT_TYPE;

        // Karnataka files sit under karnatakaCategoryPath in the cache dir, named by formatText of
        // the row's url.
        File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.karnatakaCategoryPath + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

        if (file.exists()) {
            try {
                File delete = file.getCanonicalFile();
                // A failed delete leaves both the file and the fav flag as they were, with no
                // message shown.
                if (!delete.delete()) {
                    return;
                }
                listAdapter.dbHelper.open();
                String[] args = {"0", listAdapter.items.get(pos).id};
                // After the file is gone the row's solution record gets fav "0", the value the
                // open paths treat as not downloaded.
                listAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", args);
                Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(listAdapter.context, KARNATAKAThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                listAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }


    }


    /**
     * Kind 22: deletes a two-level Karnataka download from the same folder as kind 21, resets fav
     * in the syllabus table and relaunches KARNATAKATwoListActivity after a successful delete.
     */
    private void deleteKarnatakaTwoDownload() {

        KarnatakaTwoListAdapter listAdapter = (KarnatakaTwoListAdapter) adapter;
        int pos = position, type = KarnatakaTwoListAdapter.DEFAULT_TYPE;

        File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.karnatakaCategoryPath + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

        if (file.exists()) {
            try {
                File delete = file.getCanonicalFile();
                if (!delete.delete()) {
                    return;
                }
                listAdapter.dbHelper.open();
                String[] args = {"0", listAdapter.items.get(pos).id};
                // Two-level Karnataka records are cleared in syllabus, three-level ones in
                // solution.
                listAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", args);
                Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(listAdapter.context, KARNATAKATwoListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                listAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * Kerala three-level row (kind 23). Depending on fav, it either opens the local copy
     * through the keralaFilePath statics or downloads the file, taking the extra from threeValue.
     */
    private void openKeralaThreeList() {

        // Kind 23 expects a KeralaThreeListAdapter.
        KeralaThreeListAdapter listAdapter = (KeralaThreeListAdapter) adapter;
        int pos = position;

        if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

            AppConstants.keralaListType = "Threelist";
            AppConstants.keralaFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            // The title is read from the row's chepter field, in both branches, as spelled in that
            // class.
            AppConstants.keralaTitle = listAdapter.items.get(pos).chepter;
            // The Kerala viewer path is built from keralaSectionName rather than a separate path
            // field, and that same name is used for the download folder below.
            AppConstants.keralaFilePath = AppConstants.keralaSectionName + "/" + AppConstants.keralaFileName;

            Intent intent = new Intent(listAdapter.context, KERALADownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.keralaSectionName + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            AppConstants.keralaListType = "Threelist";
            // The download branch passes the raw url and sets keralaId, and it does not touch
            // keralaFilePath.
            AppConstants.keralaFileName = listAdapter.items.get(pos).url;
            AppConstants.keralaId = listAdapter.items.get(pos).id;
            AppConstants.keralaTitle = listAdapter.items.get(pos).chepter;

            Intent intent = new Intent(listAdapter.context, KERALADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * Kind 24: two-level Kerala row. It uses the fav rule of kind 23 with the list type "Twolist"
     * and takes the title from subject.
     */
    private void openKeralaTwoList() {

        KeralaTwoListAdapter listAdapter = (KeralaTwoListAdapter) adapter;
        int pos = position;

        if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

            AppConstants.keralaListType = "Twolist";
            AppConstants.keralaFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            AppConstants.keralaTitle = listAdapter.items.get(pos).subject;
            AppConstants.keralaFilePath = AppConstants.keralaSectionName + "/" + AppConstants.keralaFileName;

            Intent intent = new Intent(listAdapter.context, KERALADownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.keralaSectionName + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            AppConstants.keralaListType = "Twolist";
            AppConstants.keralaFileName = listAdapter.items.get(pos).url;
            AppConstants.keralaId = listAdapter.items.get(pos).id;
            AppConstants.keralaTitle = listAdapter.items.get(pos).subject;

            Intent intent = new Intent(listAdapter.context, KERALADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }

    }


    /**
     * Kind 25: deletes a three-level Madhya download under mpCategoryPath, clears fav in the
     * solution table and reloads MADHYAThreeListActivity after a successful delete.
     */
    private void deleteMadhyaThreeDownload() {

        // Written with its package because the imported ChapterListAdapter is the app.chapters
        // class used by kind 7.
        app.chapter.list.ChapterListAdapter listAdapter = (app.chapter.list.ChapterListAdapter) adapter;
        int pos = position, type = app.chapter.list.ChapterListAdapter.DEFAULT_TYPE;

        File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.mpCategoryPath + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

        if (file.exists()) {
            try {
                File delete = file.getCanonicalFile();
                if (!delete.delete()) {
                    return;
                }
                listAdapter.dbHelper.open();
                String[] args = {"0", listAdapter.items.get(pos).id};
                // Only after the file is removed does the record's fav become "0".
                listAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", args);
                Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(listAdapter.context, MADHYAThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                listAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }


    }


    /**
     * Kind 26: deletes a two-level Madhya download from the same folder as kind 25, resets fav in
     * the syllabus table and reloads MADHYATwoListActivity.
     */
    private void deleteMadhyaTwoDownload() {

        // Kind 26 expects a ChapterTextAdapter; its items must expose url and id like the other
        // delete adapters.
        ChapterTextAdapter listAdapter = (ChapterTextAdapter) adapter;
        int pos = position, type = ChapterTextAdapter.DEFAULT_TYPE;

        File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.mpCategoryPath + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

        if (file.exists()) {
            try {
                File delete = file.getCanonicalFile();
                if (!delete.delete()) {
                    return;
                }
                listAdapter.dbHelper.open();
                String[] args = {"0", listAdapter.items.get(pos).id};
                listAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", args);
                Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(listAdapter.context, MADHYATwoListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                listAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }


    }


    /**
     * Maharashtra three-level row (kind 27). It follows the same open-or-download rule on
     * fav, taking the extra from threeValue.
     */
    private void openMaharashtraThreeList() {

        // Kind 27 expects a MaharashtraThreeListAdapter.
        MaharashtraThreeListAdapter listAdapter = (MaharashtraThreeListAdapter) adapter;
        int pos = position;

        if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

            AppConstants.maharashtraListType = "Threelist";
            AppConstants.maharashtraFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            // The title comes from the row's chapter field in both branches.
            AppConstants.maharashtraTitle = listAdapter.items.get(pos).chapter;
            // The viewer path joins maharashtraSectionName and the formatted name, and the same
            // section name names the download folder.
            AppConstants.maharashtraFilePath = AppConstants.maharashtraSectionName + "/" + AppConstants.maharashtraFileName;

            Intent intent = new Intent(listAdapter.context, MAHARASHTRADownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.maharashtraSectionName + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            AppConstants.maharashtraListType = "Threelist";
            AppConstants.maharashtraFileName = listAdapter.items.get(pos).url;
            AppConstants.maharashtraId = listAdapter.items.get(pos).id;
            AppConstants.maharashtraTitle = listAdapter.items.get(pos).chapter;

            Intent intent = new Intent(listAdapter.context, MAHARASHTRADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * Kind 28: two-level Maharashtra row. It uses the same fav rule as kind 27, setting "Twolist"
     * and using subject as the title.
     */
    private void openMaharashtraTwoList() {

        MaharashtraTwoListAdapter listAdapter = (MaharashtraTwoListAdapter) adapter;
        int pos = position;

        if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

            AppConstants.maharashtraListType = "Twolist";
            AppConstants.maharashtraFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            AppConstants.maharashtraTitle = listAdapter.items.get(pos).subject;
            AppConstants.maharashtraFilePath = AppConstants.maharashtraSectionName + "/" + AppConstants.maharashtraFileName;

            Intent intent = new Intent(listAdapter.context, MAHARASHTRADownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.maharashtraSectionName + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            AppConstants.maharashtraListType = "Twolist";
            AppConstants.maharashtraFileName = listAdapter.items.get(pos).url;
            AppConstants.maharashtraId = listAdapter.items.get(pos).id;
            AppConstants.maharashtraTitle = listAdapter.items.get(pos).subject;

            Intent intent = new Intent(listAdapter.context, MAHARASHTRADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * Reached for any kind outside 0 to 28, such as -1 or 29. It treats the adapter as the
     * app.clicklisteners ChapterListAdapter and applies the open-or-download rule, writing NCERT
     * state into NcertState.
     */
    private void openNcertFourList() {

        // Qualified by package to tell this adapter apart from the two other ChapterListAdapter
        // classes used in this listener.
        app.clicklisteners.ChapterListAdapter listAdapter = (app.clicklisteners.ChapterListAdapter) adapter;
        int pos = position;

        if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

            // The list type is "FourList" with this exact casing, unlike the "fourlist" written
            // for CBSE and gate rows.
            NcertState.ncertListType = "FourList";
            NcertState.ncertFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
            NcertState.ncertTitle = listAdapter.items.get(pos).chapter;
            // The viewer path joins NcertState.sectionPath and the formatted name, and the same
            // section path is used for the download folder.
            NcertState.ncertFilePath = NcertState.sectionPath + "/" + NcertState.ncertFileName;

            Intent intent = new Intent(listAdapter.context, NCERTDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        } else {
            File file = new File(listAdapter.context.getExternalCacheDir(), "/" + NcertState.sectionPath + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            NcertState.ncertListType = "FourList";
            NcertState.ncertFileName = listAdapter.items.get(pos).url;
            // The NCERT id is set only when a download is started; the open branch leaves the
            // previous value.
            NcertState.ncertId = listAdapter.items.get(pos).id;
            NcertState.ncertTitle = listAdapter.items.get(pos).chapter;

            Intent intent = new Intent(listAdapter.context, NCERTDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

        }


    }


    /**
     * Nothing is validated here: val picks the branch in onClick, and a mismatch between val and
     * the adapter's real class only shows up as a ClassCastException when the row is tapped.
     */
    public DownloadItemClickListener(BaseAdapter adapter, int positionIndex, int val) {
        this.kind = val;
        this.adapter = adapter;
        this.position = positionIndex;
    }

    /**
     * All work happens on the click thread. Cases 0 to 13 are written inline and end with return,
     * while 14 to 28 call a private method and break; both endings leave onClick at once.
     */
    @Override
    public final void onClick(View view) {
        // Kinds group by behaviour: 0, 1, 7 to 9 and 17 to 20, 23, 24, 27, 28 open or download; 2,
        // 3 and 10 to 12 only download; 4 to 6, 13 to 16, 21, 22, 25 and 26 delete. Any other
        // value falls to the default.
        switch (this.kind) {
            case 0: {
                // Kind 0 expects the Andhra three-level adapter from this package; its flag field
                // is spelled favourite.
                app.download2.AndhraThreeListAdapter listAdapter = (app.download2.AndhraThreeListAdapter) adapter;
                int pos = position;

                // Andhra three-level row (kind 0). It follows the same open-or-download rule on
                // favourite, writing the AppConstants andhra fields.
                if (listAdapter.items.get(pos).favourite.equalsIgnoreCase("1")) {

                    // The open branch stores the formatted file name and, two lines down, the path
                    // relative to andhraFolder; for folder F and name N that is F/N.
                    AppConstants.andhraFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
                    AppConstants.andhraTitle = listAdapter.items.get(pos).chapter;
                    AppConstants.andhraListType = "Threelist";
                    AppConstants.andhraFilePath = AppConstants.andhraFolder + "/" + AppConstants.andhraFileName;

                    Intent intent = new Intent(listAdapter.context, ANDHRADownloadOpenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } else {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.andhraFolder + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The list type is set on both paths; the open branch above sets it too.
                    AppConstants.andhraListType = "Threelist";
                    // Downloading hands over the raw url and the row id; andhraFilePath is not
                    // written on this branch.
                    AppConstants.andhraFileName = listAdapter.items.get(pos).url;
                    AppConstants.andhraId = listAdapter.items.get(pos).id;
                    AppConstants.andhraTitle = listAdapter.items.get(pos).chapter;

                    Intent intent = new Intent(listAdapter.context, ANDHRADownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                }
                return;
            }
            case 1: {
                // Kind 1: two-level Andhra row, with the same favourite rule as kind 0, "Twolist"
                // as the list type and subject as the title.
                app.download2.AndhraTwoListAdapter listAdapter = (app.download2.AndhraTwoListAdapter) adapter;
                int pos = position;

                if (listAdapter.items.get(pos).favourite.equalsIgnoreCase("1")) {

                    AppConstants.andhraFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
                    AppConstants.andhraTitle = listAdapter.items.get(pos).subject;
                    AppConstants.andhraListType = "Twolist";
                    AppConstants.andhraFilePath = AppConstants.andhraFolder + "/" + AppConstants.andhraFileName;

                    Intent intent = new Intent(listAdapter.context, ANDHRADownloadOpenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } else {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.andhraFolder + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.andhraListType = "Twolist";
                    AppConstants.andhraFileName = listAdapter.items.get(pos).url;
                    AppConstants.andhraId = listAdapter.items.get(pos).id;
                    AppConstants.andhraTitle = listAdapter.items.get(pos).subject;

                    Intent intent = new Intent(listAdapter.context, ANDHRADownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                }
                return;
            }
            // Bihar three-level row (kind 2). It always starts BIHARDownloadPdf, whatever
            // fav holds, because this case has no open branch.
            case 2: {
                // The adapter cast is outside the try, so a wrong adapter class still throws
                // rather than reaching the toast below.
                ChapterTitleAdapter listAdapter = (ChapterTitleAdapter) adapter;
                int pos = position, type = ChapterTitleAdapter.DEFAULT_TYPE;
                // The catch covers every step inside, including items.get, the static writes,
                // startActivity and the ad call, so a failure after the activity has launched
                // still shows the restart message.
                try {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.biharFolder + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.biharListType = "Threelist";
                    AppConstants.biharFileName = listAdapter.items.get(pos).url;
                    AppConstants.biharId = listAdapter.items.get(pos).id;
                    AppConstants.biharTitle = listAdapter.items.get(pos).chapter;

                    Intent intent = new Intent(listAdapter.context, BIHARDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } catch (Exception ex) {
                    // Any exception from the block above lands here; nothing is logged, and the
                    // user only sees this short toast.
                    Toast.makeText(listAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                // Kind 3: two-level Bihar download-only row, using the same folder and try/catch
                // as kind 2, but setting "Twolist" and taking the title from subject.
                ChapterCodeAdapter listAdapter = (ChapterCodeAdapter) adapter;
                int pos = position, type = ChapterCodeAdapter.DEFAULT_TYPE;
                try {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.biharFolder + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.biharListType = "Twolist";
                    AppConstants.biharFileName = listAdapter.items.get(pos).url;
                    AppConstants.biharId = listAdapter.items.get(pos).id;
                    AppConstants.biharTitle = listAdapter.items.get(pos).subject;

                    Intent intent = new Intent(listAdapter.context, BIHARDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } catch (Exception ex) {
                    Toast.makeText(listAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Book four-level delete (kind 4). It clears fav in the data table.
            case 4: {
                // Kind 4 deletes a four-level book download under selectedBookPath; unlike the
                // other delete kinds it resets fav in the data table.
                BookFourListAdapter listAdapter = (BookFourListAdapter) adapter;
                int pos = position, type = BookFourListAdapter.DEFAULT_TYPE;
                // The file name is the formatted url, matching how open paths name a downloaded
                // file, so the download is found in the selected book folder.
                File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.selectedBookPath + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

                if (file.exists()) {
                    try {
                        File delete = file.getCanonicalFile();
                        // A failed delete returns straight out of onClick, skipping the update and
                        // reload.
                        if (!delete.delete()) {
                            return;
                        }
                        listAdapter.dbHelper.open();
                        String[] args = {"0", listAdapter.items.get(pos).id};
                        // Binds "0" and the row id, so only this row's record in data is changed.
                        listAdapter.dbHelper.db.execSQL("update data set fav = ? where id = ?", args);
                        Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(listAdapter.context, BookFourListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        listAdapter.context.startActivity(intent);
                        MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            case 5: {
                // Kind 5: three-level book delete in the same selectedBookPath folder, clearing
                // fav in the solution table and reloading BookThreeListActivity after a successful
                // delete.
                BookThreeListAdapter listAdapter = (BookThreeListAdapter) adapter;
                int pos = position, type = BookThreeListAdapter.DEFAULT_TYPE;
                File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.selectedBookPath + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

                if (file.exists()) {
                    try {
                        File delete = file.getCanonicalFile();
                        if (!delete.delete()) {
                            return;
                        }
                        listAdapter.dbHelper.open();
                        String[] args = {"0", listAdapter.items.get(pos).id};
                        listAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", args);
                        Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(listAdapter.context, BookThreeListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        listAdapter.context.startActivity(intent);
                        MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            case 6: {
                // Kind 6: book delete driven by BookSyllabusAdapter, clearing fav in the syllabus
                // table.
                BookSyllabusAdapter listAdapter = (BookSyllabusAdapter) adapter;
                int pos = position, type = BookSyllabusAdapter.DEFAULT_TYPE;
                File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.selectedBookPath + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

                if (file.exists()) {
                    try {
                        File delete = file.getCanonicalFile();
                        if (!delete.delete()) {
                            return;
                        }
                        listAdapter.dbHelper.open();
                        String[] args = {"0", listAdapter.items.get(pos).id};
                        listAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", args);
                        Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        // This syllabus-backed delete relaunches BookTwoListActivity, so the
                        // two-level book list is the screen that shows the cleared flag.
                        Intent intent = new Intent(listAdapter.context, BookTwoListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        listAdapter.context.startActivity(intent);
                        MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            case 7: {
                // Kind 7 uses the app.chapters ChapterListAdapter and applies the open-or-download
                // rule to fav for four-level CBSE rows.
                ChapterListAdapter listAdapter = (ChapterListAdapter) adapter;
                int pos = position;

                if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

                    AppConstants.cbseFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
                    AppConstants.cbseTitle = listAdapter.items.get(pos).chapter;
                    // CBSE four-level rows write "fourlist" in lower case, while kinds 8 and 9
                    // write "Threelist" and "Twolist".
                    AppConstants.cbseListType = "fourlist";
                    // The viewer path joins cbseCategoryPath and the formatted name, and that same
                    // category path names the download folder below.
                    AppConstants.cbseFilePath = AppConstants.cbseCategoryPath + "/" + AppConstants.cbseFileName;

                    Intent intent = new Intent(listAdapter.context, CBSEDownloadOpenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } else {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.cbseCategoryPath + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.cbseListType = "fourlist";
                    AppConstants.cbseFileName = listAdapter.items.get(pos).url;
                    AppConstants.cbseId = listAdapter.items.get(pos).id;
                    AppConstants.cbseTitle = listAdapter.items.get(pos).chapter;

                    Intent intent = new Intent(listAdapter.context, CBSEDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                }
                return;
            }
            case 8: {
                // Kind 8: three-level CBSE row, with the same fav rule and fields as kind 7 but
                // the list type "Threelist".
                ChapterListAdapterB listAdapter = (ChapterListAdapterB) adapter;
                int pos = position;

                if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

                    AppConstants.cbseFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
                    AppConstants.cbseTitle = listAdapter.items.get(pos).chapter;
                    AppConstants.cbseListType = "Threelist";
                    AppConstants.cbseFilePath = AppConstants.cbseCategoryPath + "/" + AppConstants.cbseFileName;

                    Intent intent = new Intent(listAdapter.context, CBSEDownloadOpenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } else {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.cbseCategoryPath + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.cbseListType = "Threelist";
                    AppConstants.cbseFileName = listAdapter.items.get(pos).url;
                    AppConstants.cbseId = listAdapter.items.get(pos).id;
                    AppConstants.cbseTitle = listAdapter.items.get(pos).chapter;

                    Intent intent = new Intent(listAdapter.context, CBSEDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                }
                return;
            }
            case 9: {
                // Kind 9: two-level CBSE row. It applies the same fav rule, writes "Twolist" and
                // takes the title from subject rather than chapter.
                ChapterListAdapterC listAdapter = (ChapterListAdapterC) adapter;
                int pos = position;

                if (listAdapter.items.get(pos).fav.equalsIgnoreCase("1")) {

                    AppConstants.cbseFileName = listAdapter.formatText(listAdapter.items.get(pos).url);
                    AppConstants.cbseTitle = listAdapter.items.get(pos).subject;
                    AppConstants.cbseListType = "Twolist";
                    AppConstants.cbseFilePath = AppConstants.cbseCategoryPath + "/" + AppConstants.cbseFileName;

                    Intent intent = new Intent(listAdapter.context, CBSEDownloadOpenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } else {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.cbseCategoryPath + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.cbseListType = "Twolist";
                    AppConstants.cbseFileName = listAdapter.items.get(pos).url;
                    AppConstants.cbseId = listAdapter.items.get(pos).id;
                    AppConstants.cbseTitle = listAdapter.items.get(pos).subject;

                    Intent intent = new Intent(listAdapter.context, CBSEDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                }
                return;
            }
            case 10: {
                // Kind 10: three-level Chhattisgarh row that only downloads, whatever the row's
                // flag holds. Any exception inside the try ends in the restart toast.
                ChhattisgarhThreeListAdapter listAdapter = (ChhattisgarhThreeListAdapter) adapter;
                int pos = position, type = ChhattisgarhThreeListAdapter.DEFAULT_TYPE;
                try {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.chhattisgarhFolder + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.chhattisgarhListType = "Threelist";
                    AppConstants.chhattisgarhFileName = listAdapter.items.get(pos).url;
                    AppConstants.chhattisgarhId = listAdapter.items.get(pos).id;
                    // The title comes from the row's chepter field, as spelled in this adapter's
                    // item class.
                    AppConstants.chhattisgarhTitle = listAdapter.items.get(pos).chepter;

                    Intent intent = new Intent(listAdapter.context, CHHATTISGARHDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } catch (Exception ex) {
                    Toast.makeText(listAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 11: {
                // Kind 11: two-level Chhattisgarh download-only row. It uses the same folder and
                // error handling as kind 10, with "Twolist" and subject as the title.
                ChhattisgarhTwoListAdapter listAdapter = (ChhattisgarhTwoListAdapter) adapter;
                int pos = position, type = ChhattisgarhTwoListAdapter.DEFAULT_TYPE;
                try {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.chhattisgarhFolder + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    AppConstants.chhattisgarhListType = "Twolist";
                    AppConstants.chhattisgarhFileName = listAdapter.items.get(pos).url;
                    AppConstants.chhattisgarhId = listAdapter.items.get(pos).id;
                    AppConstants.chhattisgarhTitle = listAdapter.items.get(pos).subject;

                    Intent intent = new Intent(listAdapter.context, CHHATTISGARHDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } catch (Exception ex) {
                    Toast.makeText(listAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 12: {
                // Kind 12: four-level gate row that always starts GateDownloadPdf, creating the
                // gateBranch folder first. Failures inside the try show the restart toast.
                ChapterAdapter listAdapter = (ChapterAdapter) adapter;
                int pos = position, type = ChapterAdapter.DEFAULT_TYPE;
                try {
                    File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.gateBranch + "/");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // Gate rows write "fourlist" in lower case, like four-level CBSE rows.
                    AppConstants.gateListType = "fourlist";
                    AppConstants.gateFileName = listAdapter.items.get(pos).url;
                    AppConstants.gateId = listAdapter.items.get(pos).id;
                    AppConstants.gateTitle = listAdapter.items.get(pos).chapter;

                    Intent intent = new Intent(listAdapter.context, GateDownloadPdf.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listAdapter.context.startActivity(intent);
                    MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);

                } catch (Exception ex) {
                    Toast.makeText(listAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 13: {
                // Kind 13: three-level gate delete that clears fav in the solution table and
                // reloads GateThreeListActivity. It nests the follow-up steps inside the delete
                // test instead of returning early, which has the same effect.
                ChapterAdapterB listAdapter = (ChapterAdapterB) adapter;
                int pos = position, type = ChapterAdapterB.DEFAULT_TYPE;
                File file = new File(listAdapter.context.getExternalCacheDir(), "/" + AppConstants.gateBranch + "/" + listAdapter.formatText(listAdapter.items.get(pos).url));

                if (file.exists()) {
                    try {
                        // If delete() returns false the if body is skipped and the case returns
                        // with nothing changed.
                        if (file.getCanonicalFile().delete()) {
                            listAdapter.dbHelper.open();
                            String[] args = {"0", listAdapter.items.get(pos).id};
                            // Three-level gate records are reset in solution, while kind 14's
                            // two-level gate records are reset in syllabus.
                            listAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", args);
                            Toast.makeText(listAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(listAdapter.context, GateThreeListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            listAdapter.context.startActivity(intent);
                            MyApplication.instance.showInterstitialAd((Activity) listAdapter.context);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            // Kinds 14 to 28 map one to one onto the private methods above; the comment on each
            // method gives its table and target screen.
            case 14: {
                deleteGateTwoDownload();
                break;
            }
            case 15: {
                deleteGsebThreeDownload();
                break;
            }
            case 16: {
                deleteGsebTwoDownload();
                break;
            }
            case 17: {
                openHaryanaThreeList();
                break;
            }
            case 18: {
                openHaryanaTwoList();
                break;
            }
            case 19: {
                openIcseThreeList();
                break;
            }
            case 20: {
                openIcseTwoList();
                break;
            }
            case 21: {
                deleteKarnatakaThreeDownload();
                break;
            }
            case 22: {
                deleteKarnatakaTwoDownload();
                break;
            }
            case 23: {
                openKeralaThreeList();
                break;
            }
            case 24: {
                openKeralaTwoList();
                break;
            }
            case 25: {
                deleteMadhyaThreeDownload();
                break;
            }
            case 26: {
                deleteMadhyaTwoDownload();
                break;
            }
            case 27: {
                openMaharashtraThreeList();
                break;
            }
            case 28: {
                openMaharashtraTwoList();
                break;
            }
            // Every kind not matched above, including negative values, runs the NCERT four-level
            // handler, so the adapter must then be the app.clicklisteners ChapterListAdapter.
            default: {
                openNcertFourList();
                break;
            }
        }
    }

}
