/*
 * Keeps the lookahead measurement and position for one layout node wrapper, and takes density,
 * font scale, layout direction, parent data and the tree links from that wrapper. Results arrive
 * through setMeasureResult, which also records the measured size and tracks changes to alignment
 * lines. Placement runs from placeAt to setPosition to updateLayout, which places the children of
 * that result. getMeasureResult throws until a result has been set and setPosition calls it, so a
 * delegate must be measured before it is placed.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class LookaheadLayoutDelegate extends LayoutCoordinator implements MeasurementScope {
    public final LookaheadCoordinates lookaheadCoordinates;
    public LinkedHashMap alignmentLinesMap;
    public MeasurementResult measureResult;
    public long position;
    public final NodeCallbackHolder wrapper;
    public final MutableIntValueMap cachedAlignmentLines;

    /**
     * Sums positions while walking up through wrapper.parent until the delegate equals the given
     * one, which must lie on that chain, or else a missing parent or delegate throws
     * NullPointerException. A position is skipped only when its delegate is detached and
     * notIncludePlacement is true, and the target's own position is never added.
     */
    public final long offsetFromAncestor(LookaheadLayoutDelegate lookaheadDelegate, boolean notIncludePlacement) {
        LookaheadLayoutDelegate lookaheadDelegate2 = this;
        long j = 0;
        while (!lookaheadDelegate2.equals(lookaheadDelegate)) {
            if (!lookaheadDelegate2.isDetached || !notIncludePlacement) {
                j = SizeValue.plus(j, lookaheadDelegate2.position);
            }
            NodeCallbackHolder nodeCallbackHolder = lookaheadDelegate2.wrapper.parent;
            nodeCallbackHolder.getClass();
            lookaheadDelegate2 = nodeCallbackHolder.getLookaheadDelegate();
            lookaheadDelegate2.getClass();
        }
        return j;
    }

    @Override // unnamed.LayoutCoordinator
    public final float getDensity() {
        return this.wrapper.getDensity();
    }

    @Override // unnamed.LayoutCoordinator
    public final float getFontScale() {
        return this.wrapper.getFontScale();
    }

    @Override // unnamed.LayoutCoordinator
    public final LayoutDirectionType getLayoutDirection() {
        return this.wrapper.layoutNode.Q;
    }

    @Override // unnamed.LayoutCoordinator
    public final boolean isLookahead() {
        return true;
    }

    @Override // unnamed.LayoutCoordinator
    public final LayoutCoordinator getChild() {
        // getChild and getParent map the wrapper's wrapped and parent holders to their lookahead
        // delegates and return null when no such holder exists.
        NodeCallbackHolder nodeCallbackHolder = this.wrapper.wrapped;
        if (nodeCallbackHolder != null) {
            return nodeCallbackHolder.getLookaheadDelegate();
        }
        return null;
    }

    @Override // unnamed.LayoutCoordinator
    public final LayoutNode getLayoutNode() {
        return this.wrapper.layoutNode;
    }

    @Override // unnamed.LayoutCoordinator
    public final AlignmentCoordinates getLookaheadCoordinates() {
        return this.lookaheadCoordinates;
    }

    @Override // unnamed.LayoutCoordinator
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override // unnamed.LayoutCoordinator
    public final MeasurementResult getMeasureResult() {
        MeasurementResult measureResult = this.measureResult;
        if (measureResult != null) {
            return measureResult;
        }
        throw CollectionUtils2.createIllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override // unnamed.LayoutCoordinator
    public final LayoutCoordinator getParent() {
        NodeCallbackHolder nodeCallbackHolder = this.wrapper.parent;
        if (nodeCallbackHolder != null) {
            return nodeCallbackHolder.getLookaheadDelegate();
        }
        return null;
    }

    @Override // unnamed.LayoutCoordinator
    public final long getPosition() {
        return this.position;
    }

    @Override // unnamed.LayoutCoordinator
    public final void placeAtCurrent() {
        placeAt(this.position, 0.0f, null);
    }

    public void updateLayout() {
        getMeasureResult().placeChildren();
    }

    public LookaheadLayoutDelegate(NodeCallbackHolder nodeCallbackHolder) {
        this.wrapper = nodeCallbackHolder;
        this.position = 0L;
        this.lookaheadCoordinates = new LookaheadCoordinates(this);
        this.cachedAlignmentLines = new MutableIntValueMap();
    }

    public final void setPosition(long j) {
        // Invalidation runs only when the position actually changes, but onMeasured is called on
        // every call unless placing for alignment.
        if (!SizeValue.isEqual(this.position, j)) {
            this.position = j;
            NodeCallbackHolder nodeCallbackHolder = this.wrapper;
            LayoutDelegate layoutDelegate = nodeCallbackHolder.layoutNode.u().layoutDelegate;
            if (layoutDelegate != null) {
                layoutDelegate.invalidate();
            }

            LayoutCoordinator.invalidateLayer(nodeCallbackHolder);
        }

        if (!this.isPlacingForAlignment) {
            onMeasured(getMeasureResult());
        }
    }

    @Override // unnamed.LayoutCoordinator
    public final Object getParentData() {
        return this.wrapper.getParentData();
    }

    @Override // unnamed.LayoutCoordinator
    public final void placeAt(long j, float f, Function1 function1) {
        setPosition(j);
        if (this.isUpdateSkipped) {
            return;
        }
        updateLayout();
    }

    public final void setMeasureResult(MeasurementResult measureResult) {
        Map map;
        if (measureResult != null) {
            int width = measureResult.getWidth();
            // Width goes in the upper 32 bits and height in the lower 32, so 100 by 50 packs as
            // (100 << 32) | 50 = 429496729650, and a null result sets 0.
            setMeasuredSize((measureResult.getHeight() & 4294967295L) | ((long) width << 32));
        } else {
            setMeasuredSize(0L);
        }
        // Alignment lines are compared only when the result changed, is not null, and either the
        // old map or the new lines are non-empty, which skips the case of two empty sets.
        if (!Objects2.areEqual(this.measureResult, measureResult) && measureResult != null && (((map = this.alignmentLinesMap) != null && !map.isEmpty()) || !measureResult.getAlignmentLines().isEmpty())) {
            if (!Objects2.areEqual(measureResult.getAlignmentLines(), this.alignmentLinesMap)) {
                LayoutDelegate layoutDelegate = this.wrapper.layoutNode.u().layoutDelegate;
                layoutDelegate.getClass();
                // A change in content notifies the layoutDelegate reached through layoutNode.u()
                // before the stored map is cleared and refilled; the map is created on first need
                // and reused after that.
                layoutDelegate.calculateChildrenAlignmentLines.onAlignmentsChanged();

                LinkedHashMap alignmentLinesMap = this.alignmentLinesMap;
                if (alignmentLinesMap == null) {
                    alignmentLinesMap = new LinkedHashMap();
                    this.alignmentLinesMap = alignmentLinesMap;
                }
                alignmentLinesMap.clear();
                alignmentLinesMap.putAll(measureResult.getAlignmentLines());
            }
        }
        // This assignment comes last so that the comparisons above see the previous result.
        this.measureResult = measureResult;
    }
}
