/*
 * Creates platform Typefaces, either from a named font family or from a weight and style alone.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface createTypefaceFromFamily(FontFamilyName composeFont, FontWeight fontWeight, int style);

    Typeface createTypeface(FontWeight fontWeight, int style);
}
