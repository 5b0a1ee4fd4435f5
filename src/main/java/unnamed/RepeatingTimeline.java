/*
 * Repeats an inner Curve without end by mapping every timeline position into one cycle of length
 * period, shifted by offset. evaluate and interpolate pass the wrapped position to the curve, and
 * computeTail replaces the last value with the curve's own value at the cycle end once a full
 * cycle has passed. The other constructors store a keyframe list, a Date or a ByteBuffer in inner,
 * but every overridden method that uses inner casts it to Curve.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class RepeatingTimeline implements Interpolator2 {
    public final Object inner;
    public final long offset;
    public final long period;

    public RepeatingTimeline(Curve inv) {
        this.inner = inv;
        int duration = inv.getDuration();
        // The cycle is delay plus duration scaled by 1000000: delay 100 and duration 300 give
        // 400000000.
        this.period = (inv.getDelay() + duration) * 1000000L;
        this.offset = 0L;
    }

    public RepeatingTimeline(List keyframes) {
        this.inner = new ArrayList(keyframes.size());
        for (io.sentry.android.core.anr.f keyframe : (List<io.sentry.android.core.anr.f>) keyframes) {
            if (keyframe != null) {
                ((ArrayList) this.inner).add(keyframe);
            }
        }
        Collections.sort((ArrayList) this.inner);
        if (!((ArrayList) this.inner).isEmpty()) {
            // Null keyframes are dropped and the rest sorted; period takes the first t and offset
            // the last t plus 10000, and an empty list gives 0 for both.
            this.period = ((io.sentry.android.core.anr.f) ((ArrayList) this.inner).get(0)).t;
            this.offset = ((io.sentry.android.core.anr.f) CollectionUtils2.fromEnd(1, (ArrayList) this.inner)).t + 10000L;
            return;
        }
        this.period = 0L;
        this.offset = 0L;
    }

    public RepeatingTimeline(long period, long offset, Date keyframes) {
        this.period = period;
        this.offset = offset;
        this.inner = keyframes;
    }

    public RepeatingTimeline(ByteBuffer sample, long high, long low) {
        this.inner = sample;
        this.period = high;
        this.offset = low;
    }

    /**
     * Reports no upper bound, so the repetition never finishes on its own.
     */
    @Override
    public long getMaxDuration(Value start, Value last, Value first) {
        return Long.MAX_VALUE;
    }

    @Override
    public Value evaluate(long fraction, Value start, Value last, Value first) {
        return ((Curve) this.inner).evaluate(this.wrapTime(fraction), start, last, computeTail(fraction, start, first, last));
    }

    @Override
    public Value interpolate(long timelinePosition, Value initialValue, Value targetValue, Value v) {
        Value baseCurveValue = ((Curve) this.inner).interpolate(this.wrapTime(timelinePosition), initialValue, targetValue, computeTail(timelinePosition, initialValue, v, targetValue));
        return baseCurveValue;
    }

    @Override
    public boolean isRepeating() {
        return true;
    }

    /**
     * Positions at or before the start clamp to 0, later ones wrap: period 400, offset 0 and time
     * 1000 give 1000 - 2*400 = 200.
     */
    public final long wrapTime(long time) {
        long offsetTime = time + this.offset;
        if (offsetTime <= 0L) {
            return 0L;
        }
        long cycle = this.period;
        return offsetTime - (offsetTime / cycle) * cycle;
    }

    public final Value computeTail(long time, Value initialValue, Value wrappedResult, Value finalValue) {
        // Within the first cycle the caller's value passes through; after it, the curve's value at
        // period minus offset is used.
        boolean exceedsCycle = (time + this.offset) > this.period;
        if (!exceedsCycle) {
            return wrappedResult;
        }
        return ((Curve) this.inner).interpolate(this.period - this.offset, initialValue, finalValue, wrappedResult);
    }
}
