/*
 * Walks a byte source from index 0 up to a fixed limit, boxing each byte to fit the plain Iterator
 * interface. Each constructor takes one source type and records its kind. next switches on that
 * kind to cast the source back and read the byte at the current position. remove is never
 * supported.
 */
package unnamed;

import java.util.Iterator;

/**
 * One iterator for several byte sources, with kind fixed by the constructor: 0 LiteralBytes, 1
 * ByteListView, 2 ByteArrayWrapper, 3 LiteralByteString, 4 ByteBlock, 5 ByteSlice, 6 Token. limit is read
 * once, so a source that later grows or shrinks is not seen.
 */
public final class CollectionIterator implements Iterator {
   /**
    * Set only by the constructors and read by every method. It must match the runtime type of
    * source, or the cast in next throws ClassCastException.
    */
   public final byte kind;
   /**
    * Typed as Iterable so one field can hold any of the source types; next casts it back by kind.
    */
   public final Iterable source;
   /**
    * Index of the next byte to return. It starts at 0 and grows by one on each read.
    */
   public int position;
   public final int limit;

   public CollectionIterator(ByteBlock source) {
      this.kind = 4;
      this.source = source;
      this.position = 0;
      // For a block of size 3, next returns indices 0, 1 and 2, and the fourth call reaches
      // throwNoSuchElement.
      this.limit = source.size();
   }

   /**
    * No limit check here. An out-of-range read fails through reportError with the index error's
    * message, and position has already been incremented.
    */
   public byte nextByte() {
      try {
         // Reads straight from the backing array of the LiteralByteString rather than through an
         // accessor.
         return ((LiteralByteString) this.source).bytes[this.position++];
      } catch (ArrayIndexOutOfBoundsException e) {
         ExceptionUtils.reportError(e.getMessage());
         // 0 is the result only when reportError returns normally.
         return 0;
      }
   }

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
         case 0:
            return this.position < this.limit;
         case 1:
            return this.position < this.limit;
         case 2:
            return this.position < this.limit;
         case 3:
            return this.position < this.limit;
         case 4:
            return this.position < this.limit;
         case 5:
            return this.position < this.limit;
         default:
            return this.position < this.limit;
      }
   }

   @Override
   public final Object next() {
      byte kind = this.kind;
      Byte value = null;
      Iterable source = this.source;
      int limit = this.limit;
      // Every kind except 3 checks position against limit, advances position, then reads and boxes
      // the byte. Kind 3 goes through nextByte instead.
      switch (kind) {
         case 0: {
            int position = this.position;
            if (position < limit) {
               // position is stored before byteAt runs, so a failing read still leaves the
               // iterator advanced.
               this.position = position + 1;
               value = ((LiteralBytes) source).byteAt(position);
            } else {
               ExceptionUtils.throwNoSuchElement();
            }
            return value;
         }
         case 1: {
            int position = this.position;
            if (position < limit) {
               this.position = position + 1;
               value = ((ByteListView) source).byteAt(position);
            } else {
               ExceptionUtils.throwNoSuchElement();
            }
            return value;
         }
         case 2: {
            int position = this.position;
            if (position < limit) {
               this.position = position + 1;
               // Kind 2 indexes the wrapper's array field directly instead of calling a method.
               value = ((ByteArrayWrapper) source).bytes[position];
            } else {
               ExceptionUtils.throwNoSuchElement();
            }
            return value;
         }
         case 3:
            // nextByte returns a primitive byte, which is boxed to Byte on return.
            return nextByte();
         case 4: {
            int position = this.position;
            if (position < limit) {
               this.position = position + 1;
               value = ((ByteBlock) source).byteAt(position);
            } else {
               ExceptionUtils.throwNoSuchElement();
            }
            return value;
         }
         case 5: {
            int position = this.position;
            if (position < limit) {
               this.position = position + 1;
               value = ((ByteSlice) source).byteAt(position);
            } else {
               ExceptionUtils.throwNoSuchElement();
            }
            return value;
         }
         default: {
            int position = this.position;
            if (position < limit) {
               this.position = position + 1;
               value = ((Token) source).byteAt(position);
            } else {
               ExceptionUtils.throwNoSuchElement();
            }
            return value;
         }
      }
   }

   @Override
   public final void remove() {
      // Every kind throws, so no source can be modified through this iterator.
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException();
         case 1:
            throw new UnsupportedOperationException();
         case 2:
            throw new UnsupportedOperationException();
         case 3:
            throw new UnsupportedOperationException();
         case 4:
            throw new UnsupportedOperationException();
         case 5:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   public CollectionIterator(ByteSlice source) {
      this.kind = 5;
      this.source = source;
      this.position = 0;
      this.limit = source.size();
   }

   public CollectionIterator(Token source) {
      this.kind = 6;
      this.source = source;
      this.position = 0;
      // Token reports its size through length() rather than size().
      this.limit = source.length();
   }

   public CollectionIterator(LiteralBytes source) {
      this.kind = 0;
      this.source = source;
      this.position = 0;
      this.limit = source.size();
   }

   public CollectionIterator(ByteListView source) {
      this.kind = 1;
      this.source = source;
      this.position = 0;
      this.limit = source.size();
   }

   public CollectionIterator(ByteArrayWrapper source) {
      this.kind = 2;
      this.source = source;
      this.position = 0;
      this.limit = source.size();
   }

   public CollectionIterator(LiteralByteString source) {
      this.kind = 3;
      this.source = source;
      this.position = 0;
      // Uses the raw array length, the same array that nextByte indexes.
      this.limit = source.bytes.length;
   }
}
