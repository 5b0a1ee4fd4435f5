/*
 * Immutable pairing of a chart model with a flag saying whether it is enabled.
 */
package unnamed;

public final class ConfigPair {
   public final ChartModel model;
   public final boolean enabled;

   public ConfigPair(ChartModel model, boolean enabled) {
      this.model = model;
      this.enabled = enabled;
   }
}
