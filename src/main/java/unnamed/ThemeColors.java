/*
 * Builds one shared ColorPair when the class loads, from a fixed ARGB value and
 * ColorDefaults.withAlpha of it at 0.4.
 */
package unnamed;

public abstract class ThemeColors {
    public static final ColorPair THEME_COLORS;

    static {
        long color = Colors.fromArgb(4282550004L);
        THEME_COLORS = new ColorPair(color, ColorDefaults.withAlpha(color, 0.4f));
    }
}
