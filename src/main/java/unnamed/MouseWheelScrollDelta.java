/*
 * Immutable scroll delta made of a raw value, a timestamp and an apply-immediately flag. Deltas
 * combine through mergeWith. Equality, hashing and toString treat value through Duration2 helpers.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long timeMillis;
    public final boolean shouldApplyImmediately;
    public final long value;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final MouseWheelScrollDelta mergeWith(MouseWheelScrollDelta other) {
        // The merged value is Duration2.add of both values, and the later timestamp is kept; the
        // flag always comes from this delta, not from other. Example: times 100 and 250 merge to
        // 250.
        return new MouseWheelScrollDelta(Duration2.add(value, other.value), Math.max(timeMillis, other.timeMillis), shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta that = (MouseWheelScrollDelta) other;
        return Duration2.rawEquals(this.value, that.value)
                && this.timeMillis == that.timeMillis
                && this.shouldApplyImmediately == that.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        // value's hash is multiplied by 31 before HashCodes.combine mixes in timeMillis; the
        // flag's hash is added last.
        int result = HashCodes.combine(Long.hashCode(value) * 31, 31, timeMillis);
        return Boolean.hashCode(shouldApplyImmediately) + result;
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + Duration2.formatRaw(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
    }
}
