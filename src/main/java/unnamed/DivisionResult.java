/*
 * Immutable pair of a DecimalTime quotient and an int remainder, with equals and hashCode built
 * from both fields.
 */
package unnamed;

public final class DivisionResult {
   public final DecimalTime quotient;
   public final int remainder;

   public DivisionResult(DecimalTime quotient, int remainder) {
      super();
      this.quotient = quotient;
      this.remainder = remainder;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      // the remainder is printed as an unsigned value
      sb.append("DivisionResult(quotient=").append(this.quotient).append(", remainder=").append(String.valueOf(this.remainder & 0xffffffffL)).append(')');
      return sb.toString();
   }

   @Override
   public final int hashCode() {
      int result = this.quotient.hashCode();
      // Result is 31 times the quotient's hash plus the remainder. A remainder of -1 contributes
      // -1 here even though toString prints it as 4294967295.
      return result * 31 + Integer.hashCode(this.remainder);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DivisionResult)) {
         return false;
      } else {
         DivisionResult that = (DivisionResult)other;
         // The quotient must be non-null, because equals and hashCode both call methods on it
         // directly.
         if (!this.quotient.equals(that.quotient)) {
            return false;
         } else {
            return this.remainder == that.remainder;
         }
      }
   }
}
