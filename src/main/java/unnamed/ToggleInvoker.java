/*
 * Callback that applies a stored toggle to a ScreenRouter under the key of a PeriodUpdate.
 */
package unnamed;

public final class ToggleInvoker implements Callback {
   public final PeriodUpdate target;
   public final boolean state;

   public ToggleInvoker(PeriodUpdate target, int value) {
      this.target = target;
      boolean enabled;
      // Any nonzero value is stored as true, so invoke later passes 1; for example value 5 becomes
      // 1.
      if(value != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.state = enabled;
   }

   @Override
   public final void invoke(Object o) {
      ((ScreenRouter) o).setToggle(target.key, state ? 1 : 0);
   }
}
