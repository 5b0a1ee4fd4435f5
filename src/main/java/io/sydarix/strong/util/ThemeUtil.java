/*
 * Reads theme attributes and does color arithmetic on packed ARGB ints.
 */
package io.sydarix.strong.util;

import android.content.Context;
import android.util.TypedValue;

import io.sydarix.strong.R;

public final class ThemeUtil {

    public static TypedValue resolveAttribute(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        // The final true resolves references, so a reference in the theme is followed to its final
        // value.
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        return typedValue;
    }

    public static boolean isLightTheme(Context context) {
        int attribute = R.attr.isLightTheme;
        TypedValue typedValue = resolveAttribute(context.getApplicationContext(), attribute);
        // Anything other than a boolean false counts as light, including an attribute that does
        // not resolve.
        return TypedValue.TYPE_INT_BOOLEAN != typedValue.type || typedValue.data != 0;
    }

    public static int modifyAlpha(int color, float alpha) {
        // Scales a 0 to 1 fraction to 0 to 255 and truncates, so 0.5 gives 127.
        return modifyAlpha(color, (int) (255.0f * alpha));
    }

    /**
     * Blends color over toColor using the alpha of color; the result is opaque.
     */
    public static int blendColor(int color, int toColor) {
        final float alpha =
                ((float) ((color >> 24) & 0xff)) / 255.0f;
        // A fully opaque color hides toColor completely, so it is returned as it is.
        if (alpha == 1.0f) {
            return color;
        }

        final int redTwo = (color >> 16) & 0xff;
        final int greenTwo = (color >>  8) & 0xff;
        final int blueTwo = (color      ) & 0xff;

        final int redOne = (toColor >> 16) & 0xff;
        final int greenOne = (toColor >>  8) & 0xff;
        final int blueOne = (toColor      ) & 0xff;

        return ((int) (redOne + (redTwo - redOne) * alpha) << 16)
                | ((int) (greenOne + (greenTwo - greenOne) * alpha) << 8)
                | ((int) (blueOne + (blueTwo - blueOne) * alpha)) | 0xff000000;
    }

    public static int modifyAlpha(int color, int alpha) {
        // Keeps the red, green and blue bits and replaces the top byte with the given alpha.
        return (color & 0xffffff) | (alpha << 24);
    }
}
