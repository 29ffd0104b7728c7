/*
 * Handles a click on one row of a section list and uses id_replacement to choose between two kinds
 * of action on the item at position. Delete handlers remove the item's cached file under the
 * external cache directory, set that item's fav column back to "0" in the solution or syllabus
 * table through the adapter's dbHelper, and then start the matching list activity.
 * Open-or-download handlers copy the item's file name, id, title and a list type into static
 * fields of AppConstants. They then start an open screen when the item's fav is "1" and a download
 * screen otherwise, except the two Odisha handlers, which always start the download screen. The
 * intents carry no extras, so the item data lives only in those static fields, and the fields must
 * be written before startActivity runs. Every path that gets past its file or database work ends
 * by asking MyApplication.instance to show an interstitial ad on the adapter's context.
 */
package app.clicklisteners;

import state.NcertState;

import chapters.ChapterAdapter;
import chapters.ChapterNameAdapter;
import chapters.ChapterSubAdapter;
import neetjee.ChapterListAdapter;
import odisha.OdishaSolutionAdapter;
import odisha.OdishaSyllabusAdapter;
import chapters2.ChapterDownloadAdapter;
import chapters2.ChapterSubtitleAdapter;
import rajasthan.RajasthanSolutionAdapter;
import rajasthan.RajasthanSyllabusAdapter;
import tamil.TamilThreeListAdapter;
import tamil.TamilTwoListAdapter;
import telugu.SyllabusListAdapter;
import telugu.TeluguSolutionAdapter;
import up.SolutionAdapter;
import up.SyllabusAdapter;
import westbengal.SubjectListAdapter;
import westbengal.WestBengalSolutionAdapter;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALTwoListActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import constants.AppConstants;

// Click handler shared by the section list adapters; id_replacement selects the adapter type and the action.
public final class DownloadClickListener3 implements View.OnClickListener {

    /**
     * Held as the plain BaseAdapter type. Each handler casts it to the one concrete adapter its
     * tag expects and then reads that adapter's context, items, formatText and, for deletes,
     * dbHelper. If an adapter is paired with the wrong tag, the cast throws ClassCastException on
     * click.
     */
    public final BaseAdapter adapter;
    /**
     * position is the index into the adapter's items list at the time the listener was built.
     * id_replacement is the tag that onClick switches on. Both are final, so one listener instance
     * serves one row and one action.
     */
    public final int position, id_replacement;

    /**
     * The third argument is stored as id_replacement without any range check, so any int is
     * accepted here. Values that no case matches fall through to the default handler on click.
     */
    public DownloadClickListener3(BaseAdapter adapter, int position, int tag) {
        this.id_replacement = tag;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cases are not in numeric order: 16 is listed first, and 17 and 18 come after 15.
        // Only the value matters. Tags 0 to 18 each map to one handler. The default branch takes
        // 19 and every other value, for example -1 or 42, and sends it to
        // deleteWestBengalSyllabus.
        switch (id_replacement) {
            // Tag 16 goes to setupTelugu, which casts to up.SolutionAdapter and writes the up*
            // fields of AppConstants.
            case 16:
                setupTelugu();
                break;
            case 0:
                setup12();
                break;
            case 1:
                setupNeetSolution();
                break;
            case 2:
                setup6();
                break;
            case 3:
                setup5();
                break;
            case 4:
                setup3();
                break;
            case 5:
                setupOdisha();
                break;
            case 6:
                setupOdisha2();
                break;

            case 7:
                setupPub();
                break;
            case 8:
                setupPub2();
                break;
            case 9:
                setupPub3();
                break;
            case 10:
                setupRajasthanTeluguSolution();
                break;
            case 11:
                setupRajasthanTeluguSyllabus();
                break;
            case 12:
                setupTamil();
                break;
            case 13:
                setupTamil2();
                break;
            case 14:
                deleteTeluguSolution();
                break;
            case 15:
                deleteTeluguSyllabus();
                break;

            case 17:
                openUpDownload();
                break;
            case 18:
                deleteWestBengalSolution();
                break;
            // The default branch casts to SubjectListAdapter, so an unknown tag coming from any
            // other adapter type fails with ClassCastException instead of being ignored.
            default:
                deleteWestBengalSyllabus();
                break;
        }
    }

    /**
     * Delete-and-reset flow. First build the cached file path for the item. If the file exists,
     * delete it, open the database and set fav to "0" for the item's row, show a toast, start the
     * NEET/JEE list activity, and show an ad. When the file is missing, nothing at all happens:
     * there is no toast, no database change and no navigation.
     */
    private void setupNeetSolution() {
        ChapterListAdapter adapters = (ChapterListAdapter) adapter;
        // File(parent, child) joins the two parts, so with cache directory C, folder F and
        // formatted name N the path is C/F/N. The leading "/" in the child does not make it
        // absolute against C. If getExternalCacheDir returns null, File takes the child as a path
        // on its own, rooted at "/".
        File file = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.neetJeePath + "/" + adapters.formatText(adapters.items.get(position).resUrl));
        if (file.exists()) {
            try {
                // getCanonicalFile resolves the path and can throw IOException before anything is
                // deleted. In that case control jumps to the catch, and the database, toast and
                // navigation steps are all skipped. The boolean that delete returns is not
                // checked, so the steps below run once the call returns.
                file.getCanonicalFile().delete();
                // The database is opened before execSQL because the update on the next line goes
                // through dbHelper.db.
                adapters.dbHelper.open();
                // The bind arguments are strings: "0" for fav and the item's indexid for the row
                // id. Only the database row changes. The in-memory item at position keeps whatever
                // fav value it had.
                adapters.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).indexid});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                // The adapter is not notified here. Instead a new NEETJEEThreeListActivity is
                // started, and NO_ANIMATION is added so the switch has no transition. The current
                // activity is not finished in this method.
                Intent intent = new Intent(adapters.context, NEETJEEThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                // The ad is requested after startActivity. The cast requires the adapter's context
                // to be an Activity, otherwise it throws ClassCastException at this point, after
                // the file and row have already changed.
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                // The IOException is only printed. The user sees no toast, and the list screen is
                // not started.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same delete-and-reset flow as setupNeetSolution, but for NcertState.sectionPath, returning to
     * NCERTThreeListActivity.
     */
    private void setup12() {
        // Uses the ChapterListAdapter2 from this package, whose items expose url and id instead of
        // the resUrl and indexid read by setupNeetSolution.
        app.clicklisteners.ChapterListAdapter2 adapters = (app.clicklisteners.ChapterListAdapter2) adapter;
        File file = new File(adapters.context.getExternalCacheDir(), "/" + NcertState.sectionPath + "/" + adapters.formatText(adapters.items.get(position).url));
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                adapters.dbHelper.open();
                // Like the NEET flow, this resets the solution table and matches the row on the
                // item's id.
                adapters.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).id});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapters.context, NCERTThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Open-or-download handler for the NIOS two-level list. If the item's fav is "1", the shared
     * NIOS fields point at the stored file and the open screen starts. Otherwise the NIOS folder
     * is made and the download screen starts. Both branches use list type "Twolist" and the
     * subjectName title, and both finish with the same flags and ad call.
     */
    private void setup3() {
        ChapterNameAdapter adapters = (ChapterNameAdapter) adapter;
        Intent intent;
        // "1" marks an already downloaded file: open it, otherwise download it
        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            // This open branch stores only the file name, the title, the list type and a relative
            // path. niosId is not set here, so it keeps whatever an earlier click stored.
            AppConstants.niosFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.niosTitle = adapters.items.get(position).subjectName;
            AppConstants.niosListType = "Twolist";
            // niosFilePath is relative, with no cache directory in front. For section S and
            // formatted name N it is "S/N".
            AppConstants.niosFilePath = AppConstants.niosSectionName + "/" + AppConstants.niosFile;

            intent = new Intent(adapters.context, NIOSDownloadOpenActivity.class);
        } else {
            // Builds C/S/ under the external cache directory for the download to use. The result
            // of mkdirs is not checked, so the download screen starts even if the folder could not
            // be made.
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.niosListType = "Twolist";
            // The download branch stores the raw url, while the open branch stores
            // formatText(url). niosFilePath is left as it was here, and niosId is written only in
            // this branch.
            AppConstants.niosFile = adapters.items.get(position).url;
            AppConstants.niosId = adapters.items.get(position).id;
            AppConstants.niosTitle = adapters.items.get(position).subjectName;
            intent = new Intent(adapters.context, NIOSDownloadPdf.class);
        }

        // setFlags replaces any flags already on the intent and does not add to them. CLEAR_TOP
        // makes Android finish the activities above an existing instance of the target in the
        // task, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        // Runs for both branches, right after the chosen screen is started.
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Same open-or-download pattern as setup3, for ChapterSubAdapter items. It uses list type
     * "Threelist" and takes the title from chapterName.
     */
    private void setup5() {
        ChapterSubAdapter adapters = (ChapterSubAdapter) adapter;
        Intent intent;
        // fav is compared ignoring case. A null value throws NullPointerException, and
        // every value other than "1" goes to the download branch.
        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.niosFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.niosTitle = adapters.items.get(position).chapterName;
            // The list type strings are stored exactly as written, including case: "Twolist",
            // "Threelist", and "fourlist" with a lower-case f.
            AppConstants.niosListType = "Threelist";
            AppConstants.niosFilePath = AppConstants.niosSectionName + "/" + AppConstants.niosFile;
            intent = new Intent(adapters.context, NIOSDownloadOpenActivity.class);
        } else {
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.niosListType = "Threelist";
            AppConstants.niosFile = adapters.items.get(position).url;
            AppConstants.niosId = adapters.items.get(position).id;
            AppConstants.niosTitle = adapters.items.get(position).chapterName;
            intent = new Intent(adapters.context, NIOSDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Same open-or-download pattern for ChapterAdapter items. It uses list type "fourlist" and
     * takes the title from the item's chapter field.
     */
    private void setup6() {
        ChapterAdapter adapters = (ChapterAdapter) adapter;
        Intent intent;
        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.niosFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.niosTitle = adapters.items.get(position).chapter;
            AppConstants.niosListType = "fourlist";
            // As in the other open branches, the path joins niosSectionName and the formatted file
            // name with a single "/".
            AppConstants.niosFilePath = AppConstants.niosSectionName + "/" + AppConstants.niosFile;

            intent = new Intent(adapters.context, NIOSDownloadOpenActivity.class);
        } else {
            // Creates the NIOS section folder under the cache directory before the download screen
            // starts. An existing folder is left untouched.
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.niosListType = "fourlist";
            AppConstants.niosFile = adapters.items.get(position).url;
            AppConstants.niosId = adapters.items.get(position).id;
            AppConstants.niosTitle = adapters.items.get(position).chapter;
            intent = new Intent(adapters.context, NIOSDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * This handler has no fav check and always starts the download screen. The cast sits
     * outside the try, so a mismatched adapter is not caught here.
     */
    private void setupOdisha() {
        odisha.OdishaSolutionAdapter adapters = (odisha.OdishaSolutionAdapter) adapter;
        // The try covers everything after the cast, including items.get, startActivity and the ad
        // call. If any of them throws, the toast appears. That includes a failure in the ad cast
        // after the download screen has already started.
        try {
            // Odisha uses its own folder field, odishaCategoryPath, and its own set of static
            // odisha* fields, separate from the NIOS ones.
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.odishaListType = "Threelist";
            // Only the raw url, id and title are stored, together with the list type. No odisha
            // file path field is set in either Odisha handler.
            AppConstants.odishaFile = adapters.items.get(position).url;
            AppConstants.odishaId = adapters.items.get(position).id;
            AppConstants.odishaTitle = adapters.items.get(position).chapter;
            Intent intent = new Intent(adapters.context, ODISHADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapters.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapters.context);
        } catch (Exception e) {
            Toast.makeText(adapters.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same always-download flow as setupOdisha, for OdishaSyllabusAdapter items. It uses list type
     * "Twolist" and takes the title from subject. Here too, no fav check decides between opening
     * and downloading.
     */
    private void setupOdisha2() {
        odisha.OdishaSyllabusAdapter adapters = (odisha.OdishaSyllabusAdapter) adapter;
        try {
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.odishaListType = "Twolist";
            AppConstants.odishaFile = adapters.items.get(position).url;
            AppConstants.odishaId = adapters.items.get(position).id;
            AppConstants.odishaTitle = adapters.items.get(position).subject;
            Intent intent = new Intent(adapters.context, ODISHADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapters.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) adapters.context);
        } catch (Exception e) {
            // Any exception in the try, for example a failing items.get or startActivity, ends
            // here with this toast and nothing else.
            Toast.makeText(adapters.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Open-or-download handler for the Punjab lists through chapters2.ChapterListAdapter. It
     * writes the punjab* fields with list type "fourlist" and the chapter title, and opens
     * PUNJABDownloadOpenActivity or PUNJABDownloadPdf.
     */
    private void setupPub() {
        chapters2.ChapterListAdapter adapters = (chapters2.ChapterListAdapter) adapter;
        Intent intent;

        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.punjabListType = "fourlist";
            AppConstants.punjabFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.punjabTitle = adapters.items.get(position).chapter;
            // punjabFilePath is folder plus "/" plus the formatted name, for example "P/N" for
            // folder P, with no cache directory prefix.
            AppConstants.punjabFilePath = AppConstants.punjabFolder + "/" + AppConstants.punjabFile;


            intent = new Intent(adapters.context, PUNJABDownloadOpenActivity.class);
        } else {

            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.punjabListType = "fourlist";
            AppConstants.punjabFile = adapters.items.get(position).url;
            // punjabId is written only on the download branch. The open branch keeps whatever id
            // an earlier click stored.
            AppConstants.punjabId = adapters.items.get(position).id;
            AppConstants.punjabTitle = adapters.items.get(position).chapter;
            intent = new Intent(adapters.context, PUNJABDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Same Punjab pattern for ChapterDownloadAdapter items, with list type "Threelist".
     */
    private void setupPub2() {
        ChapterDownloadAdapter adapters = (ChapterDownloadAdapter) adapter;

        Intent intent;

        // This adapter's items expose the flag as favourite, not fav. It is compared to "1"
        // ignoring case, the same as the other handlers.
        if (adapters.items.get(position).favourite.equalsIgnoreCase("1")) {
            AppConstants.punjabListType = "Threelist";
            AppConstants.punjabFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.punjabTitle = adapters.items.get(position).chapter;
            AppConstants.punjabFilePath = AppConstants.punjabFolder + "/" + AppConstants.punjabFile;

            intent = new Intent(adapters.context, PUNJABDownloadOpenActivity.class);
        } else {

            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.punjabListType = "Threelist";
            AppConstants.punjabFile = adapters.items.get(position).url;
            AppConstants.punjabId = adapters.items.get(position).id;
            AppConstants.punjabTitle = adapters.items.get(position).chapter;
            intent = new Intent(adapters.context, PUNJABDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Same Punjab pattern for ChapterSubtitleAdapter items, with list type "Twolist" and the title
     * taken from subject.
     */
    private void setupPub3() {
        ChapterSubtitleAdapter adapters = (ChapterSubtitleAdapter) adapter;

        Intent intent;

        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.punjabListType = "Twolist";
            AppConstants.punjabFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.punjabTitle = adapters.items.get(position).subject;
            AppConstants.punjabFilePath = AppConstants.punjabFolder + "/" + AppConstants.punjabFile;

            intent = new Intent(adapters.context, PUNJABDownloadOpenActivity.class);
        } else {

            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.punjabListType = "Twolist";
            AppConstants.punjabFile = adapters.items.get(position).url;
            AppConstants.punjabId = adapters.items.get(position).id;
            AppConstants.punjabTitle = adapters.items.get(position).subject;
            intent = new Intent(adapters.context, PUNJABDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Delete-and-reset flow for Rajasthan solutions. It uses the rajasthanBaseDir folder and the
     * solution table, and returns to RAJASTHANThreeListActivity. A missing file again leaves
     * everything unchanged.
     */
    private void setupRajasthanTeluguSolution() {
        RajasthanSolutionAdapter adapters = (RajasthanSolutionAdapter) adapter;
        File file = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/" + adapters.formatText(adapters.items.get(position).url));
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                adapters.dbHelper.open();
                adapters.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).id});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapters.context, RAJASTHANThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delete-and-reset flow for Rajasthan syllabus items. It shares the rajasthanBaseDir folder
     * with solutions, but resets the syllabus table and returns to RAJASTHANTwoListActivity.
     */
    private void setupRajasthanTeluguSyllabus() {
        RajasthanSyllabusAdapter adapters = (RajasthanSyllabusAdapter) adapter;
        File file = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/" + adapters.formatText(adapters.items.get(position).url));
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                adapters.dbHelper.open();
                // Here the syllabus table is updated, not solution. The two tables are reset by
                // separate handlers that are chosen by tag.
                adapters.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).id});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapters.context, RAJASTHANTwoListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Open-or-download handler for the Tamil three-level list. It writes the tamil* fields with
     * list type "Threelist" and the chapter title, and starts TAMILDownloadOpenActivity or
     * TAMILDownloadPdf.
     */
    private void setupTamil() {
        TamilThreeListAdapter adapters = (TamilThreeListAdapter) adapter;

        Intent intent;
        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.tamilListType = "Threelist";
            AppConstants.tamilFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.tamilTitle = adapters.items.get(position).chapter;
            AppConstants.tamilFilePath = AppConstants.tamilFolder + "/" + AppConstants.tamilFile;

            intent = new Intent(adapters.context, TAMILDownloadOpenActivity.class);
        } else {
            // The tamilFolder directory under the cache directory is created only on the download
            // branch. The open branch assumes the file is already there.
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.tamilFolder + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.tamilListType = "Threelist";
            AppConstants.tamilFile = adapters.items.get(position).url;
            AppConstants.tamilId = adapters.items.get(position).id;
            AppConstants.tamilTitle = adapters.items.get(position).chapter;
            intent = new Intent(adapters.context, TAMILDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Same Tamil pattern for TamilTwoListAdapter items, with list type "Twolist" and the title
     * taken from subject.
     */
    private void setupTamil2() {
        TamilTwoListAdapter adapters = (TamilTwoListAdapter) adapter;


        Intent intent;
        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.tamilListType = "Twolist";
            AppConstants.tamilFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.tamilTitle = adapters.items.get(position).subject;
            AppConstants.tamilFilePath = AppConstants.tamilFolder + "/" + AppConstants.tamilFile;
            intent = new Intent(adapters.context, TAMILDownloadOpenActivity.class);
        } else {
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.tamilFolder + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.tamilListType = "Twolist";
            AppConstants.tamilFile = adapters.items.get(position).url;
            AppConstants.tamilId = adapters.items.get(position).id;
            AppConstants.tamilTitle = adapters.items.get(position).subject;
            intent = new Intent(adapters.context, TAMILDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);

    }

    /**
     * Delete-and-reset flow for Telugu solutions. It uses teluguFolder and the solution table, and
     * returns to TELUGUThreeListActivity.
     */
    private void deleteTeluguSolution() {
        TeluguSolutionAdapter adapters = (TeluguSolutionAdapter) adapter;
        File file = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/" + adapters.formatText(adapters.items.get(position).url));
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                adapters.dbHelper.open();
                adapters.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).id});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapters.context, TELUGUThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delete-and-reset flow for Telugu syllabus items. It uses the same teluguFolder, resets the
     * syllabus table and returns to TELUGUTwoListActivity.
     */
    private void deleteTeluguSyllabus() {
        SyllabusListAdapter adapters = (SyllabusListAdapter) adapter;
        File file = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/" + adapters.formatText(adapters.items.get(position).url));
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                adapters.dbHelper.open();
                adapters.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).id});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapters.context, TELUGUTwoListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached through tag 16. It casts to up.SolutionAdapter, writes the up* fields with list type
     * "Threelist", and starts UPDownloadOpenActivity or UPDownloadPdf depending on whether fav is
     * "1".
     */
    private void setupTelugu() {
        SolutionAdapter adapters = (SolutionAdapter) adapter;

        Intent intent;
        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {

            AppConstants.upListType = "Threelist";
            AppConstants.upFile = adapters.formatText(adapters.items.get(position).url);
            // The title comes from the item's slid field on both branches.
            AppConstants.upTitle = adapters.items.get(position).slid;
            AppConstants.upFilePath = AppConstants.upFolder + "/" + AppConstants.upFile;

            intent = new Intent(adapters.context, UPDownloadOpenActivity.class);
        } else {
            // The upFolder directory is created before the download screen starts. The open branch
            // does not create it.
            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.upFolder + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }

            AppConstants.upListType = "Threelist";
            AppConstants.upFile = adapters.items.get(position).url;
            AppConstants.upId = adapters.items.get(position).id;
            AppConstants.upTitle = adapters.items.get(position).slid;
            intent = new Intent(adapters.context, UPDownloadPdf.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Reached through tag 17. This is the UP syllabus counterpart of setupTelugu: it casts to
     * SyllabusAdapter, uses list type "Twolist" and takes the title from sctid.
     */
    private void openUpDownload() {
        SyllabusAdapter adapters = (SyllabusAdapter) adapter;

        Intent intent;
        if (adapters.items.get(position).fav.equalsIgnoreCase("1")) {
            AppConstants.upListType = "Twolist";
            AppConstants.upFile = adapters.formatText(adapters.items.get(position).url);
            AppConstants.upTitle = adapters.items.get(position).sctid;
            AppConstants.upFilePath = AppConstants.upFolder + "/" + AppConstants.upFile;

            intent = new Intent(adapters.context, UPDownloadOpenActivity.class);
        } else {

            File f1 = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.upFolder + "/");
            if (!f1.exists()) {
                f1.mkdirs();
            }
            AppConstants.upListType = "Twolist";
            AppConstants.upFile = adapters.items.get(position).url;
            // upId is set only on the download branch. Opening an already downloaded item leaves
            // the previous upId in place.
            AppConstants.upId = adapters.items.get(position).id;
            AppConstants.upTitle = adapters.items.get(position).sctid;
            intent = new Intent(adapters.context, UPDownloadPdf.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapters.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) adapters.context);
    }

    /**
     * Reached through tag 18. It is the delete-and-reset flow for West Bengal solutions, using
     * bengalBaseDir and the solution table, and it returns to WESTBENGALThreeListActivity.
     */
    private void deleteWestBengalSolution() {
        WestBengalSolutionAdapter adapters = (WestBengalSolutionAdapter) adapter;
        File file = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/" + adapters.formatText(adapters.items.get(position).url));
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                adapters.dbHelper.open();
                adapters.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).id});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapters.context, WESTBENGALThreeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs for every tag that no case matches, including 19. It deletes under bengalBaseDir,
     * resets the syllabus table and returns to WESTBENGALTwoListActivity. A missing file gives no
     * feedback.
     */
    private void deleteWestBengalSyllabus() {
        SubjectListAdapter adapters = (SubjectListAdapter) adapter;
        File file = new File(adapters.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/" + adapters.formatText(adapters.items.get(position).url));
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                adapters.dbHelper.open();
                // The syllabus row is reset by the item's id. The list then restarts through
                // WESTBENGALTwoListActivity, not through the adapter.
                adapters.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", adapters.items.get(position).id});
                Toast.makeText(adapters.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapters.context, WESTBENGALTwoListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                adapters.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) adapters.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
