/*
 * Turns a click on a list row into the next screen of the app. One listener type serves many
 * screens: the int kind picks a branch, and the branch casts the stored activity to the screen
 * type it expects. Most branches copy the clicked row's values into static fields of AppConstants,
 * IcseConstants or NcertState. Kind 1 reads its row from state.AppState. The branch then starts
 * the next activity with FLAG_ACTIVITY_CLEAR_TOP and calls
 * MyApplication.instance.showInterstitialAd. No intent here carries extras, so those static fields
 * are the only way the choice reaches the next screen.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookFourListActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookNameGridActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEBookGridActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEFourClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATEECEActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateClassListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateClassSubjectListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateSubjectListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBSectionActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSETwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSETwoListActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTBookGridActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTFourListActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEESectionActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.WEBResultActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSFourClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABBookGridActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABFourListActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeListActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import icse.IcseConstants;

import state.NcertState;

import constants.AppConstants;

/**
 * One instance is attached to a list on one screen. Its two final fields pick the branch that
 * handles that screen's clicks. Some branches map fixed row positions to hard-coded strings.
 * Others look the row up by position in a static list that must hold the same items, in the same
 * order, as the adapter on screen.
 */
public final class SubjectClickListener implements AdapterView.OnItemClickListener {

    /**
     * The screen that owns the list. It is the Context for every Intent built here, the caller of
     * startActivity and the argument to showInterstitialAd. Its runtime type must match what the
     * branch for kind casts to.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    // Selects which screen's list this listener handles.
    public final int kind;

    /**
     * Neither argument is checked here. A kind that does not match the given activity's class only
     * fails later, with a ClassCastException on the first click. A kind outside 0 to 27 falls to
     * the default branch.
     */
    public SubjectClickListener(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Only kind 0 passes parent, view and id on. Every other branch uses position alone, either as
     * a fixed row number or as an index into a static list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each case declares a local named activity that hides the field, which is why the cast
        // reads this.activity. Each case is a braced block, so the same local name can be reused
        // in every case without a clash.
        switch (kind) {
            case 0: {
                // The whole click is handed to a static method on MainActivity together with the
                // cast screen. This branch starts no activity and shows no ad itself.
                MainActivity.onItemClicked((MainActivity) activity, parent, view, position, id);
                break;
            }
            case 1: {
                // The cast throws ClassCastException if this listener was built for kind 1 with
                // some other screen. Nothing is written and no screen starts in that case.
                ANDHRAThreeClassSubjectActivity activity = (ANDHRAThreeClassSubjectActivity) this.activity;
                Intent i = new Intent(activity , ANDHRAThreeListActivity.class);
                // If the target screen is already in the task, the screens above it are closed
                // instead of another copy being stacked on top. Every branch that starts a screen
                // sets this flag.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // get(position) throws IndexOutOfBoundsException if subjectList holds fewer
                // items than the adapter shows. The list must back this adapter in the same order,
                // or a click reads the wrong row.
                AppConstants.andhraSubject = state.AppState.subjectList.get(position).subject;
                AppConstants.andhraClass = state.AppState.subjectList.get(position).className;
                AppConstants.andhraCategory = state.AppState.subjectList.get(position).medium;
                // startActivity returns at once and the new screen is created later. The three
                // static fields written above are already set by the time it runs.
                activity.startActivity(i);
                // The ad call comes after startActivity and is given the screen being left.
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 2: {
                // A fixed menu: each row number maps to one category string. Rows 0 to 2 lead to
                // BIHARThreeClassActivity. Rows 3 and 4 lead to BIHARTwoClassActivity.
                BIHARStateSectionActivity activity = (BIHARStateSectionActivity) this.activity;
                if (position == 0) {
                    AppConstants.biharCategory = "BSEB English Medium";
                    // The category must be assigned first because the folder is built from it.
                    // With a boardPath of "B", row 0 gives "B/BSEB English Medium/". If boardPath
                    // is null, Java string concatenation gives "null/BSEB English Medium/" rather
                    // than throwing.
                    AppConstants.biharFolder = AppConstants.boardPath+"/"+AppConstants.biharCategory+"/";
                    Intent i1 = new Intent(activity , BIHARThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 1) {
                    AppConstants.biharCategory = "BSEB Hindi Medium";
                    AppConstants.biharFolder = AppConstants.boardPath+"/"+AppConstants.biharCategory+"/";
                    Intent i1 = new Intent(activity , BIHARThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 2) {
                    AppConstants.biharCategory = "BSEB Urdu Medium";
                    AppConstants.biharFolder = AppConstants.boardPath+"/"+AppConstants.biharCategory+"/";
                    Intent i1 = new Intent(activity , BIHARThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 3) {
                    AppConstants.biharCategory = "Bihar Syllabus";
                    AppConstants.biharFolder = AppConstants.boardPath+"/"+AppConstants.biharCategory+"/";
                    // Rows 3 and 4 use the same folder rule as rows 0 to 2, but go to the
                    // two-class screen instead of the three-class one.
                    Intent i1 = new Intent(activity , BIHARTwoClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 4) {
                    AppConstants.biharCategory = "Bihar Model Paper";
                    AppConstants.biharFolder = AppConstants.boardPath+"/"+AppConstants.biharCategory+"/";
                    Intent i1 = new Intent(activity , BIHARTwoClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else {
                    // A position past row 4 returns before the ad call. Such a click starts
                    // nothing, changes no field and shows no ad.
                    return;
                }
                // Reached only after one of rows 0 to 4 has set both fields and started a screen.
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 3: {
                // All four book fields come from the same row of bookNameList, so subject, class,
                // category and book name always describe one entry. If the list is shorter than
                // the grid, get throws IndexOutOfBoundsException before any field is written.
                BookNameGridActivity activity = (BookNameGridActivity) this.activity;
                AppConstants.bookSubject = AppConstants.bookNameList.get(position).subject;
                AppConstants.bookClass = AppConstants.bookNameList.get(position).className;
                AppConstants.bookCategory = AppConstants.bookNameList.get(position).medium;
                AppConstants.bookName = AppConstants.bookNameList.get(position).bookName;

                // The book fields are all written before the screen is started. An exception from
                // get leaves the current screen in place.
                Intent i5 = new Intent(activity , BookFourListActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i5);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 4: {
                // Writes the same bookSubject, bookClass and bookCategory fields as kind 3, but
                // reads them from subjectEntries and leaves bookName as it was.
                BookThreeClassSubjectActivity activity = (BookThreeClassSubjectActivity) this.activity;
                AppConstants.bookSubject = AppConstants.subjectEntries.get(position).subject;
                AppConstants.bookClass = AppConstants.subjectEntries.get(position).className;
                AppConstants.bookCategory = AppConstants.subjectEntries.get(position).medium;

                Intent i1 = new Intent(activity , BookThreeListActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 5: {
                // The cast must succeed before any field changes, so a wrong screen type leaves
                // the CBSE fields untouched.
                CBSEFourClassSubjectActivity activity = (CBSEFourClassSubjectActivity) this.activity;
                // Kinds 5 and 6 both read their screen's subject list and write the same three
                // fields. Only the target screen differs.
                AppConstants.cbseSubject = AppConstants.subjectEntries.get(position).subject;
                AppConstants.cbseClass = AppConstants.subjectEntries.get(position).className;
                AppConstants.cbseCategory = AppConstants.subjectEntries.get(position).medium;

                Intent i1 = new Intent(activity , CBSEBookGridActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 6: {
                // Unlike kind 5, the row is looked up in subjectList, which is a separate static
                // list from subjectEntries. The list for this screen's adapter must be the one
                // loaded into subjectList.
                CBSEThreeClassSubjectActivity activity = (CBSEThreeClassSubjectActivity) this.activity;
                AppConstants.cbseSubject = AppConstants.subjectList.get(position).subject;
                AppConstants.cbseClass = AppConstants.subjectList.get(position).className;
                AppConstants.cbseCategory = AppConstants.subjectList.get(position).medium;

                Intent i1 = new Intent(activity , CBSEThreeListActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 7: {
                // Rows 0 and 1 lead to CHHATTISGARHThreeClassActivity. Rows 2 and 3 lead to
                // CHHATTISGARHTwoClassActivity. Any other row returns early.
                CHHATTISGARHStateSectionActivity activity = (CHHATTISGARHStateSectionActivity) this.activity;
                if (position == 0) {
                    AppConstants.chhattisgarhCategory = "Chhattisgarh Board English Medium Books";
                    // Built from boardPath and the category just assigned. With a boardPath of
                    // "B", row 0 gives "B/Chhattisgarh Board English Medium Books/".
                    AppConstants.chhattisgarhFolder = AppConstants.boardPath+"/"+AppConstants.chhattisgarhCategory+"/";
                    Intent i1 = new Intent(activity , CHHATTISGARHThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 1) {
                    AppConstants.chhattisgarhCategory = "Chhattisgarh Board hindi Medium Books";
                    AppConstants.chhattisgarhFolder = AppConstants.boardPath+"/"+AppConstants.chhattisgarhCategory+"/";
                    Intent i1 = new Intent(activity , CHHATTISGARHThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 2) {
                    AppConstants.chhattisgarhCategory = "Chhattisgarh Syllabus";
                    AppConstants.chhattisgarhFolder = AppConstants.boardPath+"/"+AppConstants.chhattisgarhCategory+"/";
                    // Rows 2 and 3 differ from rows 0 and 1 only in the target screen. The folder
                    // rule is the same.
                    Intent i1 = new Intent(activity , CHHATTISGARHTwoClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 3) {
                    AppConstants.chhattisgarhCategory = "Chhattisgarh Model Paper";
                    AppConstants.chhattisgarhFolder = AppConstants.boardPath+"/"+AppConstants.chhattisgarhCategory+"/";
                    Intent i1 = new Intent(activity , CHHATTISGARHTwoClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else {
                    // Positions past row 3 return before the ad, as in the other fixed menus.
                    return;
                }
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 8: {
                // Rows 0 to 6 all open GateTwoListActivity and differ only in gateTopic. Row 0,
                // for example, sets gateTopic to "Quantitative Aptitude". Every row from 0 to 8
                // also sets gateBranch to "Gate ECE".
                GATEECEActivity activity = (GATEECEActivity) this.activity;
                if (position == 0) {
                    // Here the intent is built before the fields are set. Order does not matter,
                    // because the new screen is only created after this click handler has
                    // finished.
                    Intent i1 = new Intent(activity , GateTwoListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateTopic = "Quantitative Aptitude";
                    activity.startActivity(i1);
                } else if (position == 1) {
                    Intent i1 = new Intent(activity , GateTwoListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateTopic = "Reasoning";
                    activity.startActivity(i1);
                } else if (position == 2) {
                    Intent i1 = new Intent(activity , GateTwoListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateTopic = "Verbal ability";
                    activity.startActivity(i1);
                } else if (position == 3) {
                    Intent i1 = new Intent(activity , GateTwoListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateTopic = "Engineering mathematics";
                    activity.startActivity(i1);
                } else if (position == 4) {
                    Intent i1 = new Intent(activity , GateTwoListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateTopic = "Previous Year Paper";
                    activity.startActivity(i1);
                } else if (position == 5) {
                    Intent i1 = new Intent(activity , GateTwoListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateTopic = "Mock Test";
                    activity.startActivity(i1);
                } else if (position == 6) {
                    Intent i1 = new Intent(activity , GateTwoListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateTopic = "Short notes";
                    activity.startActivity(i1);
                } else if (position == 7) {
                    // Row 7 writes gateSubjectSection and row 8 writes gateClassSection. Neither
                    // clears gateTopic, which keeps its earlier value.
                    Intent i1 = new Intent(activity , GateSubjectListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateSubjectSection = "Core Subject";
                    activity.startActivity(i1);
                } else if (position == 8) {
                    Intent i1 = new Intent(activity , GateClassListActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.gateBranch = "Gate ECE";
                    AppConstants.gateClassSection = "Handwritten Notes";
                    activity.startActivity(i1);
                } else {
                    return;
                }
                // Reached for rows 0 to 8 only. Any other row returns early with no ad.
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 9: {
                // Only the row's subject value is read, and it is stored as gateClassName. No
                // class or medium field is written by this branch.
                GateClassListActivity activity = (GateClassListActivity) this.activity;
                AppConstants.gateClassName = AppConstants.subjectList.get(position).subject;
                // Opens the subject list for the chosen entry. The other gate fields keep whatever
                // values kind 8 last set.
                Intent i5 = new Intent(activity , GateClassSubjectListActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i5);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 10: {
                // Rows 0 and 1 lead to GSEBThreeClassActivity. Rows 2 and 3 lead to
                // GSEBTwoClassActivity. Any other row returns early.
                GSEBSectionActivity activity = (GSEBSectionActivity) this.activity;
                if (position == 0) {
                    AppConstants.gsebCategory = "Gujarati Medium";
                    // GSEB paths start from sectionTitle (the main menu label), not from a board path
                    // as the Bihar, Chhattisgarh, Punjab and Tamil rows do. With a root of "R",
                    // row 0 gives "R/Gujarati Medium/".
                    AppConstants.gsebFolder = AppConstants.sectionTitle+"/"+AppConstants.gsebCategory+"/";
                    Intent i1 = new Intent(activity , GSEBThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 1) {
                    AppConstants.gsebCategory = "GSEB English Medium";
                    AppConstants.gsebFolder = AppConstants.sectionTitle+"/"+AppConstants.gsebCategory+"/";
                    Intent i1 = new Intent(activity , GSEBThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 2) {
                    AppConstants.gsebCategory = "Gujarat Model Paper";
                    AppConstants.gsebFolder = AppConstants.sectionTitle+"/"+AppConstants.gsebCategory+"/";
                    // Row 2 with a sectionTitle of "R" gives a gsebFolder of "R/Gujarat Model
                    // Paper/".
                    Intent i1 = new Intent(activity , GSEBTwoClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 3) {
                    AppConstants.gsebCategory = "Gujarat Syllabus";
                    AppConstants.gsebFolder = AppConstants.sectionTitle+"/"+AppConstants.gsebCategory+"/";
                    Intent i1 = new Intent(activity , GSEBTwoClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else {
                    return;
                }
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 11: {
                // Both fields come from the same row of classEntries. The index must fall inside
                // that list, or get throws before either field is written.
                GSEBTwoClassActivity activity = (GSEBTwoClassActivity) this.activity;
                AppConstants.gsebClass = AppConstants.classEntries.get(position).className;
                // This overwrites the gsebCategory set by the section screen with the row's own
                // category. gsebFolder is not recomputed here.
                AppConstants.gsebCategory = AppConstants.classEntries.get(position).medium;

                // The new screen sees the class and category from this row together with the
                // gsebFolder set earlier by kind 10.
                Intent i1 = new Intent(activity , GSEBTwoListActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);

                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 12: {
                HARYANAThreeClassActivity activity = (HARYANAThreeClassActivity) this.activity;
                // Reads classEntries by index, so the list must match the adapter's items one
                // for one.
                AppConstants.haryanaClass = AppConstants.classEntries.get(position).className;
                AppConstants.haryanaCategory = AppConstants.classEntries.get(position).medium;

                // Started only after both Haryana fields are set from the same row.
                Intent i1 = new Intent(activity , HARYANAThreeClassSubjectActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 13: {
                // This branch reads its rows from IcseConstants.icseClasses rather than from
                // AppConstants, and writes only IcseConstants fields.
                ICSETwoClassActivity activity = (ICSETwoClassActivity) this.activity;
                IcseConstants.icseClass = IcseConstants.icseClasses.get(position).className;
                IcseConstants.icseCategory = IcseConstants.icseClasses.get(position).medium;
                Intent i1 = new Intent(activity , ICSETwoListActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 14: {
                // Kinds 14, 15, 16, 21, 22 and 23 all index the one shared classList. Each screen
                // that uses one of these kinds must have filled classList with its own rows before
                // clicks arrive.
                KARNATAKATwoClassActivity activity = (KARNATAKATwoClassActivity) this.activity;
                AppConstants.karnatakaClass = AppConstants.classList.get(position).className;
                AppConstants.karnatakaCategory = AppConstants.classList.get(position).medium;

                Intent i2 = new Intent(activity , KARNATAKATwoListActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 15: {
                // Class and category both come from one row of classList, so they always describe
                // the same entry.
                KERALAThreeClassActivity activity = (KERALAThreeClassActivity) this.activity;
                AppConstants.keralaClass = AppConstants.classList.get(position).className;
                AppConstants.keralaCategory = AppConstants.classList.get(position).medium;

                Intent i1 = new Intent(activity , KERALAThreeClassSubjectActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 16: {
                // Same pattern as kind 14, but the values are stored in the madhya fields and the
                // next screen is MADHYATwoListActivity.
                MADHYATwoClassActivity activity = (MADHYATwoClassActivity) this.activity;
                AppConstants.madhyaClass = AppConstants.classList.get(position).className;
                AppConstants.madhyaCategory = AppConstants.classList.get(position).medium;

                Intent i2 = new Intent(activity , MADHYATwoListActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 17: {
                // Reads bookEntries rather than classList, yet it takes the same className and
                // medium values from the row.
                MAHARASHTRAThreeClassActivity activity = (MAHARASHTRAThreeClassActivity) this.activity;
                AppConstants.maharashtraClass = AppConstants.bookEntries.get(position).className;
                AppConstants.maharashtraCategory = AppConstants.bookEntries.get(position).medium;

                Intent i2 = new Intent(activity , MAHARASHTRAThreeClassSubjectActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 18: {
                NCERTBookGridActivity activity = (NCERTBookGridActivity) this.activity;
                // The NCERT selection is stored in NcertState. All four fields come from one row
                // of bookEntries.
                NcertState.subjectName = NcertState.bookEntries.get(position).subject;
                NcertState.className = NcertState.bookEntries.get(position).className;
                NcertState.categoryName = NcertState.bookEntries.get(position).medium;
                NcertState.bookName = NcertState.bookEntries.get(position).bookName;

                // Started only after all four NcertState fields are written from the same row of
                // bookEntries.
                Intent i5 = new Intent(activity , NCERTFourListActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i5);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 19: {
                // Only className and categoryName are set here. subjectName and bookName keep the
                // values from any earlier click on the NCERT screens.
                NCERTThreeClassActivity activity = (NCERTThreeClassActivity) this.activity;
                NcertState.className = NcertState.classList.get(position).className;
                NcertState.categoryName = NcertState.classList.get(position).medium;

                Intent i1 = new Intent(activity , NCERTThreeClassSubjectActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 20: {
                // Rows 0 to 3 set a category and a path, then open NEETJEEThreeClassActivity. Rows
                // 4 and 5 open WEBResultActivity instead. Any other row returns early with no ad.
                NEETJEESectionActivity activity = (NEETJEESectionActivity) this.activity;
                if (position == 0) {
                    AppConstants.neetJeeCategory = "NEET";
                    // Built from sectionTitle. With a root of "R", row 2 gives "R/JEE/".
                    AppConstants.neetJeePath = AppConstants.sectionTitle+"/"+AppConstants.neetJeeCategory+"/";
                    Intent i1 = new Intent(activity , NEETJEEThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 1) {
                    AppConstants.neetJeeCategory = "NEET Paper";
                    AppConstants.neetJeePath = AppConstants.sectionTitle+"/"+AppConstants.neetJeeCategory+"/";
                    Intent i1 = new Intent(activity , NEETJEEThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 2) {
                    AppConstants.neetJeeCategory = "JEE";
                    AppConstants.neetJeePath = AppConstants.sectionTitle+"/"+AppConstants.neetJeeCategory+"/";
                    Intent i1 = new Intent(activity , NEETJEEThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 3) {
                    AppConstants.neetJeeCategory = "JEE Papers";
                    AppConstants.neetJeePath = AppConstants.sectionTitle+"/"+AppConstants.neetJeeCategory+"/";
                    Intent i1 = new Intent(activity , NEETJEEThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 4) {
                    // Rows 4 and 5 leave neetJeeCategory and neetJeePath unchanged. They write
                    // only a title and a URL for the result screen.
                    Intent i1 = new Intent(activity, WEBResultActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.resultTitle = "NEET Result";
                    // The URL is read from the screen's configClient under the key "NEET_Result",
                    // so this cast must be an NEETJEESectionActivity for that field to exist. Row
                    // 5 uses the key "JEE_Result" in the same way.
                    AppConstants.resultUrl = activity.configClient.getString("NEET_Result");
                    activity.startActivity(i1);
                } else if (position == 5) {
                    Intent i2 = new Intent(activity, WEBResultActivity.class);
                    i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppConstants.resultTitle = "JEE Result";
                    AppConstants.resultUrl = activity.configClient.getString("JEE_Result");
                    activity.startActivity(i2);
                } else {
                    return;
                }

                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 21: {
                // Kinds 21 and 22 write the same niosClass and niosCategory fields and differ only
                // in the screen they start.
                NIOSFourClassActivity activity = (NIOSFourClassActivity) this.activity;
                AppConstants.niosClass = AppConstants.classList.get(position).className;
                AppConstants.niosCategory = AppConstants.classList.get(position).medium;

                Intent i1 = new Intent(activity , NIOSFourClassSubjectActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 22: {
                // Shares classList and the nios fields with kind 21. Whichever kind ran last
                // decides the values the next screen gets.
                NIOSThreeClassActivity activity = (NIOSThreeClassActivity) this.activity;
                AppConstants.niosClass = AppConstants.classList.get(position).className;
                AppConstants.niosCategory = AppConstants.classList.get(position).medium;

                Intent i2 = new Intent(activity , NIOSThreeClassSubjectActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 23: {
                // Reads className and medium from one row of classList and stores them in the
                // odisha fields.
                ODISHATwoClassActivity activity = (ODISHATwoClassActivity) this.activity;
                AppConstants.odishaClass = AppConstants.classList.get(position).className;
                AppConstants.odishaCategory = AppConstants.classList.get(position).medium;

                Intent i2 = new Intent(activity , ODISHATwoListActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 24: {
                // Fills the shared selected fields from one row of bookList. The default branch
                // writes selectedSubject, selectedClass and selectedMedium as well.
                PUNJABBookGridActivity activity = (PUNJABBookGridActivity) this.activity;
                AppConstants.selectedSubject = AppConstants.bookList.get(position).subject;
                // The class value is read from this row's bookClass field, not from className as
                // in the other list-backed kinds.
                AppConstants.selectedClass = AppConstants.bookList.get(position).bookClass;
                AppConstants.selectedMedium = AppConstants.bookList.get(position).medium;
                AppConstants.selectedBook = AppConstants.bookList.get(position).bookName;

                Intent i5 = new Intent(activity , PUNJABFourListActivity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i5);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 25: {
                // Rows 0 to 4 open PUNJABThreeClassActivity. Row 5 opens PUNJABFourClassActivity.
                // Any other row returns early.
                PUNJABStateSectionActivity activity = (PUNJABStateSectionActivity) this.activity;
                if (position == 0) {
                    AppConstants.selectedMedium = "Punjab Punjabi Medium Books";
                    // Built from boardPath and the medium just assigned. With a boardPath of "B",
                    // row 0 gives "B/Punjab Punjabi Medium Books/".
                    AppConstants.punjabFolder = AppConstants.boardPath+"/"+AppConstants.selectedMedium+"/";
                    Intent i1 = new Intent(activity , PUNJABThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 1) {
                    AppConstants.selectedMedium = "Punjab English Medium Books";
                    AppConstants.punjabFolder = AppConstants.boardPath+"/"+AppConstants.selectedMedium+"/";
                    Intent i1 = new Intent(activity , PUNJABThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 2) {
                    AppConstants.selectedMedium = "Punjab Hindi Medium Books";
                    AppConstants.punjabFolder = AppConstants.boardPath+"/"+AppConstants.selectedMedium+"/";
                    Intent i1 = new Intent(activity , PUNJABThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 3) {
                    AppConstants.selectedMedium = "Punjab Syllabus";
                    AppConstants.punjabFolder = AppConstants.boardPath+"/"+AppConstants.selectedMedium+"/";
                    Intent i1 = new Intent(activity , PUNJABThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 4) {
                    AppConstants.selectedMedium = "Punjab Hindi Books Syllabus";
                    AppConstants.punjabFolder = AppConstants.boardPath+"/"+AppConstants.selectedMedium+"/";
                    Intent i1 = new Intent(activity , PUNJABThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 5) {
                    // selectedMedium is also written by kind 24 from the chosen book row, so
                    // whichever ran last holds the value.
                    AppConstants.selectedMedium = "Punjab Board Books Solution";
                    AppConstants.punjabFolder = AppConstants.boardPath+"/"+AppConstants.selectedMedium+"/";
                    // Row 5 is the only row of this menu that opens the four-class screen.
                    Intent i1 = new Intent(activity , PUNJABFourClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else {
                    return;
                }
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 26: {
                RAJASTHANThreeClassSubjectActivity activity = (RAJASTHANThreeClassSubjectActivity) this.activity;
                // All three fields come from one row of subjectEntries, keeping subject, class
                // and category consistent.
                AppConstants.subject = AppConstants.subjectEntries.get(position).subject;
                AppConstants.className = AppConstants.subjectEntries.get(position).className;
                AppConstants.medium = AppConstants.subjectEntries.get(position).medium;

                // Started after the three fields hold values from a single row, so the next screen
                // gets a consistent subject, class and medium.
                Intent i1 = new Intent(activity , RAJASTHANThreeListActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i1);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            case 27: {
                // Rows 0 to 5 open TAMILThreeClassActivity and rows 6 and 7 open
                // TAMILTwoClassActivity. With a boardPath of "B", row 7 gives a tamilFolder of
                // "B/Tamilnadu Model Paper/".
                TAMILStateSectionActivity activity = (TAMILStateSectionActivity) this.activity;
                if (position == 0) {
                    AppConstants.tamilCategory = "Tamilnadu English Medium Books";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 1) {
                    AppConstants.tamilCategory = "Tamilnadu Tamil Medium Books";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 2) {
                    AppConstants.tamilCategory = "Tamilnadu Kannada Medium Books";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 3) {
                    AppConstants.tamilCategory = "Tamilnadu Malayalam Medium Books";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 4) {
                    AppConstants.tamilCategory = "Tamilnadu Telugu Medium Books";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 5) {
                    AppConstants.tamilCategory = "Tamilnadu Urdu Medium Books";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILThreeClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 6) {
                    AppConstants.tamilCategory = "Tamilnadu Syllabus";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILTwoClassActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else if (position == 7) {
                    AppConstants.tamilCategory = "Tamilnadu Model Paper";
                    AppConstants.tamilFolder = AppConstants.boardPath+"/"+AppConstants.tamilCategory+"/";
                    Intent i1 = new Intent(activity , TAMILTwoClassActivity.class);

                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i1);
                } else {
                    // Positions past row 7 return before the ad, as in the other fixed menus.
                    return;
                }
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
            default: {
                // Every kind that no case names ends up here, including negative values and values
                // above 27. The listener must then have been built with a
                // TELUGUThreeClassSubjectActivity, or the cast throws ClassCastException.
                TELUGUThreeClassSubjectActivity activity = (TELUGUThreeClassSubjectActivity) this.activity;
                Intent i = new Intent(activity , TELUGUThreeListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Same row-lookup rule as kind 1: subjectEntries must match the adapter's items by
                // index.
                AppConstants.selectedSubject = AppConstants.subjectEntries.get(position).subject;
                AppConstants.selectedClass = AppConstants.subjectEntries.get(position).className;
                AppConstants.selectedMedium = AppConstants.subjectEntries.get(position).medium;
                // These selected fields are also written by kinds 24 and 25, so the values the
                // next screen reads are whatever the most recent of those clicks stored.
                activity.startActivity(i);
                MyApplication.instance.showInterstitialAd(activity);
                break;
            }
        }
    }
}
