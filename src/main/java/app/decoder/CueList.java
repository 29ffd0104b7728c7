/*
 * A Subtitle with one event at time 0, whose cue list applies at every time from 0 on and is empty
 * before it. For example, getCues(-1) is empty and getNextEventTimeIndex(-1) is 0. At time 0 or
 * later all cues show and the next index is -1, as no event follows.
 */
package app.decoder;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

public final class CueList implements Subtitle {
    public final List<Cue> cues;

    public CueList(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int i) {
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final int getNextEventTimeIndex(long time) {
        return time < 0 ? 0 : -1;
    }

    @Override
    public final List<Cue> getCues(long time) {
        return time >= 0 ? this.cues : Collections.emptyList();
    }
}
