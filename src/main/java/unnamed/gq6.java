/*
 * The static initializer builds defaultStyle from a LazyInit and caches defaultColor using the
 * unspecified colour with true. getDefaultColor returns that cached instance when the nv1.b and
 * f98.a checks pass, and otherwise builds a fresh one with the same arguments.
 */
package unnamed;

public abstract class gq6 {
    public static final az1 defaultStyle;
    public static final androidx.compose.material3.c defaultColor;

    static {
        LazyInit lazy = new LazyInit((byte) 17);
        defaultStyle = new az1(lazy, (byte) 0);
        long color = ColorDefaults.unspecified;
        defaultColor = new androidx.compose.material3.c(color, true);
        new androidx.compose.material3.c(color, false);
    }

    public static androidx.compose.material3.c getDefaultColor() {
        long color = ColorDefaults.unspecified;
        if (nv1.b(Float.NaN, Float.NaN) && f98.a(color, color)) {
            return defaultColor;
        }
        return new androidx.compose.material3.c(color, true);
    }
}
