/*
 * Byte array builder whose buffer grows on demand while count tracks how many bytes are in use.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer extends PrimitiveArrayBuilder {
   public int count;
   public byte[] buffer;

   @Override
   public final int size() {
      return this.count;
   }

   @Override
   public final void ensureCapacity(int minCapacity) {
      // Grows to double the current length, or to minCapacity if that is larger: length 8 asked
      // for 10 becomes 16, asked for 20 becomes 20.
      if(this.buffer.length < minCapacity) {
         int newCapacity = this.buffer.length * 2;
         if(minCapacity >= newCapacity) {
            newCapacity = minCapacity;
         }

         byte[] copy = Arrays.copyOf(this.buffer, newCapacity);
         this.buffer = copy;
      }

   }

   @Override
   public final Object toByteArray() {
      byte[] data = this.buffer;
      int length = this.count;
      // Only the first count bytes are copied out, so spare capacity is never returned.
      return Arrays.copyOf(data, length);
   }
}
