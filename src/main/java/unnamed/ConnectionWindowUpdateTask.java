/*
 * Deferred task that, when invoked, sends a window update of bytesToIncrement for streamId through
 * the connection's writer and returns Unit as the Function0 result.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionWindowUpdateTask implements Function0 {
   public final long bytesToIncrement;
   public final Http2Connection connection;
   public final int streamId;

   public ConnectionWindowUpdateTask(Http2Connection connection, int streamId, long bytesToIncrement) {
      this.connection = connection;
      this.streamId = streamId;
      this.bytesToIncrement = bytesToIncrement;
   }

   @Override
   public final Object invoke() {
      Http2Connection connection = this.connection;
      int streamId = this.streamId;
      long bytesToIncrement = this.bytesToIncrement;

      try {
         connection.writer.windowUpdate(bytesToIncrement, streamId);
      } catch (IOException e) {
         ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
         connection.close(errorCode, errorCode, e);
      }

      return Unit.INSTANCE;
   }
}
