/*
 * Wraps a RectFloat as a key, passing equality and hashing to it and returning it from getCodec.
 * Any WrappedKey whose key is equal compares equal.
 */
package unnamed;

public final class WrappedKey extends AppUtils {

   public final RectFloat key;

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj instanceof WrappedKey) {
         return key.equals(((WrappedKey) obj).key);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return key.hashCode();
   }

   @Override
   public final RectFloat getCodec() {
      return key;
   }

   public WrappedKey(RectFloat key) {
      super();
      this.key = key;
   }
}
