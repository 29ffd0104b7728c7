/*
 * Turns a tap on a list row into navigation between the book screens. The listener is built with a
 * host activity and a kind number, and onItemClick switches on that kind to pick the branch for
 * that screen. Each branch casts the host to the one activity type it expects. It then either
 * copies fields of the tapped list entry or picks fixed strings by row position, storing them in
 * static fields of AppConstants, IcseState or NcertState. Last it opens the next screen with
 * FLAG_ACTIVITY_CLEAR_TOP and asks MyApplication.instance for an interstitial ad. The intents
 * carry no extras, so the selection is passed on only through those shared static fields.
 */
package app.clicks;

import all.language.translator.hub.ncert.books.study.material.MyApplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import state.IcseState;
import state.NcertState;
import constants.AppConstants;

/**
 * List item click handler shared by the section screens. {@code kind} selects which screen's
 * list was clicked; each branch stores the chosen entry in the shared state, opens the next
 * screen and then shows an interstitial ad.
 */
public final class ResourceItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Picks the switch branch in onItemClick. Values 0 to 24 each have their own case. Any other
     * value, negative ones included, falls to the default branch, which expects a West Bengal
     * section activity. The field is final, so one listener serves one kind for its whole life.
     */
    public final int kind;
    /**
     * Host screen that every branch casts to its own concrete type, so it must match the kind. For
     * example, kind 3 needs a CBSEBookGridActivity. A mismatched pair throws ClassCastException on
     * the first row tap, not when the listener is built.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    /**
     * Stores both values without checking them, so a wrong kind or activity only shows up when a
     * row is tapped.
     */
    public ResourceItemClickListener(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called by the list on each row tap, with position as the zero-based row index; view and id
     * are not read. Branches that index a list use position directly. The adapter's rows must
     * therefore be in the same order as the list read here, and that list must hold at least
     * position + 1 entries.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every case ends in break, so one branch runs per tap. The fixed-menu branches (kinds 0,
        // 5, 6, 21, 23 and default) can also leave early through return when the row number has no
        // entry.
        switch (kind) {
            case 0: {
                // Kind 0 maps fixed row positions to section names instead of reading a list. The
                // rows on the Andhra section screen must therefore appear in the same order as
                // positions 0 to 3 here.
                final all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAStateSectionActivity screen = (all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAStateSectionActivity) activity;
                // Starts null and is set only inside a matched position. The final else returns
                // before the intent is used, so setFlags is never called on null.
                Intent theIntent = null;
                if (position == 0) {


                    AppConstants.andhraSection = "AP Board Telugu Medium Books";
                    // The path is boardPath, a slash, the section name, and a trailing slash. With
                    // a boardPath of "b", row 0 gives "b/AP Board Telugu Medium Books/". The
                    // section string is used verbatim, spaces included, so renaming a menu entry
                    // also changes the path.
                    AppConstants.andhraFolder = AppConstants.boardPath + "/" + AppConstants.andhraSection +
                            "/";
                    // Rows 0, 1 and 3 all open ANDHRAThreeClassActivity; only the section string
                    // and folder differ between them.
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeClassActivity.class);


                } else if (position == 1) {


                    AppConstants.andhraSection = "AP Board English Medium Books";
                    AppConstants.andhraFolder = AppConstants.boardPath + "/" + AppConstants.andhraSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeClassActivity.class);


                } else if (position == 2) {


                    AppConstants.andhraSection = "Andhra Pradesh Syllabus";
                    AppConstants.andhraFolder = AppConstants.boardPath + "/" + AppConstants.andhraSection +
                            "/";
                    // The syllabus row is the only Andhra row that opens ANDHRATwoClassActivity
                    // instead of the three-level class screen.
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRATwoClassActivity.class);


                } else if (position == 3) {


                    AppConstants.andhraSection = "AP Board Solution";
                    AppConstants.andhraFolder = AppConstants.boardPath + "/" + AppConstants.andhraSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeClassActivity.class);


                } else {
                    // Any row past 3 returns here. No shared field is changed, no screen opens and
                    // no ad is requested, so andhraSection and andhraFolder keep whatever an
                    // earlier tap left in them.
                    return;
                }


                // setFlags replaces any flags already on the intent with this one. With
                // FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, Android
                // closes the activities above it. This keeps repeated taps from stacking up the
                // back stack.
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                // startActivity only queues the launch, and the new screen is created after this
                // handler returns. The static fields written above already hold the new selection
                // by then.
                screen.startActivity(theIntent);


                // The ad request comes after startActivity and uses the current screen as its
                // context. Every branch repeats this same order: state, launch, ad.
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 1: {
                final all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARThreeClassSubjectActivity screen = (all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARThreeClassSubjectActivity) activity;
                // Bihar reads state.AppState.subjectList rather than AppConstants.subjectList, the
                // list kinds 4, 7, 19, 20, 22 and 24 use. The Bihar screen's rows must come from
                // that list for position to land on the tapped entry. Subject, class and medium
                // are all taken from the same element.
                AppConstants.biharSubjectName = state.AppState.subjectList.get(position).subject;
                AppConstants.biharClassName = state.AppState.subjectList.get(position).className;
                AppConstants.biharSectionName = state.AppState.subjectList.get(position).medium;
                // The intent carries no extras; the three Bihar fields above are the only record
                // of the choice.
                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARThreeListActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(theIntent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 2: {
                final all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookFourClassActivity screen = (all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookFourClassActivity) activity;
                // Class name and path come from AppConstants.classList. Kinds 8, 9, 10, 13, 14,
                // 16, 17 and 18 index the same list, so it must hold the entries of whichever of
                // those screens is showing when the tap happens.
                AppConstants.bookClassName = AppConstants.classList.get(position).className;
                AppConstants.bookPath = AppConstants.classList.get(position).path;

                Intent intent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookFourClassSubjectActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 3: {
                final all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEBookGridActivity screen = (all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEBookGridActivity) activity;
                // Four fields are copied from one bookList entry. cbsePath is filled from the
                // entry's medium field, not from a path field, and bookName is kept as well.
                AppConstants.cbseSubjectName = AppConstants.bookList.get(position).subject;
                AppConstants.cbseClassName = AppConstants.bookList.get(position).className;
                AppConstants.cbsePath = AppConstants.bookList.get(position).medium;
                AppConstants.cbseBookName = AppConstants.bookList.get(position).bookName;
                Intent intent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEFourListActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 4: {
                final all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHThreeClassSubjectActivity screen = (all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHThreeClassSubjectActivity) activity;
                // Same pattern as Bihar but reading AppConstants.subjectList. The entry's subject,
                // class and medium go into the three Chhattisgarh fields.
                AppConstants.chhattisgarhSubjectName = AppConstants.subjectList.get(position).subject;
                AppConstants.chhattisgarhClassName = AppConstants.subjectList.get(position).className;
                AppConstants.chhattisgarhSectionName = AppConstants.subjectList.get(position).medium;
                Intent intent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHThreeListActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 5: {
                // GATE CE menu. Every handled row sets gateBranch to "Gate CE", and rows 0 to 6
                // also choose a gateTopic before opening GateTwoListActivity.
                final all.language.translator.hub.ncert.books.study.material.gatesection.GATECEActivity screen = (all.language.translator.hub.ncert.books.study.material.gatesection.GATECEActivity) activity;
                Intent theIntent = null;
                if (position == 0) {

                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateTopic = "Quantitative Aptitude";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 1) {
                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateTopic = "Reasoning";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 2) {


                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateTopic = "Verbal Ability";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 3) {

                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateTopic = "Engineering Mathematics";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 4) {
                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateTopic = "Previous Year Paper";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 5) {
                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateTopic = "Mock Test";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 6) {
                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateTopic = "Short Notes";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 7) {

                    // Rows 7 and 8 set gateSubjectSection or gateClassSection and open other
                    // screens. They leave gateTopic holding whatever an earlier tap stored.
                    AppConstants.gateBranch = "Gate CE";
                    AppConstants.gateSubjectSection = "Core Subject";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateSubjectListActivity.class);


                } else if (position == 8) {

                    AppConstants.gateBranch = "Gate CE";
                    // Row 8 is the last handled CE row. The CE menu has one more row than the ME
                    // menu because it includes Short Notes at position 6.
                    AppConstants.gateClassSection = "Handwritten Notes";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateClassListActivity.class);


                } else {
                    // Rows past 8 return without changing any GATE field and without opening a
                    // screen or showing an ad.
                    return;
                }

                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(theIntent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 6: {
                // The GATE ME branch has the same topics as CE for rows 0 to 5 but no Short Notes
                // row. Core Subject is therefore at position 6 and Handwritten Notes at 7, one
                // earlier than in the CE branch.
                final all.language.translator.hub.ncert.books.study.material.gatesection.GATEMEActivity screen = (all.language.translator.hub.ncert.books.study.material.gatesection.GATEMEActivity) activity;
                Intent theIntent = null;
                if (position == 0) {

                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateTopic = "Quantitative Aptitude";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 1) {

                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateTopic = "Reasoning";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 2) {

                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateTopic = "Verbal Ability";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 3) {

                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateTopic = "Engineering Mathematics";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 4) {

                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateTopic = "Previous Year Paper";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 5) {

                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateTopic = "Mock Test";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity.class);


                } else if (position == 6) {
                    // As in the CE branch, this row leaves gateTopic untouched and only sets
                    // gateSubjectSection.
                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateSubjectSection = "Core Subject";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateSubjectListActivity.class);


                } else if (position == 7) {

                    AppConstants.gateBranch = "Gate ME";
                    AppConstants.gateClassSection = "Handwritten Notes";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateClassListActivity.class);


                } else {
                    // Rows past 7 return. Position 8, which the CE branch handles, does nothing in
                    // the ME branch.
                    return;
                }


                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);

                screen.startActivity(theIntent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 7: {
                final all.language.translator.hub.ncert.books.study.material.gatesection.GateSubjectListActivity screen = (all.language.translator.hub.ncert.books.study.material.gatesection.GateSubjectListActivity) activity;
                // Only the subject name comes from the tapped entry. gateBranch keeps the value
                // set when a row was tapped on the CE or ME menu, so the CE/ME choice made earlier
                // still stands when GateThreeListActivity opens.
                AppConstants.gateSubjectName = AppConstants.subjectList.get(position).subject;

                Intent intent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gatesection.GateThreeListActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 8: {
                final all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBThreeClassActivity screen = (all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBThreeClassActivity) activity;
                // The class name and medium come from the same entry, so both must be read with the
                // same position.
                AppConstants.gsebClassName = AppConstants.classList.get(position).className;



                // Only these two GSEB fields are written, and the entry's medium fills
                // gsebSectionName. Nothing is taken from the entry's path field.
                AppConstants.gsebSectionName = AppConstants.classList.get(position).medium;

                Intent intent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBThreeClassSubjectActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 9: {
                final all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANATwoClassActivity screen = (all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANATwoClassActivity) activity;
                AppConstants.haryanaClassName = AppConstants.classList.get(position).className;

                // Kinds 9, 10 and 16 each take the medium field of a classList entry but store it
                // under different names: haryanaCategory, IcseState.path and neetJeePath.
                AppConstants.haryanaCategory = AppConstants.classList.get(position).medium;


                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANATwoListActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(theIntent);
                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 10: {
                final all.language.translator.hub.ncert.books.study.material.icsesection.ICSEThreeClassActivity screen = (all.language.translator.hub.ncert.books.study.material.icsesection.ICSEThreeClassActivity) activity;


                // The ICSE branch writes to IcseState rather than AppConstants, yet still indexes
                // AppConstants.classList.
                IcseState.className = AppConstants.classList.get(position).className;


                // IcseState.path receives the entry's medium, not its path field.
                IcseState.path = AppConstants.classList.get(position).medium;


                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.icsesection.ICSEThreeClassSubjectActivity.class);


                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 11: {
                final all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKAThreeClassActivity screen = (all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKAThreeClassActivity) activity;
                // Karnataka reads AppConstants.bookEntries, a list no other branch reads, and
                // takes the class name and path from the tapped element.
                AppConstants.karnatakaClassName = AppConstants.bookEntries.get(position).className;
                AppConstants.karnatakaPath = AppConstants.bookEntries.get(position).path;



                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKAThreeClassSubjectActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);

                screen.startActivity(theIntent);

                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 12: {
                final all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALATwoClassActivity screen = (all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALATwoClassActivity) activity;


                // Kerala likewise has its own list, classEntries, which no other branch here
                // reads.
                AppConstants.keralaClassName = AppConstants.classEntries.get(position).className;


                // The path comes from the same element as the class name, so both must be read
                // with the same position.
                AppConstants.keralaPath = AppConstants.classEntries.get(position).path;



                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALATwoListActivity.class);


                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 13: {
                final all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAThreeClassActivity screen = (all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAThreeClassActivity) activity;
                // Madhya and Maharashtra (kind 14) both copy className and path from classList.
                // They differ only in the fields they write and the screen they open.
                AppConstants.madhyaClassName = AppConstants.classList.get(position).className;
                AppConstants.madhyaPath = AppConstants.classList.get(position).path;

                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAThreeClassSubjectActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);

                screen.startActivity(theIntent);

                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 14: {
                final all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRATwoClassActivity screen = (all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRATwoClassActivity) activity;
                AppConstants.maharashtraClassName = AppConstants.classList.get(position).className;
                AppConstants.maharashtraPath = AppConstants.classList.get(position).path;

                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRATwoListActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 15: {
                final all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTFourClassSubjectActivity screen = (all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTFourClassSubjectActivity) activity;
                // NCERT both reads from and writes to NcertState. The tapped element of
                // NcertState.subjectList supplies the subject, class and path.
                NcertState.subjectName = NcertState.subjectList.get(position).subject;
                NcertState.className = NcertState.subjectList.get(position).className;
                // NcertState.path is filled from the entry's medium field.
                NcertState.path = NcertState.subjectList.get(position).medium;

                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTBookGridActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 16: {
                final all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEThreeClassActivity screen = (all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEThreeClassActivity) activity;
                AppConstants.neetJeeClassName = AppConstants.classList.get(position).className;
                // neetJeePath gets the entry's medium, not its path, so this branch never reads a
                // path field.
                AppConstants.neetJeePath = AppConstants.classList.get(position).medium;

                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEThreeClassSubjectActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);

                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 17: {
                final all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSTwoClassActivity screen = (all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSTwoClassActivity) activity;


                // NIOS and Odisha (kind 18) copy className and path from classList as kinds 13 and
                // 14 do. Only the target fields and screens differ.
                AppConstants.niosClassName = AppConstants.classList.get(position).className;



                AppConstants.niosPath = AppConstants.classList.get(position).path;



                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSTwoListActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 18: {
                final all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAThreeClassActivity screen = (all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAThreeClassActivity) activity;


                AppConstants.odishaClassName = AppConstants.classList.get(position).className;






                // odishaPath comes from the same classList element as odishaClassName a few lines
                // above.
                AppConstants.odishaPath = AppConstants.classList.get(position).path;


                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAThreeClassSubjectActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);



                screen.startActivity(theIntent);



                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 19: {
                final all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABFourClassSubjectActivity screen = (all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABFourClassSubjectActivity) activity;
                // Kinds 19 and 20 write the same three fields from the same list but open
                // different screens. Whichever tap ran last decides the values both screens see.
                AppConstants.selectedSubject = AppConstants.subjectList.get(position).subject;
                AppConstants.selectedClass = AppConstants.subjectList.get(position).className;
                AppConstants.selectedMedium = AppConstants.subjectList.get(position).medium;




                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABBookGridActivity.class);


                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);

                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 20: {
                final all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABThreeClassSubjectActivity screen = (all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABThreeClassSubjectActivity) activity;
                AppConstants.selectedSubject = AppConstants.subjectList.get(position).subject;



                AppConstants.selectedClass = AppConstants.subjectList.get(position).className;




                AppConstants.selectedMedium = AppConstants.subjectList.get(position).medium;



                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABThreeListActivity.class);

                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);

                screen.startActivity(theIntent);

                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 21: {
                // Rajasthan menu. Rows 0 and 3 open RAJASTHANThreeClassActivity and rows 1 and 2
                // open RAJASTHANTwoClassActivity. Each row sets rajasthanSection first and builds
                // rajasthanBaseDir from it.
                final all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANStateSectionActivity screen = (all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANStateSectionActivity) activity;
                Intent theIntent = null;
                if (position == 0) {


                    AppConstants.rajasthanSection = "RBSE Hindi Medium Books";
                    // rajasthanSection must be assigned before this line, since the directory is
                    // built from its new value. With a boardPath of "root", row 0 gives "root/RBSE
                    // Hindi Medium Books/". If boardPath were null, string concatenation would put
                    // the text null at the front instead of failing.
                    AppConstants.rajasthanBaseDir = AppConstants.boardPath + "/" + AppConstants.rajasthanSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANThreeClassActivity.class);


                } else if (position == 1) {


                    AppConstants.rajasthanSection = "Rajasthan Syllabus";
                    AppConstants.rajasthanBaseDir = AppConstants.boardPath + "/" + AppConstants.rajasthanSection +
                            "/";
                    // The syllabus row and the model paper row (row 2) share
                    // RAJASTHANTwoClassActivity and differ only in the directory name.
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANTwoClassActivity.class);


                } else if (position == 2) {


                    AppConstants.rajasthanSection = "Rajasthan Model Paper";
                    AppConstants.rajasthanBaseDir = AppConstants.boardPath + "/" + AppConstants.rajasthanSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANTwoClassActivity.class);


                } else if (position == 3) {


                    AppConstants.rajasthanSection = "RBSE Textbook Solutions";
                    AppConstants.rajasthanBaseDir = AppConstants.boardPath + "/" + AppConstants.rajasthanSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANThreeClassActivity.class);


                } else {
                    // Rows past 3 return with no state change, no launch and no ad.
                    return;
                }


                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 22: {
                final all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILThreeClassSubjectActivity screen = (all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILThreeClassSubjectActivity) activity;
                AppConstants.subject = AppConstants.subjectList.get(position).subject;
                // The Tamil branch writes the fields subject, classValue and medium, and reads the
                // class from the entry's classValue rather than className.
                AppConstants.classValue = AppConstants.subjectList.get(position).classValue;


                AppConstants.medium = AppConstants.subjectList.get(position).medium;


                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILThreeListActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);

                screen.startActivity(theIntent);

                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 23: {
                final all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUStateSectionActivity screen = (all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUStateSectionActivity) activity;
                Intent theIntent = null;
                // Telangana menu. Rows 0 to 3 are the four medium book lists and open
                // TELUGUThreeClassActivity; rows 4 and 5 open TELUGUTwoClassActivity.
                if (position == 0) {


                    AppConstants.teluguSection = "Telangana English Medium Books";
                    AppConstants.teluguFolder = AppConstants.boardPath + "/" + AppConstants.teluguSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeClassActivity.class);


                } else if (position == 1) {


                    AppConstants.teluguSection = "Telangana Hindi Medium Books";
                    AppConstants.teluguFolder = AppConstants.boardPath + "/" + AppConstants.teluguSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeClassActivity.class);


                } else if (position == 2) {


                    AppConstants.teluguSection = "Telangana Telugu Medium Books";
                    AppConstants.teluguFolder = AppConstants.boardPath + "/" + AppConstants.teluguSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeClassActivity.class);


                } else if (position == 3) {


                    AppConstants.teluguSection = "Telangana Urdu Medium Books";
                    AppConstants.teluguFolder = AppConstants.boardPath + "/" + AppConstants.teluguSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeClassActivity.class);


                } else if (position == 4) {

                    AppConstants.teluguSection = "Telangana Syllabus";
                    AppConstants.teluguFolder = AppConstants.boardPath + "/" + AppConstants.teluguSection +
                            "/";
                    // The syllabus and model paper rows share the two-level class screen,
                    // separated only by teluguSection and teluguFolder.
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUTwoClassActivity.class);



                } else if (position == 5) {


                    AppConstants.teluguSection = "Telangana Model Paper";
                    // With a boardPath of "b" this gives "b/Telangana Model Paper/". The spaces in
                    // the section name are kept in the path.
                    AppConstants.teluguFolder = AppConstants.boardPath + "/" + AppConstants.teluguSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUTwoClassActivity.class);


                } else {
                    // Rows past 5 return, leaving teluguSection and teluguFolder as they were.
                    return;
                }


                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            case 24: {
                final all.language.translator.hub.ncert.books.study.material.upstatesection.UPThreeClassSubjectActivity screen = (all.language.translator.hub.ncert.books.study.material.upstatesection.UPThreeClassSubjectActivity) activity;
                // Kind 24 writes the same three selected fields as kinds 19 and 20, so a UP tap
                // also overwrites what a Punjab tap stored. The class comes from the entry's
                // classCode field.
                AppConstants.selectedSubject = AppConstants.subjectList.get(position).subject;
                AppConstants.selectedClass = AppConstants.subjectList.get(position).classCode;
                AppConstants.selectedMedium = AppConstants.subjectList.get(position).medium;
                Intent theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.upstatesection.UPThreeListActivity.class);
                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);

                screen.startActivity(theIntent);

                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
            // default catches every kind outside 0 to 24. A listener built with any other kind
            // number ends up here and needs a WESTBENGALStateSectionActivity host.
            default: {
                final all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALStateSectionActivity screen = (all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALStateSectionActivity) activity;
                Intent theIntent = null;
                if (position == 0) {


                    AppConstants.westBengalSection = "WBBSE Text Book";
                    // bengalBaseDir is built from the westBengalSection just set. With a boardPath
                    // of "root", row 1 gives "root/WBBSE Previous year paper/", keeping the spaces
                    // and letter case of the section text.
                    AppConstants.bengalBaseDir = AppConstants.boardPath + "/" + AppConstants.westBengalSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALThreeClassActivity.class);


                } else if (position == 1) {

                    AppConstants.westBengalSection = "WBBSE Previous year paper";
                    AppConstants.bengalBaseDir = AppConstants.boardPath + "/" + AppConstants.westBengalSection +
                            "/";
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALThreeClassActivity.class);


                } else if (position == 2) {

                    AppConstants.westBengalSection = "WBBSE syllabus";
                    AppConstants.bengalBaseDir = AppConstants.boardPath + "/" + AppConstants.westBengalSection +
                            "/";
                    // Only the syllabus row, 2, opens WESTBENGALTwoClassActivity; rows 0 and 1
                    // open the three-level class screen.
                    theIntent = new Intent(screen, all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALTwoClassActivity.class);


                } else {
                    // Rows past 2 return without changing the West Bengal fields, opening a screen
                    // or requesting an ad.
                    return;
                }


                theIntent.setFlags(theIntent.FLAG_ACTIVITY_CLEAR_TOP);


                screen.startActivity(theIntent);


                MyApplication.instance.showInterstitialAd(screen);

                break;
            }
        }
    }
}
