/*
 * Serves two roles, chosen by the constructor. Built from a LayoutManager, it wraps an androidx
 * OrientationHelper and forwards layout measurements to it. Built from a preference name and a
 * string resource, it builds Balloon tooltips and shows them anchored to a view, optionally
 * waiting until another helper's tooltip has been shown. The untyped tooltip and text fields
 * change meaning with the role, and the static disabled flag suppresses popups from every
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonPersistence;
import com.skydoves.balloon.OnBalloonClickListener;

import io.sydarix.strong.R;

public abstract class OrientationHelper {
    /**
     * When true, showPopup returns without showing anything, for all instances.
     */
    public static boolean disabled;

    /**
     * Holds a Rect in the layout role. In the tooltip role it holds a String or another helper,
     * and only a helper value gates showPopup.
     */
    public final Object tooltip;
    /**
     * Holds the LayoutManager in the layout role. In the tooltip role it holds the preference
     * name, which is cast to String when building or gating tooltips.
     */
    public final Object text;
    public int textResId;
    /** The served RecyclerView helper that the layout part's methods answer from. */
    public androidx.recyclerview.widget.OrientationHelper layoutHelper;

    /**
     * These layout methods forward to layoutHelper, which only the LayoutManager constructor sets.
     * On a tooltip instance they throw NullPointerException.
     */
    public int getTotalSpace() {
        return layoutHelper.getTotalSpace();
    }

    public void offsetChildren(int amount) {
        layoutHelper.offsetChildren(amount);
    }

    public int getEndAfterPadding() {
        return layoutHelper.getEndAfterPadding();
    }

    public int getStartAfterPadding() {
        return layoutHelper.getStartAfterPadding();
    }

    public int getDecoratedEnd(View view) {
        return layoutHelper.getDecoratedEnd(view);
    }

    public int getDecoratedStart(View view) {
        return layoutHelper.getDecoratedStart(view);
    }

    public int getDecoratedMeasurement(View view) {
        return layoutHelper.getDecoratedMeasurement(view);
    }

    public int getDecoratedMeasurementInOther(View view) {
        return layoutHelper.getDecoratedMeasurementInOther(view);
    }

    public int getEndSpace() {
        return layoutHelper.getEndPadding();
    }

    /**
     * Returns the view's transformed end edge including decorations, a position rather than a
     * size. getViewMeasurementInOther likewise returns the transformed start edge.
     */
    public int getViewMeasurement(View view) {
        return layoutHelper.getTransformedEndWithDecoration(view);
    }

    public int getViewMeasurementInOther(View view) {
        return layoutHelper.getTransformedStartWithDecoration(view);
    }

    public int getMode() {
        return layoutHelper.getMode();
    }

    public int getModeInOther() {
        return layoutHelper.getModeInOther();
    }

    public int getTotalSpaceInOther() {
        return layoutHelper.getEnd();
    }

    public OrientationHelper(RecyclerView.LayoutManager tooltipSource, int orientation) {
        this.textResId = Integer.MIN_VALUE;
        this.tooltip = new Rect();
        this.text = tooltipSource;
        this.layoutHelper = androidx.recyclerview.widget.OrientationHelper.createOrientationHelper(tooltipSource, orientation);
    }

    public OrientationHelper(String text, int textResId, String tooltip) {
        this.textResId = textResId;
        this.text = text;
        this.tooltip = tooltip;
    }

    public OrientationHelper(String text, int textResId, OrientationHelper tooltip) {
        this.text = text;
        this.textResId = textResId;
        this.tooltip = tooltip;
    }

    /**
     * Orientation 0 is horizontal and 1 is vertical, matching RecyclerView's constants, and any
     * other value is rejected. The empty braces create anonymous subclasses because the class is
     * abstract.
     */
    public static OrientationHelper create(RecyclerView.LayoutManager textSource, int orientation) {
        if (orientation == 0) {
            return new OrientationHelper(textSource, 0) {};
        } else if (orientation == 1) {
            return new OrientationHelper(textSource, 1) {};
        } else {
            throw new IllegalArgumentException("invalid orientation");
        }
    }

    // Bit 2 of defaults selects the bottom side, bit 4 drops the delay.
    public static void showPopupWithDefaults(OrientationHelper helper, View anchor, long delay, int defaults) {
        // For example, defaults 6 shows the popup below the anchor at once, and defaults 0 shows
        // it above the anchor after the given delay. No click listener is passed in either case.
        PopupAnchor side = (defaults & 2) != 0 ? PopupAnchor.BOTTOM : PopupAnchor.TOP;
        if ((defaults & 4) != 0) {
            delay = 0L;
        }
        helper.showPopup(anchor, side, delay, null);
    }

    /**
     * Creates a new Balloon on each call, reading its text from textResId and using text as the
     * preference name. If text is not a String, this throws ClassCastException. Padding is 4 dp
     * rounded to a whole number, and the corner radius is 8 dp.
     */
    public Balloon buildTooltip(Context context, OnBalloonClickListener clickListener) {
        var params = new Balloon.Builder(context);
        String str = context.getString(textResId);
        str.getClass();
        params.setText(str);
        params.setPreferenceName((String) text);
        params.setTextSize(14.0f);
        var roundToInt =
                CursorUtils.roundToInt(DateHelper.dp(4));
        // The builder converts these dp values to pixels itself.
        params.setPaddingLeft(roundToInt);
        params.setPaddingTop(roundToInt);
        params.setPaddingRight(roundToInt);
        params.setPaddingBottom(roundToInt);
        params.setCornerRadius(DateHelper.dp(8));
        params.setBackgroundColor(context.getColor(R.color.tooltip_background));
        params.setDismissWhenTouchOutside(true);
        params.setDismissWhenClicked(false);
        // The served Balloon takes no null listener: a null one leaves the default.
        if (clickListener != null) params.setOnBalloonClickListener(clickListener);
        return params.build();
    }

    /**
     * Each of these callbacks rejects a null argument and then always throws
     * IllegalStateException, so none of them may be reached through this class.
     */
    public void onCreate(Object owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onDestroy(Object owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPause(Object owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onResume(Object owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onStart(Object owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onStop(Object owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public Object createState(Object handle) {
        handle.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Rejects a null anchor or side first. With no preceding helper, the tooltip is always
     * eligible to show. With one, a null preference tag on that helper ends the call silently.
     */
    public void showPopup(View anchor, PopupAnchor side, long delay, OnBalloonClickListener clickListener) {
        boolean shouldShow;
        anchor.getClass();
        side.getClass();
        if (!disabled) {
            var delegate = this.tooltip instanceof OrientationHelper ? (OrientationHelper) this.tooltip : null;
            if (delegate != null) {
                var context = anchor.getContext();
                context.getClass();
                var tag = (String) delegate.text;
                if (tag == null) {
                    return;
                }
                // Shown only once the preceding tooltip has been shown at least once.
                shouldShow = !BalloonPersistence.Companion.getInstance(context).shouldShowUp(tag, 1);
            } else {
                shouldShow = true;
            }
            if (shouldShow) {
                // A positive delay is converted to milliseconds by DurationOps, and the display is
                // posted to the anchor after that time. A delay of zero or less shows the tooltip
                // at once, on the calling thread.
                if (DurationOps.compare(delay, 0L) > 0) {
                    anchor.postDelayed(() -> showAt(anchor, side, clickListener), DurationOps.toMillis(delay));
                    return;
                }
                showAt(anchor, side, clickListener);
            }
        }
    }

    /**
     * BOTTOM aligns the balloon under the anchor, and any other side, TOP included, aligns it
     * above.
     */
    private void showAt(View anchor, PopupAnchor side, OnBalloonClickListener clickListener) {
        var context = anchor.getContext();
        context.getClass();
        Balloon balloon = buildTooltip(context, clickListener);
        if (side == PopupAnchor.BOTTOM) {
            balloon.showAlignBottom(anchor);
        } else {
            balloon.showAlignTop(anchor);
        }
    }
}
