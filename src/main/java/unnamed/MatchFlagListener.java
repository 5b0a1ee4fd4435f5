/*
 * Collects whether one particular shape passes through accept; once set, the matched flag stays
 * true.
 */
package unnamed;

public final class MatchFlagListener implements ChartRenderer {
   public final Shape2 target;
   public boolean matched;

   public MatchFlagListener(Shape2 target) {
      this.target = target;
   }

   @Override
   public void accept(RenderContext context, Object value) {
      // Identity comparison, not equals: only the exact target instance sets the flag, and the
      // render context is ignored.
      if (value == this.target) {
         this.matched = true;
      }

   }
}
