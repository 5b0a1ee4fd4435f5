/*
 * Wraps a key so that equality and hashing depend on the key alone; the mutable dirty, pinned and
 * state fields never affect either.
 */
package unnamed;

public final class KeyWrapper {
   public boolean dirty;
   public final Object key;
   public boolean pinned;
   public Flags state;

   public KeyWrapper(Object key) {
      this.key = key;
      this.state = new Flags((byte)2);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (KeyWrapper.class == otherClass) {
            Object otherKey = ((KeyWrapper)other).key;
            // A null key throws NullPointerException here and in hashCode.
            return this.key.equals(otherKey);
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }
}
