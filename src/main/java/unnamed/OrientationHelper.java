package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

/**
 * Popups are shown only when the static disabled flag is false.
 */
public abstract class OrientationHelper {
    public static boolean disabled;

    public final Object tooltip;
    public final Object text;
    public int textResId;

    public abstract int getTotalSpace();

    public abstract void offsetChildren(int amount);

    public abstract int getEndAfterPadding();

    public abstract int getStartAfterPadding();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getEndSpace();

    public abstract int getViewMeasurement(View view);

    public abstract int getViewMeasurementInOther(View view);

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getTotalSpaceInOther();

    /**
     * MIN_VALUE marks textResId as unset, so buildTooltip cannot resolve text for helpers made
     * here.
     */
    public OrientationHelper(TextSource tooltipSource) {
        this.textResId = Integer.MIN_VALUE;
        this.tooltip = new Rect();
        this.text = tooltipSource;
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
     * Only orientations 0 and 1 are accepted; anything else goes to throwIllegalArgument.
     */
    public static OrientationHelper create(TextSource textSource, int orientation) {
        if (orientation == 0) {
            return new OrientationHelperImpl(textSource, (byte) 0);
        } else if (orientation == 1) {
            return new OrientationHelperImpl(textSource, (byte) 1);
        } else {
            MultiTypeDispatcher.throwIllegalArgument("invalid orientation");
            return null;
        }
    }

    // Bit 2 of defaults selects the bottom side, bit 4 drops the delay.
    public static void showPopupWithDefaults(OrientationHelper helper, View anchor, long delay, int defaults) {
        // A defaults value of 2 selects BOTTOM, 4 forces zero delay, and 6 does both.
        Side side = (defaults & 2) != 0 ? Side.BOTTOM : Side.TOP;
        if ((defaults & 4) != 0) {
            delay = 0L;
        }
        helper.showPopup(anchor, side, delay, null);
    }

    /**
     * The text field becomes the balloon tag, which showPopup uses as the preference key for the
     * shown count.
     */
    public Balloon buildTooltip(Context context, TooltipListener clickListener) {
        var params = new BalloonOptions(context);
        String str = context.getString(textResId);
        str.getClass();
        params.text = str;
        params.tag = (String) text;
        params.textSize = 14.0f;
        var roundToInt =
                CursorUtils.roundToInt(DateHelper.dp(4));
        params.paddingStart = CursorUtils.roundToInt(
                TypedValue.applyDimension(1, roundToInt, Resources.getSystem().getDisplayMetrics()));
        params.paddingTop = CursorUtils.roundToInt(
                TypedValue.applyDimension(1, roundToInt, Resources.getSystem().getDisplayMetrics()));
        params.paddingEnd = CursorUtils.roundToInt(
                TypedValue.applyDimension(1, roundToInt, Resources.getSystem().getDisplayMetrics()));
        params.paddingBottom = CursorUtils.roundToInt(
                TypedValue.applyDimension(1, roundToInt, Resources.getSystem().getDisplayMetrics()));
        params.cornerRadius = DateHelper.dp(8);
        params.backgroundColor = context.getColor(R.color.tooltip_background);
        params.dismissOnTouch = true;
        params.popupCallback = new NavigationKey();
        params.dismissible = false;
        params.autoDismiss = true;
        params.clickListener = clickListener;
        return new Balloon(context, params);
    }

    /**
     * Every lifecycle and createState call throws, so this instance must never be registered as a
     * real delegate.
     */
    public void onCreate(DatabaseConnection owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onDestroy(DatabaseConnection owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPause(DatabaseConnection owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onResume(DatabaseConnection owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onStart(DatabaseConnection owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onStop(DatabaseConnection owner) {
        owner.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public StateHolder createState(DatabaseConnection handle) {
        handle.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * When tooltip holds another helper, this popup waits until that helper's popup has been
     * recorded in preferences.
     */
    public void showPopup(View anchor, Side side, long delay, TooltipListener clickListener) {
        boolean shouldShow;
        anchor.getClass();
        side.getClass();
        if (!disabled) {
            var delegate = (OrientationHelper) this.tooltip;
            if (delegate != null) {
                var context = anchor.getContext();
                context.getClass();
                var balloon = delegate.buildTooltip(context, null);
                var tag = balloon.options.tag;
                // If the preceding tooltip has no tag, there is no key to check, so nothing is
                // shown.
                if (tag == null) {
                    return;
                }
                ((PrefsManager) balloon.prefs.getValue()).getClass();
                SharedPreferences preferences = PrefsManager.sharedPreferences;
                // Preferences must be initialised before any chained popup is checked, or this
                // throws.
                if (preferences == null) {
                    Objects2.throwUninitialized("sharedPreferenceManager");
                    throw null;
                }
                // Shown only once the preceding tooltip has been shown at least once.
                shouldShow = preferences.getInt("SHOWED_UP" + tag, 0) >= 1;
            } else {
                shouldShow = true;
            }
            if (shouldShow) {
                // A positive delay posts the show to the anchor and returns; zero or negative
                // shows immediately.
                if (DurationConstants.compare(delay, 0L) > 0) {
                    anchor.postDelayed(new ShowRunnable(anchor, this, clickListener, side), DurationConstants.toMillis(delay));
                    return;
                }
                var context = anchor.getContext();
                context.getClass();
                BalloonUtils.showAt(anchor, buildTooltip(context, clickListener), side);
            }
        }
    }
}
