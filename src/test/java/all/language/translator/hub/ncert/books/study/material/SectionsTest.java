/*
 * Drives each section opened from MainActivity through AppDriver, down to a chapter's PDF. Most
 * tests share the section helper's path or a shortened form of it, each from a fresh launch. Two
 * more cases cover a refresh after the data is emptied and a failed chapter download.
 */
package all.language.translator.hub.ncert.books.study.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each section opened from MainActivity: every item reaches a chapter list (or its result page
 * with the Remote Config URL); a chapter is downloaded, read and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * resultPages lists every URL an item may load in a web view instead of leading to a chapter
     * list, and an item loading any other URL fails the test.
     */
    private AppDriver section(String name, String... resultPages) {
        AppDriver app = new AppDriver().launch().tap(name).everyItemReachesAChapterList(resultPages);
        app.toChapterList();
        return app.downloadReadDelete();
    }

    @Test
    public void ncertByRowTaps() {
        // Follows the same path as section, but the chapter is opened again by tapping its row
        // rather than its pdf icon.
        AppDriver app = new AppDriver().launch().tap("NCERT").everyItemReachesAChapterList();
        app.toChapterList();
        app.downloadReadDelete(true);
    }

    @Test public void cbse() { section("CBSE"); }
    @Test public void icse() { section("ICSE", "https://policy-site.example/icse-result.html"); }
    @Test public void neetJee() { section("NEET / JEE", "https://policy-site.example/neet-result.html", "https://policy-site.example/jee-result.html"); }
    @Test public void bookSolutions() { section("Book Solutions"); }

    @Test
    public void bookTwoLevelListDeletes() {
        // Position 20 is tapped directly, so only the chapter list under that one item is checked.
        AppDriver app = new AppDriver().launch().tap("Book Solutions").tapItem(20);
        app.toChapterList();
        app.downloadReadDelete();
    }
    @Test public void gseb() { section("GSEB"); }

    @Test
    public void gateBranchesAndEveryTopicOfOne() {
        AppDriver app = new AppDriver().launch().tap("GATE").everyItemReachesAChapterList();
        // After the branch list, each item of the first branch is checked, then Handwritten Notes
        // must list topics such as the two asserted.
        app.tapItem(0).everyItemReachesAChapterList().tap("Handwritten Notes");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Thermodynamics", "Strength of Materials")));
        app.tap("back").toChapterList();
        app.downloadReadDelete();
    }

    @Test
    public void emptyClassListRefreshesTheData() {
        AppDriver app = new AppDriver().launch();
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("data.sqlite").getPath(), null, 0);
        // With every English Medium row gone, the first NCERT item finds nothing. The app goes
        // back to MainActivity and stores IsFirstLaunch as 1, and the second try reaches the
        // English Medium screen again.
        db.delete("data", "medium = ?", new String[]{"English Medium"});
        db.close();
        app.tap("NCERT").tapItem(0);
        assertTrue(app.top() + " " + app.texts() + " " + app.lastToast, app.top() instanceof MainActivity);
        assertEquals(1, context.getSharedPreferences(context.getPackageName(), 0).getInt("IsFirstLaunch", 0));
        app.tap("NCERT").tapItem(0);
        assertEquals("English Medium", app.title());
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        AppDriver app = new AppDriver().launch().tap("NCERT").tapItem(6);
        app.toChapterList();
        String row = app.textsOf(app.list().getChildAt(0)).get(0);
        // All served PDFs move into a held folder beside pdf, so at least one must exist for
        // pdfs[0], and the finally block moves them back for later tests.
        File[] pdfs = new File(server.ContentServer.start(), "pdf").listFiles();
        File moved = new File(pdfs[0].getParentFile().getParentFile(), "held");
        moved.mkdirs();
        for (File pdf : pdfs) {
            Files.move(pdf.toPath(), new File(moved, pdf.getName()).toPath());
        }
        try {
            app.tapIcon("download", row).tap("Download");
            assertEquals("download failed", app.lastToast);
        } finally {
            for (File pdf : moved.listFiles()) {
                Files.move(pdf.toPath(), new File(pdfs[0].getParentFile(), pdf.getName()).toPath());
            }
        }
    }
}
