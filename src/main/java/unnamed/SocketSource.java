/*
 * Adapts the socket held in a WorkoutCsvImporter to StreamSource. The constructor wraps it once in
 * an Okio source, and read, timeout and close forward to that source unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/** Reads a socket (WorkoutCsvImporter kind 14); closing it closes the socket. */
public final class SocketSource implements StreamSource {
    private final WorkoutCsvImporter streams;
    private final Source source;

    public SocketSource(WorkoutCsvImporter streams) throws IOException {
        this.streams = streams;
        this.source = Okio.source((Socket) streams.first);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Returns the number of bytes read, or -1 once the socket's input has ended, as Okio's
        // Source contract defines.
        return source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public String toString() {
        return "source(" + streams + ")";
    }
}
