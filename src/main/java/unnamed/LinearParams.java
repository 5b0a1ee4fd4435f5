/*
 * Subclasses LinearLayout.LayoutParams without adding anything; each constructor passes its
 * arguments straight to the matching superclass constructor, whether sizes, XML attributes or
 * params to copy.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearParams extends LinearLayout.LayoutParams {
    public LinearParams(int width, int height) {
        super(width, height);
    }

    public LinearParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public LinearParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
