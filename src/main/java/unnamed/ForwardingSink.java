/*
 * A Sink whose behaviour is chosen by kind. Kind 0 forwards to a wrapped sink, and on the first
 * IOException it marks itself closed and passes the exception to a CallbackDispatcher instead of
 * throwing; later writes are then consumed and dropped. Kind 1 writes into the buffered sink held
 * by a SinkWrapper and uses its own TimeoutWrapper. It refuses writes after close, and on close it
 * flushes, detaches the timeout and sets the wrapper's state to 3.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingSink implements Sink {
   public boolean closed;
   public final byte kind;
   public final Object target;
   public final Object context;

   public ForwardingSink(SinkWrapper wrapper) {
      this.kind = 1;
      this.context = wrapper;
      // The timeout is wrapped so that close can later replace it with Timeout.NONE and clear the
      // original's deadline and timeout.
      this.target = new TimeoutWrapper(((RealBufferedSink) wrapper.inner.target).sink.timeout());
   }

   public ForwardingSink(Sink sink, CallbackDispatcher dispatcher) {
      this.kind = 0;
      this.target = sink;
      this.context = dispatcher;
   }

   @Override
   public final void write(Buffer source, long byteCount) {
      switch (this.kind) {
         case 0:
            if (this.closed) {
               // Skipping still consumes the bytes from source, so after an error a caller's write
               // appears to complete.
               source.skip(byteCount);
            } else {
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  ((Sink) this.target).write(source, byteCount);
               } catch (IOException e) {
                  this.closed = true;
                  ((CallbackDispatcher) this.context).invoke(e);
               }
            }
            break;
         default:
            SinkWrapper wrapper = (SinkWrapper) this.context;
            if (!this.closed) {
               Util.checkOffsetAndCount(source.head, 0L, byteCount);
               ((RealBufferedSink) wrapper.inner.target).writeFromBuffer(source, byteCount);
            } else {
               Setup.throwIllegalState("closed");
            }
      }

   }

   @Override
   public final void flush() {
      switch (this.kind) {
         case 0:
            try {
               if (false) {
                  throw (IOException) null;
               }
               ((Sink) this.target).flush();
            } catch (IOException e) {
               this.closed = true;
               ((CallbackDispatcher) this.context).invoke(e);
            }
            break;
         default:
            // For kind 1, flushing after close does nothing, unlike write, which throws.
            if (!this.closed) {
               ((RealBufferedSink) ((SinkWrapper) this.context).inner.target).flush();
            }
      }

   }

   @Override
   public final Timeout timeout() {
      switch (this.kind) {
         case 0:
            return ((Sink) this.target).timeout();
         default:
            TimeoutWrapper hu = (TimeoutWrapper) this.target;
            return hu;
      }
   }

   @Override
   public final void close() {
      switch (this.kind) {
         case 0:
            try {
               if (false) {
                  throw (IOException) null;
               }
               ((Sink) this.target).close();
            } catch (IOException e) {
               this.closed = true;
               ((CallbackDispatcher) this.context).invoke(e);
            }
            break;
         default:
            SinkWrapper jb = (SinkWrapper) this.context;
            // The closed check makes a second close a no-op for kind 1.
            if (!this.closed) {
               this.closed = true;
               ((RealBufferedSink) jb.inner.target).flush();
               TimeoutWrapper hu = (TimeoutWrapper) this.target;
               Timeout previous = hu.timeout;
               // The previous timeout is saved first so its deadline and timeout can be cleared
               // after the wrapper is detached from it.
               hu.timeout = Timeout.NONE;
               previous.clearDeadline();
               previous.clearTimeout();
               jb.state = 3;
            }
      }

   }
}
