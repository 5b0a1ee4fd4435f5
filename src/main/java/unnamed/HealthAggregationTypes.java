/*
 * Static accessors that each return one AggregationType constant from the platform Health Connect
 * datatypes. Most are nutrient totals from NutritionRecord. The others come from
 * TotalCaloriesBurnedRecord, DistanceRecord, WeightRecord and PowerRecord. Each method only
 * returns its constant, with no computation or state, so callers can pass the result straight into
 * an aggregate request. The constant's type parameter is dropped in the signature, so the value
 * type each aggregation yields is left to the caller.
 */
package unnamed;

import android.health.connect.datatypes.AggregationType;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.WeightRecord;

public abstract class HealthAggregationTypes {

    /**
     * Nutrition totals sum one nutrient across the NutritionRecord entries in the queried range;
     * riboflavin is the first of these accessors.
     */
    public static AggregationType riboflavinTotal() {
        return NutritionRecord.RIBOFLAVIN_TOTAL;
    }

    public static AggregationType saturatedFatTotal() {
        return NutritionRecord.SATURATED_FAT_TOTAL;
    }

    public static AggregationType seleniumTotal() {
        return NutritionRecord.SELENIUM_TOTAL;
    }

    public static AggregationType sodiumTotal() {
        return NutritionRecord.SODIUM_TOTAL;
    }

    public static AggregationType pantothenicAcidTotal() {
        return NutritionRecord.PANTOTHENIC_ACID_TOTAL;
    }

    /**
     * Energy from fat is a nutrition total like the rest, not a calories-burned figure.
     */
    public static AggregationType energyFromFatTotal() {
        return NutritionRecord.ENERGY_FROM_FAT_TOTAL;
    }

    public static AggregationType sugarTotal() {
        return NutritionRecord.SUGAR_TOTAL;
    }

    /**
     * Unlike the nutrition totals around it, this reads burned energy from
     * TotalCaloriesBurnedRecord.
     */
    public static AggregationType totalCaloriesBurnedEnergyTotal() {
        return TotalCaloriesBurnedRecord.ENERGY_TOTAL;
    }

    public static AggregationType thiaminTotal() {
        return NutritionRecord.THIAMIN_TOTAL;
    }

    public static AggregationType totalCarbohydrateTotal() {
        return NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL;
    }

    public static AggregationType totalFatTotal() {
        return NutritionRecord.TOTAL_FAT_TOTAL;
    }

    public static AggregationType unsaturatedFatTotal() {
        return NutritionRecord.UNSATURATED_FAT_TOTAL;
    }

    public static AggregationType vitaminATotal() {
        return NutritionRecord.VITAMIN_A_TOTAL;
    }

    public static AggregationType vitaminB12Total() {
        return NutritionRecord.VITAMIN_B12_TOTAL;
    }

    public static AggregationType vitaminB6Total() {
        return NutritionRecord.VITAMIN_B6_TOTAL;
    }

    public static AggregationType vitaminCTotal() {
        return NutritionRecord.VITAMIN_C_TOTAL;
    }

    public static AggregationType phosphorusTotal() {
        return NutritionRecord.PHOSPHORUS_TOTAL;
    }

    public static AggregationType vitaminDTotal() {
        return NutritionRecord.VITAMIN_D_TOTAL;
    }

    /**
     * Sums DistanceRecord distances over the queried range.
     */
    public static AggregationType distanceTotal() {
        return DistanceRecord.DISTANCE_TOTAL;
    }

    public static AggregationType vitaminETotal() {
        return NutritionRecord.VITAMIN_E_TOTAL;
    }

    public static AggregationType vitaminKTotal() {
        return NutritionRecord.VITAMIN_K_TOTAL;
    }

    public static AggregationType zincTotal() {
        return NutritionRecord.ZINC_TOTAL;
    }

    /**
     * Weight has average, minimum and maximum aggregations rather than a total.
     */
    public static AggregationType weightAvg() {
        return WeightRecord.WEIGHT_AVG;
    }

    public static AggregationType weightMin() {
        return WeightRecord.WEIGHT_MIN;
    }

    public static AggregationType weightMax() {
        return WeightRecord.WEIGHT_MAX;
    }

    /**
     * Power offers an average and a maximum here, with no minimum accessor.
     */
    public static AggregationType powerAvg() {
        return PowerRecord.POWER_AVG;
    }

    public static AggregationType powerMax() {
        return PowerRecord.POWER_MAX;
    }

    public static AggregationType polyunsaturatedFatTotal() {
        return NutritionRecord.POLYUNSATURATED_FAT_TOTAL;
    }

    public static AggregationType potassiumTotal() {
        return NutritionRecord.POTASSIUM_TOTAL;
    }

    public static AggregationType proteinTotal() {
        return NutritionRecord.PROTEIN_TOTAL;
    }
}
