/*
 * Holds a fixed array of nine integer attribute identifiers under the name ThemeAttributes.
 */
package unnamed;

public abstract class ThemeAttributes {
   public static final int[] ThemeAttributes = new int[]{
      2130969842, 2130969843, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860
   };

}
