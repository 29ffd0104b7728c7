package all.language.translator.hub.ncert.books.study.material;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesMainGrid() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().containsAll(java.util.List.of("NCERT", "CBSE")));
    }
}
