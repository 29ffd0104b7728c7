/*
 * Runs one Robolectric test per state board. Each test hands the board's label to board, which
 * drives one AppDriver from launch through every item of that board and then through one chapter's
 * download, reading and deletion.
 */
package all.language.translator.hub.ncert.books.study.material;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each state board opened from Other States: every item reaches a chapter list; a chapter is downloaded, read and deleted. */
@RunWith(RobolectricTestRunner.class)
public class StatesTest {

    /**
     * The three steps share one driver and so one app state: toChapterList and downloadReadDelete
     * continue from whatever screen the tap chain and the item check end on, so their order must
     * stay as it is.
     */
    private void board(String name) {
        AppDriver app = new AppDriver().launch().tap("Other States").tap(name).everyItemReachesAChapterList();
        app.toChapterList();
        app.downloadReadDelete();
    }

    /**
     * Each label reaches tap unchanged, so it must match the visible board text, as with
     * StartApp's taps.
     */
    @Test public void bihar() { board("Bihar Board Section"); }
    @Test public void andhra() { board("Andhra Pradesh Board Section"); }
    @Test public void chhattisgarh() { board("Chhattisgarh Board Section"); }
    @Test public void karnataka() { board("Karnataka Board Section"); }
    @Test public void kerala() { board("KERALA Board Section"); }
    @Test public void madhya() { board("Madhya Pradesh Board Section"); }
    @Test public void maharashtra() { board("Maharashtra Board Section"); }
    @Test public void punjab() { board("Punjab Board Section"); }
    @Test public void rajasthan() { board("Rajasthan Board Section"); }
    @Test public void tamil() { board("Tamil Nadu Board Section"); }
    @Test public void telangana() { board("Telangana Board Section"); }
    @Test public void odisha() { board("Odisha Board Section"); }
    @Test public void nios() { board("NIOS Section"); }
    @Test public void uttarPradesh() { board("Uttar Pradesh Board Section"); }
    @Test public void westBengal() { board("West Bengal Board Section"); }
    @Test public void haryana() { board("Haryana Board Section"); }
}
