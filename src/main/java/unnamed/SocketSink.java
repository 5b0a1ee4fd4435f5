/*
 * Adapts the socket held in a WorkoutCsvImporter to StreamSink. The constructor wraps it once in
 * an Okio sink, and write, flush, timeout and close forward to that sink unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/** Writes a socket (WorkoutCsvImporter kind 14); closing it closes the socket. */
public final class SocketSink implements StreamSink {
    private final WorkoutCsvImporter streams;
    private final Sink sink;

    public SocketSink(WorkoutCsvImporter streams) throws IOException {
        this.streams = streams;
        // streams.first must hold a Socket; any other value makes this cast throw
        // ClassCastException and no sink is built.
        this.sink = Okio.sink((Socket) streams.first);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        sink.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }

    @Override
    public String toString() {
        return "sink(" + streams + ")";
    }
}
