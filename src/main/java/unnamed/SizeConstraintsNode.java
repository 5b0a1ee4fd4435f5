/*
 * Measures its child under size limits given as minimum and maximum width and height, where NaN
 * marks a bound as unset. It first turns the set bounds into pixel constraints, then either clamps
 * those into the incoming constraints or lets unset bounds fall back to them, and measures the
 * child once with the result. The node reports the child's own measured size as its layout size.
 */
package unnamed;

public final class SizeConstraintsNode extends ModifierNode implements LayoutModifier {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean constrainToBounds;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        int minHeightPx = 0;
        int maxWidthPx;
        // An unset maximum becomes Integer.MAX_VALUE, meaning unbounded; a set one is converted to
        // pixels and floored at zero.
        if (!Float.isNaN(this.maxWidth)) {
            maxWidthPx = measureScope.f0(this.maxWidth);
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        } else {
            maxWidthPx = Integer.MAX_VALUE;
        }
        int maxHeightPx;
        if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = measureScope.f0(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        } else {
            maxHeightPx = Integer.MAX_VALUE;
        }
        int minWidthPx;
        if (!Float.isNaN(this.minWidth)) {
            minWidthPx = measureScope.f0(this.minWidth);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            // The minimum is capped to the maximum so the pair stays ordered, e.g. min 300px with
            // max 200px becomes 200px; if it still equals Integer.MAX_VALUE it is reset to zero,
            // since a minimum can't be unbounded.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        } else {
            minWidthPx = 0;
        }
        // Same rules as the width minimum; minHeightPx keeps its initial zero when the bound is
        // unset or the value is unbounded.
        if (!Float.isNaN(this.minHeight)) {
            int value = measureScope.f0(this.minHeight);
            if (value < 0) {
                value = 0;
            }
            if (value > maxHeightPx) {
                value = maxHeightPx;
            }
            if (value != Integer.MAX_VALUE) {
                minHeightPx = value;
            }
        }
        long ownConstraints = ConstraintsKt.Constraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
        long resultConstraints;
        if (this.constrainToBounds) {
            // Clamp the node's own constraints into the incoming ones
            int incomingMinWidth = Constraints.j(j);
            int incomingMaxWidth = Constraints.h(j);
            int incomingMinHeight = Constraints.i(j);
            int incomingMaxHeight = Constraints.g(j);
            int clampedMinWidth = Constraints.j(ownConstraints);
            if (clampedMinWidth < incomingMinWidth) {
                clampedMinWidth = incomingMinWidth;
            }
            if (clampedMinWidth > incomingMaxWidth) {
                clampedMinWidth = incomingMaxWidth;
            }
            // The node's maximum is coerced into the incoming range: with incoming width 100..300,
            // an own maximum of 200 stays 200, 400 becomes 300 and 50 becomes 100; an own minimum
            // of 50 likewise becomes 100.
            int ownMaxWidth = Constraints.h(ownConstraints);
            if (ownMaxWidth >= incomingMinWidth) {
                incomingMinWidth = ownMaxWidth;
            }
            if (incomingMinWidth <= incomingMaxWidth) {
                incomingMaxWidth = incomingMinWidth;
            }
            int clampedMinHeight = Constraints.i(ownConstraints);
            if (clampedMinHeight < incomingMinHeight) {
                clampedMinHeight = incomingMinHeight;
            }
            if (clampedMinHeight > incomingMaxHeight) {
                clampedMinHeight = incomingMaxHeight;
            }
            int ownMaxHeight = Constraints.g(ownConstraints);
            if (ownMaxHeight >= incomingMinHeight) {
                incomingMinHeight = ownMaxHeight;
            }
            resultConstraints = ConstraintsKt.Constraints(clampedMinWidth, incomingMaxWidth, clampedMinHeight, incomingMinHeight <= incomingMaxHeight ? incomingMinHeight : incomingMaxHeight);
        } else {
            // Unset bounds fall back to the incoming constraints
            int resultMinWidth;
            // A set minimum is taken from the node's own constraints; an unset one takes the
            // incoming minimum but no more than the node's maximum, e.g. incoming 120 with an own
            // maximum of 80px gives 80.
            if (!Float.isNaN(this.minWidth)) {
                resultMinWidth = Constraints.j(ownConstraints);
            } else {
                resultMinWidth = Constraints.j(j);
                int ownMaxWidth = Constraints.h(ownConstraints);
                if (resultMinWidth > ownMaxWidth) {
                    resultMinWidth = ownMaxWidth;
                }
            }
            int resultMaxWidth;
            // An unset maximum takes the incoming maximum but never less than the node's own
            // minimum, keeping min no greater than max.
            if (!Float.isNaN(this.maxWidth)) {
                resultMaxWidth = Constraints.h(ownConstraints);
            } else {
                resultMaxWidth = Constraints.h(j);
                int ownMinWidth = Constraints.j(ownConstraints);
                if (resultMaxWidth < ownMinWidth) {
                    resultMaxWidth = ownMinWidth;
                }
            }
            int resultMinHeight;
            if (!Float.isNaN(this.minHeight)) {
                resultMinHeight = Constraints.i(ownConstraints);
            } else {
                resultMinHeight = Constraints.i(j);
                int ownMaxHeight = Constraints.g(ownConstraints);
                if (resultMinHeight > ownMaxHeight) {
                    resultMinHeight = ownMaxHeight;
                }
            }
            int resultMaxHeight;
            if (!Float.isNaN(this.maxHeight)) {
                resultMaxHeight = Constraints.g(ownConstraints);
            } else {
                resultMaxHeight = Constraints.g(j);
                int ownMinHeight = Constraints.i(ownConstraints);
                if (resultMaxHeight < ownMinHeight) {
                    resultMaxHeight = ownMinHeight;
                }
            }
            resultConstraints = ConstraintsKt.Constraints(resultMinWidth, resultMaxWidth, resultMinHeight, resultMaxHeight);
        }
        // The child is measured once with the chosen constraints, and its width and height become
        // this layout's size.
        DrawScope2 placeable = measurable.measure(resultConstraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementBlock block = new PlacementBlock(placeable, (byte) 8);
        return measureScope.layout(width, height, EmptyMap.s, block);
    }
}
