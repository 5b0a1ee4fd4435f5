/*
 * Buffers writes in memory and forwards them to a downstream sink. Each write method appends to
 * the buffer and then calls emitCompleteSegments, which pushes only full segments downstream, so a
 * partial tail waits for flush or close. Once closed is set, writes and flush call
 * throwIllegalState instead of touching the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSinkApi {
   public final Buffer2 buffer;
   public final Sink sink;
   public boolean closed;

   public RealBufferedSink(Sink sink) {
      sink.getClass();
      this.sink = sink;
      this.buffer = new Buffer2();
   }

   public final BufferedSinkApi emitCompleteSegments() {
      if (!this.closed) {
         Buffer2 buffer = this.buffer;
         // Counts only bytes in completely filled segments; with one full segment plus 10 bytes
         // buffered, just the full segment is written and the 10 bytes stay.
         long byteCount = buffer.completeSegmentByteCount();
         // Skips the downstream write when no segment is complete, so small writes cost no call on
         // the sink.
         if (byteCount > 0L) {
            this.sink.write(buffer, byteCount);
         }

         return this;
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   @Override
   public final void close() {
      try {
         Sink sink = this.sink;
         if (!this.closed) {
            Throwable failure;
            try {
               Buffer2 buffer = this.buffer;
               // Close drains whatever is left, including partial segments that
               // emitCompleteSegments held back.
               long size = buffer.size;
               if (size > 0L) {
                  sink.write(buffer, size);
               }
               failure = null;
            } catch (Throwable thrown) {
               failure = thrown;
            }

            try {
               sink.close();
            } catch (Throwable thrown) {
               // Keeps the first failure: if both the final write and sink.close fail, the write's
               // exception is thrown and the close's is dropped.
               if (failure == null) {
                  failure = thrown;
               }
            }

            // Marked closed even when something failed, so a second close does nothing and later
            // writes take the closed branch.
            this.closed = true;
            if (failure != null) {
               throw failure;
            }
         }
      } catch (Throwable undeclared) {
         // rethrow throws the caught throwable itself, so this throw is never reached and callers
         // get the original exception unchanged.
         throw rethrow(undeclared);
      }
   }

   @Override
   public final void flush() {
      if (!this.closed) {
         Buffer2 buffer = this.buffer;
         Sink sink = this.sink;
         // Unlike emitCompleteSegments, flush sends every buffered byte, partial segments
         // included, before flushing the sink.
         if (buffer.size > 0L) {
            sink.write(buffer, buffer.size);
         }

         sink.flush();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
      }
   }

   @Override
   public final Buffer2 getBuffer() {
      return this.buffer;
   }

   @Override
   public final boolean isOpen() {
      // XOR with true negates the flag: open exactly while not closed.
      return this.closed ^ true;
   }

   @Override
   public final Timeout timeout() {
      return this.sink.timeout();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("buffer(");
      builder.append(this.sink);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final BufferedSinkApi write(byte[] source) {
      source.getClass();
      if (!this.closed) {
         int length = source.length;
         this.buffer.write(source, 0, length);
         return this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSinkApi writeByte(int value) {
      if (!this.closed) {
         this.buffer.writeByte(value);
         return this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSinkApi writeByteString(Base64Holder byteString) {
      byteString.getClass();
      if (!this.closed) {
         this.buffer.write(byteString);
         return this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   public final BufferedSinkApi writeInt(int value) {
      if (!this.closed) {
         this.buffer.writeInt(value);
         return this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSinkApi writeLong(long value) {
      if (!this.closed) {
         this.buffer.writeLong(value);
         return this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSinkApi writeRange(int byteCount, byte[] source) {
      if (!this.closed) {
         this.buffer.write(source, 0, byteCount);
         return this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSinkApi writeUtf8(String string) {
      string.getClass();
      if (!this.closed) {
         this.buffer.writeUtf8(string);
         return this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return null;
      }
   }

   @Override
   public final int write(ByteBuffer source) {
      source.getClass();
      if (!this.closed) {
         // Returns how many bytes were copied from the ByteBuffer into the buffer, which may be
         // more than has reached the sink so far.
         int written = this.buffer.write(source);
         this.emitCompleteSegments();
         return written;
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
         return 0;
      }
   }

   @Override
   public final void write(Buffer2 source, long byteCount) {
      source.getClass();
      if (!this.closed) {
         this.buffer.write(source, byteCount);
         this.emitCompleteSegments();
      } else {
         MultiTypeDispatcher.throwIllegalState("closed");
      }
   }

   @Override
   public final long writeAll(Source source) {
      long totalBytesRead = 0L;

      while (true) {
         // Reads at most 8192 bytes per call straight into the buffer, and -1 ends the loop; reads
         // of 8192, 8192 and 100 bytes give 16484.
         long readCount = source.read(this.buffer, 8192L);
         if (readCount == -1L) {
            return totalBytesRead;
         }

         totalBytesRead += readCount;
         // Emitting after each read keeps the buffer from holding the whole source.
         this.emitCompleteSegments();
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
