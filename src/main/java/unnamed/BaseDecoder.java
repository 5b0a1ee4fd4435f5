/*
 * Decodes caption samples through fixed pools: ten input buffers and two output buffers are made
 * up front and move between free and queued deques rather than being allocated per sample. A
 * caller takes one input buffer with dequeueInputBuffer, fills it and hands it back with
 * queueInputBuffer, which either queues it with a sequence number or recycles it when it falls
 * before outputStartTimeUs. dequeueOutputBuffer then drains queued buffers whose time
 * setPositionUs has reached. It passes each to the subclass's decodeInputBuffer and, when
 * hasOutput reports true, wraps createOutputBuffer's result in a pooled output buffer.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BaseDecoder implements CaptionDecoder {
    public final ArrayDeque<CaptionInputBuffer> availableInputBuffers;
    public final ArrayDeque<CaptionOutputBuffer> availableOutputBuffers;
    public final ArrayDeque<CaptionInputBuffer> queuedInputBuffers;
    public CaptionInputBuffer currentInputBuffer = null;
    /**
     * The value -9223372036854775807 works as a sentinel here: while outputStartTimeUs holds it,
     * queueInputBuffer drops nothing.
     */
    public long outputStartTimeUs = -9223372036854775807L;
    public long nextSequence = 0;
    public long positionUs = 0;

    public abstract SubtitleOutput createOutputBuffer();

    public abstract void decodeInputBuffer(CaptionInputBuffer decoderInputBuffer);

    public abstract boolean hasOutput();

    public BaseDecoder() {
        this.availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new CaptionInputBuffer(1));
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i2 = 0; i2 < 2; i2++) {
            // Each output buffer gets an OutputCallback that refers back to this decoder as its
            // owner; this class takes output buffers out of the pool but does not add them back
            // itself.
            OutputCallback callback = new OutputCallback(this, (byte) 4);
            CaptionOutputBuffer outputBuffer = new CaptionOutputBuffer();
            outputBuffer.owner = callback;
            this.availableOutputBuffers.add(outputBuffer);
        }
        this.queuedInputBuffers = new ArrayDeque<>();
    }

    @Override // unnamed.CaptionDecoder
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    @Override // unnamed.CaptionDecoder
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override // unnamed.CaptionDecoder
    public final Object dequeueInputBuffer() {
        // Only one input buffer may be out at a time, so calling again before queueInputBuffer
        // fails the state check; an empty pool returns null instead of waiting.
        MiscUtilKt.requireState(this.currentInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        CaptionInputBuffer pollFirst = this.availableInputBuffers.pollFirst();
        this.currentInputBuffer = pollFirst;
        return pollFirst;
    }

    @Override // unnamed.CaptionDecoder
    public final void queueInputBuffer(InputBuffer inputBuffer) {
        MiscUtilKt.requireTrue(inputBuffer == this.currentInputBuffer);
        CaptionInputBuffer decoderInputBuffer = (CaptionInputBuffer) inputBuffer;
        // A buffer is kept if it has flag 4, carries the Long.MIN_VALUE time, no start time is
        // set, or its time is at or after the start; with a start of 1000, a buffer at 999 is
        // cleared and pooled again, while one at 1000 takes the next sequence number.
        if (decoderInputBuffer.hasFlag(4) || decoderInputBuffer.timeUs == Long.MIN_VALUE || this.outputStartTimeUs == -9223372036854775807L || decoderInputBuffer.timeUs >= this.outputStartTimeUs) {
            long j = this.nextSequence;
            this.nextSequence = 1 + j;
            decoderInputBuffer.sequenceNumber = j;
            this.queuedInputBuffers.add(decoderInputBuffer);
        } else {
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        }
        this.currentInputBuffer = null;
    }

    @Override // unnamed.CaptionDecoder
    public void flush() {
        this.nextSequence = 0L;
        this.positionUs = 0L;
        // Every queued buffer and any handed-out one go back to the free pool, so a buffer
        // obtained before the flush can no longer be queued; output buffers already returned to
        // callers are not touched.
        while (!this.queuedInputBuffers.isEmpty()) {
            CaptionInputBuffer decoderInputBuffer = this.queuedInputBuffers.poll();
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        }
        CaptionInputBuffer decoderInputBuffer2 = this.currentInputBuffer;
        if (decoderInputBuffer2 != null) {
            decoderInputBuffer2.clear();
            this.availableInputBuffers.add(decoderInputBuffer2);
            this.currentInputBuffer = null;
        }
    }

    @Override // unnamed.CaptionDecoder
    public void release() {
    }

    private CaptionInputBuffer peekEarliestQueued() {
        CaptionInputBuffer earliest = null;
        for (CaptionInputBuffer buffer : this.queuedInputBuffers) {
            // When exactly one of the pair has flag 4, the one without it wins; otherwise only a
            // strictly earlier time wins, so ties keep the buffer met first in queue order and
            // sequenceNumber plays no part.
            if (earliest == null || (buffer.hasFlag(4) != earliest.hasFlag(4) ? earliest.hasFlag(4) : buffer.timeUs < earliest.timeUs)) {
                earliest = buffer;
            }
        }
        return earliest;
    }

    @Override // unnamed.CaptionDecoder
    public CaptionOutputBuffer dequeueOutputBuffer() {
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Buffers are consumed in time order, with flag 4 buffers last. Nothing later than
        // positionUs is consumed.
        CaptionInputBuffer next;
        // Because flag 4 buffers sort last, one can wait behind a later ordinary buffer: with A at
        // 5 carrying flag 4 and B at 9 queued and positionUs 8, B is picked, 9 > 8 ends the loop,
        // and A stays queued.
        while ((next = peekEarliestQueued()) != null && next.timeUs <= this.positionUs) {
            CaptionInputBuffer decoderInputBuffer = next;
            this.queuedInputBuffers.remove(next);
            if (decoderInputBuffer.hasFlag(4)) {
                CaptionOutputBuffer decoderOutputBuffer = this.availableOutputBuffers.pollFirst();
                decoderOutputBuffer.addFlag(4);
                decoderInputBuffer.clear();
                this.availableInputBuffers.add(decoderInputBuffer);
                return decoderOutputBuffer;
            }
            decodeInputBuffer(decoderInputBuffer);
            if (hasOutput()) {
                SubtitleOutput subtitle = createOutputBuffer();
                CaptionOutputBuffer subtitleOutputBuffer = this.availableOutputBuffers.pollFirst();
                long timeUs = subtitleOutputBuffer.timeUs = decoderInputBuffer.timeUs;
                subtitleOutputBuffer.subtitle = subtitle;
                subtitleOutputBuffer.subsampleOffsetUs = timeUs;
                decoderInputBuffer.clear();
                this.availableInputBuffers.add(decoderInputBuffer);
                return subtitleOutputBuffer;
            }
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        }
        return null;
    }
}
