/*
 * Immutable pairing of an instant with a temperature change. The constructor passes the change to
 * bound checks against a fixed lower and upper limit. Equality requires the exact same class and
 * equal time and delta.
 */
package unnamed;

import java.time.Instant;

public final class TimedDelta {
   /**
    * The limits are -30.0 and 30.0, held as Temperature2 values and shared by all instances.
    */
   public static final Temperature2 MIN_DELTA = new Temperature2(-30.0);
   public static final Temperature2 MAX_DELTA = new Temperature2(30.0);
   public final Instant time;
   public final Temperature2 delta;

   public TimedDelta(Instant time, Temperature2 delta) {
      this.time = time;
      this.delta = delta;
      // The checks run after both fields are set, with the lower bound checked before the upper
      // bound; both use the label "delta".
      AnimationMath.requireAtLeast(delta, MIN_DELTA, "delta");
      AnimationMath.requireAtMost(delta, MAX_DELTA, "delta");
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         Class otherClass;
         if (o != null) {
            otherClass = o.getClass();
         } else {
            otherClass = null;
         }

         // A null argument yields a null class here, so the comparison is false and equals returns
         // false without a null dereference.
         if (TimedDelta.class.equals(otherClass)) {
            TimedDelta other = (TimedDelta)o;
            if (this.time.equals(other.time) && this.delta.equals(other.delta)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes with the usual factor of 31; the time is weighted by 31 and
      // the delta hash is added.
      return this.time.hashCode() * 31 + this.delta.hashCode();
   }

   @Override
   public String toString() {
      return "Delta(time=" + this.time + ", delta=" + this.delta + ")";
   }
}
