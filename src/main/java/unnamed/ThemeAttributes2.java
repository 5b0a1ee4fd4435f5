/*
 * Holds one shared array of attribute ids: two literal values, then the card and content-padding
 * attributes. An entry's position in the array is its lookup index.
 */
package unnamed;

import io.sydarix.strong.R;

public abstract class ThemeAttributes2 {
    public static final int[] themeAttrs = {16843071, 16843072, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
}
