/*
 * Immutable value holding optional weekly workout and macro nutrient goals, where null means
 * unset. copy builds a new instance field by field under a bit mask. toMacros turns the nutrient
 * goals into MacroTargets, with unset values as zero. equals, hashCode and toString cover all four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Goals {

  public final Integer workoutsPerWeek;

  public final Float nutritionCarbs;

  public final Float nutritionFat;

  public final Float nutritionProtein;

  /**
   * Constructor order is carbs, fat, protein, workouts, unlike the field order, so positional
   * calls must follow this signature.
   */
  public Goals(Float nutritionCarbs, Float nutritionFat, Float nutritionProtein, Integer workoutsPerWeek) {
    this.workoutsPerWeek = workoutsPerWeek;
    this.nutritionCarbs = nutritionCarbs;
    this.nutritionFat = nutritionFat;
    this.nutritionProtein = nutritionProtein;
  }

  // Set bits of mask keep the value of goals instead of the given one.
  public static Goals copy(Goals goals, Integer workoutsPerWeek, Float nutritionCarbs, Float nutritionFat, Float nutritionProtein, int mask) {
     // Mask bits are 1 for workouts, 2 for carbs, 4 for fat and 8 for protein; for example mask 5
     // keeps workouts and fat from goals and takes carbs and protein from the arguments.
     Integer workouts = (mask & 1) != 0 ? goals.workoutsPerWeek : workoutsPerWeek;
     Float carbs = (mask & 2) != 0 ? goals.nutritionCarbs : nutritionCarbs;
     Float fat = (mask & 4) != 0 ? goals.nutritionFat : nutritionFat;
     Float protein = (mask & 8) != 0 ? goals.nutritionProtein : nutritionProtein;
     return new Goals(carbs, fat, protein, workouts);
  }

  public final MacroTargets toMacros() {
     float carb = 0.0f;
     if (nutritionCarbs != null) {
        carb = nutritionCarbs;
     }
     float fat = 0.0f;
     if (nutritionFat != null) {
        fat = nutritionFat;
     }
     float protein = 0.0f;
     if (nutritionProtein != null) {
        protein = nutritionProtein;
     }

     // MacroTargets receives protein before fat, the reverse of this class's constructor order.
     return new MacroTargets(carb, protein, fat, 8);
  }

  @Override
  public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Goals)) {
         return false;
      }
      Goals other = (Goals) o;
      if (!Intrinsics.areEqual(workoutsPerWeek, other.workoutsPerWeek)) {
         return false;
      }
      if (!Intrinsics.areEqual(nutritionCarbs, other.nutritionCarbs)) {
         return false;
      }
      if (!Intrinsics.areEqual(nutritionFat, other.nutritionFat)) {
         return false;
      }
      if (!Intrinsics.areEqual(nutritionProtein, other.nutritionProtein)) {
         return false;
      }
      return true;
   }

  @Override
  public final int hashCode() {
      // Null fields hash as 0, so an all-null Goals hashes to 0; this matches equals, which
      // compares every field with null-aware equality.
      int result = (workoutsPerWeek == null ? 0 : workoutsPerWeek.hashCode()) * 31;
      result = (result + (nutritionCarbs == null ? 0 : nutritionCarbs.hashCode())) * 31;
      result = (result + (nutritionFat == null ? 0 : nutritionFat.hashCode())) * 31;
      return result + (nutritionProtein != null ? nutritionProtein.hashCode() : 0);
   }

  @Override
  public final String toString() {
      return "Goals(workoutsPerWeek=" + workoutsPerWeek + ", nutritionCarbs=" + nutritionCarbs + ", nutritionFat=" + nutritionFat + ", nutritionProtein="
              + nutritionProtein + ")";
   }
}
