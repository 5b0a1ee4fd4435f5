/*
 * Decompresses bytes read from a BufferedSource. read gives the bytes of the source's head segment
 * to the Inflater and inflates into the sink's tail segment. It then skips from the source exactly
 * the bytes the inflater used, and pendingBytes remembers what is still handed over between calls.
 * read returns -1 once the inflater is finished or needs a dictionary, and close ends the inflater
 * before closing the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public final BufferedSource source;
    public final Inflater inflater;
    /**
     * Bytes of the source's head segment currently given to the inflater but not yet skipped from
     * the source; zero means no input is outstanding.
     */
    public int pendingBytes;
    public boolean closed;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            long bytesRead;
            sink.getClass();
            while (byteCount >= 0) {
                if (!closed) {
                    bytesRead = 0;
                    BufferedSource bufferedSource = this.source;
                    Inflater inflater = this.inflater;
                    if (byteCount != 0) {
                        try {
                            Segment tail = sink.writableSegment(1);
                            // Caps output at the free space of the tail segment, taking segments
                            // as 8192 bytes: with byteCount 100000 and tail.limit 1000, toRead is
                            // 7192.
                            int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                            // New input is given only after the inflater has used up the previous
                            // input, so unconsumed bytes are never handed over twice.
                            if (inflater.needsInput() && !bufferedSource.exhausted()) {
                                Segment head = bufferedSource.buffer.head;
                                head.getClass();
                                int capacity = head.limit - head.pos;
                                this.pendingBytes = capacity;
                                inflater.setInput(head.data, head.pos, capacity);
                            }
                            int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                            int pending = this.pendingBytes;
                            if (pending != 0) {
                                // Example: 500 bytes handed over and 120 still remaining means 380
                                // were consumed, so 380 are skipped from the source and 120 stay
                                // pending.
                                int consumed = pending - inflater.getRemaining();
                                this.pendingBytes -= consumed;
                                bufferedSource.skip(consumed);
                            }
                            if (inflated > 0) {
                                tail.limit += inflated;
                                long size = sink.size;
                                bytesRead = inflated;
                                sink.size = size + bytesRead;
                            } else if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    }
                    if (bytesRead > 0) {
                        return bytesRead;
                    }
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (!bufferedSource.exhausted()) {
                            continue;
                        } else {
                            throw new EOFException("source exhausted prematurely");
                        }
                    }
                    return -1;
                } else {
                    // Reached only after close; the message "closed" goes to
                    // MultiTypeDispatcher.throwIllegalState, and 0 is returned only if that call
                    // comes back.
                    MultiTypeDispatcher.throwIllegalState("closed");
                    return 0;
                }
            }
            MultiTypeDispatcher.throwIllegalArgumentValue(StringUtils.concatWith(byteCount, "byteCount < 0: "));
            return 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        // Repeated calls return here, so the inflater is ended and the source closed only once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
