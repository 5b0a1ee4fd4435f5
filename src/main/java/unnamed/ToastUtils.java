package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Toast;

/**
 * Small view helpers: toasts, dp conversion and theme attribute lookups.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows text as a short toast.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts dp to pixels with the display density; the result is not rounded.
     */
    public static float dpToPx(Context context, float dps) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The value of a theme attribute of the context's theme, references resolved.
     */
    public static TypedValue getThemeAttribute(Context context, int attr) {
        return resolveThemeAttribute(context.getTheme(), attr);
    }

    /**
     * The value of a theme attribute, references resolved; an unknown attribute leaves the value
     * empty (TYPE_NULL).
     */
    public static TypedValue resolveThemeAttribute(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(attr, value, true);
        return value;
    }
}
