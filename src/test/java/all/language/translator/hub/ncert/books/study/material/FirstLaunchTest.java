/*
 * Launches the app against the local ContentServer and checks the data download on first start. A
 * successful download installs data.sqlite and marks IsFirstLaunch. A missing zip or a cut zip
 * leaves the splash screen with a toast. The failing cases alter the served zip and restore it in
 * finally so later tests see the original.
 */
package all.language.translator.hub.ncert.books.study.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void firstLaunchDownloadsAndInstallsTheDatabase() {
        AppDriver app = new AppDriver().launch();
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("NCERT", "CBSE")));
        // The default 0 makes this pass only if the preference was stored as 1.
        assertEquals(1, context.getSharedPreferences(context.getPackageName(), 0).getInt("IsFirstLaunch", 0));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("data.sqlite").getPath(), null, 0);
        // A non-empty NCERT Notes group shows the solution table came from the unzipped data.
        try (Cursor cursor = db.rawQuery("select * from solution where medium = ? group by class", new String[]{"NCERT Notes"})) {
            assertTrue(cursor.getCount() > 0);
        }
        db.close();
    }

    @Test
    public void missingZipShowsDownloadToast() throws Exception {
        File zip = new File(server.ContentServer.start(), "ncrt/data.zip");
        File held = new File(zip.getParentFile(), "held.zip");
        Files.move(zip.toPath(), held.toPath());
        try {
            AppDriver app = new AppDriver().launch();
            assertEquals("Download failed", app.lastToast);
            assertTrue(app.top() instanceof SplashscreenActivity);
        } finally {
            Files.move(held.toPath(), zip.toPath());
        }
    }

    @Test
    public void brokenZipShowsUnzipToast() throws Exception {
        File zip = new File(server.ContentServer.start(), "ncrt/data.zip");
        byte[] good = Files.readAllBytes(zip.toPath());
        // Keeping the first 200 bytes gives a file that still downloads but cannot be unzipped,
        // which the toast text tells apart from the missing-file case.
        Files.write(zip.toPath(), Arrays.copyOf(good, 200));
        try {
            AppDriver app = new AppDriver().launch();
            assertEquals("Unzip not work", app.lastToast);
            assertTrue(app.top() instanceof SplashscreenActivity);
        } finally {
            Files.write(zip.toPath(), good);
        }
    }
}
