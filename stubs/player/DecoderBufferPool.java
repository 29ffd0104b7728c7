// Stands in for ExoPlayer's SimpleDecoder output-buffer pool (its lock, free-buffer array and decode-loop notify are private).
package player;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

public class DecoderBufferPool {
    public final Object lock = new Object();
    public DecoderOutputBuffer[] freeOutputs;
    public int freeOutputCount;

    /** Wakes the decode loop waiting on lock. */
    public void notifyChanged() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
