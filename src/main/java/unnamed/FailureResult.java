/*
 * Holds the output Data of a failed work result, with value equality on that data and a readable
 * toString.
 */
package unnamed;

public final class FailureResult extends DefaultRequestFactory {
   public final androidx.work.Data outputData;

   public FailureResult(androidx.work.Data outputData) {
      this.outputData = outputData;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other != null) {
         Class otherClass = other.getClass();
         // Requires an exact class match, so a different result type carrying equal data is never
         // equal.
         if (FailureResult.class == otherClass) {
            FailureResult result = (FailureResult) other;
            return this.outputData.equals(result.outputData);
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Equal outputData gives equal hashes, which keeps hashCode consistent with equals.
      int classHash = FailureResult.class.getName().hashCode() * 31;
      return this.outputData.hashCode() + classHash;
   }

   @Override
   public final String toString() {
      return "Failure {mOutputData=" + this.outputData + "}";
   }

   /**
    * With no output, Data.EMPTY is used.
    */
   public FailureResult() {
      // With Data.EMPTY, every failure made without output is equal to every other such failure.
      this(androidx.work.Data.EMPTY);
   }
}
