/*
 * Accessor for the `nutritionProtein` property of `UserGoalsRealm`: `get` reads it through the
 * getter and `set` writes a `Float` through the setter, casting the target object first.
 */
package unnamed;

import io.sydarix.data.user.UserGoalsRealm;

public final class NutritionProteinProperty extends PropertyAccessor {
    /**
     * Shared instance; the last string is the JVM method descriptor of a no-argument getter
     * returning `java.lang.Float`.
     */
    public static final NutritionProteinProperty PROPERTY = new NutritionProteinProperty(0, UserGoalsRealm.class, "nutritionProtein", "getNutritionProtein()Ljava/lang/Float;");

    @Override
    public final Object get(Object o) {
        UserGoalsRealm userGoalsRealm = (UserGoalsRealm) o;
        return userGoalsRealm.getNutritionProtein();
    }

    @Override
    public final void set(Object o, Object obj) {
        UserGoalsRealm userGoalsRealm = (UserGoalsRealm) o;
        userGoalsRealm.setNutritionProtein((Float) obj);
    }

    public NutritionProteinProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }
}
