/*
 * Handles a tap on a row in a chapter, solution or syllabus list by dispatching on an action code
 * to one handler per board and list layout. Each handler casts the stored adapter to the concrete
 * type for that code and reads the row at the stored position. Five handlers delete a cached PDF,
 * reset the row's fav column to "0" and start the list activity again; fourteen use the row's fav
 * flag to choose between opening a saved file and starting a download; eleven always start a
 * download. Handlers that open or download pass the row's file name, id, title and list type
 * through static fields on AppConstants, IcseConstants or NcertState, not intent extras, so each
 * click overwrites what the previous click wrote. The success path of every handler ends by asking
 * MyApplication.instance to show an interstitial ad.
 */
package app.download2;

import app.clicklisteners.ChapterDbOpener;

import app.ads.AdHelper;
import icse.IcseConstants;
import app.ads.AdViewUtils;
import app.clicklisteners.ChapterDbOpener;
import app.chapters.ChapterListAdapter;
import app.chapters.ChapterListAdapterB;
import app.chapters.ChapterListAdapterC;
import app.adapter.ChapterAdapter;
import app.adapter.ChapterAdapterB;
import app.adapter.ChapterAdapterC;
import app.chapter.list.ChapterTextAdapter;
import chapter.ChapterCodeAdapter;
import chapter.ChapterTitleAdapter;
import chhattisgarh.ChhattisgarhThreeListAdapter;
import chhattisgarh.ChhattisgarhTwoListAdapter;
import gseb.GsebThreeListAdapter;
import gseb.GsebTwoListAdapter;
import haryana.HaryanaThreeListAdapter;
import haryana.HaryanaTwoListAdapter;
import icse.IcseThreeListAdapter;
import icse.IcseTwoListAdapter;
import karnataka.KarnatakaListAdapter;
import karnataka.KarnatakaTwoListAdapter;
import kerala.KeralaThreeListAdapter;
import kerala.KeralaTwoListAdapter;
import maharashtra.MaharashtraThreeListAdapter;
import maharashtra.MaharashtraTwoListAdapter;
import state.NcertState;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEFourListActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSETwoListActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadOpenTwoActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import book.BookFourListAdapter;
import book.BookSyllabusAdapter;
import book.BookThreeListAdapter;
import constants.AppConstants;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * One instance is bound to one row: it keeps the adapter, the row index and an action code fixed
 * at construction. The action code must match the adapter's concrete class, because each handler
 * casts without checking. For example, code 9 with a GsebTwoListAdapter throws ClassCastException
 * on the first line of openCbsePdfTwoList.
 */
public final class DownloadClickListener2 implements View.OnClickListener {

    /**
     * Held as the base type and cast inside each handler; the handler reads context, items and,
     * for the delete flows, dbHelper from the concrete adapter.
     */
    public final BaseAdapter adapter;
    /**
     * Index into the adapter's items list. It is captured when the listener is created, so if the
     * list shrinks before the click, items.get throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Codes 0 to 28 each name one handler; any other value, including negatives, falls to the
     * NCERT handler.
     */
    public final int action;

    // action selects which adapter type this listener serves
    @Override
    public final void onClick(View view) {
        // Every case returns right after its handler, so exactly one handler runs per click. Codes
        // come in groups per board: for example 7, 8 and 9 are the CBSE four-, three- and two-list
        // delete flows, and 12, 13 and 14 are the GATE four-, three- and two-list flows.
        switch (this.action) {
            case 0:
                openAndhraPdfThreeList();
                return;
            case 1:
                openAndhraPdfTwoList();
                return;
            case 2:
                openBiharPdfThreeList();
                return;
            case 3:
                openBiharPdfTwoList();
                return;
            case 4:
                openBookPdfFourList();
                return;
            case 5:
                openBookPdfThreeList();
                return;
            case 6:
                openBookPdfTwoList();
                return;
            case 7:
                openCbsePdfFourList();
                return;
            case 8:
                openCbsePdfThreeList();
                return;
            case 9:
                openCbsePdfTwoList();
                return;
            case 10:
                openChhattisgarhPdfOpen();
                return;
            case 11:
                openChhattisgarhPdfTwoList();
                return;
            case 12:
                openGatePdfFourList();
                return;
            case 13:
                openGatePdfThreeList();
                return;
            case 14:
                openGatePdfTwoList();
                return;
            case 15:
                openGsebPdfThreeList();
                return;
            case 16:
                openGsebPdfTwoList();
                return;
            case 17:
                openHaryanaPdfOpen();
                return;
            case 18:
                openHaryanaPdfTwoList();
                return;
            case 19:
                openIcsePdfOpen();
                return;
            case 20:
                openIcsePdfTwoList();
                return;
            case 21:
                openKarnatakaPdfThreeList();
                return;
            case 22:
                openKarnatakaPdfTwoList();
                return;
            case 23:
                openKeralaPdfOpen();
                return;
            case 24:
                openKeralaPdfTwoList();
                return;
            case 25:
                openMadhyaPdfThreeList();
                return;
            case 26:
                openMadhyaPdfTwoList();
                return;
            case 27:
                openMaharashtraPdfOpen();
                return;
            case 28:
                openMaharashtraPdfTwoList();
                return;
            default:
                openNcertPdfFourList();
                return;
        }
    }

    /**
     * Stores the three values only; no cast or bounds check happens here, so a wrong adapter or
     * position surfaces only when the view is clicked.
     */
    public DownloadClickListener2(BaseAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Deletes this row's cached PDF and clears its fav mark in the solution table. Nothing happens
     * when the file is absent: no toast, no database write and no relaunch.
     */
    private final void openAndhraPdfThreeList() {
        app.download2.AndhraThreeListAdapter andhraThreeListAdapter = (app.download2.AndhraThreeListAdapter) this.adapter;
        int i = this.position;
        Objects.requireNonNull(andhraThreeListAdapter);
        // Builds the cache path. With andhraFolder "maths" and a formatted name "ch1.pdf", the
        // child string is "/maths/ch1.pdf", which File resolves under the external cache
        // directory. If getExternalCacheDir returns null, File treats the child as a path from the
        // filesystem root.
        File file = new File(andhraThreeListAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/").append(AppConstants.andhraFolder).append("/").append(andhraThreeListAdapter.formatText(andhraThreeListAdapter.items.get(i).url)).toString());
        // The existence check decides the whole flow, so a row whose fav is set but whose file is
        // gone is not touched.
        if(file.exists()) {
            try {
                // Deletion goes through the canonical form of the path, and getCanonicalFile is
                // the call that can throw the IOException caught below.
                file.getCanonicalFile().delete();
                // The helper is opened before its db field is used for the update.
                andhraThreeListAdapter.dbHelper.open();
                ChapterDbOpener databaseHelper = andhraThreeListAdapter.dbHelper;
                String id = andhraThreeListAdapter.items.get(i).id;
                Objects.requireNonNull(databaseHelper);
                // Bind arguments follow placeholder order: "0" fills fav and the row id fills the
                // WHERE clause. For id "42" the statement sets fav to 0 on the solution row with
                // id 42.
                String[] args = {"0", id};
                databaseHelper.db.execSQL("update solution set fav = ? where id = ?", args);
                Toast.makeText(andhraThreeListAdapter.context, "File Deleted Successfully", 0).show();
                // The list activity is started again only after the file is removed and the row
                // updated, so the new screen comes after both changes.
                Intent intent = new Intent(andhraThreeListAdapter.context, ANDHRAThreeListActivity.class);
                intent.addFlags(65536);
                andhraThreeListAdapter.context.startActivity(intent);
                // The context is cast to Activity for the ad; a non-Activity context would throw
                // ClassCastException here, after the delete and update have already happened.
                MyApplication.instance.showInterstitialAd((Activity) andhraThreeListAdapter.context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same delete flow as the Andhra three-list handler, but the fav reset targets the syllabus
     * table and ANDHRATwoListActivity is started afterwards.
     */
    private final void openAndhraPdfTwoList() {
        app.download2.AndhraTwoListAdapter andhraTwoListAdapter = (app.download2.AndhraTwoListAdapter) this.adapter;
        int i = this.position;
        int defaultType = app.download2.AndhraTwoListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(andhraTwoListAdapter);
        // Path is the cache directory plus "/" + andhraFolder + "/" + the formatted url, the same
        // form as in the three-list handler, so both lists map one url to the same cached file.
        File file = new File(andhraTwoListAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/").append(AppConstants.andhraFolder).append("/").append(andhraTwoListAdapter.formatText(andhraTwoListAdapter.items.get(i).url)).toString());
        if(file.exists()) {
            try {
                file.getCanonicalFile().delete();
                andhraTwoListAdapter.dbHelper.open();
                ChapterDbOpener databaseHelper = andhraTwoListAdapter.dbHelper;
                String id = andhraTwoListAdapter.items.get(i).id;
                Objects.requireNonNull(databaseHelper);
                String[] args = {"0", id};
                // The syllabus table is updated here, while the three-list handler updates
                // solution; the id is matched only within this table.
                databaseHelper.db.execSQL("update syllabus set fav = ? where id = ?", args);
                Toast.makeText(andhraTwoListAdapter.context, "File Deleted Successfully", 0).show();
                Intent intent = new Intent(andhraTwoListAdapter.context, ANDHRATwoListActivity.class);
                intent.addFlags(65536);
                andhraTwoListAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) andhraTwoListAdapter.context);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The row's fav field picks the branch: the value "1" (any case) opens the saved file,
     * and anything else starts a download. A null fav value throws NullPointerException.
     * The intent carries no extras, so the static fields in BoardConstants set in either branch
     * are the only per-click data handed over.
     */
    private final void openBiharPdfThreeList() {
        ChapterTitleAdapter chapterTitleAdapter = (ChapterTitleAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // Comparison ignores case, so "1" is the only value that opens; "0", "", "true" or "11"
        // all start a download.
        if (chapterTitleAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.biharListType = "Threelist";
            // The open branch stores the formatted url as the file name, while the download branch
            // stores the raw url, so the two activities receive different forms of the same field.
            AppConstants.biharFileName = chapterTitleAdapter.formatText(chapterTitleAdapter.items.get(i).url);
            AppConstants.biharTitle = chapterTitleAdapter.items.get(i).chapter;
            // biharFullPath is relative, for example "bihar/ch1.pdf" for folder "bihar" and name
            // "ch1.pdf"; it carries no cache directory prefix.
            AppConstants.biharFullPath = AppConstants.biharFolder + "/" + AppConstants.biharFileName;
            intent = new Intent(chapterTitleAdapter.context, BIHARDownloadOpenActivity.class);
        } else {
            // Makes sure the board folder exists under the cache directory before the download
            // screen is started; mkdirs also creates missing parents.
            File file = new File(chapterTitleAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.biharFolder, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.biharListType = "Threelist";
            AppConstants.biharFileName = chapterTitleAdapter.items.get(i).url;
            // biharId is written only on the download path, so after an open it still holds the id
            // from the last download click.
            AppConstants.biharId = chapterTitleAdapter.items.get(i).id;
            AppConstants.biharTitle = chapterTitleAdapter.items.get(i).chapter;
            intent = new Intent(chapterTitleAdapter.context, BIHARDownloadPdf.class);
        }

        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(67108864);
        chapterTitleAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) chapterTitleAdapter.context);
    }

    /**
     * Same open-or-download flow as the three-list handler, but with list type "Twolist" and the
     * row's subject, not its chapter, copied into biharTitle.
     */
    private final void openBiharPdfTwoList() {
        ChapterCodeAdapter chapterCodeAdapter = (ChapterCodeAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // Same case-insensitive "1" test as the three-list handler; a ChapterCodeAdapter row with
        // a null fav throws before any field is written.
        if (chapterCodeAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.biharListType = "Twolist";
            AppConstants.biharFileName = chapterCodeAdapter.formatText(chapterCodeAdapter.items.get(i).url);
            AppConstants.biharTitle = chapterCodeAdapter.items.get(i).subject;
            // Built from the formatted name just stored, so biharFileName must be set before this
            // line.
            AppConstants.biharFullPath = AppConstants.biharFolder + "/" + AppConstants.biharFileName;
            intent = new Intent(chapterCodeAdapter.context, BIHARDownloadOpenActivity.class);
        } else {
            // The folder string is the same as in the three-list handler, so both Bihar lists
            // share one cache folder.
            File file = new File(chapterCodeAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.biharFolder, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.biharListType = "Twolist";
            AppConstants.biharFileName = chapterCodeAdapter.items.get(i).url;
            // As in the three-list handler, only the download branch updates biharId.
            AppConstants.biharId = chapterCodeAdapter.items.get(i).id;
            AppConstants.biharTitle = chapterCodeAdapter.items.get(i).subject;
            intent = new Intent(chapterCodeAdapter.context, BIHARDownloadPdf.class);
        }

        intent.setFlags(67108864);
        chapterCodeAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) chapterCodeAdapter.context);
    }

    /**
     * Book rows have no fav check, so every click goes to BookDownloadPdf. Any exception
     * inside the try, from the list lookup to the ad call after startActivity, ends in the same
     * toast. That means the toast can appear even though the activity was launched.
     */
    private final void openBookPdfFourList() {
        // The four-list uses chapter as the title, matching the three-list, while the two-list
        // uses subject.
        BookFourListAdapter bookFourListAdapter = (BookFourListAdapter) this.adapter;
        int i = this.position;
        int defaultType = BookFourListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(bookFourListAdapter);
        try {
            // The folder comes from AppConstants.selectedBookPath, which must hold the chosen
            // book's folder before this click; it is read at click time, not when the listener is
            // created.
            File file = new File(bookFourListAdapter.context.getExternalCacheDir(), "/" + AppConstants.selectedBookPath + "/");
            boolean exists = file.exists();
            if (!exists) {
                file.mkdirs();
            }
            // List type strings are case-sensitive values: "fourlist" here, "Threelist" and
            // "Twolist" in the other book handlers.
            AppConstants.bookListType = "fourlist";
            // The raw url is stored as the file name; no formatText call happens in the book
            // handlers.
            AppConstants.bookFileName = bookFourListAdapter.items.get(i).url;
            AppConstants.bookId = bookFourListAdapter.items.get(i).id;
            AppConstants.bookTitle = bookFourListAdapter.items.get(i).chapter;
            Intent intent = new Intent(bookFourListAdapter.context, BookDownloadPdf.class);
            intent.setFlags(67108864);
            bookFourListAdapter.context.startActivity(intent);
            // Because the ad call sits inside the try, a failure there also lands in the catch
            // below.
            MyApplication.instance.showInterstitialAd((Activity) bookFourListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(bookFourListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same always-download flow as the four-list handler, writing list type "Threelist" and the
     * row's chapter as bookTitle.
     */
    private final void openBookPdfThreeList() {
        BookThreeListAdapter bookThreeListAdapter = (BookThreeListAdapter) this.adapter;
        int i = this.position;
        int defaultType = BookThreeListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(bookThreeListAdapter);
        try {
            // Shares selectedBookPath with the other book handlers, so all three book layouts
            // download into one folder.
            File file = new File(bookThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.selectedBookPath + "/");
            boolean exists = file.exists();
            if (!exists) {
                file.mkdirs();
            }
            AppConstants.bookListType = "Threelist";
            AppConstants.bookFileName = bookThreeListAdapter.items.get(i).url;
            AppConstants.bookId = bookThreeListAdapter.items.get(i).id;
            AppConstants.bookTitle = bookThreeListAdapter.items.get(i).chapter;
            Intent intent = new Intent(bookThreeListAdapter.context, BookDownloadPdf.class);
            intent.setFlags(67108864);
            bookThreeListAdapter.context.startActivity(intent);
            // The cast to Activity is inside the try, so a non-Activity context gives the
            // download-failure toast instead of a crash.
            MyApplication.instance.showInterstitialAd((Activity) bookThreeListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(bookThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow on BookSyllabusAdapter, but its rows supply subject rather than chapter for bookTitle.
     */
    private final void openBookPdfTwoList() {
        BookSyllabusAdapter bookSyllabusAdapter = (BookSyllabusAdapter) this.adapter;
        int i = this.position;
        int defaultType = BookSyllabusAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(bookSyllabusAdapter);
        try {
            // Same folder as the other book handlers; mkdirs creates it on the first click.
            File file = new File(bookSyllabusAdapter.context.getExternalCacheDir(), "/" + AppConstants.selectedBookPath + "/");
            boolean exists = file.exists();
            if (!exists) {
                file.mkdirs();
            }
            // "Twolist" marks the syllabus layout for BookDownloadPdf through the shared
            // bookListType field.
            AppConstants.bookListType = "Twolist";
            AppConstants.bookFileName = bookSyllabusAdapter.items.get(i).url;
            AppConstants.bookId = bookSyllabusAdapter.items.get(i).id;
            AppConstants.bookTitle = bookSyllabusAdapter.items.get(i).subject;
            Intent intent = new Intent(bookSyllabusAdapter.context, BookDownloadPdf.class);
            intent.setFlags(67108864);
            bookSyllabusAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) bookSyllabusAdapter.context);

        } catch (Exception e) {
            Toast.makeText(bookSyllabusAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delete flow like the Andhra handlers. The path uses cbseCategoryPath and convertPath, the fav
     * reset goes to the data table, and CBSEFourListActivity is started again. When no file
     * exists, nothing happens.
     */
    private final void openCbsePdfFourList() {
        ChapterListAdapter chapterListAdapter = (ChapterListAdapter) this.adapter;
        int i = this.position;
        int defaultType = ChapterListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(chapterListAdapter);
        // Path is "/" + cbseCategoryPath + "/" + the formatted url under the cache directory; the
        // CBSE path value decides which category's file is removed.
        File file = new File(chapterListAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/").append(AppConstants.cbseCategoryPath).append("/").append(chapterListAdapter.formatText(chapterListAdapter.items.get(i).url)).toString());
        if(file.exists()) {
            try {
                file.getCanonicalFile().delete();
                // The helper is opened on every delete click before the update runs.
                chapterListAdapter.dbHelper.open();
                ChapterDbOpener chapterDatabaseHelper = chapterListAdapter.dbHelper;
                String id = chapterListAdapter.items.get(i).id;
                Objects.requireNonNull(chapterDatabaseHelper);
                String[] args = {"0", id};
                // The data table holds the four-list rows; the three-list and two-list handlers
                // update solution and syllabus instead.
                chapterDatabaseHelper.db.execSQL("update data set fav = ? where id = ?", args);
                Toast.makeText(chapterListAdapter.context, "File Deleted Successfully", 0).show();
                Intent intent = new Intent(chapterListAdapter.context, CBSEFourListActivity.class);
                intent.addFlags(65536);
                chapterListAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) chapterListAdapter.context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the cached file for a CBSE three-list row, clears fav in the solution table and
     * starts CBSEThreeListActivity again. Nothing happens when the file is absent.
     */
    private final void openCbsePdfThreeList() {
        ChapterListAdapterB chapterListAdapterB = (ChapterListAdapterB) this.adapter;
        int i = this.position;
        int defaultType = ChapterListAdapterB.DEFAULT_TYPE;
        Objects.requireNonNull(chapterListAdapterB);

        // Uses cbseCategoryPath like the four-list handler, so all CBSE layouts share one cache
        // folder and differ only by file name.
        File file = new File(chapterListAdapterB.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/").append(AppConstants.cbseCategoryPath).append("/").append(chapterListAdapterB.formatText(chapterListAdapterB.items.get(i).url)).toString());
        if(file.exists()) {
            try {
                file.getCanonicalFile().delete();
                chapterListAdapterB.dbHelper.open();
                ChapterDbOpener chapterDatabaseHelper = chapterListAdapterB.dbHelper;
                String id = chapterListAdapterB.items.get(i).id;
                Objects.requireNonNull(chapterDatabaseHelper);
                String[] args = {"0", id};
                // Bind order is fav value first, then id, matching the two placeholders.
                chapterDatabaseHelper.db.execSQL("update solution set fav = ? where id = ?", args);
                Toast.makeText(chapterListAdapterB.context, "File Deleted Successfully", 0).show();
                Intent intent = new Intent(chapterListAdapterB.context, CBSEThreeListActivity.class);
                intent.addFlags(65536);
                chapterListAdapterB.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) chapterListAdapterB.context);

                 } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the cached file for a CBSE two-list row, clears fav in the syllabus table and starts
     * CBSETwoListActivity again. Nothing happens when the file is absent.
     */
    private final void openCbsePdfTwoList() {
        ChapterListAdapterC chapterListAdapterC = (ChapterListAdapterC) this.adapter;
        int i = this.position;
        int defaultType = ChapterListAdapterC.DEFAULT_TYPE;
        Objects.requireNonNull(chapterListAdapterC);
        File file = new File(chapterListAdapterC.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/").append(AppConstants.cbseCategoryPath).append("/").append(chapterListAdapterC.formatText(chapterListAdapterC.items.get(i).url)).toString());
        if (file.exists()) {
            try {
                // Runs before the database update, so if the update throws, the file is already
                // gone.
                file.getCanonicalFile().delete();
                chapterListAdapterC.dbHelper.open();
                ChapterDbOpener chapterDatabaseHelper = chapterListAdapterC.dbHelper;
                String id = chapterListAdapterC.items.get(i).id;
                Objects.requireNonNull(chapterDatabaseHelper);
                String[] args = {"0", id};
                // Updates syllabus, the same table the Andhra two-list handler writes.
                chapterDatabaseHelper.db.execSQL("update syllabus set fav = ? where id = ?", args);
                Toast.makeText(chapterListAdapterC.context, "File Deleted Successfully", 0).show();
                Intent intent = new Intent(chapterListAdapterC.context, CBSETwoListActivity.class);
                intent.addFlags(65536);
                chapterListAdapterC.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) chapterListAdapterC.context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Open-or-download like the Bihar handlers. A fav "1" row opens
     * CHHATTISGARHDownloadOpenActivity; any other row goes to CHHATTISGARHDownloadPdf. List type
     * "Threelist" is set in both branches.
     */
    private final void openChhattisgarhPdfOpen() {
        ChhattisgarhThreeListAdapter chhattisgarhThreeListAdapter = (ChhattisgarhThreeListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // A null fav on the row throws NullPointerException before any Chhattisgarh field is set.
        if (chhattisgarhThreeListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.chhattisgarhListType = "Threelist";
            AppConstants.chhattisgarhFileName = chhattisgarhThreeListAdapter.formatText(chhattisgarhThreeListAdapter.items.get(i).url);
            // The row field is named chepter in this adapter; it supplies the title in both
            // branches.
            AppConstants.chhattisgarhTitle = chhattisgarhThreeListAdapter.items.get(i).chepter;
            // Relative path "folder/formatted name", for example "cg/ch1.pdf"; no cache directory
            // prefix is added.
            AppConstants.chhattisgarhFullPath = AppConstants.chhattisgarhFolder + "/" + AppConstants.chhattisgarhFileName;
            intent = new Intent(chhattisgarhThreeListAdapter.context, CHHATTISGARHDownloadOpenActivity.class);
        } else {
            // Folder creation happens only on the download path; the open path assumes the folder
            // and file already exist.
            File file = new File(chhattisgarhThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.chhattisgarhFolder, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.chhattisgarhListType = "Threelist";
            AppConstants.chhattisgarhFileName = chhattisgarhThreeListAdapter.items.get(i).url;
            // Only the download branch sets chhattisgarhId; after an open it keeps the previous
            // download's id.
            AppConstants.chhattisgarhId = chhattisgarhThreeListAdapter.items.get(i).id;
            AppConstants.chhattisgarhTitle = chhattisgarhThreeListAdapter.items.get(i).chepter;
            intent = new Intent(chhattisgarhThreeListAdapter.context, CHHATTISGARHDownloadPdf.class);
        }

        intent.setFlags(67108864);
        chhattisgarhThreeListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) chhattisgarhThreeListAdapter.context);
    }

    /**
     * Same flow as the Chhattisgarh three-list handler, but with list type "Twolist" and the row's
     * subject copied into chhattisgarhTitle.
     */
    private final void openChhattisgarhPdfTwoList() {
        ChhattisgarhTwoListAdapter chhattisgarhTwoListAdapter = (ChhattisgarhTwoListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // Same case-insensitive fav test; only "1" opens the saved file.
        if (chhattisgarhTwoListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.chhattisgarhListType = "Twolist";
            AppConstants.chhattisgarhFileName = chhattisgarhTwoListAdapter.formatText(chhattisgarhTwoListAdapter.items.get(i).url);
            AppConstants.chhattisgarhTitle = chhattisgarhTwoListAdapter.items.get(i).subject;
            // Must follow the file name assignment above, since it concatenates the value just
            // stored.
            AppConstants.chhattisgarhFullPath = AppConstants.chhattisgarhFolder + "/" + AppConstants.chhattisgarhFileName;
            intent = new Intent(chhattisgarhTwoListAdapter.context, CHHATTISGARHDownloadOpenActivity.class);
        } else {
            File file = new File(chhattisgarhTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.chhattisgarhFolder, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.chhattisgarhListType = "Twolist";
            AppConstants.chhattisgarhFileName = chhattisgarhTwoListAdapter.items.get(i).url;
            // Id is written only when downloading, as in the three-list handler.
            AppConstants.chhattisgarhId = chhattisgarhTwoListAdapter.items.get(i).id;
            AppConstants.chhattisgarhTitle = chhattisgarhTwoListAdapter.items.get(i).subject;
            intent = new Intent(chhattisgarhTwoListAdapter.context, CHHATTISGARHDownloadPdf.class);
        }

        intent.setFlags(67108864);
        chhattisgarhTwoListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) chhattisgarhTwoListAdapter.context);
    }

    /**
     * Open-or-download like the Bihar handlers: fav "1" opens GateDownloadOpenTwoActivity with
     * gateFilePath built from gateBranch; anything else creates the branch folder and starts
     * GateDownloadPdf. List type "fourlist" is set in both branches.
     */
    private final void openGatePdfFourList() {
        ChapterAdapter chapterAdapter = (ChapterAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        if (chapterAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.gateListType = "fourlist";
            AppConstants.gateFileName = chapterAdapter.formatText(chapterAdapter.items.get(i).url);
            AppConstants.gateTitle = chapterAdapter.items.get(i).chapter;
            // gateBranch is the folder for GATE files, so with branch "cse" and name "ch1.pdf" the
            // path is "cse/ch1.pdf".
            AppConstants.gateFilePath = AppConstants.gateBranch + "/" + AppConstants.gateFileName;
            intent = new Intent(chapterAdapter.context, GateDownloadOpenTwoActivity.class);
        } else {
            File file = new File(chapterAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gateBranch, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.gateListType = "fourlist";
            AppConstants.gateFileName = chapterAdapter.items.get(i).url;
            // gateId is set only on the download path.
            AppConstants.gateId = chapterAdapter.items.get(i).id;
            AppConstants.gateTitle = chapterAdapter.items.get(i).chapter;
            intent = new Intent(chapterAdapter.context, GateDownloadPdf.class);
        }

        intent.setFlags(67108864);
        chapterAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) chapterAdapter.context);
    }

    /**
     * Unlike the four-list handler, this one has no fav check and always starts GateDownloadPdf,
     * reporting any exception with a toast.
     */
    private final void openGatePdfThreeList() {
        ChapterAdapterB chapterAdapterB = (ChapterAdapterB) this.adapter;
        int i = this.position;
        int defaultType = ChapterAdapterB.DEFAULT_TYPE;
        Objects.requireNonNull(chapterAdapterB);

        try {
            // Same gateBranch folder as the four-list handler, so all GATE layouts share one cache
            // folder.
            File file = new File(chapterAdapterB.context.getExternalCacheDir(), "/" + AppConstants.gateBranch + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // "Threelist" marks this layout; the four-list uses lowercase "fourlist".
            AppConstants.gateListType = "Threelist";
            AppConstants.gateFileName = chapterAdapterB.items.get(i).url;
            AppConstants.gateId = chapterAdapterB.items.get(i).id;
            AppConstants.gateTitle = chapterAdapterB.items.get(i).chapter;
            Intent intent = new Intent(chapterAdapterB.context, GateDownloadPdf.class);
            intent.setFlags(67108864);
            chapterAdapterB.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) chapterAdapterB.context);

        } catch (Exception e) {
            Toast.makeText(chapterAdapterB.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always-download flow for the GATE two-list, with subject rather than chapter in gateTitle.
     */
    private final void openGatePdfTwoList() {
        ChapterAdapterC chapterAdapterC = (ChapterAdapterC) this.adapter;
        int i = this.position;
        int defaultType = ChapterAdapterC.DEFAULT_TYPE;
        Objects.requireNonNull(chapterAdapterC);

        try {
            File file = new File(chapterAdapterC.context.getExternalCacheDir(), "/" + AppConstants.gateBranch + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.gateListType = "Twolist";
            AppConstants.gateFileName = chapterAdapterC.items.get(i).url;
            AppConstants.gateId = chapterAdapterC.items.get(i).id;
            // Subject is used as the title because two-list rows are identified by subject.
            AppConstants.gateTitle = chapterAdapterC.items.get(i).subject;
            Intent intent = new Intent(chapterAdapterC.context, GateDownloadPdf.class);
            intent.setFlags(67108864);
            chapterAdapterC.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) chapterAdapterC.context);

        } catch (Exception e) {
            Toast.makeText(chapterAdapterC.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always starts GSEBDownloadPdf, with no fav check; folder creation, field writes, launch and
     * ad all sit inside one try.
     */
    final private void openGsebPdfThreeList() {
        GsebThreeListAdapter gsebThreeListAdapter = (GsebThreeListAdapter) this.adapter;
        int i = this.position;
        int defaultType = GsebThreeListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(gsebThreeListAdapter);

        try {
            // The gsebFolder directory is created under the cache directory if missing, before the
            // download screen starts.
            File file = new File(gsebThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.gsebFolder + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.gsebListType = "Threelist";
            // Stores the raw url; the GSEB handlers never call formatText.
            AppConstants.gsebFileName = gsebThreeListAdapter.items.get(i).url;
            AppConstants.gsebId = gsebThreeListAdapter.items.get(i).id;
            AppConstants.gsebTitle = gsebThreeListAdapter.items.get(i).chapter;
            Intent intent = new Intent(gsebThreeListAdapter.context, GSEBDownloadPdf.class);
            intent.setFlags(67108864);
            gsebThreeListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) gsebThreeListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(gsebThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the GSEB three-list handler, with list type "Twolist" and the row's subject in gsebTitle.
     */
    final private void openGsebPdfTwoList() {
        GsebTwoListAdapter gsebTwoListAdapter = (GsebTwoListAdapter) this.adapter;
        int i = this.position;
        int defaultType = GsebTwoListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(gsebTwoListAdapter);


        try {
            // Same folder as the three-list handler.
            File file = new File(gsebTwoListAdapter.context.getExternalCacheDir(), "/" + AppConstants.gsebFolder + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.gsebListType = "Twolist";
            AppConstants.gsebFileName = gsebTwoListAdapter.items.get(i).url;
            AppConstants.gsebId = gsebTwoListAdapter.items.get(i).id;
            AppConstants.gsebTitle = gsebTwoListAdapter.items.get(i).subject;
            Intent intent = new Intent(gsebTwoListAdapter.context, GSEBDownloadPdf.class);
            intent.setFlags(67108864);
            gsebTwoListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) gsebTwoListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(gsebTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Open-or-download keyed on the row field favorite rather than fav. The open branch sets
     * haryanaFilePath from haryanaPath; the download branch creates the folder and sets haryanaId.
     * List type "Threelist" is written in both branches.
     */
    private final void openHaryanaPdfOpen() {
        HaryanaThreeListAdapter haryanaThreeListAdapter = (HaryanaThreeListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // Case-insensitive "1" opens; a null favorite throws before any field is written.
        if (haryanaThreeListAdapter.items.get(i).favorite.equalsIgnoreCase("1")) {
            AppConstants.haryanaFileName = haryanaThreeListAdapter.formatText(haryanaThreeListAdapter.items.get(i).url);
            AppConstants.haryanaTitle = haryanaThreeListAdapter.items.get(i).chapter;
            AppConstants.haryanaListType = "Threelist";
            // Relative path built from haryanaPath and the formatted name, for example
            // "hr/ch1.pdf".
            AppConstants.haryanaFilePath = AppConstants.haryanaPath + "/" + AppConstants.haryanaFileName;
            intent = new Intent(haryanaThreeListAdapter.context, HARYANADownloadOpenActivity.class);
        } else {
            File file = new File(haryanaThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.haryanaPath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.haryanaListType = "Threelist";
            AppConstants.haryanaFileName = haryanaThreeListAdapter.items.get(i).url;
            // Only the download branch records the row id.
            AppConstants.haryanaId = haryanaThreeListAdapter.items.get(i).id;
            AppConstants.haryanaTitle = haryanaThreeListAdapter.items.get(i).chapter;
            intent = new Intent(haryanaThreeListAdapter.context, HARYANADownloadPdf.class);
        }

        intent.setFlags(67108864);
        haryanaThreeListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) haryanaThreeListAdapter.context);
    }

    /**
     * Same flow as the Haryana three-list handler, with list type "Twolist" and the row's subject
     * as haryanaTitle.
     */
    private final void openHaryanaPdfTwoList() {
        HaryanaTwoListAdapter haryanaTwoListAdapter = (HaryanaTwoListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        if (haryanaTwoListAdapter.items.get(i).favorite.equalsIgnoreCase("1")) {
            AppConstants.haryanaFileName = haryanaTwoListAdapter.formatText(haryanaTwoListAdapter.items.get(i).url);
            // Subject, not chapter, supplies the title for two-list rows.
            AppConstants.haryanaTitle = haryanaTwoListAdapter.items.get(i).subject;
            AppConstants.haryanaListType = "Twolist";
            AppConstants.haryanaFilePath = AppConstants.haryanaPath + "/" + AppConstants.haryanaFileName;
            intent = new Intent(haryanaTwoListAdapter.context, HARYANADownloadOpenActivity.class);
        } else {
            File file = new File(haryanaTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.haryanaPath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.haryanaListType = "Twolist";
            AppConstants.haryanaFileName = haryanaTwoListAdapter.items.get(i).url;
            // haryanaId changes only on the download path.
            AppConstants.haryanaId = haryanaTwoListAdapter.items.get(i).id;
            AppConstants.haryanaTitle = haryanaTwoListAdapter.items.get(i).subject;
            intent = new Intent(haryanaTwoListAdapter.context, HARYANADownloadPdf.class);
        }

        intent.setFlags(67108864);
        haryanaTwoListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) haryanaTwoListAdapter.context);
    }

    /**
     * The state here lives in IcseConstants, not AppConstants. As with Haryana, the open branch
     * sets icseListType but leaves icseId unchanged.
     */
    private final void openIcsePdfOpen() {
        IcseThreeListAdapter icseThreeListAdapter = (IcseThreeListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // Case-insensitive test on fav; any value other than "1" downloads.
        if (icseThreeListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            IcseConstants.icseFileName = icseThreeListAdapter.formatText(icseThreeListAdapter.items.get(i).url);
            IcseConstants.icseExtra = icseThreeListAdapter.items.get(i).chapter;
            IcseConstants.icseListType = "Threelist";
            // icsePath serves both as this relative path's folder and as the folder created in the
            // download branch.
            IcseConstants.icseFilePath = IcseConstants.icsePath + "/" + IcseConstants.icseFileName;
            intent = new Intent(icseThreeListAdapter.context, ICSEDownloadOpenActivity.class);
        } else {
            File file = new File(icseThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), IcseConstants.icsePath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            IcseConstants.icseListType = "Threelist";
            IcseConstants.icseFileName = icseThreeListAdapter.items.get(i).url;
            // The ICSE row exposes its id as entryID, copied into icseId.
            IcseConstants.icseId = icseThreeListAdapter.items.get(i).entryID;
            IcseConstants.icseExtra = icseThreeListAdapter.items.get(i).chapter;
            intent = new Intent(icseThreeListAdapter.context, ICSEDownloadPdf.class);
        }

        intent.setFlags(67108864);
        icseThreeListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) icseThreeListAdapter.context);
    }

    /**
     * Same as the ICSE three-list handler, with list type "Twolist" and the row's subject in icseExtra.
     */
    private final void openIcsePdfTwoList() {
        IcseTwoListAdapter icseTwoListAdapter = (IcseTwoListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        if (icseTwoListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            // The formatted url is stored on the open path, the raw url on the download path.
            IcseConstants.icseFileName = icseTwoListAdapter.formatText(icseTwoListAdapter.items.get(i).url);
            IcseConstants.icseExtra = icseTwoListAdapter.items.get(i).subject;
            IcseConstants.icseListType = "Twolist";
            IcseConstants.icseFilePath = IcseConstants.icsePath + "/" + IcseConstants.icseFileName;
            intent = new Intent(icseTwoListAdapter.context, ICSEDownloadOpenActivity.class);
        } else {
            File file = new File(icseTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), IcseConstants.icsePath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            IcseConstants.icseListType = "Twolist";
            IcseConstants.icseFileName = icseTwoListAdapter.items.get(i).url;
            // Id comes from entryID, as in the three-list handler.
            IcseConstants.icseId = icseTwoListAdapter.items.get(i).entryID;
            IcseConstants.icseExtra = icseTwoListAdapter.items.get(i).subject;
            intent = new Intent(icseTwoListAdapter.context, ICSEDownloadPdf.class);
        }

        intent.setFlags(67108864);
        icseTwoListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) icseTwoListAdapter.context);
    }

    /**
     * Always starts KARNATAKADownloadPdf for the three-list, with no fav check; any exception in
     * the try shows the download-failure toast.
     */
    private final void openKarnatakaPdfThreeList() {
        KarnatakaListAdapter karnatakaListAdapter = (KarnatakaListAdapter) this.adapter;
        int i = this.position;
        int defaultType = KarnatakaListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(karnatakaListAdapter);

        try {
            // Folder comes from karnatakaCategoryPath and is created under the cache directory
            // when missing.
            File file = new File(karnatakaListAdapter.context.getExternalCacheDir(), "/" + AppConstants.karnatakaCategoryPath + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.karnatakaListType = "Threelist";
            AppConstants.karnatakaFileName = karnatakaListAdapter.items.get(i).url;
            AppConstants.karnatakaId = karnatakaListAdapter.items.get(i).id;
            AppConstants.karnatakaTitle = karnatakaListAdapter.items.get(i).chapter;
            Intent intent = new Intent(karnatakaListAdapter.context, KARNATAKADownloadPdf.class);
            // The flag is set through the named constant, read through the instance reference.
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
            karnatakaListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) karnatakaListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(karnatakaListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the Karnataka three-list handler, with list type "Twolist" and the row's subject in
     * karnatakaTitle.
     */
    private final void openKarnatakaPdfTwoList() {
        // Same always-download flow for the two-list adapter.
        KarnatakaTwoListAdapter karnatakaTwoListAdapter = (KarnatakaTwoListAdapter) this.adapter;
        int i = this.position;
        int defaultType = KarnatakaTwoListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(karnatakaTwoListAdapter);

        try {
            // Shares karnatakaCategoryPath with the three-list handler.
            File file = new File(karnatakaTwoListAdapter.context.getExternalCacheDir(), "/" + AppConstants.karnatakaCategoryPath + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.karnatakaListType = "Twolist";
            AppConstants.karnatakaFileName = karnatakaTwoListAdapter.items.get(i).url;
            AppConstants.karnatakaId = karnatakaTwoListAdapter.items.get(i).id;
            // Subject is stored as the title for two-list rows.
            AppConstants.karnatakaTitle = karnatakaTwoListAdapter.items.get(i).subject;
            Intent intent = new Intent(karnatakaTwoListAdapter.context, KARNATAKADownloadPdf.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
            karnatakaTwoListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) karnatakaTwoListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(karnatakaTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Open-or-download keyed on fav. The open branch builds keralaFilePath from keralaSectionName;
     * the download branch creates that folder and sets keralaId. List type "Threelist" is written
     * in both branches.
     */
    private final void openKeralaPdfOpen() {
        KeralaThreeListAdapter keralaThreeListAdapter = (KeralaThreeListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        if (keralaThreeListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.keralaFileName = keralaThreeListAdapter.formatText(keralaThreeListAdapter.items.get(i).url);
            // The row field is named chepter here, as in the Chhattisgarh adapter.
            AppConstants.keralaTitle = keralaThreeListAdapter.items.get(i).chepter;
            AppConstants.keralaListType = "Threelist";
            // Relative path, for example "ker/ch1.pdf" for section name "ker" and name "ch1.pdf".
            AppConstants.keralaFilePath = AppConstants.keralaSectionName + "/" + AppConstants.keralaFileName;
            intent = new Intent(keralaThreeListAdapter.context, KERALADownloadOpenActivity.class);
        } else {
            File file = new File(keralaThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.keralaSectionName, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.keralaListType = "Threelist";
            AppConstants.keralaFileName = keralaThreeListAdapter.items.get(i).url;
            // Only the download path updates keralaId.
            AppConstants.keralaId = keralaThreeListAdapter.items.get(i).id;
            AppConstants.keralaTitle = keralaThreeListAdapter.items.get(i).chepter;
            intent = new Intent(keralaThreeListAdapter.context, KERALADownloadPdf.class);
        }

        intent.setFlags(67108864);
        keralaThreeListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) keralaThreeListAdapter.context);
    }

    /**
     * Same as the Kerala three-list handler, with list type "Twolist" and the row's subject as
     * keralaTitle.
     */
    private final void openKeralaPdfTwoList() {
        KeralaTwoListAdapter keralaTwoListAdapter = (KeralaTwoListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        if (keralaTwoListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.keralaFileName = keralaTwoListAdapter.formatText(keralaTwoListAdapter.items.get(i).url);
            AppConstants.keralaTitle = keralaTwoListAdapter.items.get(i).subject;
            AppConstants.keralaListType = "Twolist";
            // Uses the formatted name stored just above, so the assignment order matters.
            AppConstants.keralaFilePath = AppConstants.keralaSectionName + "/" + AppConstants.keralaFileName;
            intent = new Intent(keralaTwoListAdapter.context, KERALADownloadOpenActivity.class);
        } else {
            File file = new File(keralaTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.keralaSectionName, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.keralaListType = "Twolist";
            AppConstants.keralaFileName = keralaTwoListAdapter.items.get(i).url;
            // keralaId is written only when downloading.
            AppConstants.keralaId = keralaTwoListAdapter.items.get(i).id;
            AppConstants.keralaTitle = keralaTwoListAdapter.items.get(i).subject;
            intent = new Intent(keralaTwoListAdapter.context, KERALADownloadPdf.class);
        }

        intent.setFlags(67108864);
        keralaTwoListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) keralaTwoListAdapter.context);
    }

    /**
     * Always-download flow for the Madhya three-list, using the ChapterListAdapter from
     * app.chapter.list, which differs from the CBSE and NCERT adapters of the same simple name.
     */
    private final void openMadhyaPdfThreeList() {
        app.chapter.list.ChapterListAdapter madhyaThreeListAdapter = (app.chapter.list.ChapterListAdapter) this.adapter;
        int i = this.position;
        int defaultType = app.chapter.list.ChapterListAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(madhyaThreeListAdapter);

        try {
            // Folder comes from mpCategoryPath and is created if missing.
            File file = new File(madhyaThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.mpCategoryPath + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.madhyaListType = "Threelist";
            AppConstants.madhyaFileName = madhyaThreeListAdapter.items.get(i).url;
            AppConstants.madhyaId = madhyaThreeListAdapter.items.get(i).id;
            // Chapter supplies the title for three-list rows.
            AppConstants.madhyaTitle = madhyaThreeListAdapter.items.get(i).chapter;
            Intent intent = new Intent(madhyaThreeListAdapter.context, MADHYADownloadPdf.class);
            intent.setFlags(67108864);
            madhyaThreeListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) madhyaThreeListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(madhyaThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The madhya two-list is served by ChapterTextAdapter; its row subject goes into madhyaTitle.
     */
    private final void openMadhyaPdfTwoList() {
        ChapterTextAdapter chapterTextAdapter = (ChapterTextAdapter) this.adapter;
        int i = this.position;
        int defaultType = ChapterTextAdapter.DEFAULT_TYPE;
        Objects.requireNonNull(chapterTextAdapter);

        try {
            // Same mpCategoryPath folder as the three-list handler.
            File file = new File(chapterTextAdapter.context.getExternalCacheDir(), "/" + AppConstants.mpCategoryPath + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.madhyaListType = "Twolist";
            AppConstants.madhyaFileName = chapterTextAdapter.items.get(i).url;
            AppConstants.madhyaId = chapterTextAdapter.items.get(i).id;
            AppConstants.madhyaTitle = chapterTextAdapter.items.get(i).subject;
            Intent intent = new Intent(chapterTextAdapter.context, MADHYADownloadPdf.class);
            intent.setFlags(67108864);
            chapterTextAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) chapterTextAdapter.context);

        } catch (Exception e) {
            Toast.makeText(chapterTextAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Open-or-download. The open branch sets maharashtraListType but leaves maharashtraId unchanged.
     */
    private final void openMaharashtraPdfOpen() {
        MaharashtraThreeListAdapter maharashtraThreeListAdapter = (MaharashtraThreeListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // Case-insensitive fav test; only "1" opens the saved file.
        if (maharashtraThreeListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.maharashtraFileName = maharashtraThreeListAdapter.formatText(maharashtraThreeListAdapter.items.get(i).url);
            AppConstants.maharashtraTitle = maharashtraThreeListAdapter.items.get(i).chapter;
            AppConstants.maharashtraListType = "Threelist";
            // Relative path from maharashtraSectionName, for example "mh/ch1.pdf".
            AppConstants.maharashtraFilePath = AppConstants.maharashtraSectionName + "/" + AppConstants.maharashtraFileName;
            intent = new Intent(maharashtraThreeListAdapter.context, MAHARASHTRADownloadOpenActivity.class);
        } else {
            File file = new File(maharashtraThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.maharashtraSectionName, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.maharashtraListType = "Threelist";
            AppConstants.maharashtraFileName = maharashtraThreeListAdapter.items.get(i).url;
            // Id is recorded only on the download path.
            AppConstants.maharashtraId = maharashtraThreeListAdapter.items.get(i).id;
            AppConstants.maharashtraTitle = maharashtraThreeListAdapter.items.get(i).chapter;
            intent = new Intent(maharashtraThreeListAdapter.context, MAHARASHTRADownloadPdf.class);
        }

        intent.setFlags(67108864);
        maharashtraThreeListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) maharashtraThreeListAdapter.context);
    }

    /**
     * Same flow as the Maharashtra three-list handler, with list type "Twolist" and the row's
     * subject in maharashtraTitle.
     */
    private final void openMaharashtraPdfTwoList() {
        MaharashtraTwoListAdapter maharashtraTwoListAdapter = (MaharashtraTwoListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        if (maharashtraTwoListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            AppConstants.maharashtraFileName = maharashtraTwoListAdapter.formatText(maharashtraTwoListAdapter.items.get(i).url);
            AppConstants.maharashtraTitle = maharashtraTwoListAdapter.items.get(i).subject;
            AppConstants.maharashtraListType = "Twolist";
            // Built from the formatted name set two lines earlier.
            AppConstants.maharashtraFilePath = AppConstants.maharashtraSectionName + "/" + AppConstants.maharashtraFileName;
            intent = new Intent(maharashtraTwoListAdapter.context, MAHARASHTRADownloadOpenActivity.class);
        } else {
            File file = new File(maharashtraTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.maharashtraSectionName, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.maharashtraListType = "Twolist";
            AppConstants.maharashtraFileName = maharashtraTwoListAdapter.items.get(i).url;
            // maharashtraId changes only when downloading.
            AppConstants.maharashtraId = maharashtraTwoListAdapter.items.get(i).id;
            AppConstants.maharashtraTitle = maharashtraTwoListAdapter.items.get(i).subject;
            intent = new Intent(maharashtraTwoListAdapter.context, MAHARASHTRADownloadPdf.class);
        }

        intent.setFlags(67108864);
        maharashtraTwoListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) maharashtraTwoListAdapter.context);
    }

    /**
     * Reached by the default case, so any unmatched action code runs this handler. Its state lives
     * in NcertState, and the open branch sets ncertListType but leaves ncertId unchanged.
     */
    private final void openNcertPdfFourList() {
        app.clicklisteners.ChapterListAdapter ncertFourListAdapter = (app.clicklisteners.ChapterListAdapter) this.adapter;
        int i = this.position;
        Intent intent;

        // Uses the ChapterListAdapter from app.clicklisteners; a fav of "1" in any case opens the
        // saved file.
        if (ncertFourListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
            NcertState.ncertFileName = ncertFourListAdapter.formatText(ncertFourListAdapter.items.get(i).url);
            NcertState.ncertTitle = ncertFourListAdapter.items.get(i).chapter;
            // "FourList" is capitalised differently from the "fourlist" used by the book and GATE
            // handlers.
            NcertState.ncertListType = "FourList";
            // sectionPath supplies the folder, so with section "phy" and name "ch1.pdf" the path
            // is "phy/ch1.pdf".
            NcertState.ncertFilePath = NcertState.sectionPath + "/" + NcertState.ncertFileName;
            intent = new Intent(ncertFourListAdapter.context, NCERTDownloadOpenActivity.class);
        } else {
            // Creates the NCERT section folder under the cache directory before the download
            // screen starts.
            File file = new File(ncertFourListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), NcertState.sectionPath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            NcertState.ncertListType = "FourList";
            NcertState.ncertFileName = ncertFourListAdapter.items.get(i).url;
            // Only this branch sets ncertId, so opening a saved file leaves the previous id in
            // place.
            NcertState.ncertId = ncertFourListAdapter.items.get(i).id;
            NcertState.ncertTitle = ncertFourListAdapter.items.get(i).chapter;
            intent = new Intent(ncertFourListAdapter.context, NCERTDownloadPdf.class);
        }

        intent.setFlags(67108864);
        ncertFourListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) ncertFourListAdapter.context);
    }
}
