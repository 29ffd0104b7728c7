/*
 * Routes a click on one list row to the handler chosen by a numeric kind. Each handler casts the
 * shared BaseAdapter to the concrete adapter type it expects and reads the row at the stored
 * position. Open-or-download handlers copy the row's file name, id and title into static fields of
 * NcertState or AppConstants, start an activity and then show an interstitial ad. The Intents
 * carry no extras, so those static fields are all this code hands to the next screen, and they
 * must be written before startActivity. A row whose fav is "1" goes to an open activity with a
 * built path, and any other row goes to a download activity once its cache folder is ensured.
 * Delete handlers remove the row's cached file, reset its fav to "0" in the database and start a
 * list activity again.
 */
package app.clicklisteners;

import state.NcertState;
import constants.AppConstants;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABFourListActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * A clickListener for list item click events.
 */
public final class ListItemClickListener implements View.OnClickListener {

    /**
     * Selects the handler in onClick. Values 0 to 18 each map to one handler, and any other value,
     * negative or above 18, falls to the Bengal two-list handler.
     */
    public final int kind;
    /**
     * Must be the concrete adapter type that the handler for kind casts to. A mismatch throws
     * ClassCastException on click, before any static state is written. In the NIOS handlers the
     * cast sits outside the try, so that exception is not caught there either.
     */
    public final BaseAdapter adapter;
    /**
     * Index into the adapter's items list, fixed when the listener is built but read only at click
     * time. If the list changed in between, it may name another row or lie past the end.
     */
    public final int position;

    /**
     * Parameters come in the order adapter, position, kind, while the fields are declared kind
     * first. Callers passing the two ints must keep position before kind.
     */
    public ListItemClickListener(BaseAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter; this.position = position;
    }

    /**
     * The clicked view is not used; only the three values fixed at construction decide what
     * happens.
     */
    @Override
    public void onClick(View v) {
        // Cases 7 to 9, 12 and 13, and 16 and 17 delete a downloaded file, and every other case
        // opens or downloads. For example, kind 9 runs deletePunjabThreeListFile, and kind 25
        // reaches openBengalTwoListItem through default.
        switch (kind) {
            case 0:
                this.openNcertThreeListItem();
                break;
            case 1:
                this.openNeetThreeListItem();
                break;
            case 2:
                this.openNiosFourListItem();
                break;
            case 3:
                this.openNiosThreeListItem();
                break;
            case 4:
                this.openNiosTwoListItem();
                break;
            case 5:
                this.openOdishaThreeListItem();
                break;
            case 6:
                this.openOdishaTwoListItem();
                break;
            case 7:
                this.deletePunjabSolutionFile();
                break;
            case 8:
                this.deletePunjabFourListFile();
                break;
            case 9:
                this.deletePunjabThreeListFile();
                break;
            case 10:
                this.openRajasthanThreeListItem();
                break;
            case 11:
                this.openRajasthanTwoListItem();
                break;
            case 12:
                this.deleteTamilThreeListFile();
                break;
            case 13:
                this.deleteTamilTwoListFile();
                break;
            case 14:
                this.openTeluguThreeListItem();
                break;
            case 15:
                this.openTeluguTwoListItem();
                break;
            case 16:
                this.deleteUpThreeListFile();
                break;
            case 17:
                this.deleteUpTwoListFile();
                break;
            case 18:
                this.openBengalThreeListItem();
                break;
            // Default catches every value outside 0 to 18, so the Bengal two-list handler has no
            // case label of its own.
            default:
                this.openBengalTwoListItem();
                break;
        }
    }


    /**
     * Handles kind 0 for ChapterListAdapter2 rows and writes into NcertState instead of
     * AppConstants.
     */
    private  void openNcertThreeListItem(){
        app.clicklisteners.ChapterListAdapter2 c = (app.clicklisteners.ChapterListAdapter2) adapter;
        int pos = position;
        Intent in=null;
        // If the row's fav is null, equalsIgnoreCase throws NullPointerException. Any other value
        // but "1" in any letter case, such as "0" or "", takes the download branch.
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            NcertState.ncertListType = "" + "ThreeList";
            // The open branch stores the transformed file name, while the download branch stores
            // the raw one. ncertFileName therefore holds a different form of the name depending
            // on which branch ran last.
            NcertState.ncertFileName =c.formatText(c.items.get(pos).url);
            NcertState.ncertTitle=c.items.get(pos).chapter;

            // Joined with a plain "/" and not prefixed with the cache directory: with sectionPath
            // "a" and a formatted name "b", the result is "a/b". This branch does not write
            // ncertId, so it keeps whatever the last download stored.
            NcertState.ncertFilePath= NcertState.sectionPath+"/"+NcertState.ncertFileName;
            in = new Intent(c.context, NCERTDownloadOpenActivity.class);

        }else {

            // File treats the leading "/" of the child string as relative to the external cache
            // directory, so this names the sectionPath folder inside it. The download screen is
            // started only after this folder is found or made.
            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + NcertState.sectionPath + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...
            NcertState.ncertListType = "" + "ThreeList";
            NcertState.ncertFileName =c.items.get(pos).url;
            // Only the download branch records the row id.
            NcertState.ncertId=c.items.get(pos).id;
            NcertState.ncertTitle=c.items.get(pos).chapter;

            in = new Intent(c.context, NCERTDownloadPdf.class);
        }

        // setFlags replaces any flags already on the Intent. With FLAG_ACTIVITY_CLEAR_TOP, if the
        // target activity already sits in the task, the activities above it are finished instead
        // of a second copy being stacked.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        // Runs right after startActivity. The cast needs the adapter's context to be an Activity;
        // otherwise ClassCastException is thrown after the new screen has already been started.
        MyApplication.instance.showInterstitialAd((Activity) c.context);

    }

    /**
     * Handles kind 1 with the same flow as kind 0, but for neetjee.ChapterListAdapter rows, whose
     * fields are resUrl, indexid and chapterName. All of its state lives in AppConstants.
     */
    private void openNeetThreeListItem() {
        neetjee.ChapterListAdapter c = ( neetjee.ChapterListAdapter) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            // Both branches set the list type to "Threelist", so the value is the same whichever
            // branch ran.
            AppConstants.neetListType = "" + "Threelist";
            AppConstants.neetFileName =c.formatText(c.items.get(pos).resUrl);
            AppConstants.neetTitle=c.items.get(pos).chapterName;

            // Only this branch sets neetFilePath, and only the download branch sets neetId. Each
            // field keeps its old value when the other branch runs.
            AppConstants.neetFilePath=AppConstants.neetJeePath+"/"+AppConstants.neetFileName;
            in = new Intent(c.context, NEETJEEDownloadOpenActivity.class);

        }else {



            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.neetJeePath + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.neetListType = "" + "Threelist";
            AppConstants.neetFileName =c.items.get(pos).resUrl;
            // The id comes from the row's indexid field, not an id field as in the other adapters.
            AppConstants.neetId=c.items.get(pos).indexid;
            AppConstants.neetTitle=c.items.get(pos).chapterName;

            in = new Intent(c.context, NEETJEEDownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);
    }

    /**
     * Handles kind 2. NIOS rows get no fav check, so every click goes to the download screen,
     * tagged "fourlist".
     */
    private void openNiosFourListItem() {
        chapters.ChapterAdapter c = (chapters.ChapterAdapter) adapter;
        int pos = position;
        int ini = chapters.ChapterAdapter.DEFAULT_TYPE;

        // Everything from folder creation to the ad call sits inside this try. An out-of-range
        // position, a failed start and an ad error therefore all end in the same toast.
        try {


            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName+ "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            // The three NIOS handlers share niosFile, niosId and niosTitle. They differ only in
            // this tag ("fourlist", "Threelist", "Twolist"), the adapter type and which row field
            // becomes the title.
            AppConstants.niosListType = "" + "fourlist";
            AppConstants.niosFile =c.items.get(pos).url;
            AppConstants.niosId=c.items.get(pos).id;
            AppConstants.niosTitle=c.items.get(pos).chapter;

            Intent in = new Intent(c.context, NIOSDownloadPdf.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            c.context.startActivity(in);
            MyApplication.instance.showInterstitialAd((Activity) c.context);
        }catch(Exception e){
            // Any exception from the try ends here and only shows this short toast; the exception
            // itself is not logged.
            Toast.makeText(c.context,"Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles kind 3 like the four-list handler, but for ChapterSubAdapter rows, taking the title
     * from chapterName.
     */
    private void openNiosThreeListItem() {
        chapters.ChapterSubAdapter c = (chapters.ChapterSubAdapter) adapter;
        int pos = position;
        int ini = chapters.ChapterSubAdapter.DEFAULT_TYPE;

        try {
            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.niosListType = "" + "Threelist";
            AppConstants.niosFile = c.items.get(pos).url;
            AppConstants.niosId = c.items.get(pos).id;
            AppConstants.niosTitle = c.items.get(pos).chapterName;

            Intent in = new Intent(c.context, NIOSDownloadPdf.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            c.context.startActivity(in);
            MyApplication.instance.showInterstitialAd((Activity) c.context);
        }catch (Exception e){
            Toast.makeText(c.context,"Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles kind 4, the two-list variant, for ChapterNameAdapter rows, with the title taken from
     * subjectName.
     */
    private void openNiosTwoListItem() {
        chapters.ChapterNameAdapter c = (chapters.ChapterNameAdapter) adapter;
        int pos = position;
        int ini = chapters.ChapterNameAdapter.DEFAULT_TYPE;

        try {


            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.niosListType = "" + "Twolist";
            AppConstants.niosFile = c.items.get(pos).url;
            AppConstants.niosId = c.items.get(pos).id;
            AppConstants.niosTitle = c.items.get(pos).subjectName;

            Intent in = new Intent(c.context, NIOSDownloadPdf.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            c.context.startActivity(in);
            MyApplication.instance.showInterstitialAd((Activity) c.context);
        }catch(Exception e){
            Toast.makeText(c.context,"Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles kind 5, open-or-download for Odisha solution rows. The open branch fills
     * odishaOpenPath and the download branch fills odishaId.
     */
    private void openOdishaThreeListItem() {
        odisha.OdishaSolutionAdapter c = (odisha.OdishaSolutionAdapter ) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {

            // odishaListType is set on this branch as on the download one.
            AppConstants.odishaFile =c.formatText(c.items.get(pos).url);
            AppConstants.odishaTitle=c.items.get(pos).chapter;

            AppConstants.odishaListType = "Threelist";
            // Built from odishaCategoryPath and the formatted name joined by "/". With "c" and "n"
            // the result is "c/n", naming the same folder the download branch makes under the
            // cache.
            AppConstants.odishaOpenPath=AppConstants.odishaCategoryPath+"/"+AppConstants.odishaFile;
            in = new Intent(c.context, ODISHADownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.odishaListType = "" + "Threelist";
            // The download branch stores the raw url, while the open branch stores formatText of
            // it, so the form odishaFile holds depends on which branch ran last.
            AppConstants.odishaFile =c.items.get(pos).url;
            AppConstants.odishaId=c.items.get(pos).id;
            AppConstants.odishaTitle=c.items.get(pos).chapter;

            in = new Intent(c.context, ODISHADownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);
    }

    /**
     * Handles kind 6 like kind 5, but for syllabus rows, whose title field is subject and whose
     * list type is "Twolist".
     */
    private void openOdishaTwoListItem() {
        odisha.OdishaSyllabusAdapter c = (odisha.OdishaSyllabusAdapter ) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {

            // As in the three-list handler, odishaListType is set when an item is opened.
            AppConstants.odishaFile =c.formatText(c.items.get(pos).url);
            AppConstants.odishaTitle=c.items.get(pos).subject;

            AppConstants.odishaListType = "Twolist";
            AppConstants.odishaOpenPath=AppConstants.odishaCategoryPath+"/"+AppConstants.odishaFile;
            in = new Intent(c.context, ODISHADownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.odishaListType = "" + "Twolist";
            AppConstants.odishaFile =c.items.get(pos).url;
            AppConstants.odishaId=c.items.get(pos).id;
            AppConstants.odishaTitle=c.items.get(pos).subject;

            in = new Intent(c.context, ODISHADownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);
    }

    /**
     * Handles kind 7. It removes the cached file named formatText(url) inside punjabFolder, then
     * resets that row's fav in table data and starts PUNJABFourListActivity again.
     */
    private void deletePunjabSolutionFile() {
        chapters2.ChapterListAdapter c = (chapters2.ChapterListAdapter) adapter;
        int pos = position;

        int initialPosition = chapters2.ChapterListAdapter.DEFAULT_TYPE;
        String dirPath = AppConstants.punjabFolder;


        File fileKey =null;
        // File treats the leading "/" as relative to the cache directory, so the path is the cache
        // directory, then punjabFolder, then the formatted name.
        fileKey =  new File(c.context.getExternalCacheDir(), "/" + dirPath +"/"+ c.formatText(c.items.get(pos).url));

        // When no such file exists, the method does nothing: no database change, no toast and no
        // restart.
        if(fileKey.exists()){
            try
            {
                // Resolving the canonical path can throw IOException, which lands in the catch
                // below and only prints a stack trace.
                File canonicalFile = fileKey.getCanonicalFile();
                // The delete runs before the database update, so fav is reset only once the file
                // is really gone. A failed delete returns quietly and leaves the row still marked.
                if (!canonicalFile.delete()) {
                    return;
                }
                // The db field is used only after open has been called on the helper.
                c.dbHelper.open();
                // Bound arguments set fav to "0" for the row whose id matches. This handler
                // updates table data, while kind 8 uses table solution.
                c.dbHelper.db.execSQL("update data set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                Toast.makeText(c.context,"File Deleted Successfully", Toast.LENGTH_SHORT).show();

                // Starts the list activity again with no transition animation. addFlags keeps any
                // existing flags, and unlike the open handlers no CLEAR_TOP flag is set.
                Intent in = new Intent(c.context, PUNJABFourListActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                c.context.startActivity(in);
                MyApplication.instance.showInterstitialAd((Activity) c.context);

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles kind 8 with the same steps as kind 7, but resets fav in table solution and returns
     * to PUNJABThreeListActivity.
     */
    private void deletePunjabFourListFile() {
        chapters2.ChapterDownloadAdapter c = (chapters2.ChapterDownloadAdapter) adapter;
        int pos = position;

        int initialPosition = chapters2.ChapterDownloadAdapter.DEFAULT_TYPE;
        String dirPath = AppConstants.punjabFolder;


        File fileKey =null;
        fileKey =  new File(c.context.getExternalCacheDir(), "/" + dirPath +"/"+ c.formatText(c.items.get(pos).url));

        if(fileKey.exists()){
            try
            {
                File canonicalFile = fileKey.getCanonicalFile();
                if (!canonicalFile.delete()) {
                    return;
                }
                c.dbHelper.open();
                c.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                Toast.makeText(c.context,"File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(c.context, PUNJABThreeListActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                c.context.startActivity(in);
                MyApplication.instance.showInterstitialAd((Activity) c.context);

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles kind 9 with the same steps, using table syllabus and returning to
     * PUNJABTwoListActivity.
     */
    private void deletePunjabThreeListFile() {
        chapters2.ChapterSubtitleAdapter c = (chapters2.ChapterSubtitleAdapter) adapter;
        int pos = position;

        int initialPosition = chapters2.ChapterSubtitleAdapter.DEFAULT_TYPE;
        String dirPath = AppConstants.punjabFolder;

        File fileKey =null;
        fileKey =  new File(c.context.getExternalCacheDir(), "/" + dirPath +"/"+ c.formatText(c.items.get(pos).url));

        if(fileKey.exists()){
            try
            {
                File canonicalFile = fileKey.getCanonicalFile();
                if (!canonicalFile.delete()) {
                    return;
                }
                c.dbHelper.open();
                c.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                Toast.makeText(c.context,"File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(c.context, PUNJABTwoListActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                c.context.startActivity(in);
                MyApplication.instance.showInterstitialAd((Activity) c.context);

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles kind 10, open-or-download for Rajasthan solution rows. rajasthanFolderName receives
     * the raw url on download and formatText of the url on open.
     */
    private void openRajasthanThreeListItem() {
        rajasthan.RajasthanSolutionAdapter c = (rajasthan.RajasthanSolutionAdapter ) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.rajasthanListKind = "" + "Threelist";
            AppConstants.rajasthanFolderName =c.formatText(c.items.get(pos).url);
            AppConstants.rajasthanTitle=c.items.get(pos).chapter;

            // For example, rajasthanBaseDir "r" and a formatted name "f" give rajasthanOpenPath
            // "r/f".
            AppConstants.rajasthanOpenPath=AppConstants.rajasthanBaseDir+"/"+AppConstants.rajasthanFolderName;
            in = new Intent(c.context, RAJASTHANDownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.rajasthanListKind = "" + "Threelist";
            AppConstants.rajasthanFolderName =c.items.get(pos).url;
            AppConstants.rajasthanId=c.items.get(pos).id;
            AppConstants.rajasthanTitle=c.items.get(pos).chapter;

            in = new Intent(c.context, RAJASTHANDownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);
    }

    /**
     * Handles kind 11, the Rajasthan syllabus variant, titled from subject and tagged "Twolist".
     */
    private void openRajasthanTwoListItem() {
        rajasthan.RajasthanSyllabusAdapter c = (rajasthan.RajasthanSyllabusAdapter ) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.rajasthanListKind = "" + "Twolist";
            AppConstants.rajasthanFolderName =c.formatText(c.items.get(pos).url);
            AppConstants.rajasthanTitle=c.items.get(pos).subject;

            AppConstants.rajasthanOpenPath=AppConstants.rajasthanBaseDir+"/"+AppConstants.rajasthanFolderName;
            in = new Intent(c.context, RAJASTHANDownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.rajasthanListKind = "" + "Twolist";
            AppConstants.rajasthanFolderName =c.items.get(pos).url;
            AppConstants.rajasthanId=c.items.get(pos).id;
            AppConstants.rajasthanTitle=c.items.get(pos).subject;

            in = new Intent(c.context, RAJASTHANDownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);
    }

    /**
     * Handles kind 12. It deletes the file under tamilFolder, resets fav in table solution and
     * starts TAMILThreeListActivity again. A missing file or a failed delete leaves everything
     * unchanged.
     */
    private void deleteTamilThreeListFile() {
        tamil.TamilThreeListAdapter c = (tamil.TamilThreeListAdapter) adapter;
        int pos = position;

        int initialPosition = tamil.TamilThreeListAdapter.DEFAULT_TYPE;
        String dirPath = AppConstants.tamilFolder;


        File fileKey =null;
        fileKey =  new File(c.context.getExternalCacheDir(), "/" + dirPath +"/"+ c.formatText(c.items.get(pos).url));

        if(fileKey.exists()){
            try
            {
                File canonicalFile = fileKey.getCanonicalFile();
                if (!canonicalFile.delete()) {
                    return;
                }
                c.dbHelper.open();
                // The solution and syllabus table names recur in the Tamil and UP handlers; which
                // database each update reaches depends on the adapter's own dbHelper.
                c.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                Toast.makeText(c.context,"File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(c.context, TAMILThreeListActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                c.context.startActivity(in);
                MyApplication.instance.showInterstitialAd((Activity) c.context);

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles kind 13 with the same steps, using table syllabus and TAMILTwoListActivity.
     */
    private void deleteTamilTwoListFile() {
        tamil.TamilTwoListAdapter c = (tamil.TamilTwoListAdapter) adapter;
        int pos = position;

        int initialPosition = tamil.TamilTwoListAdapter.DEFAULT_TYPE;
        String dirPath = AppConstants.tamilFolder;


        File fileKey =null;
        fileKey =  new File(c.context.getExternalCacheDir(), "/" + dirPath +"/"+ c.formatText(c.items.get(pos).url));

        if(fileKey.exists()){
            try
            {
                File canonicalFile = fileKey.getCanonicalFile();
                if (!canonicalFile.delete()) {
                    return;
                }
                c.dbHelper.open();
                c.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                Toast.makeText(c.context,"File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(c.context, TAMILTwoListActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                c.context.startActivity(in);
                MyApplication.instance.showInterstitialAd((Activity) c.context);

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles kind 14, open-or-download for Telugu solution rows, with every path built under
     * teluguFolder.
     */
    private void openTeluguThreeListItem() {
        telugu.TeluguSolutionAdapter c = (telugu.TeluguSolutionAdapter) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.teluguListType = "" + "Threelist";
            AppConstants.teluguFileName =c.formatText(c.items.get(pos).url);
            AppConstants.teluguTitle=c.items.get(pos).chapter;

            AppConstants.teluguFilePath=AppConstants.teluguFolder+"/"+AppConstants.teluguFileName;
            in = new Intent(c.context, TELUGUDownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            // The tag matches the open branch, and teluguId is written only on this download
            // branch.
            AppConstants.teluguListType="" + "Threelist";
            AppConstants.teluguFileName =c.items.get(pos).url;
            AppConstants.teluguId=c.items.get(pos).id;
            AppConstants.teluguTitle=c.items.get(pos).chapter;


            in = new Intent(c.context, TELUGUDownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);

    }

    /**
     * Handles kind 15 for Telugu syllabus rows, tagged "Twolist" and titled from subject.
     */
    private void openTeluguTwoListItem() {
        telugu.SyllabusListAdapter c = (telugu.SyllabusListAdapter) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.teluguListType = "" + "Twolist";
            AppConstants.teluguFileName =c.formatText(c.items.get(pos).url);
            AppConstants.teluguTitle=c.items.get(pos).subject;

            AppConstants.teluguFilePath=AppConstants.teluguFolder+"/"+AppConstants.teluguFileName;
            in = new Intent(c.context, TELUGUDownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.teluguListType="" + "Twolist";
            AppConstants.teluguFileName =c.items.get(pos).url;
            AppConstants.teluguId=c.items.get(pos).id;
            AppConstants.teluguTitle=c.items.get(pos).subject;


            in = new Intent(c.context, TELUGUDownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);

    }

    /**
     * Handles kind 16. It deletes the file under upFolder, resets fav in table solution and starts
     * UPThreeListActivity again.
     */
    private void deleteUpThreeListFile() {
        up.SolutionAdapter c = (up.SolutionAdapter) adapter;
        int pos = position;

        int initialPosition = up.SolutionAdapter.DEFAULT_TYPE;
        String dirPath = AppConstants.upFolder;


        File fileKey =null;
        fileKey =  new File(c.context.getExternalCacheDir(), "/" + dirPath +"/"+ c.formatText(c.items.get(pos).url));

        if(fileKey.exists()){
            try
            {
                File canonicalFile = fileKey.getCanonicalFile();
                if (!canonicalFile.delete()) {
                    return;
                }
                c.dbHelper.open();
                c.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                Toast.makeText(c.context,"File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(c.context, UPThreeListActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                c.context.startActivity(in);
                MyApplication.instance.showInterstitialAd((Activity) c.context);

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles kind 17, the syllabus-table counterpart, which starts UPTwoListActivity again.
     */
    private void deleteUpTwoListFile() {
        up.SyllabusAdapter c = (up.SyllabusAdapter) adapter;
        int pos = position;

        int initialPosition = up.SyllabusAdapter.DEFAULT_TYPE;
        String dirPath = AppConstants.upFolder;


        File fileKey =null;
        fileKey =  new File(c.context.getExternalCacheDir(), "/" + dirPath +"/"+ c.formatText(c.items.get(pos).url));

        if(fileKey.exists()){
            try
            {
                File canonicalFile = fileKey.getCanonicalFile();
                if (!canonicalFile.delete()) {
                    return;
                }
                c.dbHelper.open();
                c.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                Toast.makeText(c.context,"File Deleted Successfully", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(c.context, UPTwoListActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                c.context.startActivity(in);
                MyApplication.instance.showInterstitialAd((Activity) c.context);

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reached through default, so any kind outside 0 to 18 ends here. The cast to
     * SubjectListAdapter then decides whether the click can work.
     */
    private void openBengalTwoListItem() {
        westbengal.SubjectListAdapter c = (westbengal.SubjectListAdapter) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.bengalListKind = "" + "Twolist";
            AppConstants.bengalFolderName =c.formatText(c.items.get(pos).url);
            AppConstants.bengalTitle=c.items.get(pos).subject;

            // bengalOpenPath is bengalBaseDir and the formatted name joined by "/", the same
            // folder the download branch creates under the cache.
            AppConstants.bengalOpenPath=AppConstants.bengalBaseDir+"/"+AppConstants.bengalFolderName;
            in = new Intent(c.context,WESTBENGALDownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.bengalListKind="" + "Twolist";
            AppConstants.bengalFolderName =c.items.get(pos).url;
            AppConstants.bengalId=c.items.get(pos).id;
            AppConstants.bengalTitle=c.items.get(pos).subject;


            in = new Intent(c.context, WESTBENGALDownloadPdf.class);
        }

        // In every open-or-download handler, the flag, the start and the ad call run after either
        // branch.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);
    }

    /**
     * Handles kind 18 for Bengal solution rows, tagged "Threelist" and titled from chapter.
     */
    private void openBengalThreeListItem() {
        westbengal.WestBengalSolutionAdapter c = (westbengal.WestBengalSolutionAdapter) adapter;
        int pos = position;
        Intent in=null;
        if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.bengalListKind = "" + "Threelist";
            AppConstants.bengalFolderName =c.formatText(c.items.get(pos).url);
            AppConstants.bengalTitle=c.items.get(pos).chapter;

            AppConstants.bengalOpenPath=AppConstants.bengalBaseDir+"/"+AppConstants.bengalFolderName;
            in = new Intent(c.context,WESTBENGALDownloadOpenActivity.class);

        }else {

            File sdCardDirectory = new File(c.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/");  //external cache path
            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();        //if path doesn,t exists then this line make dir on given path from application folder...

            AppConstants.bengalListKind="" + "Threelist";
            AppConstants.bengalFolderName =c.items.get(pos).url;
            // bengalId is set only here; the open branch leaves it unchanged.
            AppConstants.bengalId=c.items.get(pos).id;
            AppConstants.bengalTitle=c.items.get(pos).chapter;


            in = new Intent(c.context, WESTBENGALDownloadPdf.class);
        }

        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.context.startActivity(in);
        MyApplication.instance.showInterstitialAd((Activity) c.context);
    }

}
