/*
 * Routes a tap on a list row to the next screen of a study-material browser. onItemClick switches
 * on kind and casts the stored activity to the screen type that kind expects. It then writes the
 * tapped row's class, medium, subject or section name into static fields of AppConstants,
 * NcertState or IcseState, starts the next activity and asks MyApplication to show an interstitial
 * ad. Section screens map a fixed position to a hard-coded name and, for several boards, to a
 * folder path; class and subject screens copy fields from the BookEntry at the tapped position.
 * The next screen gets no Intent extras, so every static write must happen before startActivity.
 */
package app.clicks;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookFourClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookNameGridActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEFourClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATECEActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATECSEActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATEECEActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATEEEActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATEMEActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATESectionActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateClassListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateSubjectListActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.AldaRaSectionActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRAThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRATwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTSectionActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSBookGridActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSFourClassActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSFourListActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPTwoListActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALThreeClassSubjectActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;
import state.IcseState;
import app.ui.BookEntry;
import state.NcertState;

import java.util.Objects;

/**
 * Item click listener shared by the section, class and subject list screens;
 * {@code kind} selects which screen's selection logic runs.
 */
public final class ItemClickRouter implements AdapterView.OnItemClickListener {
	/**
	 * Fixed at construction. Values 0 to 26 each select one case of onItemClick, and any other
	 * value, negative ones included, falls to the default branch, which treats activity as a
	 * WESTBENGALThreeClassActivity.
	 */
	public final int kind;
	/**
	 * Host screen, cast in each case to the type that kind expects. A mismatch throws
	 * ClassCastException on the first tap, before any shared field is written. It also serves as
	 * the Context of every Intent built here and as the argument to showInterstitialAd.
	 */
	public final AppCompatActivity activity;

	/**
	 * Stores both values without checks, so a null activity, or a kind that does not match the
	 * activity's type, only fails when a row is tapped.
	 */
	public ItemClickRouter(AppCompatActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	/**
	 * Only the tapped position i is used; parent, view and id are ignored. Each path either
	 * returns with nothing changed, or writes shared state, starts one activity and requests an
	 * interstitial, always in that order.
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int i, long id) {
		// Every case ends in return or a helper call followed by return, so no case falls through
		// into the next one.
		switch (kind) {
			case 0: {
				// The cast comes first. Casting null is legal in Java, so a null activity gets
				// past it and is stopped by the requireNonNull call below instead.
				ANDHRAThreeClassActivity andhraThreeClassActivity = (ANDHRAThreeClassActivity) activity;
				int initialIndex = ANDHRAThreeClassActivity.DEFAULT_MODE;
				// Throws NullPointerException when activity is null, before any shared field is
				// changed, so a failed tap leaves the previous class and medium in place.
				Objects.requireNonNull(andhraThreeClassActivity);
				// Reads classList from state.AppState, not from AppConstants as the other class
				// screens do. Both writes read index i, so that list must hold the rows shown on
				// screen when the tap arrives, in the same order.
				AppConstants.andhraClassName = ((BookEntry) state.AppState.classList.get(i)).className;
				AppConstants.andhraSectionName = ((BookEntry) state.AppState.classList.get(i)).medium;
				// The next screen receives no extras; it sees the chosen class and medium only
				// through the two static fields just set, so those writes must stay above
				// startActivity.
				Intent intent = new Intent(andhraThreeClassActivity, ANDHRAThreeClassSubjectActivity.class);
				// The same literal flag value is set on every Intent this class builds, so all
				// screens reached from here are launched the same way.
				intent.setFlags(67108864);
				andhraThreeClassActivity.startActivity(intent);
				// The ad request follows startActivity and uses the screen that was tapped as its
				// host.
				MyApplication.instance.showInterstitialAd(andhraThreeClassActivity);
				return;
			}
			case 1: {
				// Bihar class screen: same steps as case 0, but the entry comes from
				// AppConstants.classes and BIHARTwoListActivity is opened.
				BIHARTwoClassActivity bIHARTwoClassActivity = (BIHARTwoClassActivity) activity;
				int defaultMode = BIHARTwoClassActivity.DEFAULT_MODE;
				Objects.requireNonNull(bIHARTwoClassActivity);
				// Index i must point at the tapped row in AppConstants.classes, so that list has
				// to match what the screen displays; class and medium are read from that one
				// entry.
				AppConstants.biharClassName = ((BookEntry) AppConstants.classes.get(i)).className;
				AppConstants.biharSectionName = ((BookEntry) AppConstants.classes.get(i)).medium;
				Intent intent = new Intent(bIHARTwoClassActivity, BIHARTwoListActivity.class);
				intent.setFlags(67108864);
				bIHARTwoClassActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(bIHARTwoClassActivity);
				return;
			}
			case 2: {
				// Book-solution subject screen. subjectList is also read by cases 9, 12, 14, 17
				// and 20, so it must hold the rows of whichever subject screen is showing when the
				// tap arrives.
				BookFourClassSubjectActivity bookFourClassSubjectActivity = (BookFourClassSubjectActivity) activity;
				int defaultFlag = BookFourClassSubjectActivity.DEFAULT_FLAG;
				Objects.requireNonNull(bookFourClassSubjectActivity);
				// Subject, class and section are all taken from one entry of subjectList, so
				// they stay consistent with one another even if case 3 set bookClassName earlier.
				AppConstants.bookSubjectName = ((BookEntry) AppConstants.subjectList.get(i)).subject;
				AppConstants.bookClassName = ((BookEntry) AppConstants.subjectList.get(i)).className;
				AppConstants.bookSectionName = ((BookEntry) AppConstants.subjectList.get(i)).medium;
				// BookNameGridActivity is opened after all three book fields are set from the same
				// entry.
				Intent intent = new Intent(bookFourClassSubjectActivity, BookNameGridActivity.class);
				intent.setFlags(67108864);
				bookFourClassSubjectActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(bookFourClassSubjectActivity);
				return;
			}
			case 3: {
				// Book-solution class screen. It writes bookClassName and bookSectionName but
				// leaves bookSubjectName as an earlier case 2 tap set it.
				BookThreeClassActivity bookThreeClassActivity = (BookThreeClassActivity) activity;
				int defaultIndex = BookThreeClassActivity.defaultIndex;
				Objects.requireNonNull(bookThreeClassActivity);
				// Class and medium come from the same classList entry; case 2 later overwrites
				// both from its own subject entry.
				AppConstants.bookClassName = ((BookEntry) AppConstants.classList.get(i)).className;
				AppConstants.bookSectionName = ((BookEntry) AppConstants.classList.get(i)).medium;
				Intent intent = new Intent(bookThreeClassActivity, BookThreeClassSubjectActivity.class);
				intent.setFlags(67108864);
				bookThreeClassActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(bookThreeClassActivity);
				return;
			}
			case 4: {
				// CBSE class screen that reads classList and opens CBSEFourClassSubjectActivity.
				CBSEFourClassActivity cBSEFourClassActivity = (CBSEFourClassActivity) activity;
				int defaultPosition = CBSEFourClassActivity.DEFAULT_POSITION;
				Objects.requireNonNull(cBSEFourClassActivity);
				// Cases 4 and 5 share cbseClassName and cbseSectionName; only the list read and
				// the next screen class differ.
				AppConstants.cbseClassName = ((BookEntry) AppConstants.classList.get(i)).className;
				AppConstants.cbseSectionName = ((BookEntry) AppConstants.classList.get(i)).medium;
				// CBSEFourClassSubjectActivity is chosen here, while case 5 opens
				// CBSEThreeClassSubjectActivity with the same two fields.
				Intent intent = new Intent(cBSEFourClassActivity, CBSEFourClassSubjectActivity.class);
				intent.setFlags(67108864);
				cBSEFourClassActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(cBSEFourClassActivity);
				return;
			}
			case 5: {
				// CBSE class screen that reads classEntries rather than classList; classEntries is
				// also read by case 26 and the default branch.
				CBSEThreeClassActivity cBSEThreeClassActivity = (CBSEThreeClassActivity) activity;
				int defaultIndex = CBSEThreeClassActivity.defaultIndex;
				Objects.requireNonNull(cBSEThreeClassActivity);
				// Uses the same fields as case 4, so the last tap in either screen
				// decides their values.
				AppConstants.cbseClassName = ((BookEntry) AppConstants.classEntries.get(i)).className;
				AppConstants.cbseSectionName = ((BookEntry) AppConstants.classEntries.get(i)).medium;
				// Opens CBSEThreeClassSubjectActivity once both CBSE fields hold this entry's
				// values.
				Intent intent = new Intent(cBSEThreeClassActivity, CBSEThreeClassSubjectActivity.class);
				intent.setFlags(67108864);
				cBSEThreeClassActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(cBSEThreeClassActivity);
				return;
			}
			case 6: {
				// Chhattisgarh class screen. Unlike the other class screens it indexes
				// syllabusList.
				CHHATTISGARHTwoClassActivity cHHATTISGARHTwoClassActivity = (CHHATTISGARHTwoClassActivity) activity;
				int defaultIndex = CHHATTISGARHTwoClassActivity.DEFAULT_INDEX;
				Objects.requireNonNull(cHHATTISGARHTwoClassActivity);
				// Class and medium are taken from the same syllabusList entry, so index i must
				// match the row on screen.
				AppConstants.chhattisgarhClassName = ((BookEntry) AppConstants.syllabusList.get(i)).className;
				AppConstants.chhattisgarhSectionName = ((BookEntry) AppConstants.syllabusList.get(i)).medium;
				// CHHATTISGARHTwoListActivity is opened after both Chhattisgarh fields are
				// written.
				Intent intent = new Intent(cHHATTISGARHTwoClassActivity, CHHATTISGARHTwoListActivity.class);
				intent.setFlags(67108864);
				cHHATTISGARHTwoClassActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(cHHATTISGARHTwoClassActivity);
				return;
			}
			case 7: {
				// GATE CSE menu screen. Rows map to fixed strings by position, not to list
				// entries, so reordering the rows on screen means reordering these branches too.
				GATECSEActivity gATECSEActivity = (GATECSEActivity) activity;
				int defaultPosition = GATECSEActivity.DEFAULT_POSITION;
				Objects.requireNonNull(gATECSEActivity);
				// Declared without a value. Each branch that reaches setFlags assigns it, and
				// positions above 8 return before it is used.
				Intent intent;
				// Positions 0 to 6 only set gateTopic and open GateTwoListActivity. Positions
				// 7 and 8 set a category field instead and open other screens. Any field the
				// chosen branch does not write keeps its previous value.
				if (i == 0) {
					// gateBranch gets the same fixed string at every position. It is not taken
					// from gateBranchName, which case 8 sets.
					AppConstants.gateBranch = "Gate CSE";
					// Example: tapping position 3 sets gateBranch to "Gate CSE", gateTopic to
					// "Engineering Mathematics", and opens GateTwoListActivity.
					AppConstants.gateTopic = "Quantitative Aptitude";
					intent = new Intent(gATECSEActivity, GateTwoListActivity.class);
				} else if (i == 1) {
					AppConstants.gateBranch = "Gate CSE";
					AppConstants.gateTopic = "Reasoning";
					intent = new Intent(gATECSEActivity, GateTwoListActivity.class);
				} else if (i == 2) {
					AppConstants.gateBranch = "Gate CSE";
					AppConstants.gateTopic = "Verbal Ability";
					intent = new Intent(gATECSEActivity, GateTwoListActivity.class);
				} else if (i == 3) {
					AppConstants.gateBranch = "Gate CSE";
					AppConstants.gateTopic = "Engineering Mathematics";
					intent = new Intent(gATECSEActivity, GateTwoListActivity.class);
				} else if (i == 4) {
					AppConstants.gateBranch = "Gate CSE";
					AppConstants.gateTopic = "Previous Year Paper";
					intent = new Intent(gATECSEActivity, GateTwoListActivity.class);
				} else if (i == 5) {
					AppConstants.gateBranch = "Gate CSE";
					AppConstants.gateTopic = "Mock Test";
					intent = new Intent(gATECSEActivity, GateTwoListActivity.class);
				} else if (i == 6) {
					AppConstants.gateBranch = "Gate CSE";
					AppConstants.gateTopic = "Short Notes";
					intent = new Intent(gATECSEActivity, GateTwoListActivity.class);
				} else if (i == 7) {
					AppConstants.gateBranch = "Gate CSE";
					// Sets gateSubjectSection and leaves gateTopic unchanged from an earlier
					// tap.
					AppConstants.gateSubjectSection = "Core Subject";
					// GateSubjectListActivity is reached only from position 7.
					intent = new Intent(gATECSEActivity, GateSubjectListActivity.class);
				} else {
					// At this point i is not 0 to 7. Any value other than 8, negative ones
					// included, returns with no field written and no screen opened.
					if (i != 8) {
						return;
					}
					AppConstants.gateBranch = "Gate CSE";
					// Position 8 writes gateClassSection and opens GateClassListActivity;
					// gateTopic and gateSubjectSection keep whatever earlier taps stored.
					AppConstants.gateClassSection = "Handwritten Notes";
					intent = new Intent(gATECSEActivity, GateClassListActivity.class);
				}
				// Shared tail for the nine branches above; only the branch that assigned intent
				// reaches it.
				intent.setFlags(67108864);
				gATECSEActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(gATECSEActivity);
				return;
			}
			case 8: {
				// GATE branch menu. Each of positions 0 to 4 stores one branch name in
				// gateBranchName and opens that branch's screen.
				GATESectionActivity gATESectionActivity = (GATESectionActivity) activity;
				int defaultPosition = GATESectionActivity.DEFAULT_POSITION;
				Objects.requireNonNull(gATESectionActivity);
				// Assigned on every path that reaches setFlags; positions outside 0 to 4 return
				// first.
				Intent intent2;
				if (i == 0) {
					AppConstants.gateBranchName = "Mechanical Engineering";
					intent2 = new Intent(gATESectionActivity, GATEMEActivity.class);
				} else if (i == 1) {
					AppConstants.gateBranchName = "Electrical Engineering";
					intent2 = new Intent(gATESectionActivity, GATEEEActivity.class);
				} else if (i == 2) {
					AppConstants.gateBranchName = "Electronics Communication Engineering";
					intent2 = new Intent(gATESectionActivity, GATEECEActivity.class);
				} else if (i == 3) {
					AppConstants.gateBranchName = "Civil Engineering";
					intent2 = new Intent(gATESectionActivity, GATECEActivity.class);
				} else {
					// Positions outside 0 to 4 return here with gateBranchName unchanged.
					if (i != 4) {
						return;
					}
					AppConstants.gateBranchName = "Computer Science Engineering";
					// Position 4 opens GATECSEActivity, the screen type that case 7 expects.
					intent2 = new Intent(gATESectionActivity, GATECSEActivity.class);
				}
				intent2.setFlags(67108864);
				gATESectionActivity.startActivity(intent2);
				MyApplication.instance.showInterstitialAd(gATESectionActivity);
				return;
			}
			case 9: {
				// GSEB subject screen. Subject, class and section come from the same subjectList
				// entry.
				GSEBThreeClassSubjectActivity gSEBThreeClassSubjectActivity = (GSEBThreeClassSubjectActivity) activity;
				int noneValue = GSEBThreeClassSubjectActivity.noneValue;
				Objects.requireNonNull(gSEBThreeClassSubjectActivity);
				AppConstants.gsebSubjectName = ((BookEntry) AppConstants.subjectList.get(i)).subject;
				AppConstants.gsebClassName = ((BookEntry) AppConstants.subjectList.get(i)).className;
				AppConstants.gsebSectionName = ((BookEntry) AppConstants.subjectList.get(i)).medium;
				// GSEBThreeListActivity is opened after all three GSEB fields are set.
				Intent intent = new Intent(gSEBThreeClassSubjectActivity, GSEBThreeListActivity.class);
				intent.setFlags(67108864);
				gSEBThreeClassSubjectActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(gSEBThreeClassSubjectActivity);
				return;
			}
			case 10: {
				// Haryana section menu. Positions 0 to 4 each pick a fixed section name, and the
				// folder path is rebuilt from that name on every tap.
				HARYANAStateSectionActivity hARYANAStateSectionActivity = (HARYANAStateSectionActivity) activity;
				int defaultValue = HARYANAStateSectionActivity.defaultValue;
				Objects.requireNonNull(hARYANAStateSectionActivity);
				// Assigned in each of the five handled branches; later positions return before it
				// is read.
				Intent intent;
				if (i == 0) {
					AppConstants.haryanaSectionName = "HBSE Hindi Medium";
					// The only write to boardPath in this class is in case 21, and that value
					// already ends in "/". The result therefore has one slash between board and
					// section. For example, basePath "b" gives "b/Haryana Board Section/HBSE
					// Hindi Medium/". If case 21 has not run in this process, the path is built on
					// whatever boardPath holds.
					AppConstants.haryanaPath = AppConstants.boardPath + AppConstants.haryanaSectionName + "/";
					intent = new Intent(hARYANAStateSectionActivity, HARYANAThreeClassActivity.class);
				} else if (i == 1) {
					AppConstants.haryanaSectionName = "HBSE English Medium";
					AppConstants.haryanaPath = AppConstants.boardPath + AppConstants.haryanaSectionName + "/";
					intent = new Intent(hARYANAStateSectionActivity, HARYANAThreeClassActivity.class);
				} else if (i == 2) {
					AppConstants.haryanaSectionName = "HBSE Hindi Medium previous year paper";
					AppConstants.haryanaPath = AppConstants.boardPath + AppConstants.haryanaSectionName + "/";
					intent = new Intent(hARYANAStateSectionActivity, HARYANAThreeClassActivity.class);
				} else if (i == 3) {
					AppConstants.haryanaSectionName = "HBSE Hindi Medium Model paper";
					AppConstants.haryanaPath = AppConstants.boardPath + AppConstants.haryanaSectionName + "/";
					// Positions 3 and 4 open HARYANATwoClassActivity; positions 0 to 2 open
					// HARYANAThreeClassActivity. The path rule is the same for all five.
					intent = new Intent(hARYANAStateSectionActivity, HARYANATwoClassActivity.class);
				} else if (i == 4) {
					AppConstants.haryanaSectionName = "HBSE Hindi Medium syllabus";
					AppConstants.haryanaPath = AppConstants.boardPath + AppConstants.haryanaSectionName + "/";
					intent = new Intent(hARYANAStateSectionActivity, HARYANATwoClassActivity.class);
				} else {
					// Positions past 4 return with haryanaSectionName and haryanaPath unchanged.
					return;
				}
				intent.setFlags(67108864);
				hARYANAStateSectionActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(hARYANAStateSectionActivity);
				return;
			}
			case 11: {
				// ICSE subject screen. It keeps its selection in IcseState, not AppConstants.
				ICSEThreeClassSubjectActivity iCSEThreeClassSubjectActivity = (ICSEThreeClassSubjectActivity) activity;
				int defaultIndex = ICSEThreeClassSubjectActivity.defaultIndex;
				Objects.requireNonNull(iCSEThreeClassSubjectActivity);
				// Reads the entry's subjectName field, where the other subject screens read
				// subject. All three values come from the same icseSubjectList entry.
				IcseState.icseSubjectName = ((BookEntry) IcseState.icseSubjectList.get(i)).subjectName;
				IcseState.icseClassName = ((BookEntry) IcseState.icseSubjectList.get(i)).className;
				IcseState.icseSectionName = ((BookEntry) IcseState.icseSubjectList.get(i)).medium;
				// ICSEThreeListActivity is opened once the three IcseState fields are set.
				Intent intent = new Intent(iCSEThreeClassSubjectActivity, ICSEThreeListActivity.class);
				intent.setFlags(67108864);
				iCSEThreeClassSubjectActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(iCSEThreeClassSubjectActivity);
				return;
			}
			case 12: {
				// Karnataka subject screen, reading the shared subjectList. Its types are written
				// fully qualified, but they are the same classes as those imported above.
				KARNATAKAThreeClassSubjectActivity karnatakathreeclasssubjectactivity = (KARNATAKAThreeClassSubjectActivity) activity;
				int defaultValue = KARNATAKAThreeClassSubjectActivity.defaultValue;
				java.util.Objects.requireNonNull(karnatakathreeclasssubjectactivity);
				// Subject, class and section come from the same subjectList entry at index i.
				AppConstants.karnatakaSubjectName = ((BookEntry) AppConstants.subjectList.get(i)).subject;
				AppConstants.karnatakaClassName = ((BookEntry) AppConstants.subjectList.get(i)).className;
				AppConstants.karnatakaSectionName = ((BookEntry) AppConstants.subjectList.get(i)).medium;
				// Opens KARNATAKAThreeListActivity after the three Karnataka fields are written.
				android.content.Intent intent = new android.content.Intent(karnatakathreeclasssubjectactivity, KARNATAKAThreeListActivity.class);
				intent.setFlags(67108864);
				karnatakathreeclasssubjectactivity.startActivity(intent);
				all.language.translator.hub.ncert.books.study.material.MyApplication.instance.showInterstitialAd(karnatakathreeclasssubjectactivity);
				return;
			}
			case 13: {
				// Kerala section menu, the screen type that case 21 opens at position 4. Positions
				// 0 to 5 are handled.
				KERALAStateSectionActivity kERALAStateSectionActivity = (KERALAStateSectionActivity) activity;
				int defaultFlag = KERALAStateSectionActivity.DEFAULT_FLAG;
				Objects.requireNonNull(kERALAStateSectionActivity);
				// Assigned in all six handled branches; other positions return first.
				Intent intent;
				if (i == 0) {
					AppConstants.keralaSectionName = "Kerala Board English Medium Books";
					// Example: with boardPath "b/KERALA Board Section/" from case 21, position 0
					// gives keralaPath "b/KERALA Board Section/Kerala Board English Medium
					// Books/".
					AppConstants.keralaPath = AppConstants.boardPath + AppConstants.keralaSectionName + "/";
					intent = new Intent(kERALAStateSectionActivity, KERALAThreeClassActivity.class);
				} else if (i == 1) {
					AppConstants.keralaSectionName = "Kerala Board Kannada Medium Books";
					AppConstants.keralaPath = AppConstants.boardPath + AppConstants.keralaSectionName + "/";
					intent = new Intent(kERALAStateSectionActivity, KERALAThreeClassActivity.class);
				} else if (i == 2) {
					AppConstants.keralaSectionName = "Kerala Board Malayalam Medium Books";
					AppConstants.keralaPath = AppConstants.boardPath + AppConstants.keralaSectionName + "/";
					// Positions 2, 4 and 5 open KERALATwoClassActivity; positions 0, 1 and 3 open
					// KERALAThreeClassActivity.
					intent = new Intent(kERALAStateSectionActivity, KERALATwoClassActivity.class);
				} else if (i == 3) {
					AppConstants.keralaSectionName = "Kerala Board Tamil Medium Books";
					AppConstants.keralaPath = AppConstants.boardPath + AppConstants.keralaSectionName + "/";
					intent = new Intent(kERALAStateSectionActivity, KERALAThreeClassActivity.class);
				} else if (i == 4) {
					AppConstants.keralaSectionName = "Kerala Syllabus";
					AppConstants.keralaPath = AppConstants.boardPath + AppConstants.keralaSectionName + "/";
					intent = new Intent(kERALAStateSectionActivity, KERALATwoClassActivity.class);
				} else {
					// Positions other than 0 to 5 return with keralaSectionName and keralaPath
					// unchanged.
					if (i != 5) {
						return;
					}
					AppConstants.keralaSectionName = "Kerala Model Paper";
					AppConstants.keralaPath = AppConstants.boardPath + AppConstants.keralaSectionName + "/";
					intent = new Intent(kERALAStateSectionActivity, KERALATwoClassActivity.class);
				}
				intent.setFlags(67108864);
				kERALAStateSectionActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(kERALAStateSectionActivity);
				return;
			}
			case 14: {
				// Madhya Pradesh subject screen. It reads the shared subjectList at the tapped
				// index.
				MADHYAThreeClassSubjectActivity mADHYAThreeClassSubjectActivity = (MADHYAThreeClassSubjectActivity) activity;
				int initialValue = MADHYAThreeClassSubjectActivity.INITIAL_VALUE;
				Objects.requireNonNull(mADHYAThreeClassSubjectActivity);
				// Subject, class and section all come from one entry, so the three fields always
				// describe the same book.
				AppConstants.madhyaSubjectName = ((BookEntry) AppConstants.subjectList.get(i)).subject;
				AppConstants.madhyaClassName = ((BookEntry) AppConstants.subjectList.get(i)).className;
				AppConstants.madhyaSectionName = ((BookEntry) AppConstants.subjectList.get(i)).medium;
				// MADHYAThreeListActivity is opened after the three Madhya fields are set.
				Intent intent = new Intent(mADHYAThreeClassSubjectActivity, MADHYAThreeListActivity.class);
				intent.setFlags(67108864);
				mADHYAThreeClassSubjectActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(mADHYAThreeClassSubjectActivity);
				return;
			}
			case 15: {
				// Maharashtra section menu, the screen type that case 21 opens at position 6. Ten
				// positions, 0 to 9, are handled.
				MAHARASHTRAStateSectionActivity mAHARASHTRAStateSectionActivity = (MAHARASHTRAStateSectionActivity) activity;
				int defaultValue = MAHARASHTRAStateSectionActivity.DEFAULT_VALUE;
				Objects.requireNonNull(mAHARASHTRAStateSectionActivity);
				// Assigned in each handled branch; later positions return first.
				Intent intent;
				if (i == 0) {
					AppConstants.maharashtraSectionName = "Maharashtra Marathi Medium Books";
					// Example: with boardPath "b/Maharashtra Board Section/", position 0 gives
					// maharashtraPath "b/Maharashtra Board Section/Maharashtra Marathi Medium
					// Books/".
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else if (i == 1) {
					AppConstants.maharashtraSectionName = "Maharashtra English Medium Books";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else if (i == 2) {
					AppConstants.maharashtraSectionName = "Maharashtra Hindi Medium Books";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else if (i == 3) {
					AppConstants.maharashtraSectionName = "Maharashtra Urdu Medium Books";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else if (i == 4) {
					AppConstants.maharashtraSectionName = "Maharashtra Syllabus";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					// Only positions 4 and 5 open MAHARASHTRATwoClassActivity; the other eight
					// handled positions open MAHARASHTRAThreeClassActivity.
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRATwoClassActivity.class);
				} else if (i == 5) {
					AppConstants.maharashtraSectionName = "Maharashtra Model Paper";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRATwoClassActivity.class);
				} else if (i == 6) {
					AppConstants.maharashtraSectionName = "Maharashtra Board Solution";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else if (i == 7) {
					AppConstants.maharashtraSectionName = "Maharashtra Board Revision Notes";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else if (i == 8) {
					AppConstants.maharashtraSectionName = "Maharashtra Board Revision Notes English Medium";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else if (i == 9) {
					AppConstants.maharashtraSectionName = "Maharashtra Board Revision Notes Marathi Medium";
					AppConstants.maharashtraPath = AppConstants.boardPath + AppConstants.maharashtraSectionName + "/";
					intent = new Intent(mAHARASHTRAStateSectionActivity, MAHARASHTRAThreeClassActivity.class);
				} else {
					// Positions past 9 return with maharashtraSectionName and maharashtraPath
					// unchanged.
					return;
				}
				intent.setFlags(67108864);
				mAHARASHTRAStateSectionActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(mAHARASHTRAStateSectionActivity);
				return;
			}
			case 16: {
				// NCERT section menu. Ten fixed positions, 0 to 9, each map to one section name.
				NCERTSectionActivity nCERTSectionActivity = (NCERTSectionActivity) activity;
				int defaultIndex = NCERTSectionActivity.defaultIndex;
				Objects.requireNonNull(nCERTSectionActivity);
				// Assigned in each handled branch; positions above 9 return before it is used.
				Intent intent;
				if (i == 0) {
					// NCERT paths are built on sectionTitle, not boardPath, so this branch does not
					// depend on case 21. For example, sectionTitle "b" gives "b/English Medium/". Both
					// results are held in NcertState.
					NcertState.sectionName = "English Medium";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTFourClassActivity.class);
				} else if (i == 1) {
					NcertState.sectionName = "Hindi Medium";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTFourClassActivity.class);
				} else if (i == 2) {
					NcertState.sectionName = "Urdu Medium";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					// Positions 0, 1 and 6 open NCERTFourClassActivity; the other seven handled
					// positions open NCERTThreeClassActivity.
					intent = new Intent(nCERTSectionActivity, NCERTThreeClassActivity.class);
				} else if (i == 3) {
					NcertState.sectionName = "English Medium 2021";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTThreeClassActivity.class);
				} else if (i == 4) {
					NcertState.sectionName = "Hindi Medium 2021";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTThreeClassActivity.class);
				} else if (i == 5) {
					NcertState.sectionName = "Urdu Medium 2021";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTThreeClassActivity.class);
				} else if (i == 6) {
					NcertState.sectionName = "NCERT Solutions";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTFourClassActivity.class);
				} else if (i == 7) {
					NcertState.sectionName = "NCERT Notes";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTThreeClassActivity.class);
				} else if (i == 8) {
					NcertState.sectionName = "NCERT Exemplar Books";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTThreeClassActivity.class);
				} else if (i == 9) {
					NcertState.sectionName = "NCERT Exemplar Solution";
					NcertState.sectionPath = AppConstants.sectionTitle + "/" + NcertState.sectionName + "/";
					intent = new Intent(nCERTSectionActivity, NCERTThreeClassActivity.class);
				} else {
					// Positions past 9 return, leaving NcertState.sectionName and sectionPath as
					// they were.
					return;
				}
				intent.setFlags(67108864);
				nCERTSectionActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(nCERTSectionActivity);
				return;
			}
			case 17: {
				// NEET and JEE subject screen. It reads the shared subjectList at the tapped
				// index.
				NEETJEEThreeClassSubjectActivity nEETJEEThreeClassSubjectActivity = (NEETJEEThreeClassSubjectActivity) activity;
				int defaultIndex = NEETJEEThreeClassSubjectActivity.defaultIndex;
				Objects.requireNonNull(nEETJEEThreeClassSubjectActivity);
				// Subject, class and section are all taken from the same entry of
				// subjectList.
				AppConstants.neetJeeSubjectName = ((BookEntry) AppConstants.subjectList.get(i)).subject;
				AppConstants.neetJeeClassName = ((BookEntry) AppConstants.subjectList.get(i)).className;
				AppConstants.neetJeeSectionName = ((BookEntry) AppConstants.subjectList.get(i)).medium;
				// Opens NEETJEEThreeListActivity after the three NEET/JEE fields are written.
				Intent intent = new Intent(nEETJEEThreeClassSubjectActivity, NEETJEEThreeListActivity.class);
				intent.setFlags(67108864);
				nEETJEEThreeClassSubjectActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(nEETJEEThreeClassSubjectActivity);
				return;
			}
			case 18: {
				// NIOS book grid. It reads bookList, which no other case in this class reads.
				NIOSBookGridActivity nIOSBookGridActivity = (NIOSBookGridActivity) activity;
				int defaultFlag = NIOSBookGridActivity.DEFAULT_FLAG;
				Objects.requireNonNull(nIOSBookGridActivity);
				// Four fields come from one bookList entry; only this case copies bookName, into
				// niosExtraInfo. niosSectionName is also written by case 19, so the later of the
				// two taps decides its value.
				AppConstants.niosSubjectName = ((BookEntry) AppConstants.bookList.get(i)).subject;
				AppConstants.niosClassName = ((BookEntry) AppConstants.bookList.get(i)).className;
				AppConstants.niosSectionName = ((BookEntry) AppConstants.bookList.get(i)).medium;
				AppConstants.niosExtraInfo = ((BookEntry) AppConstants.bookList.get(i)).bookName;
				// NIOSFourListActivity is opened once all four NIOS fields are set.
				Intent intent = new Intent(nIOSBookGridActivity, NIOSFourListActivity.class);
				intent.setFlags(67108864);
				nIOSBookGridActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(nIOSBookGridActivity);
				return;
			}
			case 19: {
				// NIOS section menu, the screen type that case 21 opens at position 12.
				NIOSStateSectionActivity nIOSStateSectionActivity = (NIOSStateSectionActivity) activity;
				int defaultValue = NIOSStateSectionActivity.defaultValue;
				Objects.requireNonNull(nIOSStateSectionActivity);
				// Only position 0 is handled. Example: with boardPath "b/NIOS Section/" from case
				// 21, niosPath becomes "b/NIOS Section/NIOS/".
				if (i == 0) {
					AppConstants.niosSectionName = "NIOS";
					AppConstants.niosPath = AppConstants.boardPath + AppConstants.niosSectionName + "/";
					Intent intent = new Intent(nIOSStateSectionActivity, NIOSFourClassActivity.class);
					intent.setFlags(67108864);
					nIOSStateSectionActivity.startActivity(intent);
					MyApplication.instance.showInterstitialAd(nIOSStateSectionActivity);
					return;
				}
				// Every other position returns with no field written and no screen opened.
				return;
			}
			case 20: {
				// Odisha subject screen. It reads the shared subjectList at the tapped index.
				ODISHAThreeClassSubjectActivity oDISHAThreeClassSubjectActivity = (ODISHAThreeClassSubjectActivity) activity;
				int unusedFlag = ODISHAThreeClassSubjectActivity.unusedFlag;
				Objects.requireNonNull(oDISHAThreeClassSubjectActivity);
				// Subject, class and section all come from the same subjectList entry.
				AppConstants.odishaSubjectName = ((BookEntry) AppConstants.subjectList.get(i)).subject;
				AppConstants.odishaClassName = ((BookEntry) AppConstants.subjectList.get(i)).className;
				AppConstants.odishaSectionName = ((BookEntry) AppConstants.subjectList.get(i)).medium;
				// ODISHAThreeListActivity is opened after the three Odisha fields are written.
				Intent intent = new Intent(oDISHAThreeClassSubjectActivity, ODISHAThreeListActivity.class);
				intent.setFlags(67108864);
				oDISHAThreeClassSubjectActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(oDISHAThreeClassSubjectActivity);
				return;
			}
			case 21: {
				// Board menu. Its sixteen positions, 0 to 15, each set the board name and
				// boardPath, which cases 10, 13, 15 and 19 then extend.
				OtherStateSectionActivity otherStateSectionActivity = (OtherStateSectionActivity) activity;
				int defaultIndex = OtherStateSectionActivity.defaultIndex;
				Objects.requireNonNull(otherStateSectionActivity);
				// Assigned in each of the sixteen branches; positions past 15 return first.
				Intent intent;
				if (i == 0) {
					// The board name is written first, then boardPath is built from it. Cases 10,
					// 13, 15 and 19 build their own paths on boardPath, so this must run before
					// those screens are reached. For example, sectionTitle "b" gives "b/Bihar Board
					// Section/".
					AppConstants.boardSectionName = "Bihar Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, BIHARStateSectionActivity.class);
				} else if (i == 1) {
					AppConstants.boardSectionName = "Andhra Pradesh Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, ANDHRAStateSectionActivity.class);
				} else if (i == 2) {
					AppConstants.boardSectionName = "Chhattisgarh Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, CHHATTISGARHStateSectionActivity.class);
				} else if (i == 3) {
					AppConstants.boardSectionName = "Karnataka Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					// Position 3 stores the Karnataka board name and opens AldaRaSectionActivity.
					intent = new Intent(otherStateSectionActivity, AldaRaSectionActivity.class);
				} else if (i == 4) {
					AppConstants.boardSectionName = "KERALA Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					// Position 4 opens KERALAStateSectionActivity, the screen type that case 13
					// expects; positions 6, 12 and 15 likewise open the screen types that cases
					// 15, 19 and 10 expect.
					intent = new Intent(otherStateSectionActivity, KERALAStateSectionActivity.class);
				} else if (i == 5) {
					AppConstants.boardSectionName = "Madhya Pradesh Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, MADHYAStateSectionActivity.class);
				} else if (i == 6) {
					AppConstants.boardSectionName = "Maharashtra Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, MAHARASHTRAStateSectionActivity.class);
				} else if (i == 7) {
					AppConstants.boardSectionName = "Punjab Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, PUNJABStateSectionActivity.class);
				} else if (i == 8) {
					AppConstants.boardSectionName = "Rajasthan Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, RAJASTHANStateSectionActivity.class);
				} else if (i == 9) {
					AppConstants.boardSectionName = "Tamil Nadu Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, TAMILStateSectionActivity.class);
				} else if (i == 10) {
					AppConstants.boardSectionName = "Telangana Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, TELUGUStateSectionActivity.class);
				} else if (i == 11) {
					AppConstants.boardSectionName = "Odisha Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, ODISHAStateSectionActivity.class);
				} else if (i == 12) {
					AppConstants.boardSectionName = "NIOS Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, NIOSStateSectionActivity.class);
				} else if (i == 13) {
					AppConstants.boardSectionName = "Uttar Pradesh Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, UPStateSectionActivity.class);
				} else if (i == 14) {
					AppConstants.boardSectionName = "West Bengal Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, WESTBENGALStateSectionActivity.class);
				} else if (i == 15) {
					AppConstants.boardSectionName = "Haryana Board Section";
					AppConstants.boardPath = AppConstants.sectionTitle + "/" + AppConstants.boardSectionName + "/";
					intent = new Intent(otherStateSectionActivity, HARYANAStateSectionActivity.class);
				} else {
					// Positions past 15 return with boardSectionName and boardPath unchanged, so
					// board screens opened afterwards still build on the previous board's path.
					return;
				}
				intent.setFlags(67108864);
				otherStateSectionActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(otherStateSectionActivity);
				return;
			}
			case 22: {
				// Punjab class screen. It reads classList and writes syllabusClass and
				// syllabusMedium, which no other case in this class writes.
				PUNJABTwoClassActivity pUNJABTwoClassActivity = (PUNJABTwoClassActivity) activity;
				int defaultValue = PUNJABTwoClassActivity.DEFAULT_VALUE;
				Objects.requireNonNull(pUNJABTwoClassActivity);
				// Class and medium come from the same entry of classList.
				AppConstants.syllabusClass = ((BookEntry) AppConstants.classList.get(i)).className;
				AppConstants.syllabusMedium = ((BookEntry) AppConstants.classList.get(i)).medium;
				// PUNJABTwoListActivity is opened after both fields are set.
				Intent intent = new Intent(pUNJABTwoClassActivity, PUNJABTwoListActivity.class);
				intent.setFlags(67108864);
				pUNJABTwoClassActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(pUNJABTwoClassActivity);
				return;
			}
			case 23: {
				// Rajasthan class screen. It writes AppConstants.className and medium, the same
				// fields that openWestBengalSubjects writes; medium is also written by
				// openTamilTwoList, so the latest tap among these screens wins.
				RAJASTHANThreeClassActivity rAJASTHANThreeClassActivity = (RAJASTHANThreeClassActivity) activity;
				int defaultValue = RAJASTHANThreeClassActivity.defaultValue;
				Objects.requireNonNull(rAJASTHANThreeClassActivity);
				// Class and medium come from the same entry of solutionClassList.
				AppConstants.className = ((BookEntry) AppConstants.solutionClassList.get(i)).className;
				AppConstants.medium = ((BookEntry) AppConstants.solutionClassList.get(i)).medium;
				// Opens RAJASTHANThreeClassSubjectActivity once class and medium are set.
				Intent intent = new Intent(rAJASTHANThreeClassActivity, RAJASTHANThreeClassSubjectActivity.class);
				intent.setFlags(67108864);
				rAJASTHANThreeClassActivity.startActivity(intent);
				MyApplication.instance.showInterstitialAd(rAJASTHANThreeClassActivity);
				return;
			}
			// Cases 24 to 26 and the default branch hand off to private helpers that keep the same
			// cast, write, start and ad order as the inline cases.
			case 24:
				// TAMILTwoClassActivity
				openTamilTwoList(i);
				return;
			case 25:
				// TELUGUThreeClassActivity
				openTeluguThreeSubjects(i);
				return;
			case 26:
				// UPTwoClassActivity
				openUpTwoList(i);
				return;
			// Reached for kind 27 and for any value not listed above, negative ones included.
			default:
				// WESTBENGALThreeClassActivity
				openWestBengalSubjects(i);
				return;
		}
	}

	/**
	 * Handles case 24. It stores the class and medium of entry i of classList and opens
	 * TAMILTwoListActivity. activity must be a TAMILTwoClassActivity.
	 */
	private void openTamilTwoList(int i) {
		// The cast and null check come before any write, so a wrong or null activity leaves
		// classValue and medium untouched.
		TAMILTwoClassActivity tAMILTwoClassActivity = (TAMILTwoClassActivity)
				activity;
		int defaultIndex = TAMILTwoClassActivity.defaultIndex;
		Objects.requireNonNull(tAMILTwoClassActivity);
		// Writes classValue, and medium, which case 23 and openWestBengalSubjects also write;
		// class and medium come from the same classList entry.
		AppConstants.classValue = ((BookEntry)
				AppConstants.classList.get(i)).className;
		AppConstants.medium = ((BookEntry)
				AppConstants.classList.get(i)).medium;
		// TAMILTwoListActivity is opened after both fields are set, then the ad is requested.
		Intent intent = new Intent(tAMILTwoClassActivity, TAMILTwoListActivity.class);
		intent.setFlags(67108864);
		tAMILTwoClassActivity.startActivity(intent);
		MyApplication.instance.showInterstitialAd(tAMILTwoClassActivity);
	}

	/**
	 * Handles case 25. It stores the class and medium of entry i of classList and opens
	 * TELUGUThreeClassSubjectActivity. activity must be a TELUGUThreeClassActivity.
	 */
	private void openTeluguThreeSubjects(int i) {
		// The cast and null check happen before selectedClass or selectedMedium change.
		TELUGUThreeClassActivity tELUGUThreeClassActivity = (TELUGUThreeClassActivity)
				activity;
		int defaultValue = TELUGUThreeClassActivity.defaultValue;
		Objects.requireNonNull(tELUGUThreeClassActivity);
		// selectedClass and selectedMedium are also written by openUpTwoList, so the Telugu and UP
		// screens share one pair of fields and the latest tap decides them.
		AppConstants.selectedClass = ((BookEntry)
				AppConstants.classList.get(i)).className;
		AppConstants.selectedMedium = ((BookEntry)
				AppConstants.classList.get(i)).medium;
		// Opens TELUGUThreeClassSubjectActivity after both shared fields are set.
		Intent intent = new Intent(tELUGUThreeClassActivity, TELUGUThreeClassSubjectActivity.class);
		intent.setFlags(67108864);
		tELUGUThreeClassActivity.startActivity(intent);
		MyApplication.instance.showInterstitialAd(tELUGUThreeClassActivity);
	}

	/**
	 * Handles case 26. It stores the class and medium of entry i of classEntries and opens
	 * UPTwoListActivity. activity must be a UPTwoClassActivity.
	 */
	private void openUpTwoList(int i) {
		// The cast and null check come before the shared fields are written.
		UPTwoClassActivity uPTwoClassActivity = (UPTwoClassActivity)
				activity;
		int defaultValue = UPTwoClassActivity.zeroValue;
		Objects.requireNonNull(uPTwoClassActivity);
		AppConstants.selectedClass = ((BookEntry)
				AppConstants.classEntries.get(i)).className;
		// Reads the entry's mid field into selectedMedium, where the other class screens read
		// medium; both values come from the same classEntries entry.
		AppConstants.selectedMedium = ((BookEntry)
				AppConstants.classEntries.get(i)).mid;
		// UPTwoListActivity is opened after both fields are set.
		Intent intent = new Intent(uPTwoClassActivity, UPTwoListActivity.class);
		intent.setFlags(67108864);
		uPTwoClassActivity.startActivity(intent);
		MyApplication.instance.showInterstitialAd(uPTwoClassActivity);
	}

	/**
	 * Handles the default case: stores className and medium from entry i of classEntries and opens
	 * WESTBENGALThreeClassSubjectActivity. activity must be a WESTBENGALThreeClassActivity, or the
	 * cast throws before anything is written.
	 */
	private void openWestBengalSubjects(int i) {
		WESTBENGALThreeClassActivity wESTBENGALThreeClassActivity = (WESTBENGALThreeClassActivity)
				activity;
		int defaultValue = WESTBENGALThreeClassActivity.DEFAULT_VALUE;
		Objects.requireNonNull(wESTBENGALThreeClassActivity);
		// className and medium are the fields case 23 also writes, so a Rajasthan tap and a West
		// Bengal tap overwrite each other's choice.
		AppConstants.className = ((BookEntry)
				AppConstants.classEntries.get(i)).className;
		AppConstants.medium = ((BookEntry)
				AppConstants.classEntries.get(i)).medium;
		// WESTBENGALThreeClassSubjectActivity is opened only after both fields hold this entry's
		// values.
		Intent intent = new Intent(wESTBENGALThreeClassActivity, WESTBENGALThreeClassSubjectActivity.class);
		intent.setFlags(67108864);
		wESTBENGALThreeClassActivity.startActivity(intent);
		// As in every other path, the ad request comes last and uses the tapped screen as its
		// host.
		MyApplication.instance.showInterstitialAd(wESTBENGALThreeClassActivity);
	}
}
