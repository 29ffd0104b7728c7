/*
 * Routes a tap on a list row to the handler for one section of study material. onClick picks a
 * handler by the integer type, casts the shared BaseAdapter to that section's adapter class and
 * reads the row at position. Most handlers copy the row's file name, id, title and a list-type tag
 * into static fields of AppConstants or NcertState, then start an open or download screen. Those
 * statics are the only data passed to the screen, since no extras are put on the intent. The two
 * Odisha handlers instead delete the row's stored file, reset its flag in the database and start
 * the list screen again. Every screen launch here is followed by an interstitial ad request on the
 * adapter's context.
 */
package app.clicklisteners;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;

import state.NcertState;
import chapters.ChapterAdapter;
import chapters.ChapterNameAdapter;
import chapters.ChapterSubAdapter;
import odisha.OdishaSolutionAdapter;
import odisha.OdishaSyllabusAdapter;
import chapters2.ChapterDownloadAdapter;
import chapters2.ChapterListAdapter;
import chapters2.ChapterSubtitleAdapter;
import rajasthan.RajasthanSolutionAdapter;
import rajasthan.RajasthanSyllabusAdapter;
import tamil.TamilThreeListAdapter;
import tamil.TamilTwoListAdapter;
import telugu.SyllabusListAdapter;
import up.SolutionAdapter;
import up.SyllabusAdapter;
import constants.AppConstants;
import westbengal.SubjectListAdapter;
import westbengal.WestBengalSolutionAdapter;

/**
 * The three final fields fix the adapter, the row index and the handler when the listener is
 * built. The row itself is read only when the tap arrives, so it is whatever the adapter's items
 * list holds at that index at that moment.
 */
public final class DownloadClickListener2 implements View.OnClickListener {
    // Selects which list adapter this listener was created for
    public final int type;
    /**
     * onClick casts this to the concrete adapter class that type selects. An adapter of any other
     * class for that type throws ClassCastException on the first tap.
     */
    public final BaseAdapter adapter;
    /**
     * Index into the adapter's items list, with no range check here. An index that is out of range
     * throws from items.get. Only the try-wrapped UP, Punjab and Tamil handlers turn that into a
     * toast; the other handlers let it propagate.
     */
    public final int position;

    // Constructor for BaseAdapter
    public DownloadClickListener2(BaseAdapter adapter, int position,int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 18 each map to one handler. Any other value, for example 19 or -1, falls to
        // default and is treated as the West Bengal two-level list, so an unknown code still casts
        // adapter to SubjectListAdapter.
        switch (type) {
            case 0:
                // ChapterListAdapter2 is resolved from this package. The unqualified
                // ChapterListAdapter in case 7 comes from the chapters2 import instead.
                handleNcertClicked((ChapterListAdapter2) adapter, position);
                break;
            case 1:
                // This is fully qualified because the simple name ChapterListAdapter already
                // refers to the chapters2 class in this file.
                handleNeetJeeClicked((neetjee.ChapterListAdapter) adapter, position);
                break;
            case 2:
                // Codes 2, 3 and 4 all write the same NIOS statics. They differ only in adapter
                // class, list-type tag ("fourlist", "Threelist", "Twolist") and the row field used
                // for the title.
                handleNiosClickedC((ChapterAdapter) adapter, position);
                break;
            case 3:
                handleNiosClickedSubC((ChapterSubAdapter) adapter, position);
                break;
            case 4:
                handleNiosClickedSubC2((ChapterNameAdapter) adapter, position);
                break;
            case 5:
                // Codes 5 and 6 neither open nor download; they remove an already stored file.
                handleOdishaThreeList((OdishaSolutionAdapter) adapter, position);
                break;
            case 6:
                handleOdishaTwoList((OdishaSyllabusAdapter) adapter, position);
                break;
            case 7:
                // Code 7 is the Punjab four-level list, tagged "fourlist". Codes 8 and 9 are its
                // three- and two-level lists.
                handlePunjabThreeList((ChapterListAdapter) adapter, position);
                break;
            case 8:
                handlePunjabTwoList((ChapterDownloadAdapter) adapter, position);
                break;
            case 9:
                handlePunjabTwoListS((ChapterSubtitleAdapter) adapter, position);
                break;
            case 10:
                handleRajasthanClicked((RajasthanSolutionAdapter) adapter, position);
                break;
            case 11:
                handleRajasthanClickedS((RajasthanSyllabusAdapter) adapter, position);
                break;
            case 12:
                handleTamilThreeList((TamilThreeListAdapter) adapter, position);
                break;
            case 13:
                handleTamilTwoList((TamilTwoListAdapter) adapter, position);
                break;
            case 14:
                handleTeluguClickedC((telugu.TeluguSolutionAdapter) adapter, position);
                break;
            case 15:
                // Codes 15 to 18 call handlers that take no arguments and read the adapter and
                // position fields directly.
                handleTeluguItem();
                break;
            case 16:
                handleUpThreeList();
                break;
            case 17:
                handleUpTwoList();
                break;
            case 18:
                handleWestBengalItem();
                break;
            default:
                handleWestBengalTwoList();
        }
    }

    /**
     * Two-level Telugu rows. A fav of "1" sends the row to TELUGUDownloadOpenActivity, and any
     * other value, such as "0", goes to TELUGUDownloadPdf. Ignoring case changes nothing for the
     * digit, so only the exact string "1" opens.
     */
    private void handleTeluguItem() {
        SyllabusListAdapter adapter1 = (SyllabusListAdapter) adapter;
        if (adapter1.items.get(position).fav.equalsIgnoreCase("1")) {
            // The open branch sets name, title, list type and path but leaves teluguId
            // untouched. It still holds whatever an earlier download click stored.
            AppConstants.teluguFileName = adapter1.formatText(adapter1.items.get(position).url);
            AppConstants.teluguTitle = adapter1.items.get(position).subject;
            AppConstants.teluguListType = "Twolist";
            // The stored path is relative: the Telugu folder name joined by "/" to the formatted
            // file name. It does not include the external cache directory that the download branch
            // uses when creating the folder.
            AppConstants.teluguFilePath = AppConstants.teluguFolder + "/" + AppConstants.teluguFileName;
            Intent intent = new Intent(adapter1.context, TELUGUDownloadOpenActivity.class);
            // setFlags replaces any flags already on the intent. With CLEAR_TOP, if this screen
            // already exists in the task, the activities above it are finished instead of a second
            // copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            // The ad call casts the list's context to Activity. A non-Activity context throws
            // here, after the screen has already been launched.
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        } else {
            // The child path keeps its leading and trailing slashes but still resolves to a folder
            // inside the external cache directory. If getExternalCacheDir returns null, File uses
            // the child path alone. mkdirs also creates missing parents, and its boolean result is
            // not checked.
            File folder = new File(adapter1.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // "Twolist" marks the two-level lists, which use the row's subject. The three-level
            // lists elsewhere in this class use chapter with "Threelist".
            AppConstants.teluguListType = "Twolist";
            // The download branch stores the raw url, not the formatText result the open branch
            // stores. It is also where teluguId is written.
            AppConstants.teluguFileName = adapter1.items.get(position).url;
            AppConstants.teluguId = adapter1.items.get(position).id;
            AppConstants.teluguTitle = adapter1.items.get(position).subject;
            Intent intent = new Intent(adapter1.context, TELUGUDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        }
    }

    /**
     * Three-level UP rows always go to UPDownloadPdf, with no fav check. The try block covers
     * every step from folder creation to the ad call, so an exception thrown after startActivity
     * still shows the failure toast even though the screen was launched.
     */
    private void handleUpThreeList() {
        SolutionAdapter adapter1 = (SolutionAdapter) adapter;
        File folder;
        try {
            folder = new File(adapter1.context.getExternalCacheDir(), "/" + AppConstants.upFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.upListType = "Threelist";
            AppConstants.upFile = adapter1.items.get(position).url;
            AppConstants.upId = adapter1.items.get(position).id;
            // The title comes from the row's slid field here and from sctid in the two-level UP
            // list.
            AppConstants.upTitle = adapter1.items.get(position).slid;
            Intent intent = new Intent(adapter1.context, UPDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        } catch (Exception e) {
            // A false result from mkdirs does not throw and never reaches this toast. Only
            // exceptions do, such as an out-of-range position or a failed cast.
            Toast.makeText(adapter1.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These are the same steps as handleUpThreeList, with the "Twolist" tag and sctid as the
     * title. Both handlers write the same up statics, so the values from the most recent tap are
     * the ones in place when UPDownloadPdf starts.
     */
    private void handleUpTwoList() {
        SyllabusAdapter adapter1 = (SyllabusAdapter) adapter;
        File folder;
        try {
            folder = new File(adapter1.context.getExternalCacheDir(), "/" + AppConstants.upFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.upListType = "Twolist";
            AppConstants.upFile = adapter1.items.get(position).url;
            AppConstants.upId = adapter1.items.get(position).id;
            AppConstants.upTitle = adapter1.items.get(position).sctid;
            Intent intent = new Intent(adapter1.context, UPDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        } catch (Exception e) {
            Toast.makeText(adapter1.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three-level West Bengal rows follow the same open-or-download flow as handleTeluguItem,
     * using chapter and "Threelist".
     */
    private void handleWestBengalItem() {
        WestBengalSolutionAdapter adapter1 = (WestBengalSolutionAdapter) adapter;
        if (adapter1.items.get(position).fav.equalsIgnoreCase("1")) {
            // bengalFolderName receives the formatted url here. The next lines append it to
            // bengalBaseDir to build bengalOpenPath.
            AppConstants.bengalFolderName = adapter1.formatText(adapter1.items.get(position).url);
            AppConstants.bengalTitle = adapter1.items.get(position).chapter;
            AppConstants.bengalListKind = "Threelist";
            // This reads the bengalFolderName written just above, so the two assignments cannot
            // swap order.
            AppConstants.bengalOpenPath = AppConstants.bengalBaseDir + "/" + AppConstants.bengalFolderName;
            Intent intent = new Intent(adapter1.context, WESTBENGALDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        } else {
            // bengalBaseDir is both the cache subfolder created here and the prefix of
            // bengalOpenPath in the open branch.
            File folder = new File(adapter1.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.bengalListKind = "Threelist";
            AppConstants.bengalFolderName = adapter1.items.get(position).url;
            // bengalId is written only on download. Opening a stored row leaves whatever id an
            // earlier download tap set.
            AppConstants.bengalId = adapter1.items.get(position).id;
            AppConstants.bengalTitle = adapter1.items.get(position).chapter;
            Intent intent = new Intent(adapter1.context, WESTBENGALDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        }
    }

    /**
     * Two-level West Bengal rows share bengalFolderName, bengalTitle and bengalBaseDir with the three-level rows.
     * Each tap overwrites the values left by the other list.
     */
    private void handleWestBengalTwoList() {
        SubjectListAdapter adapter1 = (SubjectListAdapter) adapter;
        if (adapter1.items.get(position).fav.equalsIgnoreCase("1")) {
            // Same formatted-name-then-path order as the three-level branch. Here the title comes
            // from subject and the tag is "Twolist".
            AppConstants.bengalFolderName = adapter1.formatText(adapter1.items.get(position).url);
            AppConstants.bengalTitle = adapter1.items.get(position).subject;
            AppConstants.bengalListKind = "Twolist";
            AppConstants.bengalOpenPath = AppConstants.bengalBaseDir + "/" + AppConstants.bengalFolderName;
            Intent intent = new Intent(adapter1.context, WESTBENGALDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        } else {
            File folder = new File(adapter1.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.bengalListKind = "Twolist";
            // The download branch stores the raw url into bengalFolderName, matching the
            // three-level download branch.
            AppConstants.bengalFolderName = adapter1.items.get(position).url;
            AppConstants.bengalId = adapter1.items.get(position).id;
            AppConstants.bengalTitle = adapter1.items.get(position).subject;
            Intent intent = new Intent(adapter1.context, WESTBENGALDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter1.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter1.context);
        }
    }

    // Separate method to handle NCERT clicks
    private void handleNcertClicked(app.clicklisteners.ChapterListAdapter2 adapter, int position) {
        // NCERT state goes to NcertState rather than AppConstants. Apart from that, the
        // open-or-download choice on fav matches the other sections.
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            NcertState.ncertFileName = adapter.formatText(adapter.items.get(position).url);
            NcertState.ncertTitle = adapter.items.get(position).chapter;
            // This is written "ThreeList" with a capital L, unlike the "Threelist" spelling in the
            // other sections' three-level handlers. The download branch below uses the same
            // capitalised spelling.
            NcertState.ncertListType = "ThreeList";
            NcertState.ncertFilePath = NcertState.sectionPath + "/" + NcertState.ncertFileName;
            Intent intent = new Intent(adapter.context, NCERTDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            // sectionPath is both the cache subfolder created here and the prefix of ncertFilePath
            // in the open branch.
            File file = new File(adapter.context.getExternalCacheDir(), "/" + NcertState.sectionPath + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            NcertState.ncertListType = "ThreeList";
            NcertState.ncertFileName = adapter.items.get(position).url;
            // ncertId is written only on download. Opening a stored chapter keeps the previous id.
            NcertState.ncertId = adapter.items.get(position).id;
            NcertState.ncertTitle = adapter.items.get(position).chapter;
            Intent intent = new Intent(adapter.context, NCERTDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

    // Separate method to handle NEET/JEE clicks
    private void handleNeetJeeClicked(neetjee.ChapterListAdapter adapter, int position) {
        // NEET/JEE rows keep their file in resUrl and their title in chapterName. The id stored on
        // download comes from indexid.
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.neetFileName = adapter.formatText(adapter.items.get(position).resUrl);
            AppConstants.neetTitle = adapter.items.get(position).chapterName;
            AppConstants.neetListType = "Threelist";
            // neetJeePath prefixes the relative open path and also names the cache folder created
            // in the download branch.
            AppConstants.neetFilePath = AppConstants.neetJeePath + "/" + AppConstants.neetFileName;
            Intent intent = new Intent(adapter.context, NEETJEEDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            File file = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.neetJeePath + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.neetListType = "Threelist";
            AppConstants.neetFileName = adapter.items.get(position).resUrl;
            AppConstants.neetId = adapter.items.get(position).indexid;
            AppConstants.neetTitle = adapter.items.get(position).chapterName;
            Intent intent = new Intent(adapter.context, NEETJEEDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

    // Separate method to handle NIOS clicks for chapters
    private void handleNiosClickedC(ChapterAdapter adapter, int position) {
        // Four-level NIOS rows share niosFile, niosTitle and niosFilePath with the three- and
        // two-level NIOS handlers. They are tagged "fourlist" and take the title from chapter.
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.niosListType = "fourlist";
            AppConstants.niosFile = adapter.formatText(adapter.items.get(position).url);
            AppConstants.niosTitle = adapter.items.get(position).chapter;
            // niosFilePath is built from niosFile set two lines above, so that assignment must
            // come first.
            AppConstants.niosFilePath = AppConstants.niosSectionName + "/" + AppConstants.niosFile;
            Intent intent = new Intent(adapter.context, NIOSDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            File file = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.niosListType = "fourlist";
            AppConstants.niosFile = adapter.items.get(position).url;
            // niosId changes only in the download branches of the three NIOS handlers.
            AppConstants.niosId = adapter.items.get(position).id;
            AppConstants.niosTitle = adapter.items.get(position).chapter;
            Intent intent = new Intent(adapter.context, NIOSDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

    // Separate method to handle NIOS clicks for subtopics
    private void handleNiosClickedSubC(ChapterSubAdapter adapter, int position) {
        // Three-level NIOS rows use chapterName for the title.
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.niosListType = "Threelist";
            AppConstants.niosFile = adapter.formatText(adapter.items.get(position).url);
            AppConstants.niosTitle = adapter.items.get(position).chapterName;
            // Same relative path rule as the four-level branch: niosSectionName, "/" and the
            // formatted file name.
            AppConstants.niosFilePath = AppConstants.niosSectionName + "/" + AppConstants.niosFile;
            Intent intent = new Intent(adapter.context, NIOSDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            File file = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.niosListType = "Threelist";
            AppConstants.niosFile = adapter.items.get(position).url;
            AppConstants.niosId = adapter.items.get(position).id;
            AppConstants.niosTitle = adapter.items.get(position).chapterName;
            Intent intent = new Intent(adapter.context, NIOSDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

    // Separate method to handle NIOS clicks for names
    private void handleNiosClickedSubC2(ChapterNameAdapter adapter, int position) {
        // Two-level NIOS rows use subjectName for the title, like the other two-level lists.
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.niosListType = "Twolist";
            AppConstants.niosFile = adapter.formatText(adapter.items.get(position).url);
            AppConstants.niosTitle = adapter.items.get(position).subjectName;
            // This path reads the niosFile written two lines above.
            AppConstants.niosFilePath = AppConstants.niosSectionName + "/" + AppConstants.niosFile;
            Intent intent = new Intent(adapter.context, NIOSDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            File file = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.niosListType = "Twolist";
            AppConstants.niosFile = adapter.items.get(position).url;
            AppConstants.niosId = adapter.items.get(position).id;
            AppConstants.niosTitle = adapter.items.get(position).subjectName;
            Intent intent = new Intent(adapter.context, NIOSDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

    // Deletes the downloaded Odisha solution file and clears its flag in the database
    private void handleOdishaThreeList(OdishaSolutionAdapter adapter, int position) {
        // The file path is rebuilt from the row's url through formatText, under odishaCategoryPath
        // in the external cache directory. If no file is there, the tap does nothing at all: no
        // database change, toast or reload.
        File direct = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/" + adapter.formatText(adapter.items.get(position).url));
        if (direct.exists()) {
            try {
                // The file is deleted before the database is touched. If getCanonicalFile throws
                // IOException, the catch below skips the update, the toast and the relaunch.
                direct.getCanonicalFile().delete();
                adapter.dbHelper.open();
                // The bound arguments set fav to "0" in the solution table for this row's id,
                // which is passed as a string.
                adapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", adapter.items.get(position).id});
                Toast.makeText(adapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapter.context, ODISHAThreeListActivity.class);
                // addFlags adds to the flags already on the intent, and a fresh Intent has none.
                // Unlike the other handlers, this relaunch uses NO_ANIMATION and not CLEAR_TOP.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapter.context);
            } catch (java.io.IOException e) {
                // Only IOException is caught. Other exceptions, such as a failed cast of the
                // context to Activity, propagate to the click dispatch.
                e.printStackTrace();
            }
        }
    }

    // Deletes the downloaded Odisha syllabus file and clears its flag in the database
    private void handleOdishaTwoList(OdishaSyllabusAdapter adapter, int position) {
        // Mirrors handleOdishaThreeList, but resets the flag in the syllabus table and relaunches
        // ODISHATwoListActivity. Both handlers look for the file under the same
        // odishaCategoryPath.
        File direct = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/" + adapter.formatText(adapter.items.get(position).url));
        if (direct.exists()) {
            try {
                direct.getCanonicalFile().delete();
                adapter.dbHelper.open();
                adapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", adapter.items.get(position).id});
                Toast.makeText(adapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapter.context, ODISHATwoListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapter.context);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Separate method to handle Punjab clicks for the four-level list
    private void handlePunjabThreeList(ChapterListAdapter adapter, int position) {
        // Punjab always goes to PUNJABDownloadPdf with no fav check. The three Punjab
        // handlers differ only in list type and in whether chapter or subject is stored.
        File folder;
        try {
            folder = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Four-level Punjab rows are the only Punjab rows tagged "fourlist". Their title comes
            // from chapter.
            AppConstants.punjabListType = "fourlist";
            AppConstants.punjabFile = adapter.items.get(position).url;
            AppConstants.punjabId = adapter.items.get(position).id;
            AppConstants.punjabTitle = adapter.items.get(position).chapter;
            Intent intent = new Intent(adapter.context, PUNJABDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    // Separate method to handle Punjab clicks for the three-level list
    private void handlePunjabTwoList(ChapterDownloadAdapter adapter, int position) {
        // ChapterDownloadAdapter rows are stored as "Threelist" and use chapter.
        File folder;
        try {
            folder = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.punjabListType = "Threelist";
            AppConstants.punjabFile = adapter.items.get(position).url;
            AppConstants.punjabId = adapter.items.get(position).id;
            AppConstants.punjabTitle = adapter.items.get(position).chapter;
            Intent intent = new Intent(adapter.context, PUNJABDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    // Separate method to handle Punjab clicks for the two-level list
    private void handlePunjabTwoListS(ChapterSubtitleAdapter adapter, int position) {
        // Two-level Punjab rows take their title from subject. All three Punjab handlers write the
        // same punjab statics, so PUNJABDownloadPdf sees only the values from the most recent tap.
        File folder;
        try {
            folder = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.punjabListType = "Twolist";
            AppConstants.punjabFile = adapter.items.get(position).url;
            AppConstants.punjabId = adapter.items.get(position).id;
            AppConstants.punjabTitle = adapter.items.get(position).subject;
            Intent intent = new Intent(adapter.context, PUNJABDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three-level Rajasthan rows open the stored file when fav is "1"; otherwise they start
     * the download screen.
     */
    private void handleRajasthanClicked(RajasthanSolutionAdapter adapter, int position) {
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.rajasthanFolderName = adapter.formatText(adapter.items.get(position).url);
            AppConstants.rajasthanTitle = adapter.items.get(position).chapter;
            AppConstants.rajasthanListKind = "Threelist";
            // rajasthanOpenPath joins rajasthanBaseDir to the formatted name set at the start of
            // this branch, so that line must run first.
            AppConstants.rajasthanOpenPath = AppConstants.rajasthanBaseDir + "/" + AppConstants.rajasthanFolderName;
            Intent intent = new Intent(adapter.context, RAJASTHANDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            // rajasthanBaseDir is both the cache subfolder created here and the prefix of
            // rajasthanOpenPath in the open branch.
            File file = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // rajasthanId is set only here and in the download branch of
            // handleRajasthanClickedS. Opening a downloaded row keeps the earlier value.
            AppConstants.rajasthanListKind = "Threelist";
            AppConstants.rajasthanFolderName = adapter.items.get(position).url;
            AppConstants.rajasthanId = adapter.items.get(position).id;
            AppConstants.rajasthanTitle = adapter.items.get(position).chapter;
            Intent intent = new Intent(adapter.context, RAJASTHANDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

    /**
     * Two-level Rajasthan rows follow the same open-or-download choice on fav, with subject as the
     * title and the "Twolist" tag. rajasthanFolderName gets the formatted url when opening and the
     * raw url when downloading.
     */
    private void handleRajasthanClickedS(RajasthanSyllabusAdapter adapter, int position) {
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.rajasthanFolderName = adapter.formatText(adapter.items.get(position).url);
            AppConstants.rajasthanTitle = adapter.items.get(position).subject;
            AppConstants.rajasthanListKind = "Twolist";
            // This reads the formatted name written two lines above.
            AppConstants.rajasthanOpenPath = AppConstants.rajasthanBaseDir + "/" + AppConstants.rajasthanFolderName;
            Intent intent = new Intent(adapter.context, RAJASTHANDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            File file = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.rajasthanListKind = "Twolist";
            AppConstants.rajasthanFolderName = adapter.items.get(position).url;
            AppConstants.rajasthanId = adapter.items.get(position).id;
            AppConstants.rajasthanTitle = adapter.items.get(position).subject;
            Intent intent = new Intent(adapter.context, RAJASTHANDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

    /**
     * Tamil rows always start TAMILDownloadPdf with no fav check, like the UP and Punjab
     * lists.
     */
    private void handleTamilThreeList(TamilThreeListAdapter adapter, int position) {
        File folder;
        try {
            // tamilFolder is created under the external cache directory before TAMILDownloadPdf
            // starts. A false result from mkdirs is ignored.
            folder = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.tamilFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.tamilListType = "Threelist";
            AppConstants.tamilFile = adapter.items.get(position).url;
            AppConstants.tamilId = adapter.items.get(position).id;
            // The title comes from chapter here and from subject in handleTamilTwoList.
            AppConstants.tamilTitle = adapter.items.get(position).chapter;
            Intent intent = new Intent(adapter.context, TAMILDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two-level Tamil rows differ from handleTamilThreeList only in the "Twolist" tag and the
     * subject title. Both handlers write the same tamil statics.
     */
    private void handleTamilTwoList(TamilTwoListAdapter adapter, int position) {
        File folder;
        try {
            folder = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.tamilFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.tamilListType = "Twolist";
            AppConstants.tamilFile = adapter.items.get(position).url;
            AppConstants.tamilId = adapter.items.get(position).id;
            AppConstants.tamilTitle = adapter.items.get(position).subject;
            Intent intent = new Intent(adapter.context, TAMILDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } catch (Exception e) {
            // Like the other try-wrapped handlers, an exception thrown after startActivity still
            // shows this toast.
            Toast.makeText(adapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three-level Telugu rows mirror handleTeluguItem, with chapter as the title and the
     * "Threelist" tag. Both handlers write the same telugu statics, so each tap overwrites the
     * previous one.
     */
    private void handleTeluguClickedC(telugu.TeluguSolutionAdapter adapter, int position) {
        if (adapter.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.teluguFileName = adapter.formatText(adapter.items.get(position).url);
            AppConstants.teluguTitle = adapter.items.get(position).chapter;
            AppConstants.teluguListType = "Threelist";
            // teluguFilePath joins teluguFolder to the formatted name set two lines above.
            AppConstants.teluguFilePath = AppConstants.teluguFolder + "/" + AppConstants.teluguFileName;
            Intent intent = new Intent(adapter.context, TELUGUDownloadOpenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        } else {
            File folder = new File(adapter.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            AppConstants.teluguListType = "Threelist";
            AppConstants.teluguFileName = adapter.items.get(position).url;
            // teluguId is written only in the download branches of the two Telugu handlers.
            AppConstants.teluguId = adapter.items.get(position).id;
            AppConstants.teluguTitle = adapter.items.get(position).chapter;
            Intent intent = new Intent(adapter.context, TELUGUDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapter.context);
        }
    }

}
