/*
 * Concrete ForwarderBase that adds nothing; its constructor passes source and workout upward.
 */
package unnamed;

public final class BasicForwarder extends ForwarderBase {
   public BasicForwarder(ForwarderSource source, WorkoutAction workout) {
      super(source, workout);
   }
}
