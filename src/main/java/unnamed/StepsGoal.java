/*
 * Goal holding a step count with value equality on steps; hashCode is the count itself so equal
 * goals hash alike, and toString renders as StepsGoal(steps=N).
 */
package unnamed;

public final class StepsGoal extends Goal {
   public final int steps;

   public StepsGoal(int steps) {
      this.steps = steps;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StepsGoal)) {
         return false;
      } else {
         int otherSteps = ((StepsGoal)other).steps;
         return this.steps == otherSteps;
      }
   }

   public int hashCode() {
      return this.steps;
   }

   public String toString() {
      return StringBuilders.appendAndClose(new StringBuilder("StepsGoal(steps="), this.steps, ')');
   }
}
