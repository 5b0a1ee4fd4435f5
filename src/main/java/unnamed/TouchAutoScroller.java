/*
 * Scrolls a list on its own while a touch stays near its edges. onTouch turns the touch position
 * into a signed per-axis speed with computeDelta and stores it in scrollState. If the list can
 * still move that way, it starts a TaskRunnable3, delayed by the tap timeout the first time in a
 * gesture. The per-axis arrays set in the constructor bound those speeds. updateScroll records
 * clamped elapsed time and velocity when not animating.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class TouchAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public boolean animating;
    public final AccelerateInterpolator interpolator;
    public final float[] maxSpeed;
    public final ScrollState scrollState;
    public final int touchSlop;
    public final ScrollableView view;
    public final ScrollableView listView;
    public final float[] minSpeed;
    public TaskRunnable3 runnable;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public final float[] accelerationRate;
    public boolean edgeReached;
    public boolean enabled;
    public boolean touchActive;
    public boolean scrollPending;

    public TouchAutoScroller(ScrollableView scrollableView) {
        ScrollState scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.lastTime = -1;
        scrollState.elapsedTime = 0;
        this.scrollState = scrollState;
        this.interpolator = new AccelerateInterpolator();
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.accelerationRate = new float[]{0.0f, 0.0f};
        this.minSpeed = new float[]{0.0f, 0.0f};
        this.maxSpeed = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = scrollableView;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are scaled by density and rounded to whole pixels before dividing by 1000. At
        // density 2.0, max is 3150 / 1000 = 3.15 and min is 630 / 1000 = 0.63.
        float f = ((int) (1575.0f * density + 0.5f)) / 1000.0f;
        this.maxSpeed[0] = f;
        this.maxSpeed[1] = f;
        float f2 = ((int) (density * 315.0f + 0.5f)) / 1000.0f;
        this.minSpeed[0] = f2;
        this.minSpeed[1] = f2;
        this.maxVelocity[0] = Float.MAX_VALUE;
        this.maxVelocity[1] = Float.MAX_VALUE;
        // Each edge zone covers 0.2 of the view size on its axis.
        this.minVelocity[0] = 0.2f;
        this.minVelocity[1] = 0.2f;
        this.accelerationRate[0] = 0.001f;
        this.accelerationRate[1] = 0.001f;
        // touchSlop holds the tap timeout and serves as the delay in milliseconds before the first
        // scroll.
        this.touchSlop = TAP_TIMEOUT;
        ScrollState scrollState2 = this.scrollState;
        scrollState2.delayMs = (short) 500;
        scrollState2.durationMs = (short) 500;
        this.listView = scrollableView;
    }

    public static float clamp(float f, float f2, float f3) {
        if (f > f3) {
            return f3;
        }
        if (f < f2) {
            return f2;
        }
        return f;
    }

    /**
     * Maps position f in a size f2 to a signed speed for axis i. The zone is minVelocity times f2.
     * The far-edge value minus the near-edge value, eased by the interpolator, gives a strength in
     * -1..1. That strength scales accelerationRate times f3, bounded by minSpeed and maxSpeed.
     * Example: f2 = f3 = 1000 gives a 200 zone. At f = 50 the near value is 0.75 and the far value
     * is 0, so the difference is -0.75, eased to -0.5625. With the bounds above it is raised to
     * -0.63.
     */
    public final float computeDelta(float f, float f2, float f3, int i) {
        float clamp = clamp(this.minVelocity[i] * f2, 0.0f, this.maxVelocity[i]);
        float computeEdgeValue = computeEdgeValue(f, clamp);
        float computeEdgeValue2 = computeEdgeValue(f2 - f, clamp) - computeEdgeValue;
        float clamp2 = computeEdgeValue2 < 0.0f ? clamp(-this.interpolator.getInterpolation(-computeEdgeValue2), -1.0f, 1.0f) : computeEdgeValue2 > 0.0f ? clamp(this.interpolator.getInterpolation(computeEdgeValue2), -1.0f, 1.0f) : 0.0f;
        // Outside both zones the strength is 0, and 0 is returned without applying minSpeed.
        if (clamp2 == 0.0f) {
            return 0.0f;
        }
        float f4 = this.accelerationRate[i];
        float f5 = this.minSpeed[i];
        float f6 = this.maxSpeed[i];
        float f7 = f4 * f3;
        return clamp2 > 0.0f ? clamp(f7 * clamp2, f5, f6) : -clamp((-clamp2) * f7, f5, f6);
    }

    /**
     * Returns 1 - f/f2 inside the zone, 0 at or past f2, and 0 when f2 is 0. A negative position
     * gives 1 only while edgeReached is set.
     */
    public final float computeEdgeValue(float f, float f2) {
        if (f2 == 0.0f || !(f < f2)) {
            return 0.0f;
        }
        return f >= 0.0f ? 1.0f - (f / f2) : this.edgeReached ? 1.0f : 0.0f;
    }

    public final boolean canScrollFurther() {
        ScrollState scrollState = this.scrollState;
        // Sign of deltaY is 1, -1 or 0. When deltaY is 0, 0/0 is NaN and casting NaN to int gives
        // 0. Only the vertical direction is checked.
        int i = (int) (scrollState.deltaY / Math.abs(scrollState.deltaY));
        Math.abs(scrollState.deltaX);
        if (i == 0) {
            return false;
        }
        ScrollableView scrollableView = this.listView;
        int count = scrollableView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = scrollableView.getChildCount();
        int firstVisiblePosition = scrollableView.getFirstVisiblePosition();
        // Downward scrolling is possible while items lie past the last visible one or the last
        // child extends below the view. Upward scrolling is possible while the first visible
        // position is above 0 or the first child starts above the top.
        if (i > 0) {
            return firstVisiblePosition + childCount < count || scrollableView.getChildAt(childCount - 1).getBottom() > scrollableView.getHeight();
        }
        return firstVisiblePosition > 0 || scrollableView.getChildAt(0).getTop() < 0;
    }

    public final void updateScroll() {
        if (this.animating) {
            this.edgeReached = false;
            return;
        }
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        ScrollState scrollState = this.scrollState;
        // Elapsed time is clamped to 0..durationMs, so with 500 as the duration, 800 ms elapsed
        // gives 500.
        int i = (int) (currentAnimationTimeMillis - scrollState.startTime);
        short s = scrollState.durationMs;
        if (i > s) {
            i = s;
        } else if (i < 0) {
            i = 0;
        }
        scrollState.clampedElapsed = i;
        scrollState.velocity = scrollState.computeVelocity(currentAnimationTimeMillis);
        scrollState.lastTime = currentAnimationTimeMillis;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN (0) and ACTION_MOVE (2) go on to the speed computation. ACTION_UP (1) and
        // ACTION_CANCEL (3) only update timing. The event is never consumed.
        switch (actionMasked) {
            case 0:
                this.touchActive = true;
                this.scrollPending = false;
                break;
            case 1:
                updateScroll();
                return false;
            case 2:
                break;
            case 3:
                updateScroll();
                return false;
            default:
                return false;
        }
        float computeDelta = computeDelta(motionEvent.getX(), view.getWidth(), this.view.getWidth(), 0);
        float computeDelta2 = computeDelta(motionEvent.getY(), view.getHeight(), this.view.getHeight(), 1);
        ScrollState scrollState = this.scrollState;
        scrollState.deltaX = computeDelta;
        scrollState.deltaY = computeDelta2;
        // Once a started scroll sets edgeReached, later moves only refresh the deltas.
        if (this.edgeReached || !canScrollFurther()) {
            return false;
        }
        TaskRunnable3 taskRunnable3 = this.runnable;
        if (taskRunnable3 == null) {
            taskRunnable3 = new TaskRunnable3(this, (byte) 2);
            this.runnable = taskRunnable3;
        }
        this.edgeReached = true;
        this.animating = true;
        // The first start after ACTION_DOWN waits touchSlop ms. Later starts in the same gesture,
        // or a zero delay, run the runnable at once.
        if (!this.scrollPending) {
            int i = this.touchSlop;
            if (i > 0) {
                ScrollableView scrollableView = this.view;
                WeakHashMap weakHashMap = ViewStateMap.tagMap;
                scrollableView.postOnAnimationDelayed(taskRunnable3, i);
                this.scrollPending = true;
                return false;
            }
        }
        taskRunnable3.run();
        this.scrollPending = true;
        return false;
    }
}
