/*
 * A fixed table of plate constants. Each constant passes five values to the constructor, which
 * stores them in public final fields. entries exposes values() as Kotlin EnumEntries, so Kotlin
 * callers can iterate the plates in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The plates a user can load on a bar: weight in its own unit, colour, and height and width as
 * fractions of the largest plate's. Declared largest first, kilograms before pounds.
 */
public enum ExerciseTypeEnum {
    /**
     * Within each unit, the first constant has 1.0 for both factors. For example, KG_10 uses full
     * height (1.0) but 0.55 of the width, and KG_5 uses 0.6 of both.
     */
    KG_25     (25.0, WeightUnit.KILOGRAMS, "#db3236", 1.0, 1.0),
    KG_20     (20.0, WeightUnit.KILOGRAMS, "#4885ed", 1.0, 0.85),
    KG_15     (15.0, WeightUnit.KILOGRAMS, "#f4c20d", 1.0, 0.7),
    KG_10     (10.0, WeightUnit.KILOGRAMS, "#3cba54", 1.0, 0.55),
    KG_5      (5.0, WeightUnit.KILOGRAMS, "#ffffff", 0.6, 0.6),
    KG_2_5    (2.5, WeightUnit.KILOGRAMS, "#db3236", 0.55, 0.5),
    KG_2      (2.0, WeightUnit.KILOGRAMS, "#4885ed", 0.5, 0.5),
    KG_1_5    (1.5, WeightUnit.KILOGRAMS, "#f4c20d", 0.45, 0.55),
    KG_1_25   (1.25, WeightUnit.KILOGRAMS, "#f4c20d", 0.4, 0.5),
    KG_1      (1.0, WeightUnit.KILOGRAMS, "#3cba54", 0.3, 0.5),
    KG_0_75   (0.75, WeightUnit.KILOGRAMS, "#db3236", 0.25, 0.5),
    KG_0_5    (0.5, WeightUnit.KILOGRAMS, "#ffffff", 0.2, 0.5),
    KG_0_25   (0.25, WeightUnit.KILOGRAMS, "#f4c20d", 0.2, 0.5),
    /**
     * Pound plates start here. Read weight together with unit: 25.0 in KG_25 means kilograms,
     * while 25.0 in LB_25 means pounds.
     */
    LB_55     (55.0, WeightUnit.POUNDS, "#db3236", 1.0, 1.0),
    LB_45     (45.0, WeightUnit.POUNDS, "#4885ed", 1.0, 0.85),
    LB_35     (35.0, WeightUnit.POUNDS, "#f4c20d", 1.0, 0.7),
    LB_25     (25.0, WeightUnit.POUNDS, "#3cba54", 1.0, 0.55),
    LB_15     (15.0, WeightUnit.POUNDS, "#4885ed", 0.65, 0.6),
    LB_10     (10.0, WeightUnit.POUNDS, "#ffffff", 0.6, 0.6),
    LB_5      (5.0, WeightUnit.POUNDS, "#db3236", 0.55, 0.5),
    LB_3_3    (3.3, WeightUnit.POUNDS, "#f4c20d", 0.45, 0.55),
    LB_2_5    (2.5, WeightUnit.POUNDS, "#f4c20d", 0.4, 0.5),
    LB_1_25   (1.25, WeightUnit.POUNDS, "#ffffff", 0.3, 0.5),
    LB_1      (1.0, WeightUnit.POUNDS, "#ffffff", 0.3, 0.5),
    LB_0_5    (0.5, WeightUnit.POUNDS, "#f4c20d", 0.2, 0.5);

    public final double weight;
    public final WeightUnit unit;
    /**
     * A hex string of the form "#rrggbb". Several plates share one colour (KG_25, KG_2_5 and LB_5
     * all use "#db3236"), so colour alone does not identify a plate.
     */
    public final String color;
    public final double heightFactor;
    public final double widthFactor;

    /**
     * Built once from values(), so it keeps declaration order: largest first, with the kilogram
     * plates before the pound plates.
     */
    public static final EnumEntries<ExerciseTypeEnum> entries = EnumEntriesKt.enumEntries(values());

    ExerciseTypeEnum(final double weight, final WeightUnit unit, final String color, final double heightFactor, final double widthFactor) {
        this.weight = weight;
        this.unit = unit;
        this.color = color;
        this.heightFactor = heightFactor;
        this.widthFactor = widthFactor;
    }
}
