/*
 * Cancels one stream on a connection when run as a no-argument function. invoke drops bytes from
 * the buffer, sends a CANCEL reset for streamId through the connection's writer, and then removes
 * streamId from the connection's pushRequests. An IOException from any of these steps ends the
 * work silently, and Unit is still returned.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelStreamAction implements Function0 {
    public final StreamConnection connection;
    public final int streamId;
    public final Buffer2 buffer;
    public final int errorCode;

    public CancelStreamAction(StreamConnection connection, int streamId, Buffer2 buffer, int errorCode, boolean dontStartIfCancelled) {
        this.connection = connection;
        this.streamId = streamId;
        this.buffer = buffer;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        StreamConnection connection = this.connection;
        try {
            // lets the checked exception be caught below
            if (false) {
                throw (IOException) null;
            }
            // getClass fails with NullPointerException if pushObserver is null, before any byte is
            // skipped.
            connection.pushObserver.getClass();
            Buffer2 buffer = this.buffer;
            int errorCode = this.errorCode;
            int streamId = this.streamId;
            // The value held in errorCode is used here as the number of bytes to discard from
            // buffer.
            buffer.skip(errorCode);
            connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
            // pushRequests is changed only while holding the connection's monitor, so the removal
            // does not interleave with other code synchronized on the same connection.
            synchronized (connection) {
                connection.pushRequests.remove(streamId);
                Unit unit = Unit.INSTANCE;
            }
        } catch (IOException e) {
        }
        return Unit.INSTANCE;
    }
}
