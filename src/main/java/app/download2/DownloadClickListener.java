/*
 * Handles a click on one row of a chapter or subject list and sends the user to the next screen,
 * picked by the integer action code fixed when the listener is built. Most codes either open an
 * already downloaded PDF in a viewer activity or, when the row is not marked downloaded, make a
 * cache folder and start a downloader activity. Codes 2, 3, 10, 11 and 12 instead delete the row's
 * cached file, set its fav column back to "0" through the adapter's database helper and start the
 * list screen again. Row values move from the adapter's items into shared static fields, so each
 * click overwrites what the previous click left there. Each path that reaches startActivity then
 * asks MyApplication to show an interstitial ad on the adapter's context.
 */
package app.download2;

import app.ads.AdHelper;
import app.ads.AdViewUtils;
import app.adapter.ChapterAdapter;
import app.adapter.ChapterAdapterB;
import app.adapter.ChapterAdapterC;
import app.chapters.ChapterListAdapter;
import app.chapters.ChapterListAdapterB;
import app.chapters.ChapterListAdapterC;
import app.chapter.list.ChapterTextAdapter;
import chapter.ChapterCodeAdapter;
import chapter.ChapterTitleAdapter;
import book.BookFourListAdapter;
import book.BookThreeListAdapter;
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
import constants.AppConstants;
import icse.IcseConstants;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadOpenTwoActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateFourListActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Routes a click on one list row to the next screen for that row's board and list depth. Each
 * branch casts adapter to the one class its action code expects, so the adapter and the code must
 * match; a mismatch throws ClassCastException out of onClick. The next screen's data travels only
 * through static fields in AppConstants, IcseConstants and NcertState, and every branch writes them
 * before calling startActivity.
 */
public final class DownloadClickListener implements View.OnClickListener {
    /**
     * The list adapter whose items, context and formatText every branch reads, and whose dbHelper
     * the delete codes use. Its concrete class must be the one the action code casts to, since the
     * field is typed only as BaseAdapter.
     */
    public final BaseAdapter adapter;
    /**
     * Picks the branch in onClick. Codes 0 to 28 each have their own case, and any other value,
     * negatives included, falls through to the NCERT four-level download.
     */
    public final int action;
    /**
     * Index into the adapter's items for the clicked row. It is fixed at construction, so if the
     * list changes before the click, the click reads whatever row now sits at this index.
     */
    public final int position;

    /**
     * Action 14, Gate two-level list. A row marked downloaded stores its formatted name and
     * subject and opens the viewer. Any other row gets the cache folder, stores the raw name, id
     * and subject, and opens the downloader. Like actions 0, 1 and 13, it writes gateListType on
     * both paths.
     */
    private void openGateTwoItem() {
        ChapterAdapterC chapterAdapterC = (ChapterAdapterC) this.adapter;
        int currentPosition = this.position;
        Intent intent;

        // equalsIgnoreCase is called on fav, so a null value throws NullPointerException
        // here. Any value other than "1" (in either case) takes the download path.
        if (chapterAdapterC.items.get(currentPosition).fav.equalsIgnoreCase("1")) {
            // The viewer gets the name after formatText, which is also the name the delete codes
            // look for in the cache folder. The download path below passes the raw url instead.
            AppConstants.gateFileName = chapterAdapterC.formatText(chapterAdapterC.items.get(currentPosition).url);
            AppConstants.gateTitle = chapterAdapterC.items.get(currentPosition).subject;
            AppConstants.gateListType = "Twolist";
            // This line reads gateFileName, so it must come after the write above. Moved earlier,
            // it would join the name left by the previous click. For gateBranch B and formatted
            // name N it gives "B/N".
            AppConstants.gateFilePath = AppConstants.gateBranch + "/" + AppConstants.gateFileName;
            intent = new Intent(chapterAdapterC.context, GateDownloadOpenTwoActivity.class);

        } else {
            // The child path starts with "/", but java.io.File still resolves it under the
            // external cache directory, giving <cache>/gateBranch/. mkdirs also makes any missing
            // parents, and the flow goes on whatever it returns.
            File file = new File(chapterAdapterC.context.getExternalCacheDir(),
                    AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gateBranch, "/"));

            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.gateListType = "Twolist";
            // Only this path writes gateId. When a downloaded row is opened, gateId keeps whatever
            // an earlier click stored.
            AppConstants.gateFileName = chapterAdapterC.items.get(currentPosition).url;
            AppConstants.gateId = chapterAdapterC.items.get(currentPosition).id;
            AppConstants.gateTitle = chapterAdapterC.items.get(currentPosition).subject;
            intent = new Intent(chapterAdapterC.context, GateDownloadPdf.class);
        }
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_CLEAR_TOP. If the
        // target activity is already in the task, the screens above it are finished and it comes
        // to the front instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        chapterAdapterC.context.startActivity(intent);
        // The ad call comes after startActivity and casts the context to Activity outside any try,
        // so a context that is not an Activity throws out of onClick after the new screen has been
        // requested.
        MyApplication.instance.showInterstitialAd((Activity) chapterAdapterC.context);
    }

    /**
     * Action 15, GSEB three-level list. It uses the row's title, and it writes gsebListType
     * "Threelist" on both paths.
     */
    private void openGsebItem() {
        GsebThreeListAdapter gsebThreeListAdapter = (GsebThreeListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;

        // Only a fav of "1", in either case, counts as downloaded. Every other value, including an
        // empty string, takes the download path.
        if (gsebThreeListAdapter.items.get(currentPosition).fav.equalsIgnoreCase("1")) {
            AppConstants.gsebFileName = gsebThreeListAdapter.formatText(gsebThreeListAdapter.items.get(currentPosition).url);
            AppConstants.gsebTitle = gsebThreeListAdapter.items.get(currentPosition).chapter;
            AppConstants.gsebListType = "Threelist";
            // gsebFolder serves both as the first part of the viewer's relative path and as the
            // folder the download path creates under the cache directory. The two paths therefore
            // agree only while gsebFolder is not changed between download and open.
            AppConstants.gsebFilePath = AppConstants.gsebFolder + "/" + AppConstants.gsebFileName;
            intent = new Intent(gsebThreeListAdapter.context, GSEBDownloadOpenActivity.class);

        } else {
            File file = new File(gsebThreeListAdapter.context.getExternalCacheDir(),
                    AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gsebFolder, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.gsebListType = "Threelist";
            AppConstants.gsebFileName = gsebThreeListAdapter.items.get(currentPosition).url;
            // gsebId is written only on the download path, as with the other boards' id fields.
            AppConstants.gsebId = gsebThreeListAdapter.items.get(currentPosition).id;
            AppConstants.gsebTitle = gsebThreeListAdapter.items.get(currentPosition).chapter;
            intent = new Intent(gsebThreeListAdapter.context, GSEBDownloadPdf.class);
        }
        // The flag, start and ad steps are shared by both paths, so they run whichever activity
        // was chosen above.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gsebThreeListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) gsebThreeListAdapter.context);
    }
    /**
     * Action 16, GSEB two-level list. Same flow as action 15, but with subject instead of title
     * and "Twolist".
     */
    private void openGsebTwoItem() {
        GsebTwoListAdapter gsebTwoListAdapter = (GsebTwoListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;

        if (gsebTwoListAdapter.items.get(currentPosition).fav.equalsIgnoreCase("1")) {
            AppConstants.gsebFileName = gsebTwoListAdapter.formatText(gsebTwoListAdapter.items.get(currentPosition).url);
            AppConstants.gsebTitle = gsebTwoListAdapter.items.get(currentPosition).subject;
            AppConstants.gsebListType = "Twolist";
            // As in action 15, gsebFilePath must be built after gsebFileName is set, because it
            // reads the field, not the local row.
            AppConstants.gsebFilePath = AppConstants.gsebFolder + "/" + AppConstants.gsebFileName;
            intent = new Intent(gsebTwoListAdapter.context, GSEBDownloadOpenActivity.class);

        } else {
            File file = new File(gsebTwoListAdapter.context.getExternalCacheDir(),
                    AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gsebFolder, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.gsebListType = "Twolist";
            AppConstants.gsebFileName = gsebTwoListAdapter.items.get(currentPosition).url;
            AppConstants.gsebId = gsebTwoListAdapter.items.get(currentPosition).id;
            // Two-level rows give subject where three-level rows give chapter. Both land in the
            // same gsebTitle field.
            AppConstants.gsebTitle = gsebTwoListAdapter.items.get(currentPosition).subject;
            intent = new Intent(gsebTwoListAdapter.context, GSEBDownloadPdf.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gsebTwoListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) gsebTwoListAdapter.context);
    }

    /**
     * Action 17, Haryana three-level list. It never checks fav and always starts the
     * downloader. The adapter cast runs before the try, so a wrong adapter type is not caught.
     * Inside the try, a bad position, a missing activity or a non-Activity context all end in the
     * same toast.
     */
    private void downloadHaryanaThreeList() {
        HaryanaThreeListAdapter haryanaThreeListAdapter = (HaryanaThreeListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;
        int currentType = HaryanaThreeListAdapter.DEFAULT_TYPE;
        try {
            // The folder path here is built by plain concatenation, "/" + haryanaPath + "/", where
            // the open-capable branches build it with AdHelper.appendTwoStrings. Either way it is
            // resolved under the external cache directory.
            File file = new File(haryanaThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.haryanaPath + "/");

            if (!file.exists()) {
                file.mkdirs();
            }
            // The four writes come after the folder step and before startActivity. If a step
            // before them throws, none of them happens and the catch shows the toast.
            AppConstants.haryanaListType = "Threelist";
            AppConstants.haryanaFileName = haryanaThreeListAdapter.items.get(currentPosition).url;
            AppConstants.haryanaId = haryanaThreeListAdapter.items.get(currentPosition).id;
            // Three-level rows give their chapter as the title.
            AppConstants.haryanaTitle = haryanaThreeListAdapter.items.get(currentPosition).chapter;
            intent = new Intent(haryanaThreeListAdapter.context, HARYANADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // startActivity and the Activity cast for the ad both sit inside the try. If either
            // fails, the fields above already hold this row's values when the toast appears.
            haryanaThreeListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) haryanaThreeListAdapter.context);

        } catch (Exception e) {
            // The same toast text covers every failure inside the try, and the exception itself is
            // dropped without being logged.
            Toast.makeText(haryanaThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Action 18, Haryana two-level list. Same as action 17, but with subject and "Twolist".
     */
    private void downloadHaryanaTwoList() {
        HaryanaTwoListAdapter haryanaTwoListAdapter = (HaryanaTwoListAdapter) this.adapter;
        int currentPosition = this.position;

        Intent intent;
        int currentType = HaryanaTwoListAdapter.DEFAULT_TYPE;
        try {
            File file = new File(haryanaTwoListAdapter.context.getExternalCacheDir(), "/" + AppConstants.haryanaPath + "/");

            if (!file.exists()) {
                file.mkdirs();
            }
           // Only the list type and the title source differ from action 17. The folder, the id and
           // the downloader are the same.
           AppConstants.haryanaListType = "Twolist";
            AppConstants.haryanaFileName = haryanaTwoListAdapter.items.get(currentPosition).url;
            AppConstants.haryanaId = haryanaTwoListAdapter.items.get(currentPosition).id;
            AppConstants.haryanaTitle = haryanaTwoListAdapter.items.get(currentPosition).subject;
            intent = new Intent(haryanaTwoListAdapter.context, HARYANADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            haryanaTwoListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) haryanaTwoListAdapter.context);

        } catch (Exception e) {
            // As in action 17, the toast uses the adapter's context, so a context that is not an
            // Activity still gets the message even though the ad cast failed.
            Toast.makeText(haryanaTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Action 19, ICSE three-level list. The hand-off goes through IcseConstants instead of
     * AppConstants. The local variable shares the class name, so the cast and the field reads use
     * the variable.
     */
    private void downloadIcseThreeList() {
        IcseThreeListAdapter IcseThreeListAdapter = (IcseThreeListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;
        int currentType = IcseThreeListAdapter.DEFAULT_TYPE;
        try {
            // The folder name comes from IcseConstants.icsePath, not AppConstants, so it stays
            // separate from the other boards' settings.
            File file = new File(IcseThreeListAdapter.context.getExternalCacheDir(), "/" + IcseConstants.icsePath + "/");

            if (!file.exists()) {
                file.mkdirs();
            }
            IcseConstants.icseListType = "Threelist";
            IcseConstants.icseFileName = IcseThreeListAdapter.items.get(currentPosition).url;
            // ICSE rows expose entryID rather than id, and the title goes into icseExtra rather
            // than a title field.
            IcseConstants.icseId = IcseThreeListAdapter.items.get(currentPosition).entryID;
            IcseConstants.icseExtra = IcseThreeListAdapter.items.get(currentPosition).chapter;
            intent = new Intent(IcseThreeListAdapter.context, ICSEDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            IcseThreeListAdapter.context.startActivity(intent);
            // The ad runs only after startActivity succeeds. Any exception from either call ends
            // in the toast below.
            MyApplication.instance.showInterstitialAd((Activity) IcseThreeListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(IcseThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Action 20, ICSE two-level list. It writes subject and "Twolist" into IcseConstants.
     */
    private void downloadIcseTwoList() {
        IcseTwoListAdapter IcseTwoListAdapter = (IcseTwoListAdapter) this.adapter;
        int currentPosition = this.position;

        Intent intent;
        int currentType = IcseTwoListAdapter.DEFAULT_TYPE;
        try {
            File file = new File(IcseTwoListAdapter.context.getExternalCacheDir(), "/" + IcseConstants.icsePath + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
        // Of the five IcseConstants values set here, only icseListType and the source of icseExtra
        // differ from action 19.
        IcseConstants.icseListType = "Twolist";
            IcseConstants.icseFileName = IcseTwoListAdapter.items.get(currentPosition).url;
            IcseConstants.icseId = IcseTwoListAdapter.items.get(currentPosition).entryID;
            IcseConstants.icseExtra = IcseTwoListAdapter.items.get(currentPosition).subject;
            intent = new Intent(IcseTwoListAdapter.context, ICSEDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            IcseTwoListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) IcseTwoListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(IcseTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Action 21, Karnataka list. This row type is stored as three-level: title and "Threelist",
     * with the list type written on both paths.
     */
    private void openKarnatakaItem() {
        KarnatakaListAdapter karnatakaListAdapter = (KarnatakaListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;

        // A downloaded row goes to KARNATAKADownloadOpenActivity with the formatted name. Any
        // other row goes to KARNATAKADownloadPdf with the raw url and id.
        if (karnatakaListAdapter.items.get(currentPosition).fav.equalsIgnoreCase("1")) {
            AppConstants.karnatakaFileName = karnatakaListAdapter.formatText(karnatakaListAdapter.items.get(currentPosition).url);
            AppConstants.karnatakaTitle = karnatakaListAdapter.items.get(currentPosition).chapter;
            AppConstants.karnatakaListType = "Threelist";
            // karnatakaCategoryPath serves both as the first part of this path and as the folder
            // the download path makes in the cache.
            AppConstants.karnatakaFilePath = AppConstants.karnatakaCategoryPath + "/" + AppConstants.karnatakaFileName;
            intent = new Intent(karnatakaListAdapter.context, KARNATAKADownloadOpenActivity.class);

        } else {
            File file = new File(karnatakaListAdapter.context.getExternalCacheDir(),
                    AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.karnatakaCategoryPath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.karnatakaListType = "Threelist";
            AppConstants.karnatakaFileName = karnatakaListAdapter.items.get(currentPosition).url;
            // karnatakaId is set only here, so opening a downloaded row leaves the id from an
            // earlier download in place.
            AppConstants.karnatakaId = karnatakaListAdapter.items.get(currentPosition).id;
            AppConstants.karnatakaTitle = karnatakaListAdapter.items.get(currentPosition).chapter;
            intent = new Intent(karnatakaListAdapter.context, KARNATAKADownloadPdf.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        karnatakaListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) karnatakaListAdapter.context);
    }
    /**
     * Action 22, Karnataka two-level list. It uses subject and "Twolist".
     */
    private void openKarnatakaTwoItem() {
        KarnatakaTwoListAdapter karnatakaTwoListAdapter = (KarnatakaTwoListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;

        if (karnatakaTwoListAdapter.items.get(currentPosition).fav.equalsIgnoreCase("1")) {
            AppConstants.karnatakaFileName = karnatakaTwoListAdapter.formatText(karnatakaTwoListAdapter.items.get(currentPosition).url);
           AppConstants.karnatakaTitle = karnatakaTwoListAdapter.items.get(currentPosition).subject;
            AppConstants.karnatakaListType = "Twolist";
            // As in action 21, the path joins the folder and the formatted name with "/". For
            // folder K and name N it is "K/N".
            AppConstants.karnatakaFilePath = AppConstants.karnatakaCategoryPath + "/" + AppConstants.karnatakaFileName;
            intent = new Intent(karnatakaTwoListAdapter.context, KARNATAKADownloadOpenActivity.class);

        } else {
            File file = new File(karnatakaTwoListAdapter.context.getExternalCacheDir(),
                    AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.karnatakaCategoryPath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.karnatakaListType = "Twolist";
            AppConstants.karnatakaFileName = karnatakaTwoListAdapter.items.get(currentPosition).url;
            // The download path copies id and subject straight from the row, and only the file
            // name skips formatText.
            AppConstants.karnatakaId = karnatakaTwoListAdapter.items.get(currentPosition).id;
            AppConstants.karnatakaTitle = karnatakaTwoListAdapter.items.get(currentPosition).subject;
            intent = new Intent(karnatakaTwoListAdapter.context, KARNATAKADownloadPdf.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        karnatakaTwoListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) karnatakaTwoListAdapter.context);
    }

    /**
     * Action 23, Kerala three-level list. Like actions 17 to 20, it never checks fav and always
     * starts KERALADownloadPdf, using keralaSectionName as the cache folder. The title comes from
     * the row field chepter. Only the cast runs before the try, so any later failure becomes the
     * toast.
     */
    private void downloadKeralaThreeList() {
        KeralaThreeListAdapter keralaThreeListAdapter = (KeralaThreeListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;
        int currentType = KeralaThreeListAdapter.DEFAULT_TYPE;
        try {
            File file = new File(keralaThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.keralaSectionName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.keralaListType = "Threelist";
            // The raw url is stored as keralaFileName, and the downloader works from the
            // keralaFileName, keralaId and keralaTitle values set here.
            AppConstants.keralaFileName = keralaThreeListAdapter.items.get(currentPosition).url;
            AppConstants.keralaId = keralaThreeListAdapter.items.get(currentPosition).id;
            AppConstants.keralaTitle = keralaThreeListAdapter.items.get(currentPosition).chepter;
            intent = new Intent(keralaThreeListAdapter.context, KERALADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            keralaThreeListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) keralaThreeListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(keralaThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Action 24, Kerala two-level list. It uses subject and "Twolist".
     */
    private void downloadKeralaTwoList() {
        KeralaTwoListAdapter keralaTwoListAdapter = (KeralaTwoListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;
        int currentType = KeralaTwoListAdapter.DEFAULT_TYPE;
        try {
            File file = new File(keralaTwoListAdapter.context.getExternalCacheDir(), "/" + AppConstants.keralaSectionName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
   // Only the list type and the title source differ from action 23.
   AppConstants.keralaListType = "Twolist";
            AppConstants.keralaFileName = keralaTwoListAdapter.items.get(currentPosition).url;
            AppConstants.keralaId = keralaTwoListAdapter.items.get(currentPosition).id;
            AppConstants.keralaTitle = keralaTwoListAdapter.items.get(currentPosition).subject;
            intent = new Intent(keralaTwoListAdapter.context, KERALADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            keralaTwoListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) keralaTwoListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(keralaTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Action 25, Madhya three-level list. It is backed by app.chapter.list.ChapterListAdapter, a
     * different class from the imported app.chapters.ChapterListAdapter used by action 7; the full
     * name keeps the two apart. It uses chapter and "Threelist" on both paths, with mpCategoryPath
     * as the folder.
     */
    private void openMadhyaItem() {
        app.chapter.list.ChapterListAdapter chapterListAdapter = (app.chapter.list.ChapterListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;

        if (chapterListAdapter.items.get(currentPosition).fav.equalsIgnoreCase("1")) {
            AppConstants.madhyaFileName = chapterListAdapter.formatText(chapterListAdapter.items.get(currentPosition).url);
            AppConstants.madhyaTitle = chapterListAdapter.items.get(currentPosition).chapter;
            AppConstants.madhyaListType = "Threelist";
            // The folder part is mpCategoryPath while every value is stored under madhya names.
            // The delete codes do not cover this board.
            AppConstants.madhyaFilePath = AppConstants.mpCategoryPath + "/" + AppConstants.madhyaFileName;
            intent = new Intent(chapterListAdapter.context, MADHYADownloadOpenActivity.class);

        } else {
            File file = new File(chapterListAdapter.context.getExternalCacheDir(),
                    AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.mpCategoryPath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
          AppConstants.madhyaListType = "Threelist";
            AppConstants.madhyaFileName = chapterListAdapter.items.get(currentPosition).url;
            // madhyaId is written only when the downloader is about to start.
            AppConstants.madhyaId = chapterListAdapter.items.get(currentPosition).id;
            AppConstants.madhyaTitle = chapterListAdapter.items.get(currentPosition).chapter;
            intent = new Intent(chapterListAdapter.context, MADHYADownloadPdf.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        chapterListAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) chapterListAdapter.context);
    }
    /**
     * Action 26, Madhya two-level list, backed by ChapterTextAdapter. It uses subject and
     * "Twolist".
     */
    private void openMadhyaTwoItem() {
        // A downloaded row goes to MADHYADownloadOpenActivity, and any other row goes to
        // MADHYADownloadPdf after the cache folder is made.
        ChapterTextAdapter chapterTextAdapter = (ChapterTextAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;

        if (chapterTextAdapter.items.get(currentPosition).fav.equalsIgnoreCase("1")) {
            AppConstants.madhyaFileName = chapterTextAdapter.formatText(chapterTextAdapter.items.get(currentPosition).url);
           AppConstants.madhyaTitle = chapterTextAdapter.items.get(currentPosition).subject;
            AppConstants.madhyaListType = "Twolist";
            // The path must follow the madhyaFileName write above, because it reads that field.
            AppConstants.madhyaFilePath = AppConstants.mpCategoryPath + "/" + AppConstants.madhyaFileName;
            intent = new Intent(chapterTextAdapter.context, MADHYADownloadOpenActivity.class);

        } else {
            File file = new File(chapterTextAdapter.context.getExternalCacheDir(),
                    AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.mpCategoryPath, "/"));
            if (!file.exists()) {
                file.mkdirs();
            }
  AppConstants.madhyaListType = "Twolist";
            AppConstants.madhyaFileName = chapterTextAdapter.items.get(currentPosition).url;
            AppConstants.madhyaId = chapterTextAdapter.items.get(currentPosition).id;
            AppConstants.madhyaTitle = chapterTextAdapter.items.get(currentPosition).subject;
            intent = new Intent(chapterTextAdapter.context, MADHYADownloadPdf.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        chapterTextAdapter.context.startActivity(intent);
        MyApplication.instance.showInterstitialAd((Activity) chapterTextAdapter.context);
    }

    /**
     * Action 27, Maharashtra three-level list. It always starts MAHARASHTRADownloadPdf without a
     * fav check, with maharashtraSectionName as the cache folder and chapter as the title. A
     * failure inside the try ends in the shared toast.
     */
    private void downloadMaharashtraThreeList() {
        MaharashtraThreeListAdapter maharashtraThreeListAdapter = (MaharashtraThreeListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;
        int currentType = MaharashtraThreeListAdapter.DEFAULT_TYPE;
        try {
            File file = new File(maharashtraThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.maharashtraSectionName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            AppConstants.maharashtraListType = "Threelist";
            AppConstants.maharashtraFileName = maharashtraThreeListAdapter.items.get(currentPosition).url;
            AppConstants.maharashtraId = maharashtraThreeListAdapter.items.get(currentPosition).id;
            // Three-level rows give chapter; the two-level method below gives subject to the same
            // field.
            AppConstants.maharashtraTitle = maharashtraThreeListAdapter.items.get(currentPosition).chapter;
            intent = new Intent(maharashtraThreeListAdapter.context, MAHARASHTRADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            maharashtraThreeListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) maharashtraThreeListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(maharashtraThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Action 28, Maharashtra two-level list. It uses subject and "Twolist".
     */
    private void downloadMaharashtraTwoList() {
        MaharashtraTwoListAdapter maharashtraTwoListAdapter = (MaharashtraTwoListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;
        int currentType = MaharashtraTwoListAdapter.DEFAULT_TYPE;
        try {
            File file = new File(maharashtraTwoListAdapter.context.getExternalCacheDir(), "/" + AppConstants.maharashtraSectionName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
       // The folder, id and downloader match action 27. Only "Twolist" and subject differ.
       AppConstants.maharashtraListType = "Twolist";
            AppConstants.maharashtraFileName = maharashtraTwoListAdapter.items.get(currentPosition).url;
            AppConstants.maharashtraId = maharashtraTwoListAdapter.items.get(currentPosition).id;
            AppConstants.maharashtraTitle = maharashtraTwoListAdapter.items.get(currentPosition).subject;
            intent = new Intent(maharashtraTwoListAdapter.context, MAHARASHTRADownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            maharashtraTwoListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) maharashtraTwoListAdapter.context);

        } catch (Exception e) {
            Toast.makeText(maharashtraTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Action for every code outside 0 to 28. The cast targets
     * app.clicklisteners.ChapterListAdapter, a third class with that simple name. The hand-off
     * goes through NcertState with list type "FourList", and, like the other download-only
     * methods, it never reads fav.
     */
    private void downloadNcertFourList() {
        app.clicklisteners.ChapterListAdapter chapterListAdapter = (app.clicklisteners.ChapterListAdapter) this.adapter;
        int currentPosition = this.position;
        Intent intent;
        int currentType = app.clicklisteners.ChapterListAdapter.DEFAULT_TYPE;
        try {
            // The folder comes from NcertState.sectionPath and is made under the external cache
            // directory before any NcertState value is set.
            File file = new File(chapterListAdapter.context.getExternalCacheDir(), "/" + NcertState.sectionPath+ "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The spelling "FourList" differs from the "fourlist" written by actions 4 and 7. The
            // values are stored exactly as given here.
            NcertState.ncertListType = "FourList";
            NcertState.ncertFileName = chapterListAdapter.items.get(currentPosition).url;
            NcertState.ncertId = chapterListAdapter.items.get(currentPosition).id;
            NcertState.ncertTitle = chapterListAdapter.items.get(currentPosition).chapter;
            intent = new Intent(chapterListAdapter.context, NCERTDownloadPdf.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            chapterListAdapter.context.startActivity(intent);
            MyApplication.instance.showInterstitialAd((Activity) chapterListAdapter.context);

        } catch (Exception e) {
            // As in the other download-only methods, any exception after the cast is swallowed and
            // only this toast is shown.
            Toast.makeText(chapterListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The second argument is the row index and the third is the action code. Both are ints, so
     * swapping them still compiles but sends the click to the wrong branch or row.
     */
    public DownloadClickListener(BaseAdapter adapter, int i, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = i;
    }

    // The action code tells which adapter type (board and list depth) the clicked row belongs to.
    @Override
    public void onClick(View v) {
        // Each case returns right after its work, so none falls into the next. Cases 14 to 28 and
        // default hand the work to the private methods above.
        switch (this.action) {
            case 0:


                // Action 0, Andhra three-level list. Andhra rows name their flag favourite rather
                // than fav. A downloaded row opens ANDHRADownloadOpenActivity with the formatted
                // name; any other row gets <cache>/andhraFolder/ and goes to ANDHRADownloadPdf
                // with the raw url and id.
                app.download2.AndhraThreeListAdapter andhraThreeListAdapter = (app.download2.AndhraThreeListAdapter) this.adapter;
                int currentPosition = this.position;
                Intent intent;
                // A null fav throws NullPointerException; only "1" in either case opens the
                // stored file.
                if (andhraThreeListAdapter.items.get(currentPosition).favourite.equalsIgnoreCase("1")) {
                    AppConstants.andhraListType = "Threelist";
                    AppConstants.andhraFileName = andhraThreeListAdapter.formatText(andhraThreeListAdapter.items.get(currentPosition).url);
                    AppConstants.andhraTitle = andhraThreeListAdapter.items.get(currentPosition).chapter;
                    // andhraFilePath is the folder plus the formatted name. For folder A and name
                    // N it becomes "A/N", and it must follow the andhraFileName write because it
                    // reads that field.
                    AppConstants.andhraFilePath = AppConstants.andhraFolder + "/" + AppConstants.andhraFileName;
                    intent = new Intent(andhraThreeListAdapter.context, ANDHRADownloadOpenActivity.class);

                } else {
                    File file = new File(andhraThreeListAdapter.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.andhraFolder, "/"));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    AppConstants.andhraListType = "Threelist";
                    AppConstants.andhraFileName = andhraThreeListAdapter.items.get(currentPosition).url;
                    // andhraId is stored only on this path, right before the downloader starts.
                    AppConstants.andhraId = andhraThreeListAdapter.items.get(currentPosition).id;
                    AppConstants.andhraTitle = andhraThreeListAdapter.items.get(currentPosition).chapter;
                    intent = new Intent(andhraThreeListAdapter.context, ANDHRADownloadPdf.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                andhraThreeListAdapter.context.startActivity(intent);
                MyApplication.instance.showInterstitialAd((Activity) andhraThreeListAdapter.context);

                return;
            case 1:

                // Action 1, Andhra two-level list. It uses subject and "Twolist" on both paths.
                app.download2.AndhraTwoListAdapter andhraTwoListAdapter = (app.download2.AndhraTwoListAdapter) this.adapter;
                int currentPosition2 = this.position;
                Intent intent2;
                if (andhraTwoListAdapter.items.get(currentPosition2).favourite.equalsIgnoreCase("1")) {
                    AppConstants.andhraListType = "Twolist";
                    AppConstants.andhraFileName = andhraTwoListAdapter.formatText(andhraTwoListAdapter.items.get(currentPosition2).url);
                    AppConstants.andhraTitle = andhraTwoListAdapter.items.get(currentPosition2).subject;
                    // Same path rule as action 0. The folder and formatted name are joined by "/"
                    // after the name has been written.
                    AppConstants.andhraFilePath = AppConstants.andhraFolder + "/" + AppConstants.andhraFileName;
                    intent2 = new Intent(andhraTwoListAdapter.context, ANDHRADownloadOpenActivity.class);
                } else {
                    File file2 = new File(andhraTwoListAdapter.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.andhraFolder, "/"));
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    AppConstants.andhraListType = "Twolist";
                    AppConstants.andhraFileName = andhraTwoListAdapter.items.get(currentPosition2).url;
                    AppConstants.andhraId = andhraTwoListAdapter.items.get(currentPosition2).id;
                    AppConstants.andhraTitle = andhraTwoListAdapter.items.get(currentPosition2).subject;
                    intent2 = new Intent(andhraTwoListAdapter.context, ANDHRADownloadPdf.class);
                }
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                andhraTwoListAdapter.context.startActivity(intent2);
                MyApplication.instance.showInterstitialAd((Activity) andhraTwoListAdapter.context);

                return;
            case 2:


                // Action 2, delete for the Bihar three-level list. The path is
                // <cache>/biharFolder/formatText(fileName), the same formatted name the open paths
                // use.
                ChapterTitleAdapter titleAdapter = (ChapterTitleAdapter) this.adapter;
                int currentPosition3 = this.position;
                int currentType = ChapterTitleAdapter.DEFAULT_TYPE;
                // The child path is built as "/" + biharFolder + "/" + formatText(url). For folder
                // F and formatted name N that is "/F/N", which java.io.File resolves under the
                // cache directory.
                File file3 = new File(titleAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/")
                        .append(AppConstants.biharFolder)
                        .append("/")
                        .append(titleAdapter.formatText(titleAdapter.items.get(currentPosition3).url))
                        .toString());
            // A file that is not there ends the click quietly: no toast, no database change and no
            // new screen.
            if (file3.exists()) {
                    try {
                        // getCanonicalFile is the only step here that declares IOException. That
                        // exception is printed and the click ends; an unchecked exception from the
                        // database calls is not caught and leaves onClick.
                        File canonicalFile = file3.getCanonicalFile();
                        // As in action 12, the row is reset and the list reopened only when
                        // delete() returns true.
                        if (!canonicalFile.delete()) {
                            return;
                        }
                        // The database is opened only after the file is gone. The row's fav is
                        // then set to "0", so the open check no longer treats it as downloaded,
                        // and the id is bound as a parameter rather than spliced into the SQL.
                        titleAdapter.dbHelper.open();
                        titleAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?",
                                new String[]{"0", titleAdapter.items.get(currentPosition3).id});
                        Toast.makeText(titleAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        // BIHARThreeListActivity is started again with NO_ANIMATION, so the list
                        // appears anew with the reset flag. Unlike the open paths, CLEAR_TOP is
                        // not set here.
                        Intent intent4 = new Intent(titleAdapter.context, BIHARThreeListActivity.class);
                        intent4.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        titleAdapter.context.startActivity(intent4);
                        MyApplication.instance.showInterstitialAd((Activity) titleAdapter.context);
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                return;
            case 3:


                // Action 3, delete for the Bihar two-level list, using ChapterCodeAdapter. It
                // looks in the same biharFolder as action 2 but resets table syllabus instead of
                // solution and reopens BIHARTwoListActivity.
                ChapterCodeAdapter chapterCodeAdapter = (ChapterCodeAdapter) this.adapter;
                int currentPosition4 = this.position;
                int currentType2 = ChapterCodeAdapter.DEFAULT_TYPE;
                File file5 = new File(chapterCodeAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/")
                        .append(AppConstants.biharFolder)
                        .append("/")
                        .append(chapterCodeAdapter.formatText(chapterCodeAdapter.items.get(currentPosition4).url))
                        .toString());
                if (file5.exists()) {
                    try {
                        File canonicalFile2 = file5.getCanonicalFile();
                        // A false result returns before the database is touched, so the row stays
                        // marked downloaded even though the file may still be there.
                        if (!canonicalFile2.delete()) {
                            return;
                        }
                        chapterCodeAdapter.dbHelper.open();
                        chapterCodeAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?",
                                new String[]{"0", chapterCodeAdapter.items.get(currentPosition4).id});
                        Toast.makeText(chapterCodeAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent6 = new Intent(chapterCodeAdapter.context, BIHARTwoListActivity.class);
                        intent6.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        chapterCodeAdapter.context.startActivity(intent6);
                        MyApplication.instance.showInterstitialAd((Activity) chapterCodeAdapter.context);
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                return;

            case 4:


                // Action 4, book four-level list. It writes bookListType as lowercase "fourlist"
                // and uses chapter as the title, and selectedBookPath names both the viewer path's
                // folder and the cache folder.
                BookFourListAdapter bookFourListAdapter = (BookFourListAdapter) this.adapter;
                int currentPosition5 = this.position;
                Intent intent8;
                if (bookFourListAdapter.items.get(currentPosition5).fav.equalsIgnoreCase("1")) {
                    AppConstants.bookFileName = bookFourListAdapter.formatText(bookFourListAdapter.items.get(currentPosition5).url);
                    AppConstants.bookTitle = bookFourListAdapter.items.get(currentPosition5).chapter;
                    AppConstants.bookListType = "fourlist";
                    // This reads bookFileName, so it must follow the write two lines above. For
                    // folder P and formatted name N the path is "P/N".
                    AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + AppConstants.bookFileName;
                    intent8 = new Intent(bookFourListAdapter.context, BookDownloadOpenActivity.class);
                } else {
                    File file6 = new File(bookFourListAdapter.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.selectedBookPath, "/"));
                    if (!file6.exists()) {
                        file6.mkdirs();
                    }
                    AppConstants.bookListType = "fourlist";
                    AppConstants.bookFileName = bookFourListAdapter.items.get(currentPosition5).url;
                    // bookId is written only on the download path, so opening a downloaded row
                    // keeps the id from an earlier click.
                    AppConstants.bookId = bookFourListAdapter.items.get(currentPosition5).id;
                    AppConstants.bookTitle = bookFourListAdapter.items.get(currentPosition5).chapter;
                    intent8 = new Intent(bookFourListAdapter.context, BookDownloadPdf.class);
                }
                intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bookFourListAdapter.context.startActivity(intent8);
                MyApplication.instance.showInterstitialAd((Activity) bookFourListAdapter.context);
                return;

            case 5:

                // Action 5, book three-level list: the same flow as action 4, with "Threelist" and
                // the same selectedBookPath folder.
                BookThreeListAdapter bookThreeListAdapter = (BookThreeListAdapter) this.adapter;
                int currentPosition6 = this.position;
                Intent intent9;
                if (bookThreeListAdapter.items.get(currentPosition6).fav.equalsIgnoreCase("1")) {
                    AppConstants.bookFileName = bookThreeListAdapter.formatText(bookThreeListAdapter.items.get(currentPosition6).url);
                    AppConstants.bookTitle = bookThreeListAdapter.items.get(currentPosition6).chapter;
                    AppConstants.bookListType = "Threelist";
                    AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + AppConstants.bookFileName;
                    intent9 = new Intent(bookThreeListAdapter.context, BookDownloadOpenActivity.class);

                } else {
                    File file7 = new File(bookThreeListAdapter.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.selectedBookPath, "/"));
                    if (!file7.exists()) {
                        file7.mkdirs();
                    }
                    AppConstants.bookListType = "Threelist";
                    AppConstants.bookFileName = bookThreeListAdapter.items.get(currentPosition6).url;
                    AppConstants.bookId = bookThreeListAdapter.items.get(currentPosition6).id;
                    AppConstants.bookTitle = bookThreeListAdapter.items.get(currentPosition6).chapter;
                    intent9 = new Intent(bookThreeListAdapter.context, BookDownloadPdf.class);
                }
                intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bookThreeListAdapter.context.startActivity(intent9);
                MyApplication.instance.showInterstitialAd((Activity) bookThreeListAdapter.context);

                return;

            case 6:

                // Action 6, book two-level list. It uses subject and "Twolist".
                book.BookSyllabusAdapter bookTwoListAdapter = (book.BookSyllabusAdapter) this.adapter;
                int currentPosition7 = this.position;
                Intent intent10;
                if (bookTwoListAdapter.items.get(currentPosition7).fav.equalsIgnoreCase("1")) {
                    AppConstants.bookFileName = bookTwoListAdapter.formatText(bookTwoListAdapter.items.get(currentPosition7).url);
                    AppConstants.bookTitle = bookTwoListAdapter.items.get(currentPosition7).subject;
                    AppConstants.bookListType = "Twolist";
                    AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + AppConstants.bookFileName;
                    intent10 = new Intent(bookTwoListAdapter.context, BookDownloadOpenActivity.class);
                } else {
                    // As in actions 4 and 5, the cache folder is <cache>/selectedBookPath/, made
                    // before the book fields are written.
                    File file8 = new File(bookTwoListAdapter.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.selectedBookPath, "/"));
                    if (!file8.exists()) {
                        file8.mkdirs();
                    }
                   AppConstants.bookListType = "Twolist";
                    AppConstants.bookFileName = bookTwoListAdapter.items.get(currentPosition7).url;
                    AppConstants.bookId = bookTwoListAdapter.items.get(currentPosition7).id;
                    AppConstants.bookTitle = bookTwoListAdapter.items.get(currentPosition7).subject;
                    intent10 = new Intent(bookTwoListAdapter.context, BookDownloadPdf.class);
                }
                intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bookTwoListAdapter.context.startActivity(intent10);
                MyApplication.instance.showInterstitialAd((Activity) bookTwoListAdapter.context);

                return;
            case 7:

                // Action 7, CBSE four-level list, using the imported
                // app.chapters.ChapterListAdapter. It writes "fourlist" and chapter into the cbse
                // fields, with cbseCategoryPath as both the viewer folder and the download folder.
                ChapterListAdapter chapterListAdapter = (ChapterListAdapter) this.adapter;
                int currentPosition8 = this.position;
                Intent intent11;
                if (chapterListAdapter.items.get(currentPosition8).fav.equalsIgnoreCase("1")) {
                    AppConstants.cbseListType = "fourlist";
                    AppConstants.cbseFileName = chapterListAdapter.formatText(chapterListAdapter.items.get(currentPosition8).url);
                    AppConstants.cbseTitle = chapterListAdapter.items.get(currentPosition8).chapter;
                    AppConstants.cbseFilePath = AppConstants.cbseCategoryPath + "/" + AppConstants.cbseFileName;
                    intent11 = new Intent(chapterListAdapter.context, CBSEDownloadOpenActivity.class);

                } else {
                    File file9 = new File(chapterListAdapter.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.cbseCategoryPath, "/"));
                    if (!file9.exists()) {
                        file9.mkdirs();
                    }
            // cbseListType is set first on both paths, so the downloader and viewer see the same
            // list type for this row.
            AppConstants.cbseListType = "fourlist";
                    AppConstants.cbseFileName = chapterListAdapter.items.get(currentPosition8).url;
                    AppConstants.cbseId = chapterListAdapter.items.get(currentPosition8).id;
                    AppConstants.cbseTitle = chapterListAdapter.items.get(currentPosition8).chapter;
                    intent11 = new Intent(chapterListAdapter.context, CBSEDownloadPdf.class);
                }
                intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chapterListAdapter.context.startActivity(intent11);
                MyApplication.instance.showInterstitialAd((Activity) chapterListAdapter.context);

                return;

            case 8:

                // Action 8, CBSE three-level list, using ChapterListAdapterB: the same flow as
                // action 7 with "Threelist".
                ChapterListAdapterB chapterListAdapterB = (ChapterListAdapterB) this.adapter;
                int currentPosition9 = this.position;
                Intent intent12;
                if (chapterListAdapterB.items.get(currentPosition9).fav.equalsIgnoreCase("1")) {
                    AppConstants.cbseListType = "Threelist";
                    AppConstants.cbseFileName = chapterListAdapterB.formatText(chapterListAdapterB.items.get(currentPosition9).url);
                    AppConstants.cbseTitle = chapterListAdapterB.items.get(currentPosition9).chapter;
                    AppConstants.cbseFilePath = AppConstants.cbseCategoryPath + "/" + AppConstants.cbseFileName;
                    intent12 = new Intent(chapterListAdapterB.context, CBSEDownloadOpenActivity.class);

                } else {
                    File file10 = new File(chapterListAdapterB.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.cbseCategoryPath, "/"));
                    if (!file10.exists()) {
                        file10.mkdirs();
                    }
            AppConstants.cbseListType = "Threelist";
                    AppConstants.cbseFileName = chapterListAdapterB.items.get(currentPosition9).url;
                    AppConstants.cbseId = chapterListAdapterB.items.get(currentPosition9).id;
                    AppConstants.cbseTitle = chapterListAdapterB.items.get(currentPosition9).chapter;
                    intent12 = new Intent(chapterListAdapterB.context, CBSEDownloadPdf.class);
                }
                intent12.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chapterListAdapterB.context.startActivity(intent12);
                MyApplication.instance.showInterstitialAd((Activity) chapterListAdapterB.context);

                return;
            case 9:


                // Action 9, CBSE two-level list. It writes "Twolist" on both paths and uses
                // subject.
                ChapterListAdapterC chapterListAdapterC = (ChapterListAdapterC) this.adapter;
                int currentPosition10 = this.position;
                Intent intent13;
                if (chapterListAdapterC.items.get(currentPosition10).fav.equalsIgnoreCase("1")) {
                 AppConstants.cbseListType = "Twolist";
                    AppConstants.cbseFileName = chapterListAdapterC.formatText(chapterListAdapterC.items.get(currentPosition10).url);
                    AppConstants.cbseTitle = chapterListAdapterC.items.get(currentPosition10).subject;
                    // The path follows the cbseFileName write because it reads that field, not the
                    // row.
                    AppConstants.cbseFilePath = AppConstants.cbseCategoryPath + "/" + AppConstants.cbseFileName;
                    intent13 = new Intent(chapterListAdapterC.context, CBSEDownloadOpenActivity.class);

                } else {
                    File file11 = new File(chapterListAdapterC.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.cbseCategoryPath, "/"));
                    if (!file11.exists()) {
                        file11.mkdirs();
                    }
              AppConstants.cbseListType = "Twolist";
                    AppConstants.cbseFileName = chapterListAdapterC.items.get(currentPosition10).url;
                    AppConstants.cbseId = chapterListAdapterC.items.get(currentPosition10).id;
                    AppConstants.cbseTitle = chapterListAdapterC.items.get(currentPosition10).subject;
                    intent13 = new Intent(chapterListAdapterC.context, CBSEDownloadPdf.class);
                }
                intent13.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chapterListAdapterC.context.startActivity(intent13);
                MyApplication.instance.showInterstitialAd((Activity) chapterListAdapterC.context);

                return;


            case 10:
                // Action 10, delete for the Chhattisgarh three-level list. It uses the
                // chhattisgarhFolder folder and table solution.
                ChhattisgarhThreeListAdapter chhattisgarhThreeListAdapter = (ChhattisgarhThreeListAdapter) this.adapter;
                int currentPosition11 = this.position;
                int currentType3 = ChhattisgarhThreeListAdapter.DEFAULT_TYPE;
                File file13 = new File(chhattisgarhThreeListAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/")
                        .append(AppConstants.chhattisgarhFolder)
                        .append("/")
                        .append(chhattisgarhThreeListAdapter.formatText(chhattisgarhThreeListAdapter.items.get(currentPosition11).url))
                        .toString());
            if (file13.exists()) {
                    try {
                        File canonicalFile3 = file13.getCanonicalFile();
                        // The update, toast and reopen follow only if this delete returns true.
                        if (!canonicalFile3.delete()) {
                            return;
                        }
                        // The open call comes before execSQL each time, so the update never runs
                        // on a helper this code has not opened.
                        chhattisgarhThreeListAdapter.dbHelper.open();
                        chhattisgarhThreeListAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?",
                                new String[]{"0", chhattisgarhThreeListAdapter.items.get(currentPosition11).id});
                        Toast.makeText(chhattisgarhThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent15 = new Intent(chhattisgarhThreeListAdapter.context, CHHATTISGARHThreeListActivity.class);
                        intent15.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        chhattisgarhThreeListAdapter.context.startActivity(intent15);
                        // The ad runs only when the file was deleted and the list was restarted. A
                        // missing file or a failed delete shows no ad.
                        MyApplication.instance.showInterstitialAd((Activity) chhattisgarhThreeListAdapter.context);
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }
                }
                return;

            case 11:


                // Action 11, delete for the Chhattisgarh two-level list. It uses the
                // chhattisgarhFolder folder and table syllabus.
                ChhattisgarhTwoListAdapter chhattisgarhTwoListAdapter = (ChhattisgarhTwoListAdapter) this.adapter;
                int currentPosition12 = this.position;
                int currentType4 = ChhattisgarhTwoListAdapter.DEFAULT_TYPE;
                File file14 = new File(chhattisgarhTwoListAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/")
                        .append(AppConstants.chhattisgarhFolder)
                        .append("/")
                        .append(chhattisgarhTwoListAdapter.formatText(chhattisgarhTwoListAdapter.items.get(currentPosition12).url))
                        .toString());
                if (file14.exists()) {
                    try {
                        File canonicalFile4 = file14.getCanonicalFile();
                        // As in action 10, a failed delete leaves the syllabus row and the screen
                        // untouched.
                        if (!canonicalFile4.delete()) {
                            return;
                        }
                        chhattisgarhTwoListAdapter.dbHelper.open();
                        // Two-level delete codes update table syllabus and three-level ones update
                        // table solution; action 12 uses table data.
                        chhattisgarhTwoListAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?",
                                new String[]{"0", chhattisgarhTwoListAdapter.items.get(currentPosition12).id});
                        Toast.makeText(chhattisgarhTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent17 = new Intent(chhattisgarhTwoListAdapter.context, CHHATTISGARHTwoListActivity.class);
                        intent17.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        chhattisgarhTwoListAdapter.context.startActivity(intent17);
                        MyApplication.instance.showInterstitialAd((Activity) chhattisgarhTwoListAdapter.context);
                    } catch (IOException e8) {
                        e8.printStackTrace();
                    }
                }
                return;

            case 12:


                // Action 12, delete for the Gate four-level list. It uses the gateBranch folder and
                // table data.
                ChapterAdapter chapterAdapter = (ChapterAdapter) this.adapter;
                int currentPosition13 = this.position;
                int currentType5 = ChapterAdapter.DEFAULT_TYPE;
                File file16 = new File(chapterAdapter.context.getExternalCacheDir(), AdViewUtils.newStringBuilder("/")
                        .append(AppConstants.gateBranch)
                        .append("/")
                        .append(chapterAdapter.formatText(chapterAdapter.items.get(currentPosition13).url))
                        .toString());
                if (file16.exists()) {
                    try {
                        // Here the success test wraps the update, toast and restart in one if,
                        // where actions 2, 3, 10 and 11 return early on failure. The result is the
                        // same either way.
                        if (file16.getCanonicalFile().delete()) {
                            chapterAdapter.dbHelper.open();
                            chapterAdapter.dbHelper.db.execSQL("update data set fav = ? where id = ?",
                                    new String[]{"0", chapterAdapter.items.get(currentPosition13).id});
                            Toast.makeText(chapterAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent21 = new Intent(chapterAdapter.context, GateFourListActivity.class);
                            intent21.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            chapterAdapter.context.startActivity(intent21);
                            MyApplication.instance.showInterstitialAd((Activity) chapterAdapter.context);

                        }
                    } catch (IOException e9) {
                        e9.printStackTrace();
                    }
                }
                return;

            case 13:


                // Action 13, Gate three-level list, using ChapterAdapterB. It shares gateBranch
                // and GateDownloadOpenTwoActivity with action 14 but writes chapter and
                // "Threelist".
                ChapterAdapterB chapterAdapterB = (ChapterAdapterB) this.adapter;
                int currentPosition14 = this.position;
                Intent intent22;
                if (chapterAdapterB.items.get(currentPosition14).fav.equalsIgnoreCase("1")) {
                    AppConstants.gateListType = "Threelist";
                    AppConstants.gateFileName = chapterAdapterB.formatText(chapterAdapterB.items.get(currentPosition14).url);
                    AppConstants.gateTitle = chapterAdapterB.items.get(currentPosition14).chapter;
                    // gateFilePath joins gateBranch and the formatted name, the same name action
                    // 12 looks for when deleting from <cache>/gateBranch/.
                    AppConstants.gateFilePath = AppConstants.gateBranch + "/" + AppConstants.gateFileName;
                    intent22 = new Intent(chapterAdapterB.context, GateDownloadOpenTwoActivity.class);

                } else {
                    File file17 = new File(chapterAdapterB.context.getExternalCacheDir(),
                            AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gateBranch, "/"));
                    if (!file17.exists()) {
                        file17.mkdirs();
                    }
            AppConstants.gateListType = "Threelist";
                    AppConstants.gateFileName = chapterAdapterB.items.get(currentPosition14).url;
                    // gateId is stored only when the downloader is about to start.
                    AppConstants.gateId = chapterAdapterB.items.get(currentPosition14).id;
                    AppConstants.gateTitle = chapterAdapterB.items.get(currentPosition14).chapter;
                    intent22 = new Intent(chapterAdapterB.context, GateDownloadPdf.class);
                }
                intent22.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chapterAdapterB.context.startActivity(intent22);
                MyApplication.instance.showInterstitialAd((Activity) chapterAdapterB.context);

                return;

            case 14:

                // From here on, each case calls a private method that reads this.adapter and
                // this.position itself, so the cast happens inside that method.
                openGateTwoItem();
                return;
            case 15:
                openGsebItem();
               return;
            case 16:

                openGsebTwoItem();
                return;

            case 17:
                downloadHaryanaThreeList();
                return;
            case 18:
                downloadHaryanaTwoList();
                return;

            case 19:
                downloadIcseThreeList();
               return;
            case 20:
                downloadIcseTwoList();
             return;
            case 21:
                openKarnatakaItem();
               return;
            case 22:
                openKarnatakaTwoItem();
               return;
            case 23:
                downloadKeralaThreeList();
               return;
            case 24:
               downloadKeralaTwoList();
              return;
            case 25:
                openMadhyaItem();
            return;
            case 26:
                openMadhyaTwoItem();
          return;
            case 27:
                downloadMaharashtraThreeList();
           return;
            case 28:
               downloadMaharashtraTwoList();
                return;
            default:
                // Any action not matched above, negatives and values above 28 included, reaches
                // the NCERT four-level download, which casts to
                // app.clicklisteners.ChapterListAdapter.
                downloadNcertFourList();
                return;
        }
    }

}
