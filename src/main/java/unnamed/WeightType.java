/*
 * Defines five weight formula constants, each tagged with a code from 0 to 4. getValues, evaluate
 * and getFactor switch on that code and fall back to BoundedSumFormula for any code without its
 * own branch.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class WeightType extends BoundedSumFormula
{
    public static final WeightType BARBELL_WEIGHT;
    public static final WeightType DUMBBELL_WEIGHT;
    public static final WeightType OTHER_WEIGHT;
    public static final WeightType WEIGHT;
    // The macro dialog's gram fields.
    public static final WeightType GRAMS;
    /**
     * Chosen once in the static block. GRAMS (code 4) has no branch anywhere, so it keeps all the
     * inherited behaviour, including the inherited values list.
     */
    public final byte code;


    static {
        BARBELL_WEIGHT = new WeightType("BARBELL_WEIGHT", (byte)0);
        DUMBBELL_WEIGHT = new WeightType("DUMBBELL_WEIGHT", (byte)1);
        OTHER_WEIGHT = new WeightType("OTHER_WEIGHT", (byte)2);
        WEIGHT = new WeightType("WEIGHT", (byte)3);
        GRAMS = new WeightType("GRAMS", (byte)4);
    }

    public WeightType(String name, byte code) {
        super(name);
        this.code = code;
    }

    @Override
    public List getValues() {
        // BARBELL_WEIGHT and DUMBBELL_WEIGHT add customDefault to the inherited list. WEIGHT
        // replaces the list with ResistanceWeightUnitKey.KEY alone, and OTHER_WEIGHT keeps the inherited
        // list.
        switch (this.code) {
            case 0:
                return CollectionsKt.plus(super.getValues(), DefaultValueKind.customDefault);
            case 1:
                return CollectionsKt.plus(super.getValues(), DefaultValueKind.customDefault);
            case 3:
                return CollectionsKt.listOf(ResistanceWeightUnitKey.KEY);
            default:
                return super.getValues();
        }
    }

    @Override
    public Number evaluate(final UserPreferences userPreferences, final ExerciseSource exerciseSource) {
        switch (this.code) {
            case 1:
                // The call is made only so that getFactor's null checks run; its result is
                // discarded and DUMBBELL_WEIGHT always evaluates to 1.0.
                this.getFactor(userPreferences, exerciseSource);
                return 1.0;
            default:
                return super.evaluate(userPreferences, exerciseSource);
        }
    }

    @Override
    public Double getFactor(final UserPreferences userPreferences, final ExerciseSource exerciseSource) {
        switch (this.code) {
            case 1:
                // Either argument being null throws a NullPointerException; otherwise the dumbbell
                // factor is always 1.0.
                Objects.requireNonNull(userPreferences);
                Objects.requireNonNull(exerciseSource);
                return 1.0;
            default:
                return super.getFactor(userPreferences, exerciseSource);
        }
    }
}
