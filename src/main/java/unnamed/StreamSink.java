package unnamed;

import okio.Sink;

/** The writing side of a SocketStreams. */
public interface StreamSink extends Sink {
}
