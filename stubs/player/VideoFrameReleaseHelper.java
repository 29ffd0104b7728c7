// Stands in for ExoPlayer's VideoFrameReleaseHelper, whose vsync fields are private and whose DisplayHelper.Listener is package-private.
package player;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    /** Nanoseconds per display frame (vsync duration). */
    public long frameDurationNs;
    /** Release offset in nanoseconds (vsync offset). */
    public long releaseTimeNs;

    /** Told when the default display changes. */
    public interface DisplayListener {
        void updateFrameRate(Display display);
    }
}
