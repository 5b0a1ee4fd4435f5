/*
 * Text style that adds a mutable paint alignment.
 */
package unnamed;

import android.graphics.Paint;

public final class TextLabelStyle extends TextStyleBase {
    public Paint.Align align;
}
