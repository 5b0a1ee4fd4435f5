/*
 * Exposes Android Health Connect aggregation constants and one ActivityOptions setter through
 * static methods, so callers reach these platform members in one place. Each getter takes no
 * arguments and returns the matching AggregationType constant from a Health Connect record class,
 * with no caching or transformation. An AggregationType tells a Health Connect aggregate read
 * which aggregate to compute. The methods share no state and can be called in any order.
 */
package unnamed;

import android.app.ActivityOptions;
import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.AggregationType;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;

/**
 * The class is abstract and has only static members, so it is never instantiated, and every getter
 * is a plain lookup of a platform field.
 */
public abstract class AggregationTypes {
   /**
    * Sets the background-activity start mode that the options apply when a PendingIntent is sent.
    * The mode is passed through unchecked, so it must be one of the platform's start-mode
    * constants.
    */
   public static void setPendingIntentStartMode(ActivityOptions options, int mode) {
      options.setPendingIntentBackgroundActivityStartMode(mode);
   }

   public static AggregationType getActiveCaloriesTotal() {
      return ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL;
   }

   public static AggregationType getBasalCaloriesTotal() {
      return BasalMetabolicRateRecord.BASAL_CALORIES_TOTAL;
   }

   /**
    * This getter and the other NutritionRecord getters return totals that sum one nutrient over
    * the nutrition records in the aggregated range.
    */
   public static AggregationType getBiotinTotal() {
      return NutritionRecord.BIOTIN_TOTAL;
   }

   public static AggregationType getCaffeineTotal() {
      return NutritionRecord.CAFFEINE_TOTAL;
   }

   public static AggregationType getCalciumTotal() {
      return NutritionRecord.CALCIUM_TOTAL;
   }

   public static AggregationType getChlorideTotal() {
      return NutritionRecord.CHLORIDE_TOTAL;
   }

   public static AggregationType getCholesterolTotal() {
      return NutritionRecord.CHOLESTEROL_TOTAL;
   }

   public static AggregationType getChromiumTotal() {
      return NutritionRecord.CHROMIUM_TOTAL;
   }

   public static AggregationType getCopperTotal() {
      return NutritionRecord.COPPER_TOTAL;
   }

   public static AggregationType getDietaryFiberTotal() {
      return NutritionRecord.DIETARY_FIBER_TOTAL;
   }

   public static AggregationType getEnergyTotal() {
      return NutritionRecord.ENERGY_TOTAL;
   }

   public static AggregationType getFolateTotal() {
      return NutritionRecord.FOLATE_TOTAL;
   }

   public static AggregationType getFolicAcidTotal() {
      return NutritionRecord.FOLIC_ACID_TOTAL;
   }

   /**
    * Counts individual heart-rate samples rather than records, because one HeartRateRecord holds a
    * series of samples.
    */
   public static AggregationType getHeartMeasurementsCount() {
      return HeartRateRecord.HEART_MEASUREMENTS_COUNT;
   }

   public static AggregationType getHeartRateBpmAvg() {
      return HeartRateRecord.BPM_AVG;
   }

   public static AggregationType getHeartRateBpmMax() {
      return HeartRateRecord.BPM_MAX;
   }

   public static AggregationType getHeartRateBpmMin() {
      return HeartRateRecord.BPM_MIN;
   }

   public static AggregationType getIodineTotal() {
      return NutritionRecord.IODINE_TOTAL;
   }

   public static AggregationType getIronTotal() {
      return NutritionRecord.IRON_TOTAL;
   }

   public static AggregationType getMagnesiumTotal() {
      return NutritionRecord.MAGNESIUM_TOTAL;
   }

   public static AggregationType getManganeseTotal() {
      return NutritionRecord.MANGANESE_TOTAL;
   }

   public static AggregationType getMolybdenumTotal() {
      return NutritionRecord.MOLYBDENUM_TOTAL;
   }

   public static AggregationType getMonounsaturatedFatTotal() {
      return NutritionRecord.MONOUNSATURATED_FAT_TOTAL;
   }

   public static AggregationType getNiacinTotal() {
      return NutritionRecord.NIACIN_TOTAL;
   }

   /**
    * The resting heart-rate getters return RestingHeartRateRecord constants, which are separate
    * from the HeartRateRecord BPM constants above. Swapping one for the other aggregates a
    * different record type.
    */
   public static AggregationType getRestingHeartRateBpmAvg() {
      return RestingHeartRateRecord.BPM_AVG;
   }

   public static AggregationType getRestingHeartRateBpmMax() {
      return RestingHeartRateRecord.BPM_MAX;
   }

   public static AggregationType getRestingHeartRateBpmMin() {
      return RestingHeartRateRecord.BPM_MIN;
   }

   public static AggregationType getStepsCountTotal() {
      return StepsRecord.STEPS_COUNT_TOTAL;
   }

   /**
    * The platform field is spelled WHEEL_CHAIR, although the method name says Wheelchair. Keep the
    * field name exactly as it is.
    */
   public static AggregationType getWheelchairPushesCountTotal() {
      return WheelchairPushesRecord.WHEEL_CHAIR_PUSHES_COUNT_TOTAL;
   }
}
