/*
 * Property reference for the nullable Float nutritionCarbs of UserGoalsRealm. It gives typed get
 * and set access by casting the owner and the value.
 */
package unnamed;

import io.sydarix.data.user.UserGoalsRealm;

public final class NutritionCarbsProperty extends MutableFieldReference {
   public static final NutritionCarbsProperty INSTANCE = new NutritionCarbsProperty(0, UserGoalsRealm.class, "nutritionCarbs",
         "getNutritionCarbs()Ljava/lang/Float;");

   @Override
   public final Object get(Object owner) {
      // owner must be a UserGoalsRealm, or the cast throws ClassCastException.
      return ((UserGoalsRealm) owner).getNutritionCarbs();
   }

   @Override
   public final void set(Object owner, Object value) {
      ((UserGoalsRealm) owner).setNutritionCarbs((Float) value);
   }

   public NutritionCarbsProperty(int flags, Class ownerClass, String name, String signature) {
      super(flags, ownerClass, name, signature);
   }
}
