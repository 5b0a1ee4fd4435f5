package unnamed;

/** A connection's two directions: source() reads from it, sink() writes to it. */
public interface SocketStreams {
    StreamSource source();

    StreamSink sink();
}
