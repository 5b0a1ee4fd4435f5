/*
 * Wraps a source so every byte read is also copied into a sink, and turns I/O failures into an
 * abort on a callback. read forwards to the source, mirrors the newly read tail of the caller's
 * buffer into the sink, and closes the sink at end of stream. close tries to drain the remaining
 * input before it closes the source. The closed flag is set before each sink close or abort, so at
 * most one of them happens, at most once, across both paths.
 */
package unnamed;

import java.io.IOException;
import java.util.TimeZone;

public final class FaultTolerantSource implements DataSource {
    public final BufferedDataSource source;
    public final Abortable failureCallback;
    public boolean closed;
    public final RealBufferedSink sink;

    public FaultTolerantSource(BufferedDataSource source, Abortable failureCallback, RealBufferedSink sink) {
        this.source = source;
        this.failureCallback = failureCallback;
        this.sink = sink;
    }

    @Override
    public final long read(Buffer2 sink2, long byteCount) {
        sink2.getClass();
        long read;
        try {
            read = this.source.read(sink2, byteCount);
        } catch (Exception e) {
            // an I/O failure aborts once before the exception is passed on
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                this.failureCallback.abort();
            }
            throw e;
        }
        RealBufferedSink sink = this.sink;
        if (read == -1) {
            if (!this.closed) {
                this.closed = true;
                sink.close();
            }
            return -1;
        }
        // The bytes just read sit at the end of sink2, so copying from size - read takes exactly
        // those; for example, a size of 120 after reading 20 copies offsets 100 to 119.
        sink2.copyTo(this.sink.buffer, sink2.size - read, read);
        sink.emitCompleteSegments();
        return read;
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            TimeZone timeZone = IoUtil.TIME_ZONE;
            boolean discarded = false;
            try {
                // if draining fails, don't error, but rather fall back to abort
                discarded = IoUtil.discard(this, 100);
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            if (!discarded) {
                this.closed = true;
                this.failureCallback.abort();
            }
        }
        // The wrapped source is closed on every call, whether or not the flag was already set.
        this.source.close();
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
}
