/*
 * Acts as the timeout task of a connection. When it fires, sendPing asks the connection to close
 * later with CANCEL and then queues a ping on the peer's writer queue, updating the ping counters
 * under the peer object's lock. throwIfTimedOut turns an expired timeout into a
 * SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

import kotlin.Unit;

public final class PingTask extends TimeoutTask {
    public final Connection connection;

    public PingTask(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void sendPing() {
        Connection this_ = this.connection;
        this_.closeLater(ErrorCode.CANCEL);
        PeerConnection pingWriter = this_.peerConnection;
        synchronized(pingWriter) {
            long pongsReceived = pingWriter.pongsReceived;
            long pingsSent = pingWriter.pingsSent;
            // An earlier ping is still unanswered, so no new one is sent.
            if(pongsReceived < pingsSent) {
                return;
            }
            pingWriter.pingsSent = pingsSent + 1L;
            // The pong is due one second (1,000,000,000 ns) after this ping is counted.
            pingWriter.pongDeadlineNs = System.nanoTime() + 1000000000L;
            Unit unit = Unit.INSTANCE;
        }
        TaskQueues.execute(pingWriter.writerQueue, StringHelpers.build(new StringBuilder(), pingWriter.connectionName, " ping"), new Task(pingWriter, (byte)26));
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if(this.exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
