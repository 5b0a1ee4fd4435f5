/*
 * Mutable record of a weight with its bounds, unit, bar type and a map of extra values.
 */
package unnamed;

import java.util.Map;

public final class WeightEntry {

    public double weight;
    public double lowerBound;
    public double upperBound;
    public WeightUnit unit;
    public BarType bar;
    public Map values;
}
