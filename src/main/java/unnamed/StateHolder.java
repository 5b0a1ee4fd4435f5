/*
 * Holds one mutable Modifier2, starting as GlanceEmptyModifier.INSTANCE; copy returns a new holder
 * sharing the same state reference.
 */
package unnamed;

public final class StateHolder implements StateContainer {
   public Modifier2 state = GlanceEmptyModifier.INSTANCE;

   @Override
   public final StateContainer copy() {
      StateHolder holder = new StateHolder();
      holder.state = this.state;
      return holder;
   }

   @Override
   public final Modifier2 getState() {
      return this.state;
   }

   @Override
   public final void setState(Modifier2 state) {
      this.state = state;
   }
}
