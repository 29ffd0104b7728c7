// Stands in for ExoPlayer's package-private PlaybackInfo: the current tracks a tracks-changed event reports.
package player;

import com.google.android.exoplayer2.Tracks;

public final class TrackHolder {
    public Tracks tracks;
}
