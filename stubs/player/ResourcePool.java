// Stands in for ExoPlayer's package-private SampleQueue.SharedSampleMetadata, an entry holding a DRM session reference.
package player;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class ResourcePool {

    public static final class Entry {
        public DrmSessionManager.DrmSessionReference resource;
    }
}
