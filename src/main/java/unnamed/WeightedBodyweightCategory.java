package unnamed;

/**
 * Defines two shared named instances, weighted and assisted bodyweight, each a BoundedSumFormula
 * built from its identifier string.
 */
public final class WeightedBodyweightCategory extends BoundedSumFormula {
    public static final WeightedBodyweightCategory WEIGHTED_BODYWEIGHT = new WeightedBodyweightCategory("WEIGHTED_BODYWEIGHT");
    public static final WeightedBodyweightCategory ASSISTED_BODYWEIGHT = new WeightedBodyweightCategory("ASSISTED_BODYWEIGHT");

    public WeightedBodyweightCategory(String id) {
        super(id);
    }
}
