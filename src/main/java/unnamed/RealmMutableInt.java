/*
 * Number that always stands for zero: every numeric accessor returns 0, all instances are equal to
 * each other and compare as 0, and hashCode is Long.hashCode(0L), which is 0.
 */
package unnamed;

public final class RealmMutableInt extends Number implements Comparable {
   @Override
   public final byte byteValue() {
      return 0;
   }

   @Override
   public final int compareTo(Object other) {
      ((RealmMutableInt)other).getClass();
      return Long.compare(0L, 0L);
   }

   @Override
   public final double doubleValue() {
      return 0.0;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Any other RealmMutableInt is equal, which matches the constant hashCode.
         return other != null && other instanceof RealmMutableInt;
      }
   }

   @Override
   public final float floatValue() {
      return 0.0F;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(0L);
   }

   @Override
   public final int intValue() {
      return 0;
   }

   @Override
   public final long longValue() {
      return 0L;
   }

   @Override
   public final short shortValue() {
      return 0;
   }

   @Override
   public final String toString() {
      return "RealmMutableInt{0}";
   }
}
