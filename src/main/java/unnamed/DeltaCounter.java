package unnamed;

/**
 * Mutable holder of one count with value equality: two instances are equal when their counts
 * match, and toString renders, for example, "DeltaCounter(count=3)".
 */
public final class DeltaCounter {
   /**
    * Changing count changes equals and hashCode, and so the hash bucket of an instance already
    * stored as a key.
    */
   public int count;

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;

      if (!(o instanceof DeltaCounter)) {
         return false;
      }

      DeltaCounter deltaCounter = (DeltaCounter) o;

      return count == deltaCounter.count;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(count);
   }

   @Override
   public final String toString() {
      return StringBuilders.concat("DeltaCounter(count=", count, ")");
   }
}
