/*
 * Iterator that never yields an element: hasNext always returns false and next always throws
 * NoSuchElementException. The kind byte changes only which exception remove throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
   /**
    * Shared instance using kind 0, so its remove throws IllegalStateException.
    */
   public static final EmptyIterator INSTANCE = new EmptyIterator((byte)0);
   /**
    * Selects the remove behaviour; 0 means IllegalStateException, any other value means
    * UnsupportedOperationException.
    */
   public final byte kind;

   public EmptyIterator(byte kind) {
      this.kind = kind;
   }

   @Override
   public boolean hasNext() {
      switch (this.kind) {
         case 0:
            return false;
         case 1:
            return false;
         default:
            return false;
      }
   }

   @Override
   public Object next() {
      switch (this.kind) {
         case 0:
            throw new NoSuchElementException();
         case 1:
            throw new NoSuchElementException();
         default:
            throw new NoSuchElementException();
      }
   }

   @Override
   public void remove() {
      // Kind 0 signals that there is no current element to remove; the other kinds signal that
      // removal is not supported at all.
      switch (this.kind) {
         case 0:
            throw new IllegalStateException();
         case 1:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }
}
