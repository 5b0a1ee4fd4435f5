/*
 * Holds the settings for a tooltip balloon as mutable public fields, with pixel sizes converted
 * from dp using the system display metrics. Only the layout direction comes from the Context given
 * to the constructor. Every other default is taken from system resources, so two instances built
 * from different Contexts differ only in isRtl and rtlSign.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;

public final class BalloonOptions {
    public NavigationKey popupCallback;
    public final float arrowWidth;
    public BalloonClickListener clickListener;
    public boolean dismissOnTouch;
    public String tag;
    /**
     * 5 dp in pixels, left unrounded. Field initializers run before the constructor body in
     * textual order, including those written after the constructor.
     */
    public float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, Resources.getSystem().getDisplayMetrics());
    public LifecycleOwnerRef typeface;

    public final boolean isRtl;
    public final int rtlSign;

    public BalloonOptions(Context context) {
        // Sizes computed here are not stored.
        CursorUtils.roundPixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, Resources.getSystem().getDisplayMetrics()));
        CursorUtils.roundPixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, Resources.getSystem().getDisplayMetrics()));
        CursorUtils.roundPixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, Resources.getSystem().getDisplayMetrics()));
        // Kept as an unrounded float of 2 dp, unlike arrowSize, which is rounded to whole pixels.
        arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, Resources.getSystem().getDisplayMetrics());

        isRtl = context.getResources().getConfiguration().getLayoutDirection() == 1;
        // -1 when isRtl holds and 1 otherwise.
        rtlSign = isRtl ? -1 : 1;
        dismissOnTouch = true;
    }

    /**
     * Only the x of the Point is kept, which is the system display width in pixels.
     */
    public final int screenWidth = new Point(Resources.getSystem().getDisplayMetrics().widthPixels,
            Resources.getSystem().getDisplayMetrics().heightPixels).x;
    public final int arrowSize = CursorUtils.roundPixels(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, Resources.getSystem().getDisplayMetrics()));
    public final TooltipAlignment alignment = TooltipAlignment.ALIGN_BALLOON;
    public Edge arrowPosition = Edge.BOTTOM;
    /**
     * ARGB 0xFF000000, opaque black.
     */
    public int backgroundColor = 0xFF000000;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    public boolean dismissible;
    public boolean autoDismiss = true;
    public String text = "";
    public float textSize = 12f;
}
