/*
 * Timeout handler that closes its socket when the timeout fires, and builds SocketTimeoutException
 * values for callers.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketCloser extends TimeoutTask {
    public final Socket socket;

    public SocketCloser(Socket socket2) {
        this.socket = socket2;
    }

    @Override
    public final void onTimeout() {
        Socket socket2 = this.socket;
        // Close failures are logged as warnings instead of propagating. An AssertionError is
        // logged only when SocketLog recognises it and is rethrown otherwise.
        try {
            socket2.close();
        } catch (Exception e) {
            SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket2, e);
        } catch (AssertionError e2) {
            if (SocketLog.isAssertionFailure(e2)) {
                SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket2, e2);
                return;
            }
            throw e2;
        }
    }

    public final IOException wrapTimeout(IOException iOException) {
        // The given IOException, if any, becomes the cause, so the original error stays in the
        // trace. Passing null gives a timeout with no cause.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
