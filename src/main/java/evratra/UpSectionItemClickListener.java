/*
 * Handles list clicks for two screens, chosen by the mode given to the constructor. In mode 0 the
 * host is the West Bengal subject screen: it copies the clicked entry's subject, class and medium
 * into AppConstants and opens the list screen. Any other mode treats the host as the UP section
 * screen, where rows 0 to 3 each set a section name and folder in AppConstants and open a class
 * screen. Each navigation is followed by MyApplication's interstitial call.
 */
package evratra;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPStateSectionActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPThreeClassActivity;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPTwoClassActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALThreeClassSubjectActivity;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALThreeListActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import app.ui.BookEntry;

import constants.AppConstants;

public final class UpSectionItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the screen mode, not the clicked row; the row arrives as index in onItemClick.
     */
    public final int position;
    /**
     * onItemClick casts this to the type the mode expects, so a host of another type throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    @Override
    public void onItemClick(AdapterView parent, View v, int index, long id) {
        switch (position) {
            case 0: {
                WESTBENGALThreeClassSubjectActivity subjectActivity = (WESTBENGALThreeClassSubjectActivity) activity;
                // The clicked index must be inside subjectEntries, and the three globals are set
                // before the list activity starts.
                AppConstants.selectedSubject = ((BookEntry) AppConstants.subjectEntries.get(index)).subject;
                AppConstants.selectedClass = ((BookEntry) AppConstants.subjectEntries.get(index)).className;
                AppConstants.selectedMedium = ((BookEntry) AppConstants.subjectEntries.get(index)).medium;

                Intent intent = new Intent(subjectActivity, WESTBENGALThreeListActivity.class);
                intent.setFlags(67108864);
                subjectActivity.startActivity(intent);
                MyApplication.myAdFunction.showInterstitialAd(subjectActivity);
                return;
            }
            default: {
                UPStateSectionActivity sectionActivity = (UPStateSectionActivity) activity;
                Intent intent;
                // Rows 0 and 1 open UPThreeClassActivity, and rows 2 and 3 open
                // UPTwoClassActivity. For example, row 2 sets "UP Syllabus" and then opens the
                // two-class screen.
                if (index == 0) {
                    AppConstants.stateNcertAction = "Up NCERT Books";
                    // upFolder is built from stateNcertAction, so the action has to be
                    // assigned first in every branch.
                    AppConstants.upFolder = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.stateNcertAction, "/");
                    intent = new Intent(sectionActivity, UPThreeClassActivity.class);
                } else if (index == 1) {
                    AppConstants.stateNcertAction = "UP Previous Year Paper";
                    AppConstants.upFolder = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.stateNcertAction, "/");
                    intent = new Intent(sectionActivity, UPThreeClassActivity.class);
                } else if (index == 2) {
                    AppConstants.stateNcertAction = "UP Syllabus";
                    AppConstants.upFolder = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.stateNcertAction, "/");
                    intent = new Intent(sectionActivity, UPTwoClassActivity.class);
                } else {
                    // Rows past 3 return before any global changes or any activity starts, so the
                    // previous section state stays as it was.
                    if (index != 3) {
                        return;
                    }

                    AppConstants.stateNcertAction = "UP Model Paper";
                    AppConstants.upFolder = AdHelper.appendTwoStrings(new StringBuilder().append(AppConstants.boardPath).append("/"), AppConstants.stateNcertAction, "/");
                    intent = new Intent(sectionActivity, UPTwoClassActivity.class);
                }
                intent.setFlags(67108864);
                sectionActivity.startActivity(intent);
                // The interstitial is requested from the section activity only after the next
                // screen has been started.
                MyApplication.myAdFunction.showInterstitialAd(sectionActivity);
                return;
            }
        }

    }

    /**
     * The activity must be the subject screen for mode 0 and the UP section screen for any other
     * mode.
     */
    public UpSectionItemClickListener(AppCompatActivity activity, int position) {
        super();
        this.position = position;
        this.activity = activity;
    }
}
