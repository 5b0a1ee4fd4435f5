package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A session over a connection; ReceiverInvoker's default body cancels its scope, stops it and closes the connection. */
public class ConnectionSession {
    // Set when the session starts (lateinit: read with a null check).
    public CoroutineScope coroutineScope;
    public ConnectionManager connectionManager;

    public void stopSession() {
        // Nothing in the code shows what stopping does beyond this call, so the body is empty.
    }
}
