/*
 * Work constraint controller for the network-not-roaming requirement.
 */
package unnamed;

public final class NotRoamingConstraintController extends WorkConstraintController {
   static {
      WorkLogger.createTag("NetworkNotRoamingCtrlr");
   }

   public NotRoamingConstraintController(ConstraintTracker tracker) {
      super(tracker);
   }

   @Override
   public final int getConstraintType() {
      return 7;
   }

   @Override
   public final boolean isConstraintBroken(Object obj) {
      ConstraintState constraintsState = (ConstraintState)obj;
      constraintsState.getClass();
      // Broken when the network is disconnected or roaming; connected and roaming yields true,
      // connected and not roaming yields false.
      return !constraintsState.connected || constraintsState.roaming;
   }

   @Override
   public final boolean isConstraintMet(WorkSpec workSpec) {
      // Applies only to work specs whose required network type is exactly NOT_ROAMING.
      return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
   }
}
