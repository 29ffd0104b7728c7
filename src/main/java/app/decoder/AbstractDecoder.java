/*
 * Base for subtitle decoders that hold input by time and emit output only once the playback
 * position reaches it. Callers take one input buffer from a pool of ten, fill it and queue it
 * back, where it waits in a priority queue. dequeueOutputBuffer drains every buffer due at or
 * before the position from setPositionUs, passing each to the subclass's decodeInput and, when
 * isReady is true, wrapping createSource's Subtitle in one of two output buffers. flush empties
 * the queue and resets position and sequence numbering.
 */
package app.decoder;

import app.ads.CallbackDispatcher;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class AbstractDecoder implements SubtitleDecoder {
    public long currentTime;
    /**
     * Next sequence number, increased per queued buffer so that equal times keep their queue
     * order.
     */
    public long sequence = 0;
    public final ArrayDeque<PendingBuffer> freeItems = new ArrayDeque<>();
    public final ArrayDeque<SubtitleOutputBuffer> freeBuffers;
    public final PriorityQueue<PendingBuffer> pendingQueue;
    /**
     * The input buffer handed out by dequeueInputBuffer and not yet queued; at most one exists at
     * a time.
     */
    public PendingBuffer current;

    public AbstractDecoder() {
        for (int poolIndex = 0; poolIndex < 10; poolIndex++) {
            freeItems.add(new PendingBuffer());
        }
        freeBuffers = new ArrayDeque<>();
        for (int outputIndex = 0; outputIndex < 2; outputIndex++) {
            // Each output buffer's release goes to a CallbackDispatcher built with this decoder
            // and 23.
            CallbackDispatcher releaser = new CallbackDispatcher(this, 23);
            freeBuffers.add(new PooledBuffer(releaser));
        }
        pendingQueue = new PriorityQueue<>();
    }

    public abstract Subtitle createSource();

    public abstract void decodeInput(SubtitleInputBuffer inputBuffer);

    public abstract boolean isReady();

    @Override
    public final SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        PendingBuffer inputBuffer = null;
        // Only one input buffer may be out at a time, so a second dequeue before queueing fails
        // the state check. A drained pool returns null.
        Assertions.checkState(current == null);
        if (!freeItems.isEmpty()) {
            inputBuffer = freeItems.pollFirst();
            current = inputBuffer;
        }
        return inputBuffer;
    }

    @Override
    public final void setPositionUs(long newTime) {
        currentTime = newTime;
    }

    @Override
    public void flush() {
        sequence = 0;
        currentTime = 0;
        while (!pendingQueue.isEmpty()) {
            PendingBuffer pending = pendingQueue.poll();
            int poll = Util.SDK_INT;

            // Pending buffers are cleared and pooled, not decoded; output buffers already handed
            // out are left alone.
            recycle(pending);
        }
        if (current != null) {
            PendingBuffer current = this.current;
            current.clear();
            freeItems.add(current);
            this.current = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // With both output buffers out, nothing is drained, and pending input stays queued until
        // an output buffer is free again.
        if (freeBuffers.isEmpty()) {
            return null;
        }

        while (!pendingQueue.isEmpty()) {
            PendingBuffer nextInput = pendingQueue.peek();
            int poll = Util.SDK_INT;

            // Peeking first keeps a not-yet-due buffer in the queue. For example, with position
            // 5000, a buffer at 5000 is taken and one at 5001 ends the loop.
            if (nextInput.timeUs > currentTime) {
                break;
            }
            PendingBuffer currentInput = pendingQueue.poll();

            if (currentInput.isEndOfStream()) {
                SubtitleOutputBuffer output = freeBuffers.pollFirst();
                // End of stream yields an output buffer carrying flag 4 without calling
                // setContent.
                output.addFlag(4);
                currentInput.clear();
                freeItems.add(currentInput);

                return output;
            }

            decodeInput(currentInput);
            if (isReady()) {
                Subtitle queue = createSource();
                SubtitleOutputBuffer output = freeBuffers.pollFirst();
                output.setContent(currentInput.timeUs, queue, Long.MAX_VALUE);
                currentInput.clear();
                freeItems.add(currentInput);

                return output;
            }

            // When the subclass is not ready, the input goes back to the pool and the loop moves
            // on to the next due buffer.
            currentInput.clear();
            freeItems.add(currentInput);
        }
        return null;
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer iface) throws SubtitleDecoderException {
        SubtitleInputBuffer iface1 = (SubtitleInputBuffer) iface;
        // The queued buffer must be the one last dequeued; anything else fails the argument check.
        Assertions.checkArgument(iface1 == this.current);
        PendingBuffer gassSubtitleInputBuffer = (PendingBuffer) iface1;
        // Decode-only input never enters the queue and goes straight back to the pool.
        if (gassSubtitleInputBuffer.isDecodeOnly()) {
            gassSubtitleInputBuffer.clear();
            freeItems.add(gassSubtitleInputBuffer);
        } else {
            gassSubtitleInputBuffer.sequenceNumber = sequence++;
            pendingQueue.add(gassSubtitleInputBuffer);
        }
        current = null;
    }

    public final void recycle(PendingBuffer buffer) {
        buffer.clear();
        freeItems.add(buffer);
    }

    public static final class PendingBuffer extends SubtitleInputBuffer implements Comparable {
        public long sequenceNumber;

        // Flag 4 buffers sort last; otherwise by time, then by queue order
        @Override
        public final int compareTo(Object obj) {
            PendingBuffer gassSubtitleInputBuffer = (PendingBuffer) obj;
            if (isEndOfStream() != gassSubtitleInputBuffer.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            long delta = timeUs - gassSubtitleInputBuffer.timeUs;
            if (delta == 0) {
                // Equal times fall back to sequence: two buffers at 1000 with sequence 3 and 5
                // give -2, so the earlier-queued one comes first.
                delta = sequenceNumber - gassSubtitleInputBuffer.sequenceNumber;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }
    }

    public static final class PooledBuffer extends SubtitleOutputBuffer {
        public DecoderOutputBuffer.Owner<PooledBuffer> releaser;

        public PooledBuffer(DecoderOutputBuffer.Owner<PooledBuffer> bufferReleaser) {
            this.releaser = bufferReleaser;
        }

        @Override
        public final void release() {
            this.releaser.releaseOutputBuffer(this);
        }
    }
}
