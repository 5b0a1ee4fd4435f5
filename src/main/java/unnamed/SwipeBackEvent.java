/*
 * Immutable value for one back-swipe frame: touch position, progress, swipe edge and frame time.
 * equals and hashCode compare field by field, and toString labels the value NavigationEvent.
 */
package unnamed;

public final class SwipeBackEvent {
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final long frameTimeMillis;

    /**
     * The constructor's parameter order differs from the field order: progress comes first, then
     * touchX, touchY, swipeEdge and frameTimeMillis, and callers passing arguments by position
     * must follow this order.
     */
    public SwipeBackEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.touchX);
        // touchX's hash is multiplied by 31 before touchY is folded in, then progress and
        // swipeEdge follow; the frame time's hash is added last without another multiply.
        result = StringUtils.hashFloat(result * 31, this.touchY, 31);
        int result2 = StringBuilders.hashWithInt(this.swipeEdge, StringUtils.hashFloat(result, this.progress, 31), 31);
        return Long.hashCode(this.frameTimeMillis) + result2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, and null or any other type returns false.
        if (other == null || !(SwipeBackEvent.class == other.getClass())) {
            return false;
        }
        SwipeBackEvent o = (SwipeBackEvent) other;
        // Float fields are compared with primitive ==, not Float.equals.
        return this.touchX == o.touchX
                && this.touchY == o.touchY
                && this.progress == o.progress
                && this.swipeEdge == o.swipeEdge
                && this.frameTimeMillis == o.frameTimeMillis;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(')');
        return sb.toString();
    }
}
