/*
 * Handles a tap on a download row in one of the section lists. The integer kind picks which
 * adapter type to cast to and which section's static fields in NcertState or AppConstants to fill
 * from the item at position. Those static fields are the only data handed on, since no intent
 * carries extras, so they must be written before startActivity runs. Most branches then start a
 * download or open activity and ask MyApplication.instance for an interstitial ad. Kinds 2 to 4
 * delete a stored file instead, reset its fav column to "0" and reopen a list activity.
 */
package app.clicklisteners;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSFourListActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import chapters.ChapterAdapter;
import chapters.ChapterNameAdapter;
import chapters.ChapterSubAdapter;
import chapters2.ChapterDownloadAdapter;
import chapters2.ChapterSubtitleAdapter;

import constants.AppConstants;
import state.NcertState;
import neetjee.ChapterListAdapter;
import odisha.OdishaSolutionAdapter;
import odisha.OdishaSyllabusAdapter;
import rajasthan.RajasthanSolutionAdapter;
import rajasthan.RajasthanSyllabusAdapter;
import tamil.TamilThreeListAdapter;
import tamil.TamilTwoListAdapter;
import telugu.TeluguSolutionAdapter;
import telugu.SyllabusListAdapter;
import up.SolutionAdapter;
import up.SyllabusAdapter;
import westbengal.SubjectListAdapter;
import westbengal.WestBengalSolutionAdapter;

import java.io.File;
import java.io.IOException;

/**
 * One instance is built per row, and all three fields are fixed at construction. Each click
 * therefore reads the adapter's current items at the stored index. If the list has shrunk since,
 * items.get(position) throws IndexOutOfBoundsException.
 */
public final class DownloadClickListener implements View.OnClickListener {

    /**
     * Values 0 to 18 each select a case below. Any other value, negative ones included, falls to
     * the default branch and is handled as a West Bengal two-list row.
     */
    public final int kind;

    /**
     * Must be the concrete adapter class that the chosen kind casts to. A mismatch throws
     * ClassCastException out of onClick, because every cast runs before any try block.
     */
    public final BaseAdapter adapter;

    /**
     * Index into the adapter's items list. It is read again on every click, never re-derived from
     * the view.
     */
    public final int position;

    /**
     * Each case reads context and items from the cast adapter, so the listener keeps no context of
     * its own. Sections that only download use try/catch(Exception) and show a toast on failure.
     * The sections that can also open a stored file have no try, so their errors propagate.
     */
    @Override
    public void onClick(View v) {

        // Kinds 15 to 18 and the default are moved into private helpers. They run the same steps
        // as the inline cases.
        switch (kind) {
            case 0: {

                // This cast sits outside the try, so a wrong adapter type is not turned into the
                // toast below.
                app.clicklisteners.ChapterListAdapter2 a = (app.clicklisteners.ChapterListAdapter2) adapter;
                int pos = position;

                try {

                    // With a leading and trailing slash, File(parent, child) still resolves under
                    // the cache directory. A sectionPath of "books" gives
                    // <externalCacheDir>/books, with the trailing slash dropped.
                    File mFolder = new File(a.context.getExternalCacheDir(), "/" + NcertState.sectionPath + "/");
                    // The boolean from mkdirs is not checked, so the download activity starts
                    // whether or not the folder could be created.
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    // The capital L here differs from the "Threelist" spelling the other sections
                    // use. Whatever compares this value must match it exactly.
                    NcertState.ncertListType = "ThreeList";
                    NcertState.ncertFileName = a.items.get(pos).url;
                    NcertState.ncertId = a.items.get(pos).id;
                    NcertState.ncertTitle = a.items.get(pos).chapter;
                    // FLAG_ACTIVITY_CLEAR_TOP means that if NCERTDownloadPdf is already in the
                    // task, the activities above it are closed rather than a second copy being
                    // stacked.
                    Intent i = new Intent(a.context, NCERTDownloadPdf.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.context.startActivity(i);
                    // The ad request comes after startActivity. A context that is not an Activity
                    // fails this cast only after the download screen has already been launched,
                    // and the catch then shows its toast anyway.
                    MyApplication.instance.showInterstitialAd((Activity) a.context);

                } catch (Exception e) {
                    // The catch is broad. Any runtime failure inside the try, such as an
                    // out-of-range position or a null field, ends here.
                    Toast.makeText(a.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {

                ChapterListAdapter c = (ChapterListAdapter) adapter;
                int pos = position;

                try {
                    // Same folder step as the NCERT case, but under AppConstants.neetJeePath, with
                    // the item fields named resUrl, indexid and chapterName.
                    File mFolder = new File(c.context.getExternalCacheDir(), "/" + AppConstants.neetJeePath + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    // Spelled "Threelist" with a lower-case l, unlike kind 0.
                    AppConstants.neetListType = "Threelist";
                    AppConstants.neetFileName = c.items.get(pos).resUrl;
                    AppConstants.neetId = c.items.get(pos).indexid;
                    AppConstants.neetTitle = c.items.get(pos).chapterName;
                    Intent i = new Intent(c.context, NEETJEEDownloadPdf.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    c.context.startActivity(i);
                    MyApplication.instance.showInterstitialAd((Activity) c.context);

                }
                catch (Exception e){
                    Toast.makeText(c.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {

                ChapterAdapter a = (ChapterAdapter) adapter;
                int pos = position;

                // The stored copy is located by passing the row's url through the adapter's
                // formatText and placing the result under niosSectionName in the external cache.
                // The same name must be used when the file is saved, or it is never found here.
                File file = new File(a.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/" + a.formatText(a.items.get(pos).url));
                // When no file exists the click does nothing at all, with no toast and no database
                // change.
                if (file.exists()) {
                    try {
                        // getCanonicalFile resolves the path and is the only call here declared to
                        // throw IOException. That is why the catch below covers just that type.
                        File file2 = file.getCanonicalFile();
                        // If deletion fails the method returns early, so the database row keeps
                        // its flag and still matches the file that remains on disk.
                        if (!file2.delete()) {
                            return;
                        }
                        // open() is called on every delete click. Any failure from the SQL that
                        // follows is not an IOException, so it propagates out of onClick.
                        a.dbHelper.open();
                        // Writes the string "0" into fav for the row whose id matches, in the data
                        // table. The id is bound as a parameter rather than concatenated into the
                        // SQL.
                        a.dbHelper.db.execSQL("update data set fav = ? where id = ?", new String[]{"0", a.items.get(pos).id});
                        Toast.makeText(a.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        // These delete branches use FLAG_ACTIVITY_NO_ANIMATION instead of
                        // CLEAR_TOP. The list activity is started again once the file and its row
                        // have changed.
                        Intent i = new Intent(a.context, NIOSFourListActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        a.context.startActivity(i);
                        MyApplication.instance.showInterstitialAd((Activity) a.context);

                    } catch (IOException e) {
                        // Only the IOException from canonicalising is caught and printed. The user
                        // sees no message in that case.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {

                // Same delete flow as kind 2, but for ChapterSubAdapter rows, clearing fav in the
                // solution table and returning to NIOSThreeListActivity.
                ChapterSubAdapter c = (ChapterSubAdapter) adapter;
                int pos = position;

                File file = new File(c.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/" + c.formatText(c.items.get(pos).url));
                if (file.exists()) {
                    try {
                        File file2 = file.getCanonicalFile();
                        if (!file2.delete()) {
                            return;
                        }
                        c.dbHelper.open();
                        c.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                        Toast.makeText(c.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(c.context, NIOSThreeListActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        c.context.startActivity(i);
                        MyApplication.instance.showInterstitialAd((Activity) c.context);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 4: {

                // Same delete flow again, with the syllabus table and NIOSTwoListActivity as the
                // differences.
                ChapterNameAdapter c = (ChapterNameAdapter) adapter;
                int pos = position;

                File file = new File(c.context.getExternalCacheDir(), "/" + AppConstants.niosSectionName + "/" + c.formatText(c.items.get(pos).url));
                if (file.exists()) {
                    try {
                        File file2 = file.getCanonicalFile();
                        if (!file2.delete()) {
                            return;
                        }
                        c.dbHelper.open();
                        c.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", c.items.get(pos).id});
                        Toast.makeText(c.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(c.context, NIOSTwoListActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        c.context.startActivity(i);
                        MyApplication.instance.showInterstitialAd((Activity) c.context);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 5: {

                // From here the sections either open an existing file or download a new one, based
                // on the item's fav value.
                OdishaSolutionAdapter o = (OdishaSolutionAdapter) adapter;
                int pos = position;

                Intent i;

                // fav must be non-null. Only "1", in any letter case, opens the stored
                // file; any other value starts a fresh download.
                if (o.items.get(pos).fav.equalsIgnoreCase("1")) {
                    AppConstants.odishaListType = "Threelist";
                    // The open branch stores only lastSegment of fileName, while the download
                    // branch below stores fileName as given. So odishaFile holds a different
                    // form depending on which branch ran last.
                    AppConstants.odishaFile = o.formatText(o.items.get(pos).url);
                    AppConstants.odishaTitle = o.items.get(pos).chapter;
                    // The open path joins the category folder and the formatted name with "/". If
                    // odishaCategoryPath is "books" and formatText returns "ch1.pdf",
                    // odishaOpenPath becomes "books/ch1.pdf".
                    AppConstants.odishaOpenPath = AppConstants.odishaCategoryPath + "/" + AppConstants.odishaFile;
                    i = new Intent(o.context, ODISHADownloadOpenActivity.class);
                } else {
                    // The folder is created only on the download branch. The open branch assumes
                    // it already exists.
                    File mFolder = new File(o.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.odishaListType = "Threelist";
                    AppConstants.odishaFile = o.items.get(pos).url;
                    // odishaId is set only here. After an open click, odishaId still holds the
                    // value from whichever download click came before, and odishaOpenPath is
                    // likewise left unchanged by this branch.
                    AppConstants.odishaId = o.items.get(pos).id;
                    AppConstants.odishaTitle = o.items.get(pos).chapter;
                    i = new Intent(o.context, ODISHADownloadPdf.class);
                }
                // Both branches share the launch, so the flag, start and ad request run the same
                // way whichever activity was chosen.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                o.context.startActivity(i);
                // There is no try in this case. A bad position, a null fav or a
                // non-Activity context propagates out of onClick instead of showing a toast.
                MyApplication.instance.showInterstitialAd((Activity) o.context);
                break;
            }
            case 6: {
                // Two-list version of kind 5. It takes the title from subject instead of chapter
                // and sets the list type to "Twolist".
                OdishaSyllabusAdapter o = (OdishaSyllabusAdapter) adapter;
                int pos = position;

                Intent i;

                if (o.items.get(pos).fav.equalsIgnoreCase("1")) {
                    AppConstants.odishaListType = "Twolist";
                    AppConstants.odishaFile = o.formatText(o.items.get(pos).url);
                    AppConstants.odishaTitle = o.items.get(pos).subject;
                    AppConstants.odishaOpenPath = AppConstants.odishaCategoryPath + "/" + AppConstants.odishaFile;
                    i = new Intent(o.context, ODISHADownloadOpenActivity.class);
                } else {
                    File mFolder = new File(o.context.getExternalCacheDir(), "/" + AppConstants.odishaCategoryPath + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.odishaListType = "Twolist";
                    AppConstants.odishaFile = o.items.get(pos).url;
                    AppConstants.odishaId = o.items.get(pos).id;
                    AppConstants.odishaTitle = o.items.get(pos).subject;
                    i = new Intent(o.context, ODISHADownloadPdf.class);
                }

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                o.context.startActivity(i);
                MyApplication.instance.showInterstitialAd((Activity) o.context);
                break;
            }
            case 7: {
                // Written out in full because the imported name ChapterListAdapter already refers
                // to the neetjee class used in kind 1.
                chapters2.ChapterListAdapter c = (chapters2.ChapterListAdapter) adapter;
                int pos = position;

                Intent i;

                if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
                    // Like the Odisha cases, this open branch sets punjabListType too. The Tamil
                    // and UP open branches behave the same way.
                    AppConstants.punjabFile = c.formatText(c.items.get(pos).url);
                    AppConstants.punjabTitle = c.items.get(pos).chapter;
                    AppConstants.punjabListType = "fourlist";
                    AppConstants.punjabFilePath = AppConstants.punjabFolder + "/" + AppConstants.punjabFile;
                    i = new Intent(c.context, PUNJABDownloadOpenActivity.class);
                } else {
                    File mFolder = new File(c.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    // "fourlist" is all lower case and is set on both branches, so the Punjab
                    // activities always see the same type for this adapter.
                    AppConstants.punjabListType = "fourlist";
                    AppConstants.punjabFile = c.items.get(pos).url;
                    AppConstants.punjabId = c.items.get(pos).id;
                    AppConstants.punjabTitle = c.items.get(pos).chapter;
                    i = new Intent(c.context, PUNJABDownloadPdf.class);
                }

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.context.startActivity(i);
                MyApplication.instance.showInterstitialAd((Activity) c.context);
                break;
            }
            case 8: {

                // Same open-or-download choice as kind 7, but this adapter's flag field is named
                // favourite, not fav.
                ChapterDownloadAdapter c = (ChapterDownloadAdapter) adapter;
                int pos = position;

                Intent i;

                if (c.items.get(pos).favourite.equalsIgnoreCase("1")) {
                    AppConstants.punjabFile = c.formatText(c.items.get(pos).url);
                    AppConstants.punjabTitle = c.items.get(pos).chapter;
                    AppConstants.punjabListType = "Threelist";
                    AppConstants.punjabFilePath = AppConstants.punjabFolder + "/" + AppConstants.punjabFile;
                    i = new Intent(c.context, PUNJABDownloadOpenActivity.class);
                } else {
                    File mFolder = new File(c.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.punjabListType = "Threelist";
                    AppConstants.punjabFile = c.items.get(pos).url;
                    AppConstants.punjabId = c.items.get(pos).id;
                    AppConstants.punjabTitle = c.items.get(pos).chapter;
                    i = new Intent(c.context, PUNJABDownloadPdf.class);
                }

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.context.startActivity(i);
                MyApplication.instance.showInterstitialAd((Activity) c.context);
                break;
            }
            case 9: {
                // Two-list Punjab rows. Title from subject, list type "Twolist".
                ChapterSubtitleAdapter c = (ChapterSubtitleAdapter) adapter;
                int pos = position;
                Intent i;

                if (c.items.get(pos).fav.equalsIgnoreCase("1")) {
                    AppConstants.punjabFile = c.formatText(c.items.get(pos).url);
                    AppConstants.punjabTitle = c.items.get(pos).subject;
                    AppConstants.punjabListType = "Twolist";
                    AppConstants.punjabFilePath = AppConstants.punjabFolder + "/" + AppConstants.punjabFile;
                    i = new Intent(c.context, PUNJABDownloadOpenActivity.class);
                } else {
                    File mFolder = new File(c.context.getExternalCacheDir(), "/" + AppConstants.punjabFolder + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.punjabListType = "Twolist";
                    AppConstants.punjabFile = c.items.get(pos).url;
                    AppConstants.punjabId = c.items.get(pos).id;
                    AppConstants.punjabTitle = c.items.get(pos).subject;
                    i = new Intent(c.context, PUNJABDownloadPdf.class);
                }

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.context.startActivity(i);
                MyApplication.instance.showInterstitialAd((Activity) c.context);
                break;
            }
            case 10: {

                // Rajasthan rows are always downloaded. There is no fav check and no open branch.
                RajasthanSolutionAdapter r = (RajasthanSolutionAdapter) adapter;
                int pos = position;
                try {
                    File mFolder = new File(r.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.rajasthanListKind = "Threelist";
                    // The item's url goes into rajasthanFolderName, a field separate from the
                    // section's base directory used to build mFolder above.
                    AppConstants.rajasthanFolderName = r.items.get(pos).url;
                    AppConstants.rajasthanId = r.items.get(pos).id;
                    AppConstants.rajasthanTitle = r.items.get(pos).chapter;
                    Intent i = new Intent(r.context, RAJASTHANDownloadPdf.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    r.context.startActivity(i);
                    MyApplication.instance.showInterstitialAd((Activity) r.context);

                } catch (Exception e) {
                    Toast.makeText(r.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 11: {

                // Same as kind 10 with subject as the title and "Twolist" as the list kind.
                RajasthanSyllabusAdapter r = (RajasthanSyllabusAdapter) adapter;
                int pos = position;
                try {
                    File mFolder = new File(r.context.getExternalCacheDir(), "/" + AppConstants.rajasthanBaseDir + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.rajasthanListKind = "Twolist";
                    AppConstants.rajasthanFolderName = r.items.get(pos).url;
                    AppConstants.rajasthanId = r.items.get(pos).id;
                    AppConstants.rajasthanTitle = r.items.get(pos).subject;
                    Intent i = new Intent(r.context, RAJASTHANDownloadPdf.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    r.context.startActivity(i);
                    MyApplication.instance.showInterstitialAd((Activity) r.context);

                } catch (Exception e) {
                    Toast.makeText(r.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 12: {


                // Tamil three-list rows follow the Punjab pattern: formatted name and
                // tamilFilePath when fav is "1", tamilId and a fresh download otherwise.
                TamilThreeListAdapter t0 = (TamilThreeListAdapter) adapter;
                int pos0 = position;

                Intent iSecond;

                if (t0.items.get(pos0).fav.equalsIgnoreCase("1")) {
                    AppConstants.tamilFile = t0.formatText(t0.items.get(pos0).url);
                    AppConstants.tamilTitle = t0.items.get(pos0).chapter;
                    AppConstants.tamilListType = "Threelist";
                    AppConstants.tamilFilePath = AppConstants.tamilFolder + "/" + AppConstants.tamilFile;
                    iSecond = new Intent(t0.context, TAMILDownloadOpenActivity.class);
                } else {
                    File mFolder = new File(t0.context.getExternalCacheDir(), "/" + AppConstants.tamilFolder + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.tamilListType = "Threelist";
                    AppConstants.tamilFile = t0.items.get(pos0).url;
                    AppConstants.tamilId = t0.items.get(pos0).id;
                    AppConstants.tamilTitle = t0.items.get(pos0).chapter;
                    iSecond = new Intent(t0.context, TAMILDownloadPdf.class);
                }

                iSecond.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                t0.context.startActivity(iSecond);
                MyApplication.instance.showInterstitialAd((Activity) t0.context);
                break;

            }
            case 13: {

                // Two-list Tamil rows. Same steps as kind 12 with subject as the title.
                TamilTwoListAdapter t0 = (TamilTwoListAdapter) adapter;
                int pos0 = position;

                Intent iSecond;

                if (t0.items.get(pos0).fav.equalsIgnoreCase("1")) {
                    AppConstants.tamilFile = t0.formatText(t0.items.get(pos0).url);
                    AppConstants.tamilTitle = t0.items.get(pos0).subject;
                    AppConstants.tamilListType = "Twolist";
                    AppConstants.tamilFilePath = AppConstants.tamilFolder + "/" + AppConstants.tamilFile;
                    iSecond = new Intent(t0.context, TAMILDownloadOpenActivity.class);
                } else {
                    File mFolder = new File(t0.context.getExternalCacheDir(), "/" + AppConstants.tamilFolder + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.tamilListType = "Twolist";
                    AppConstants.tamilFile = t0.items.get(pos0).url;
                    AppConstants.tamilId = t0.items.get(pos0).id;
                    AppConstants.tamilTitle = t0.items.get(pos0).subject;
                    iSecond = new Intent(t0.context, TAMILDownloadPdf.class);
                }

                iSecond.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                t0.context.startActivity(iSecond);
                MyApplication.instance.showInterstitialAd((Activity) t0.context);
                break;
            }
            case 14: {

                // Telugu rows always download, and errors after the cast are turned into a toast.
                telugu.TeluguSolutionAdapter t = (telugu.TeluguSolutionAdapter) adapter;
                int posi = position;
                try {
                    File mFolder = new File(t.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    AppConstants.teluguListType = "Threelist";
                    AppConstants.teluguFileName = t.items.get(posi).url;
                    AppConstants.teluguId = t.items.get(posi).id;
                    AppConstants.teluguTitle = t.items.get(posi).chapter;
                    Intent i = new Intent(t.context, TELUGUDownloadPdf.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    t.context.startActivity(i);
                    MyApplication.instance.showInterstitialAd((Activity) t.context);

                } catch (Exception e) {
                    Toast.makeText(t.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 15: {

                // Two-list Telugu rows, handled in startTeluguDownload.
                startTeluguDownload();

                break;
            }
            case 16:{

                // Three-list UP rows, which can open a stored file or download.
                startUpDownload();
                
                break;
            }
            case 17:{

                // Two-list UP rows, with the same open-or-download choice.
                startUpTwoListDownload();
                
                break;
            }
            case 18:{

                // Three-list West Bengal rows, download only.
                startWestBengalDownload();
                
                break;
            }
            // Catches kind 19 and every unlisted value. A kind outside 0 to 19 whose adapter is
            // not a SubjectListAdapter throws ClassCastException here.
            default:
                startWestBengalTwoListDownload();
        }

    }

    /**
     * Two-list West Bengal download. It sets bengalListKind to "Twolist" and takes the title from
     * subject.
     */
    private void startWestBengalTwoListDownload() {
        SubjectListAdapter s = (SubjectListAdapter) adapter;
        int pos = position;
        try {
            File mFolder = new File(s.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/");
            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }
            AppConstants.bengalListKind = "Twolist";
            // As in the Rajasthan cases, the row's url goes into bengalFolderName, while
            // bengalBaseDir names the cache subfolder.
            AppConstants.bengalFolderName = s.items.get(pos).url;
            AppConstants.bengalId = s.items.get(pos).id;
            AppConstants.bengalTitle = s.items.get(pos).subject;
            Intent ii = new Intent(s.context, WESTBENGALDownloadPdf.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            s.context.startActivity(ii);
            MyApplication.instance.showInterstitialAd((Activity) s.context);

        } catch (Exception e) {
            Toast.makeText(s.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three-list counterpart of the method above. The list kind is "Threelist" and the title comes
     * from chapter.
     */
    private void startWestBengalDownload() {
        WestBengalSolutionAdapter w = (WestBengalSolutionAdapter) adapter;
        int pos = position;
        try {
            File mFolder = new File(w.context.getExternalCacheDir(), "/" + AppConstants.bengalBaseDir + "/");
            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }
            AppConstants.bengalListKind = "Threelist";
            AppConstants.bengalFolderName = w.items.get(pos).url;
            AppConstants.bengalId = w.items.get(pos).id;
            AppConstants.bengalTitle = w.items.get(pos).chapter;
            Intent ii = new Intent(w.context, WESTBENGALDownloadPdf.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            w.context.startActivity(ii);
            MyApplication.instance.showInterstitialAd((Activity) w.context);

        } catch (Exception e) {
            Toast.makeText(w.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 17, UP two-list rows. It opens the stored file when fav is "1" and downloads
     * otherwise, and exceptions are not caught.
     */
    private void startUpTwoListDownload() {
        // The cast and every item access are outside any try, so a wrong adapter or a null fav
        // ends the click with an exception.
        SyllabusAdapter s = (SyllabusAdapter) adapter;
        int pos = position;

        Intent ii;

        if (s.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.upFile = s.formatText(s.items.get(pos).url);
            // The title is taken from sctid, not from a subject or chapter field, and it is set
            // the same way on both branches.
            AppConstants.upTitle = s.items.get(pos).sctid;
            AppConstants.upListType = "Twolist";
            AppConstants.upFilePath = AppConstants.upFolder + "/" + AppConstants.upFile;
            // upId is not set on this branch, so it keeps the value from the last UP download
            // click.
            ii = new Intent(s.context, UPDownloadOpenActivity.class);
        } else {
            File mFolder = new File(s.context.getExternalCacheDir(), "/" + AppConstants.upFolder + "/");
            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }
            AppConstants.upListType = "Twolist";
            AppConstants.upFile = s.items.get(pos).url;
            AppConstants.upId = s.items.get(pos).id;
            AppConstants.upTitle = s.items.get(pos).sctid;
            ii = new Intent(s.context, UPDownloadPdf.class);
        }

        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        s.context.startActivity(ii);
        MyApplication.instance.showInterstitialAd((Activity) s.context);
    }

    /**
     * Kind 16, UP three-list rows. It uses the same open-or-download choice as the two-list method
     * above, with "Threelist" as the list type.
     */
    private void startUpDownload() {
        SolutionAdapter s = (SolutionAdapter) adapter;
        int pos = position;

        Intent ii;

        if (s.items.get(pos).fav.equalsIgnoreCase("1")) {
            AppConstants.upFile = s.formatText(s.items.get(pos).url);
            // The title comes from slid on both branches.
            AppConstants.upTitle = s.items.get(pos).slid;
            AppConstants.upListType = "Threelist";
            AppConstants.upFilePath = AppConstants.upFolder + "/" + AppConstants.upFile;
            ii = new Intent(s.context, UPDownloadOpenActivity.class);
        } else {
            File mFolder = new File(s.context.getExternalCacheDir(), "/" + AppConstants.upFolder + "/");
            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }
            AppConstants.upListType = "Threelist";
            AppConstants.upFile = s.items.get(pos).url;
            AppConstants.upId = s.items.get(pos).id;
            AppConstants.upTitle = s.items.get(pos).slid;
            ii = new Intent(s.context, UPDownloadPdf.class);
        }

        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        s.context.startActivity(ii);
        MyApplication.instance.showInterstitialAd((Activity) s.context);
    }

    /**
     * Kind 15, Telugu two-list rows. They are always downloaded, with "Twolist" as the list type
     * and subject as the title.
     */
    private void startTeluguDownload() {
        SyllabusListAdapter sy = (SyllabusListAdapter) adapter;
        int pos = position;
        try {
            File mFolder = new File(sy.context.getExternalCacheDir(), "/" + AppConstants.teluguFolder + "/");
            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }
            AppConstants.teluguListType = "Twolist";
            AppConstants.teluguFileName = sy.items.get(pos).url;
            AppConstants.teluguId = sy.items.get(pos).id;
            AppConstants.teluguTitle = sy.items.get(pos).subject;
            Intent ii = new Intent(sy.context, TELUGUDownloadPdf.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sy.context.startActivity(ii);
            MyApplication.instance.showInterstitialAd((Activity) sy.context);

        } catch (Exception e) {
            Toast.makeText(sy.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter order is adapter, position, kind. Swapping the two ints still compiles but
     * sends the click to the wrong case or row.
     */
    public DownloadClickListener(BaseAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
