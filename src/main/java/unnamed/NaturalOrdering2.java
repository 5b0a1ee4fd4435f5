/*
 * Two shared comparators over Comparable values: kind 0 gives natural order and any other kind
 * gives its reverse. sortedBy returns the opposite singleton, and toString names each one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering2 extends SortComparator implements Serializable {
   public final byte kind;
   public static final NaturalOrdering2 NATURAL = new NaturalOrdering2((byte)0);
   public static final NaturalOrdering2 REVERSE = new NaturalOrdering2((byte)1);

   @Override
   public final SortComparator sortedBy() {
      switch(this.kind) {
         case 0:
            return REVERSE;
         default:
            return NATURAL;
      }
   }

   @Override
   public final int compare(Object left, Object right) {
      Comparable leftValue;
      Comparable rightValue;
      switch(this.kind) {
         case 0:
            leftValue = (Comparable)left;
            rightValue = (Comparable)right;
            Objects.requireNonNull(leftValue);
            Objects.requireNonNull(rightValue);
            // Natural order rejects a null on either side with NullPointerException before
            // comparing.
            return leftValue.compareTo(rightValue);
         default:
            leftValue = (Comparable)left;
            rightValue = (Comparable)right;
            Objects.requireNonNull(leftValue);
            // Reverse order swaps the operands. For example, compare(1, 2) returns 2.compareTo(1)
            // = 1, so 2 sorts before 1. Identical references return 0 without calling compareTo,
            // and only the left value is null-checked first.
            return leftValue == rightValue ? 0 : rightValue.compareTo(leftValue);
      }
   }

   @Override
   public final String toString() {
      switch(this.kind) {
         case 0:
            return "Ordering.natural()";
         default:
            return "Ordering.natural().reverse()";
      }
   }

   public NaturalOrdering2(byte kind) {
      super(0);
      this.kind = kind;
   }
}
