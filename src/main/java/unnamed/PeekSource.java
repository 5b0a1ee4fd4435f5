/*
 * Reads ahead from a BufferedSource without consuming it. Each read asks upstream to buffer enough
 * bytes, then copies them out of upstream's buffer starting at the private offset pos. The source
 * remembers the buffer's head segment and that segment's position, and it rejects reads once
 * upstream has consumed or moved them. close only marks this view as closed and leaves upstream
 * open.
 */
package unnamed;

public final class PeekSource implements Source {
    public boolean closed;
    public long pos;
    public final BufferedSource upstream;
    public final Buffer buffer;
    public Segment expectedSegment;
    public int expectedPos;

    public PeekSource(BufferedSource upstream) {
        this.upstream = upstream;
        buffer = upstream.getBuffer();
        Segment head = buffer.head;
        expectedSegment = head;
        // An empty buffer has no head yet. A null segment and an expectedPos of -1 postpone the
        // check until a read fills the buffer.
        expectedPos = head != null ? head.pos : -1;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount >= 0L) {
            if (!closed) {
                Segment expectedSegment = this.expectedSegment;
                Buffer buffer = this.buffer;
                // Peeking is only valid while the upstream has not consumed the buffered head segment.
                if (expectedSegment != null) {
                    Segment head = buffer.head;
                    if (expectedSegment != head) {
                        Failures.illegalState("Peek source is invalid because upstream source was used");
                        return 0L;
                    }
                    int expectedPos = this.expectedPos;
                    if (expectedPos != head.pos) {
                        Failures.illegalState("Peek source is invalid because upstream source was used");
                        return 0L;
                    }
                }
                // A zero-length read returns 0 after the validity check and does not touch
                // upstream.
                if (byteCount == 0L) {
                    return 0L;
                }
                // Asking for pos + 1 bytes guarantees at least one byte beyond the peek offset;
                // for example, pos 10 requests 11 bytes. A false result means upstream is
                // exhausted, and the read returns -1.
                long needed = pos + 1L;
                if (!this.upstream.request(needed)) {
                    return -1L;
                }
                if (this.expectedSegment == null) {
                    Segment head = buffer.head;
                    if (head != null) {
                        this.expectedSegment = head;
                        this.expectedPos = head.pos;
                    }
                }
                // Copies no more than what is buffered past pos. For example, byteCount 8192 with
                // 100 bytes buffered and pos 40 copies 60 bytes.
                long toCopy = Math.min(byteCount, buffer.size - pos);
                this.buffer.copyTo(sink, pos, toCopy);
                pos += toCopy;
                return toCopy;
            }
            Failures.illegalState("closed");
            return 0L;
        }
        Failures.illegalArgument(Outlines.concat(byteCount, "byteCount < 0: "));
        return 0L;
    }

    @Override
    public final void close() {
        closed = true;
    }

    @Override
    public final Timeout timeout() {
        return upstream.timeout();
    }
}
