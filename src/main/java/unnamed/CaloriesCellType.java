/*
 * ValueFormatter2 subtype with one shared CALORIES instance named by that string.
 */
package unnamed;

public final class CaloriesCellType extends ValueFormatter2 {
    public static final CaloriesCellType CALORIES = new CaloriesCellType("CALORIES");

    public CaloriesCellType(String name) {
        super(name);
    }
}
