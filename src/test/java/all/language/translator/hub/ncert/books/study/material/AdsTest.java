/*
 * Checks the app's ads through AppDriver: an interstitial that follows a run of Privacy Policy
 * taps, a native ad on the main screen, and an app-open ad on return from home that is not shown
 * again while one is up.
 */
package all.language.translator.hub.ncert.books.study.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void interstitialShowsOnTheSeventhStepAndTheCountRestarts() {
        AppDriver app = new AppDriver().launch();
        // The counter is set before the taps so the dialog count depends only on this test's
        // steps.
        AppConstants.interstitialCounter = 1;
        for (int i = 0; i < 3; i++) {
            app.tap("Privacy Policy").tap("back");
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        app.tap("Privacy Policy");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(app.texts().contains("Ad"));
        assertEquals(1, AppConstants.interstitialCounter);
    }

    @Test
    public void mainScreenShowsANativeAd() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.texts().toString(), app.texts().contains("Ad unit " + app.top().getString(R.string.admob_native)));
    }

    @Test
    public void appOpenAdShowsOnceWhileItIsOnScreen() {
        AppDriver app = new AppDriver().launch();
        app.home();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        app.home();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        app.tap("Close");
        app.home();
        // getShownDialogs keeps every dialog shown so far, so 2 means exactly one more appeared
        // over these two returns, after Close and none while it was up.
        app.home();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
