/*
 * Value holder for one exercise, the date it was last performed and how many times it was
 * performed. Equality, hash and string form cover all three fields, and only the date may be null.
 */
package unnamed;

import java.util.Date;

public final class ExerciseStats {
   public final Exercise exercise;
   public final Date lastPerformed;
   public final int performedCount;

   public ExerciseStats(Exercise exercise, Date lastPerformed, int performedCount) {
      this.exercise = exercise;
      this.lastPerformed = lastPerformed;
      this.performedCount = performedCount;
   }

   @Override
   public boolean equals(Object o) {
      // Identity short-circuits to true; otherwise the type check rejects null and any other
      // class.
      if (this != o) {
         if (!(o instanceof ExerciseStats)) {
            return false;
         }

         ExerciseStats other = (ExerciseStats)o;
         // The exercise is compared through its own equals, while the date goes through a
         // null-tolerant comparison, so two null dates count as equal.
         if (!this.exercise.equals(other.exercise) || !Objects2.areEqual(this.lastPerformed, other.lastPerformed) || this.performedCount != other.performedCount) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int exerciseHash = this.exercise.hashCode();
      Date lastPerformed = this.lastPerformed;
      // A missing date contributes 0 to the hash, matching the null-equal rule in equals.
      int dateHash = 0;
      if (lastPerformed != null) {
         dateHash = lastPerformed.hashCode();
      }

      // Example: exercise hash 1, no date and performedCount 5 give (1 * 31 + 0) * 31 + 5 = 966.
      return (exerciseHash * 31 + dateHash) * 31 + Integer.hashCode(this.performedCount);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ExerciseStats(exercise=").append(this.exercise).append(", lastPerformed=").append(this.lastPerformed).append(", performedCount=");
      // Produces text such as ExerciseStats(exercise=..., lastPerformed=null, performedCount=5).
      return StringBuilders.appendAndBuild(builder, this.performedCount, ")");
   }
}
