package unnamed;

import okio.Source;

/** The reading side of a SocketStreams. */
public interface StreamSource extends Source {
}
