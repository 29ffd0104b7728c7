/*
 * Turns a tap on a list row into the next catalogue screen, for many host screens through one
 * listener class. The constructor fixes a host activity and an integer sectionId. onItemClick
 * switches on sectionId, and each branch casts the host to the activity type it expects, copies
 * the tapped row's values into static fields of AppConstants, NcertState or IcseConstants, starts
 * the next activity with FLAG_ACTIVITY_CLEAR_TOP, and asks MyApplication.adManager for an
 * interstitial on the host. Sections 13 and 15 to 25, and any unmatched id, go to private methods
 * that follow the same steps. In every branch the static writes come before startActivity, so the
 * values are set before the launch is requested.
 */
package app.clicks;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookSolutionSectionActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSESectionActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSETwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSETwoListActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATEEEActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateClassListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateClassSubjectListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateFourListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateSubjectListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSESectionActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSETwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.WEBResultActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.AldaRaSectionActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTFourClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSBookGridActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSFourClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABFourClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALTwoListActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import constants.AppConstants;
import icse.IcseConstants;
import state.NcertState;

import java.util.Objects;

/**
 * Handles AdapterView item clicks for many section activities. Each instance
 * is bound to a host activity and a section id that selects which
 * section-specific behaviour to run.
 */
public final class SectionItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Chooses the branch of onItemClick. Values 0 to 25 have their own cases, and any other value,
     * negative ones included, falls to the West Bengal handler. It is fixed at construction, so
     * one instance always runs the same branch on every tap.
     */
    public final int sectionId;
    /**
     * Serves as the Intent context, as the caller of startActivity and as the ad target. Each
     * branch downcasts it to one concrete activity class, so it must be the type its sectionId
     * expects. A mismatch only shows up as a ClassCastException when a row is first tapped, not
     * when the listener is built.
     */
    public final AppCompatActivity activity;

    /**
     * @param activity  the host activity the listener should operate against
     * @param sectionId discriminator identifying which click-handler to run
     */
    public SectionItemClickListener(AppCompatActivity activity, int sectionId) {
        // Nothing here ties sectionId to the activity type, and neither value is validated. An
        // instance built with a mismatched pair is created without error and fails only when a row
        // is tapped.
        this.sectionId = sectionId;
        this.activity = activity;
    }


    /**
     * Only position is read. The parent view, the row view and the row id are not used, so the
     * adapter's row order must match the list or the name table that the chosen branch indexes.
     * Every case ends in return, so no case falls through into the next one.
     */
    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // The cases fall into three groups. List lookups copy fields from one shared list element
        // (0, 1, 3, 5, 6, 8, 9, 12, 14 and the handlers for 15 to 18, 20 to 25 and the default).
        // Fixed name tables map a position to a hard-coded name and build a path (2, 4, 10, 11,
        // 13, 19). Section 7 is a fixed table that builds no path.
        switch (sectionId) {
            case 0: {
                // The cast runs first, so a host of any other class throws ClassCastException
                // before any static field is touched. A null host gets through the cast, because
                // casting null always succeeds in Java.
                ANDHRATwoClassActivity andhraTwoClassActivity = (ANDHRATwoClassActivity) activity;
                int defaultMode = ANDHRATwoClassActivity.defaultMode;
                // Throws NullPointerException for a null host before any static field is written
                // or any screen is launched. The same guard follows the cast in every branch and
                // handler.
                Objects.requireNonNull(andhraTwoClassActivity);
                // position indexes classList directly, so that list must keep the same order
                // as the rows on screen. A position outside it throws IndexOutOfBoundsException
                // before anything is stored or launched. Class and medium come from the same
                // element, so the pair always matches.
                AppConstants.andhraClassName = AppConstants.classList.get(position).className;
                AppConstants.andhraSectionName = AppConstants.classList.get(position).medium;
                // The host is the Intent's context, and the target class alone picks the screen.
                // No branch in this listener puts extras into its Intent, so the chosen class and
                // medium are carried only by the static fields written above.
                Intent intent = new Intent(andhraTwoClassActivity, ANDHRATwoListActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if an instance of the target is already in the
                // task, the activities above it are finished instead of a second copy being
                // stacked on top. Every launch in this listener sets this same flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                andhraTwoClassActivity.startActivity(intent);
                // The ad is requested after startActivity and uses the host, not the new screen,
                // as its activity. If startActivity throws, for example with
                // ActivityNotFoundException for an undeclared target, the ad request is never
                // reached.
                MyApplication.adManager.showInterstitialAd(andhraTwoClassActivity);
                return;
            }
            case 1: {
                BIHARThreeClassActivity biharThreeClassActivity = (BIHARThreeClassActivity) activity;
                int defaultIndex = BIHARThreeClassActivity.DEFAULT_INDEX;
                Objects.requireNonNull(biharThreeClassActivity);
                // Unlike sections 0, 5 and 6, this branch reads the list held by state.AppState,
                // while the results still go into AppConstants fields. That AppState list is the
                // one whose order must match this screen's rows. An out-of-range position throws
                // before either Bihar field is set.
                AppConstants.biharClassName = state.AppState.classList.get(position).className;
                AppConstants.biharSectionName = state.AppState.classList.get(position).medium;
                Intent intent = new Intent(biharThreeClassActivity, BIHARThreeClassSubjectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                biharThreeClassActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(biharThreeClassActivity);
                return;
            }
            case 2: {
                BookSolutionSectionActivity bookSolutionSectionActivity = (BookSolutionSectionActivity) activity;
                int defaultIndex = BookSolutionSectionActivity.defaultIndex;
                Objects.requireNonNull(bookSolutionSectionActivity);
                // Section 2 maps 36 fixed positions, 0 to 35, to hard-coded book names and reads
                // no list, so the on-screen row order must match these literals. Destinations
                // vary: rows 15 and 16 open BookFourClassActivity, rows 20 and 22 to 35 open
                // BookTwoClassActivity, and every other matched row opens BookThreeClassActivity.
                if (position == 0) {
                    // selectedBook is assigned before the path because the path call reads the
                    // field back. If the two lines were swapped, the path would be built from the
                    // book stored by the previous tap.
                    AppConstants.selectedBook = "RD Sharma";
                    // The builder already holds sectionTitle followed by a slash. The book name and a
                    // trailing slash are then passed to AdHelper.appendTwoStrings. The path is
                    // built from the exact name text, spaces and punctuation included, so changing
                    // a name string also changes the path stored for it.
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    // Row 0 is the first of fifteen rows, 0 to 14, that all open
                    // BookThreeClassActivity. Only the name literal differs between them.
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 1) {
                    AppConstants.selectedBook = "HC Verma";
                    // Each branch rebuilds the path from sectionTitle as it is at tap time. The
                    // stored path therefore follows whatever sectionTitle holds when the row is
                    // tapped, not when the list was first shown.
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 2) {
                    AppConstants.selectedBook = "RS Aggarawal";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 3) {
                    // Only position decides the name. If a row is inserted above this one in the
                    // on-screen list, every later row maps to the wrong book unless these branches
                    // are renumbered to match.
                    AppConstants.selectedBook = "Ts Grewal Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 4) {
                    AppConstants.selectedBook = "Dk Goel Solutions";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 5) {
                    AppConstants.selectedBook = "Tr Jain Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 6) {
                    AppConstants.selectedBook = "Sandeep Garg";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 7) {
                    AppConstants.selectedBook = "Micheal Vaz Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 8) {
                    AppConstants.selectedBook = "S.S Krotov Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 9) {
                    AppConstants.selectedBook = "KC Sinha Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 10) {
                    // Positions 10 to 14 continue the BookThreeClassActivity run. selectedBook and
                    // selectedBookPath are overwritten on each tap, so only the last tapped book's
                    // name and path remain.
                    AppConstants.selectedBook = "Selina Solutions";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 11) {
                    AppConstants.selectedBook = "Frank Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 12) {
                    AppConstants.selectedBook = "ML Aggarwal Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 13) {
                    AppConstants.selectedBook = "Lakhmir Singh Manjit Kaur Solutions";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 14) {
                    // Position 14 closes the first BookThreeClassActivity run. The next two rows
                    // change destination.
                    AppConstants.selectedBook = "Evergreen Science";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 15) {
                    AppConstants.selectedBook = "Xamidea Solutions";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    // Worked case: a tap at position 15 stores Xamidea Solutions and opens
                    // BookFourClassActivity instead of BookThreeClassActivity. Position 16 does
                    // the same, and these are the only two rows of this section that go there.
                    Intent intent = new Intent(bookSolutionSectionActivity, BookFourClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 16) {
                    AppConstants.selectedBook = "Oswaal Solutions";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookFourClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 17) {
                    AppConstants.selectedBook = "All In One";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    // Position 17 goes back to BookThreeClassActivity right after the two
                    // BookFourClassActivity rows, so destinations are not grouped by contiguous
                    // position ranges.
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 18) {
                    AppConstants.selectedBook = "Dc Pandey";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 19) {
                    AppConstants.selectedBook = "Together With Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 20) {
                    AppConstants.selectedBook = "I.E.Irodov Solutions";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    // Position 20 is the first row routed to BookTwoClassActivity, the host type
                    // that section 3 casts to. Section 3 reads classEntries, not selectedBook, to
                    // fill its own fields.
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 21) {
                    AppConstants.selectedBook = "S Chand";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    // Position 21 is the one row between 20 and 35 that opens
                    // BookThreeClassActivity. Every row from 22 to 35 opens BookTwoClassActivity.
                    Intent intent = new Intent(bookSolutionSectionActivity, BookThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 22) {
                    AppConstants.selectedBook = "OP Tondon Solutions";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 23) {
                    // Names keep their punctuation, such as the apostrophe here, the ampersand at
                    // 26 and the dots at 8 and 20. Each is passed to appendTwoStrings exactly as
                    // written.
                    AppConstants.selectedBook = "Pradeep's KL Gogla Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 24) {
                    AppConstants.selectedBook = "Cengage G Tewani Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 25) {
                    AppConstants.selectedBook = "Errorless Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 26) {
                    AppConstants.selectedBook = "Hall & Knight Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 27) {
                    AppConstants.selectedBook = "IA Maron Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 28) {
                    AppConstants.selectedBook = "Amit Agarwal Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 29) {
                    AppConstants.selectedBook = "LA Sena Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 30) {
                    AppConstants.selectedBook = "MS Chauhan Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 31) {
                    AppConstants.selectedBook = "Narendra Awasthi Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 32) {
                    AppConstants.selectedBook = "P Bahadur Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 33) {
                    AppConstants.selectedBook = "SB Mathur Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 34) {
                    AppConstants.selectedBook = "SL Loney Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else if (position == 35) {
                    AppConstants.selectedBook = "Thomas & Finney Solution";
                    AppConstants.selectedBookPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.selectedBook, "/");
                    Intent intent = new Intent(bookSolutionSectionActivity, BookTwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookSolutionSectionActivity.startActivity(intent);
                } else {
                    // Any position above 35, or a negative one, writes nothing and launches
                    // nothing. This return also skips the interstitial below, so an ad follows
                    // only a matched row.
                    return;
                }
                // All 36 matched rows share this single ad request. It runs after whichever launch
                // happened, on the section host.
                MyApplication.adManager.showInterstitialAd(bookSolutionSectionActivity);
                return;
            }
            case 3: {
                // Section 3 uses the list-lookup pattern again, based on classEntries.
                BookTwoClassActivity bookTwoClassActivity = (BookTwoClassActivity) activity;
                int defaultFlags = BookTwoClassActivity.defaultFlags;
                Objects.requireNonNull(bookTwoClassActivity);
                // Class and medium come from the same classEntries element. That list must match
                // the row order, and an out-of-range position throws before the launch.
                AppConstants.selectedBookTitle = AppConstants.classEntries.get(position).className;
                // selectedBook keeps the display name section 2 set, and selectedBookPath keeps
                // the value from section 2.
                AppConstants.bookSectionName = AppConstants.classEntries.get(position).medium;
                // BookTwoListActivity opens only after both lookups have succeeded. A failed
                // lookup throws first, so it never reaches the launch or the ad.
                Intent intent = new Intent(bookTwoClassActivity, BookTwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bookTwoClassActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(bookTwoClassActivity);
                return;
            }
            case 4: {
                CBSESectionActivity cbseSectionActivity = (CBSESectionActivity) activity;
                int defaultIndex = CBSESectionActivity.defaultIndex;
                Objects.requireNonNull(cbseSectionActivity);
                // Ten fixed rows, 0 to 9, each store a hard-coded category name and a path built
                // from it. Rows 0 to 5, 8 and 9 open CBSEThreeClassActivity, row 6 opens
                // CBSEFourClassActivity, and row 7 opens CBSETwoClassActivity. Any other position
                // returns without a launch or an ad.
                if (position == 0) {
                    // cbseCategory is set before the path because the path call reads it back from
                    // the field. Reversing the two assignments would build the path from the
                    // previous tap's category.
                    AppConstants.cbseCategory = "CBSE Papers";
                    // Built the same way as the book paths: sectionTitle, a slash, then the category
                    // name and a trailing slash handed to appendTwoStrings.
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 1) {
                    AppConstants.cbseCategory = "CBSE Revision Notes";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 2) {
                    AppConstants.cbseCategory = "CBSE Vocational Book";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 3) {
                    AppConstants.cbseCategory = "CBSE New Revision Notes";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 4) {
                    AppConstants.cbseCategory = "CBSE Value Based Questions";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 5) {
                    AppConstants.cbseCategory = "CBSE HOTS Question";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 6) {
                    AppConstants.cbseCategory = "CBSE Lab Manual";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    // Row 6 is the only row of this section sent to CBSEFourClassActivity.
                    Intent intent = new Intent(cbseSectionActivity, CBSEFourClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 7) {
                    AppConstants.cbseCategory = "CBSE Syllabus";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    // Row 7 opens CBSETwoClassActivity, the host type that section 5 casts to. A
                    // tap handled by section 5 reassigns cbseCategory, so the name stored here can
                    // be replaced on that screen.
                    Intent intent = new Intent(cbseSectionActivity, CBSETwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 8) {
                    AppConstants.cbseCategory = "CBSE Marks Wise Question";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else if (position == 9) {
                    AppConstants.cbseCategory = "CBSE Toppers Answer Sheets";
                    AppConstants.cbseCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), AppConstants.cbseCategory, "/");
                    Intent intent = new Intent(cbseSectionActivity, CBSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cbseSectionActivity.startActivity(intent);
                } else {
                    // Positions outside 0 to 9 leave cbseCategory and cbseCategoryPath as they
                    // were and show no ad.
                    return;
                }
                MyApplication.adManager.showInterstitialAd(cbseSectionActivity);
                return;
            }
            case 5: {
                CBSETwoClassActivity cbseTwoClassActivity = (CBSETwoClassActivity) activity;
                int defaultValue = CBSETwoClassActivity.DEFAULT_POSITION;
                Objects.requireNonNull(cbseTwoClassActivity);
                // Class and medium come from the same classList element. An out-of-range
                // position throws before anything is launched.
                AppConstants.cbseClassName = AppConstants.classList.get(position).className;
                // cbseCategory is overwritten with the entry's medium, the same category name
                // that section 4 stored. cbseCategoryPath is not touched here and keeps the value
                // section 4 built.
                AppConstants.cbseCategory = AppConstants.classList.get(position).medium;
                Intent intent = new Intent(cbseTwoClassActivity, CBSETwoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                cbseTwoClassActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(cbseTwoClassActivity);
                return;
            }
            case 6: {
                CHHATTISGARHThreeClassActivity chhattisgarhThreeClassActivity = (CHHATTISGARHThreeClassActivity) activity;
                int defaultPosition = CHHATTISGARHThreeClassActivity.DEFAULT_POSITION;
                Objects.requireNonNull(chhattisgarhThreeClassActivity);
                // This reads the same AppConstants.classList as sections 0 and 5, so while this
                // screen is active that list must hold its rows in on-screen order. An
                // out-of-range position throws before either Chhattisgarh field is set.
                AppConstants.chhattisgarhClassName = AppConstants.classList.get(position).className;
                AppConstants.chhattisgarhSectionName = AppConstants.classList.get(position).medium;
                Intent intent = new Intent(chhattisgarhThreeClassActivity, CHHATTISGARHThreeClassSubjectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chhattisgarhThreeClassActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(chhattisgarhThreeClassActivity);
                return;
            }
            case 7: {
                GATEEEActivity gateeeActivity = (GATEEEActivity) activity;
                int defaultPosition = GATEEEActivity.DEFAULT_POSITION;
                Objects.requireNonNull(gateeeActivity);
                // Every row sets gateBranch to the same value. Rows 0 to 6 set gateTopic and open
                // GateTwoListActivity. Row 7 sets gateSubjectSection and row 8 sets
                // gateClassSection instead, so for those two rows gateTopic keeps whatever an
                // earlier tap stored.
                if (position == 0) {
                    AppConstants.gateBranch = "Gate EE";
                    AppConstants.gateTopic = "Quantitative Aptitude";
                    // Rows 0 to 6 all target GateTwoListActivity, and gateTopic is the only value
                    // that varies among them.
                    Intent intent = new Intent(gateeeActivity, GateTwoListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 1) {
                    AppConstants.gateBranch = "Gate EE";
                    AppConstants.gateTopic = "Reasoning";
                    Intent intent = new Intent(gateeeActivity, GateTwoListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 2) {
                    AppConstants.gateBranch = "Gate EE";
                    AppConstants.gateTopic = "Verbal Ability";
                    Intent intent = new Intent(gateeeActivity, GateTwoListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 3) {
                    AppConstants.gateBranch = "Gate EE";
                    // Worked case: a tap at position 3 stores Gate EE as the branch and
                    // Engineering mathematics, with a lower-case m, as the topic, then opens
                    // GateTwoListActivity.
                    AppConstants.gateTopic = "Engineering mathematics";
                    Intent intent = new Intent(gateeeActivity, GateTwoListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 4) {
                    AppConstants.gateBranch = "Gate EE";
                    AppConstants.gateTopic = "Previous Year Paper";
                    Intent intent = new Intent(gateeeActivity, GateTwoListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 5) {
                    AppConstants.gateBranch = "Gate EE";
                    AppConstants.gateTopic = "Mock Test";
                    Intent intent = new Intent(gateeeActivity, GateTwoListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 6) {
                    AppConstants.gateBranch = "Gate EE";
                    AppConstants.gateTopic = "Short Notes";
                    Intent intent = new Intent(gateeeActivity, GateTwoListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 7) {
                    AppConstants.gateBranch = "Gate EE";
                    // Row 7 opens GateSubjectListActivity and stores its choice in
                    // gateSubjectSection rather than gateTopic.
                    AppConstants.gateSubjectSection = "Core Subject";
                    Intent intent = new Intent(gateeeActivity, GateSubjectListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else if (position == 8) {
                    AppConstants.gateBranch = "Gate EE";
                    // Row 8 opens GateClassListActivity and stores its choice in
                    // gateClassSection.
                    AppConstants.gateClassSection = "Handwritten Notes";
                    Intent intent = new Intent(gateeeActivity, GateClassListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gateeeActivity.startActivity(intent);
                } else {
                    // Positions from 9 upward, or negative ones, set nothing, launch nothing and
                    // skip the ad.
                    return;
                }
                MyApplication.adManager.showInterstitialAd(gateeeActivity);
                return;
            }
            case 8: {
                GateClassSubjectListActivity gateClassSubjectListActivity = (GateClassSubjectListActivity) activity;
                int defaultPosition = GateClassSubjectListActivity.DEFAULT_POSITION;
                Objects.requireNonNull(gateClassSubjectListActivity);
                // Only the entry's book name is stored. Other parts of the entry are not read
                // here. bookList must match the row order, and an out-of-range position
                // throws before the launch.
                AppConstants.gateSelectedClass = AppConstants.bookList.get(position).bookName;
                // GateFourListActivity opens with gateSelectedClass set. This is the only branch
                // in the listener that reads bookList.
                Intent intent = new Intent(gateClassSubjectListActivity, GateFourListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                gateClassSubjectListActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(gateClassSubjectListActivity);
                return;
            }
            case 9: {
                HARYANAThreeClassSubjectActivity haryanaThreeClassSubjectActivity = (HARYANAThreeClassSubjectActivity) activity;
                int defaultValue = HARYANAThreeClassSubjectActivity.defaultValue;
                Objects.requireNonNull(haryanaThreeClassSubjectActivity);
                // Subject, class and medium all come from one subjectEntries element, so the three
                // fields always describe the same row. An out-of-range position throws before any
                // of them is written.
                AppConstants.haryanaCode = AppConstants.subjectEntries.get(position).subject;
                AppConstants.haryanaClassName = AppConstants.subjectEntries.get(position).className;
                AppConstants.haryanaCategory = AppConstants.subjectEntries.get(position).medium;
                // All three Haryana fields are read before the launch, so their order among
                // themselves does not matter. A failed lookup on the first read leaves all three
                // unchanged.
                Intent intent = new Intent(haryanaThreeClassSubjectActivity, HARYANAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                haryanaThreeClassSubjectActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(haryanaThreeClassSubjectActivity);
                return;
            }
            case 10: {
                ICSESectionActivity icseSectionActivity = (ICSESectionActivity) activity;
                int noFlags = ICSESectionActivity.NO_FLAGS;
                Objects.requireNonNull(icseSectionActivity);
                // Row 1 opens WEBResultActivity and row 3 opens ICSETwoClassActivity. Rows 0, 2
                // and 4 to 11 open ICSEThreeClassActivity. Paths are built from sectionTitle, like the
                // CBSE and book sections.
                if (position == 0) {
                    // Row 0 sets icseName and icsePath but leaves icseResultUrl and
                    // icseResultTitle alone, and the result row at position 1 does the reverse.
                    // Each group of fields therefore keeps its last value across taps on the other
                    // kind of row. icseName is assigned first because the path call reads it back.
                    IcseConstants.icseName = "ICSE Sample Paper";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 1) {
                    // The URL is read from the host's solutionTask under the key ICSE_Result at
                    // tap time, which requires the ICSESectionActivity cast above. If that read
                    // throws, the title below is not written either, and neither the result screen
                    // nor the ad appears.
                    IcseConstants.icseResultUrl = icseSectionActivity.solutionTask.getString("ICSE_Result");
                    IcseConstants.icseResultTitle = "ICSE Board Result";
                    Intent intent = new Intent(icseSectionActivity, WEBResultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 2) {
                    IcseConstants.icseName = "ICSE Revision Notes";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 3) {
                    IcseConstants.icseName = "ICSE Syllabus";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    // Row 3 is the only ICSE row sent to ICSETwoClassActivity. Its name and path
                    // are still set first, like the other book rows.
                    Intent intent = new Intent(icseSectionActivity, ICSETwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 4) {
                    // Worked case: a tap at position 4 stores this name, comma included, builds
                    // icsePath from it with sectionTitle as the base, and opens
                    // ICSEThreeClassActivity.
                    IcseConstants.icseName = "Jayanti Sengupta, Oxford";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 5) {
                    IcseConstants.icseName = "Allied Publishers Solution";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 6) {
                    IcseConstants.icseName = "Goyal Brothers";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 7) {
                    IcseConstants.icseName = "Dorothy M. Noronhe";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 8) {
                    IcseConstants.icseName = "Focus On History";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 9) {
                    IcseConstants.icseName = "GeoGraphy Voyage";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 10) {
                    IcseConstants.icseName = "HIndi Solution";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else if (position == 11) {
                    IcseConstants.icseName = "Treasure Trove Solution";
                    IcseConstants.icsePath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.sectionTitle).append("/"), IcseConstants.icseName, "/");
                    Intent intent = new Intent(icseSectionActivity, ICSEThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    icseSectionActivity.startActivity(intent);
                } else {
                    // Positions above 11 or below 0 return here with every ICSE field unchanged
                    // and no ad.
                    return;
                }
                MyApplication.adManager.showInterstitialAd(icseSectionActivity);
                return;
            }
            case 11: {
                AldaRaSectionActivity aldaRaSectionActivity = (AldaRaSectionActivity) activity;
                int defaultIndex = AldaRaSectionActivity.DEFAULT_FLAG;
                Objects.requireNonNull(aldaRaSectionActivity);
                // Six fixed rows. Rows 0 to 3 store a medium-specific book category and open
                // KARNATAKAThreeClassActivity, and rows 4 and 5 open KARNATAKATwoClassActivity.
                // Anything else returns without writing or launching.
                if (position == 0) {
                    // karnatakaCategory is assigned before the path because the path call reads
                    // the field back. Swapping the two lines would build the path from the
                    // previous category.
                    AppConstants.karnatakaCategory = "Karnataka Board English Medium Books";
                    // State categories are built on boardPath, not the rootPath that the CBSE,
                    // ICSE and book sections use. Moving a branch between those groups changes the
                    // base of its path.
                    AppConstants.karnatakaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.karnatakaCategory, "/");
                    Intent intent = new Intent(aldaRaSectionActivity, KARNATAKAThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    aldaRaSectionActivity.startActivity(intent);
                } else if (position == 1) {
                    AppConstants.karnatakaCategory = "Karnataka Board Kannada Medium Books";
                    AppConstants.karnatakaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.karnatakaCategory, "/");
                    Intent intent = new Intent(aldaRaSectionActivity, KARNATAKAThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    aldaRaSectionActivity.startActivity(intent);
                } else if (position == 2) {
                    AppConstants.karnatakaCategory = "Karnataka Board Tamil Medium Books";
                    AppConstants.karnatakaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.karnatakaCategory, "/");
                    Intent intent = new Intent(aldaRaSectionActivity, KARNATAKAThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    aldaRaSectionActivity.startActivity(intent);
                } else if (position == 3) {
                    AppConstants.karnatakaCategory = "Karnataka Board Telugu Medium Books";
                    AppConstants.karnatakaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.karnatakaCategory, "/");
                    Intent intent = new Intent(aldaRaSectionActivity, KARNATAKAThreeClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    aldaRaSectionActivity.startActivity(intent);
                } else if (position == 4) {
                    AppConstants.karnatakaCategory = "Karnataka Syllabus";
                    AppConstants.karnatakaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.karnatakaCategory, "/");
                    // Rows 4 and 5 both go to KARNATAKATwoClassActivity, so karnatakaCategory and
                    // its path are the only things that separate them.
                    Intent intent = new Intent(aldaRaSectionActivity, KARNATAKATwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    aldaRaSectionActivity.startActivity(intent);
                } else if (position == 5) {
                    AppConstants.karnatakaCategory = "Karnataka Model Paper";
                    AppConstants.karnatakaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.karnatakaCategory, "/");
                    Intent intent = new Intent(aldaRaSectionActivity, KARNATAKATwoClassActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    aldaRaSectionActivity.startActivity(intent);
                } else {
                    return;
                }
                MyApplication.adManager.showInterstitialAd(aldaRaSectionActivity);
                return;
            }
            case 12: {
                KERALAThreeClassSubjectActivity keralaThreeClassSubjectActivity = (KERALAThreeClassSubjectActivity) activity;
                int defaultValue = KERALAThreeClassSubjectActivity.defaultValue;
                Objects.requireNonNull(keralaThreeClassSubjectActivity);
                // AppConstants.className and medium are also written by the Rajasthan handler, and
                // medium by the Tamil handler as well. Whichever of those screens was tapped last
                // decides their values.
                AppConstants.className = AppConstants.subjectEntries.get(position).className;
                AppConstants.subject = AppConstants.subjectEntries.get(position).subject;
                AppConstants.medium = AppConstants.subjectEntries.get(position).medium;
                Intent intent = new Intent(keralaThreeClassSubjectActivity, KERALAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                keralaThreeClassSubjectActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(keralaThreeClassSubjectActivity);
                return;
            }
            // Sections 13 and 15 to 25 are delegated to private methods. Each of those methods
            // does its own cast, so a wrong host type fails inside the handler with the same
            // ClassCastException as an inline case.
            case 13:
                handleMadhyaItem(position);
                return;
            case 14: {
                MAHARASHTRAThreeClassSubjectActivity maharashtraThreeClassSubjectActivity = (MAHARASHTRAThreeClassSubjectActivity) activity;
                int defaultValue = MAHARASHTRAThreeClassSubjectActivity.defaultValue;
                Objects.requireNonNull(maharashtraThreeClassSubjectActivity);
                // selectedClass, selectedSubject and selectedMedium are shared with both NIOS
                // handlers. selectedClass and selectedMedium are also shared with the Punjab,
                // Telugu, UP and West Bengal handlers. These fields hold the values from whichever
                // of those screens was tapped most recently.
                AppConstants.selectedClass = AppConstants.subjectList.get(position).className;
                AppConstants.selectedSubject = AppConstants.subjectList.get(position).subject;
                AppConstants.selectedMedium = AppConstants.subjectList.get(position).medium;
                Intent intent = new Intent(maharashtraThreeClassSubjectActivity, MAHARASHTRAThreeListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                maharashtraThreeClassSubjectActivity.startActivity(intent);
                MyApplication.adManager.showInterstitialAd(maharashtraThreeClassSubjectActivity);
                return;
            }
            case 15:
                handleNcertFourItem(position);
                return;
            case 16:
                handleNcertThreeItem(position);
                return;
            case 17:
                handleNiosFourItem(position);
                return;
            case 18:
                handleNiosThreeItem(position);
                return;
            case 19:
                handleOdishaItem(position);
                return;
            case 20:
                handlePunjabFourItem(position);
                return;
            case 21:
                handlePunjabThreeItem(position);
                return;
            case 22:
                handleRajasthanTwoItem(position);
                return;
            case 23:
                handleTamilThreeItem(position);
                return;
            case 24:
                handleTeluguTwoItem(position);
                return;
            case 25:
                handleUpThreeItem(position);
                return;
            default:
                handleWestBengalTwoItem(position);
                return;
        }
    }

    /**
     * Section 13. Three fixed rows: position 0 stores the Hindi medium books category and opens
     * MADHYAThreeClassActivity, and positions 1 and 2 open MADHYATwoClassActivity. Other positions
     * return before the ad and leave mpCategory and mpCategoryPath as they were.
     */
    private void handleMadhyaItem(int position) {
        MADHYAStateSectionActivity madhyaStateSectionActivity = (MADHYAStateSectionActivity) activity;
        int initialValue = MADHYAStateSectionActivity.INITIAL_VALUE;
        Objects.requireNonNull(madhyaStateSectionActivity);
        if (position == 0) {
            // mpCategory is set first because the path call on the next line reads the field back.
            AppConstants.mpCategory = "MP Hindi Medium Books";
            // boardPath and a slash, then the category name and a trailing slash passed to
            // appendTwoStrings. The path follows the name text exactly.
            AppConstants.mpCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.mpCategory, "/");
            Intent intent = new Intent(madhyaStateSectionActivity, MADHYAThreeClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            madhyaStateSectionActivity.startActivity(intent);
        } else if (position == 1) {
            AppConstants.mpCategory = "MP Syllabus";
            AppConstants.mpCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.mpCategory, "/");
            // The syllabus and model paper rows share MADHYATwoClassActivity, so mpCategory and
            // its path are what tell them apart.
            Intent intent = new Intent(madhyaStateSectionActivity, MADHYATwoClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            madhyaStateSectionActivity.startActivity(intent);
        } else if (position == 2) {
            AppConstants.mpCategory = "MP Model Paper";
            AppConstants.mpCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.mpCategory, "/");
            Intent intent = new Intent(madhyaStateSectionActivity, MADHYATwoClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            madhyaStateSectionActivity.startActivity(intent);
        } else {
            return;
        }
        // Reached only after one of the three launches, because the early return above skips it.
        MyApplication.adManager.showInterstitialAd(madhyaStateSectionActivity);
    }

    /**
     * Section 15. Writes to NcertState rather than AppConstants. classEntries must match the
     * row order, and an out-of-range position throws before the launch or the ad.
     */
    private void handleNcertFourItem(int position) {
        NCERTFourClassActivity ncertFourClassActivity = (NCERTFourClassActivity) activity;
        int defaultValue = NCERTFourClassActivity.defaultValue;
        Objects.requireNonNull(ncertFourClassActivity);
        // selectedPath receives the element's medium value directly. This handler builds nothing
        // from boardPath or sectionTitle.
        NcertState.selectedTitle = NcertState.classEntries.get(position).className;
        NcertState.selectedPath = NcertState.classEntries.get(position).medium;
        Intent intent = new Intent(ncertFourClassActivity, NCERTFourClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ncertFourClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(ncertFourClassActivity);
    }

    /**
     * Section 16. Reads NcertState.subjectList and writes selectedCode from subject, selectedTitle
     * from className and selectedPath from medium. selectedTitle and selectedPath are the same
     * fields section 15 writes, so a tap here replaces what that screen stored. subjectList must
     * match the row order, and an out-of-range position throws before any field is set.
     */
    private void handleNcertThreeItem(int position) {
        NCERTThreeClassSubjectActivity ncertThreeClassSubjectActivity = (NCERTThreeClassSubjectActivity) activity;
        int defaultIndex = NCERTThreeClassSubjectActivity.defaultIndex;
        Objects.requireNonNull(ncertThreeClassSubjectActivity);
        NcertState.selectedCode = NcertState.subjectList.get(position).subject;
        NcertState.selectedTitle = NcertState.subjectList.get(position).className;
        NcertState.selectedPath = NcertState.subjectList.get(position).medium;
        Intent intent = new Intent(ncertThreeClassSubjectActivity, NCERTThreeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ncertThreeClassSubjectActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(ncertThreeClassSubjectActivity);
    }

    /**
     * Section 17. Copies class, subject and medium from AppConstants.subjectList, the same reads
     * as section 18, and differs only in opening NIOSBookGridActivity. The list must match the row
     * order, and an out-of-range position throws before the launch.
     */
    private void handleNiosFourItem(int position) {
        NIOSFourClassSubjectActivity niosFourClassSubjectActivity = (NIOSFourClassSubjectActivity) activity;
        int defaultValue = NIOSFourClassSubjectActivity.defaultValue;
        Objects.requireNonNull(niosFourClassSubjectActivity);
        AppConstants.selectedClass = AppConstants.subjectList.get(position).className;
        AppConstants.selectedSubject = AppConstants.subjectList.get(position).subject;
        AppConstants.selectedMedium = AppConstants.subjectList.get(position).medium;
        Intent intent = new Intent(niosFourClassSubjectActivity, NIOSBookGridActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        niosFourClassSubjectActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(niosFourClassSubjectActivity);
    }

    /**
     * Section 18. Makes the same reads as section 17 but launches NIOSThreeListActivity. Both
     * write the three selected fields that section 14 also uses, so the last tap among those
     * screens wins.
     */
    private void handleNiosThreeItem(int position) {
        NIOSThreeClassSubjectActivity niosThreeClassSubjectActivity = (NIOSThreeClassSubjectActivity) activity;
        int defaultValue = NIOSThreeClassSubjectActivity.defaultValue;
        Objects.requireNonNull(niosThreeClassSubjectActivity);
        AppConstants.selectedClass = AppConstants.subjectList.get(position).className;
        AppConstants.selectedSubject = AppConstants.subjectList.get(position).subject;
        AppConstants.selectedMedium = AppConstants.subjectList.get(position).medium;
        Intent intent = new Intent(niosThreeClassSubjectActivity, NIOSThreeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        niosThreeClassSubjectActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(niosThreeClassSubjectActivity);
    }

    /**
     * Section 19. Four fixed rows with paths built on boardPath: rows 0 and 1 store a text book
     * category and open ODISHAThreeClassActivity, and rows 2 and 3 open ODISHATwoClassActivity.
     * Other positions return without writing, launching or showing an ad.
     */
    private void handleOdishaItem(int position) {
        ODISHAStateSectionActivity odishaStateSectionActivity = (ODISHAStateSectionActivity) activity;
        int unusedFlag = ODISHAStateSectionActivity.unusedFlag;
        Objects.requireNonNull(odishaStateSectionActivity);
        if (position == 0) {
            // odishaCategory is set first because the path call reads the field back. The path
            // then depends on whatever boardPath holds at tap time.
            AppConstants.odishaCategory = "Odisha New Text Book";
            AppConstants.odishaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.odishaCategory, "/");
            Intent intent = new Intent(odishaStateSectionActivity, ODISHAThreeClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            odishaStateSectionActivity.startActivity(intent);
        } else if (position == 1) {
            AppConstants.odishaCategory = "Odisha Text Book";
            AppConstants.odishaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.odishaCategory, "/");
            Intent intent = new Intent(odishaStateSectionActivity, ODISHAThreeClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            odishaStateSectionActivity.startActivity(intent);
        } else if (position == 2) {
            AppConstants.odishaCategory = "Odisha Syllabus";
            AppConstants.odishaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.odishaCategory, "/");
            // Rows 2 and 3 share ODISHATwoClassActivity and differ only in odishaCategory and its
            // path.
            Intent intent = new Intent(odishaStateSectionActivity, ODISHATwoClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            odishaStateSectionActivity.startActivity(intent);
        } else if (position == 3) {
            AppConstants.odishaCategory = "Odisha Model Papers";
            AppConstants.odishaCategoryPath = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.odishaCategory, "/");
            Intent intent = new Intent(odishaStateSectionActivity, ODISHATwoClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            odishaStateSectionActivity.startActivity(intent);
        } else {
            return;
        }
        MyApplication.adManager.showInterstitialAd(odishaStateSectionActivity);
    }

    /**
     * Section 20. Shares classList, selectedClass and selectedMedium with section 21, so the list
     * must match the rows of whichever screen is showing. Out of range throws before the launch.
     */
    private void handlePunjabFourItem(int position) {
        PUNJABFourClassActivity punjabFourClassActivity = (PUNJABFourClassActivity) activity;
        int defaultIndex = PUNJABFourClassActivity.defaultIndex;
        Objects.requireNonNull(punjabFourClassActivity);
        // Worked case: a tap at position 2 copies className and medium from classList element 2.
        // If the list has only two elements, the same tap throws IndexOutOfBoundsException before
        // selectedClass changes.
        AppConstants.selectedClass = AppConstants.classList.get(position).className;
        AppConstants.selectedMedium = AppConstants.classList.get(position).medium;
        Intent intent = new Intent(punjabFourClassActivity, PUNJABFourClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        punjabFourClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(punjabFourClassActivity);
    }

    /**
     * Section 21. Makes the same reads and writes as section 20, from the same classList into
     * selectedClass and selectedMedium, but launches PUNJABThreeClassSubjectActivity. The list
     * must match this screen's row order, and an out-of-range position throws before either field
     * is set.
     */
    private void handlePunjabThreeItem(int position) {
        PUNJABThreeClassActivity punjabThreeClassActivity = (PUNJABThreeClassActivity) activity;
        int defaultValue = PUNJABThreeClassActivity.DEFAULT_VALUE;
        Objects.requireNonNull(punjabThreeClassActivity);
        AppConstants.selectedClass = AppConstants.classList.get(position).className;
        AppConstants.selectedMedium = AppConstants.classList.get(position).medium;
        Intent intent = new Intent(punjabThreeClassActivity, PUNJABThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        punjabThreeClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(punjabThreeClassActivity);
    }

    /**
     * Section 22. classEntries must match the row order. Class and medium come from one element,
     * and an out-of-range position throws before the launch.
     */
    private void handleRajasthanTwoItem(int position) {
        RAJASTHANTwoClassActivity rajasthanTwoClassActivity = (RAJASTHANTwoClassActivity) activity;
        int defaultValue = RAJASTHANTwoClassActivity.DEFAULT_VALUE;
        Objects.requireNonNull(rajasthanTwoClassActivity);
        // These className and medium fields are the same ones section 12 writes, so a Rajasthan
        // tap overwrites the Kerala class and medium, and a Kerala tap overwrites them back.
        AppConstants.className = AppConstants.classEntries.get(position).className;
        AppConstants.medium = AppConstants.classEntries.get(position).medium;
        Intent intent = new Intent(rajasthanTwoClassActivity, RAJASTHANTwoListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        rajasthanTwoClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(rajasthanTwoClassActivity);
    }

    /**
     * Section 23. classList must match the row order, and an out-of-range position throws
     * before anything is stored.
     */
    private void handleTamilThreeItem(int position) {
        TAMILThreeClassActivity tamilThreeClassActivity = (TAMILThreeClassActivity) activity;
        int defaultValue = TAMILThreeClassActivity.DEFAULT_ORIENTATION;
        Objects.requireNonNull(tamilThreeClassActivity);
        // The class goes into classValue, not className or selectedClass, while medium is the same
        // field that sections 12 and 22 write. A Tamil tap therefore leaves their class untouched
        // but replaces their medium.
        AppConstants.classValue = AppConstants.classList.get(position).className;
        AppConstants.medium = AppConstants.classList.get(position).medium;
        Intent intent = new Intent(tamilThreeClassActivity, TAMILThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tamilThreeClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(tamilThreeClassActivity);
    }

    /**
     * Section 24. classEntries must match the row order, and an out-of-range position throws
     * before the launch.
     */
    private void handleTeluguTwoItem(int position) {
        TELUGUTwoClassActivity teluguTwoClassActivity = (TELUGUTwoClassActivity) activity;
        int defaultFlag = TELUGUTwoClassActivity.defaultFlag;
        Objects.requireNonNull(teluguTwoClassActivity);
        // These are the same selectedClass and selectedMedium fields used by sections 14, 17, 18,
        // 20, 21, 25 and the default, filled here from classEntries rather than classList.
        AppConstants.selectedClass = AppConstants.classEntries.get(position).className;
        AppConstants.selectedMedium = AppConstants.classEntries.get(position).medium;
        Intent intent = new Intent(teluguTwoClassActivity, TELUGUTwoListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        teluguTwoClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(teluguTwoClassActivity);
    }

    /**
     * Section 25. classList must match the row order, and an out-of-range position throws before
     * anything is stored.
     */
    private void handleUpThreeItem(int position) {
        UPThreeClassActivity upThreeClassActivity = (UPThreeClassActivity) activity;
        int zeroValue = UPThreeClassActivity.zeroValue;
        Objects.requireNonNull(upThreeClassActivity);
        // Writes the same pair as the Punjab handlers, from the same classList, and differs from
        // them only in targeting UPThreeClassSubjectActivity.
        AppConstants.selectedClass = AppConstants.classList.get(position).className;
        AppConstants.selectedMedium = AppConstants.classList.get(position).medium;
        Intent intent = new Intent(upThreeClassActivity, UPThreeClassSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        upThreeClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(upThreeClassActivity);
    }

    /**
     * Runs for any sectionId not matched above, not only the one this screen expects. The cast
     * fails for every other host class. classList must match the row order.
     */
    private void handleWestBengalTwoItem(int position) {
        WESTBENGALTwoClassActivity westBengalTwoClassActivity = (WESTBENGALTwoClassActivity) activity;
        int defaultValue = WESTBENGALTwoClassActivity.defaultValue;
        Objects.requireNonNull(westBengalTwoClassActivity);
        // Worked case: with sectionId 26 or -1, a tap at position 0 runs this code. With a
        // WESTBENGALTwoClassActivity host it copies classList element 0 and opens
        // WESTBENGALTwoListActivity. With any other host the cast above throws.
        AppConstants.selectedClass = AppConstants.classList.get(position).className;
        AppConstants.selectedMedium = AppConstants.classList.get(position).medium;
        Intent intent = new Intent(westBengalTwoClassActivity, WESTBENGALTwoListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        westBengalTwoClassActivity.startActivity(intent);
        MyApplication.adManager.showInterstitialAd(westBengalTwoClassActivity);
    }
}
