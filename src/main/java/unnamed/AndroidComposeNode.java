/*
 * Keeps a set of scroll inputs and two delegated child nodes in step with them. One delegate is
 * taken from the EdgeOverscroll in measurePolicy and tracked in attachedNode; the other is a
 * ScrollingLogicNode kept in measurer. onAttach delegates both, and updateInputs and
 * onLayoutDirectionChanged push fresh values into the measurer. onFocusChanged rebuilds
 * attachedNode when the OverscrollLocals value changes. The isForwardLayout result is cached in
 * layoutRtl and passed to the measurer with every update.
 */
package unnamed;

public final class AndroidComposeNode extends DelegatingNodeElement implements LocalReader, ReadObserver {
    public ScrollTarget density;
    public ScrollAxis direction;
    public boolean clipToBounds;
    public FloatSuspendCallback layoutCoordinates;
    public ErrorConsumer textDirection;
    public ViewportSpec fontFamily;
    public EdgeOverscroll measurePolicy;
    /**
     * Built once by onAttach and kept through detach, so later attaches reuse it.
     */
    public ScrollingLogicNode measurer;
    /**
     * Delegate taken from measurePolicy.flingAnimation; null when measurePolicy is null or that
     * node was already attached elsewhere.
     */
    public Lifecycle attachedNode;
    public OverscrollProvider contextValue;
    /**
     * Holds the last isForwardLayout result, which is true when the layout is forward.
     */
    public boolean layoutRtl;

    /**
     * Re-delegates an existing attachedNode only if it reports not attached. Otherwise it takes
     * the flingAnimation node from measurePolicy and claims it, unless that node is already
     * attached, in which case attachedNode stays null.
     */
    public final void attachNode() {
        Lifecycle node = this.attachedNode;
        if (node != null) {
            if (!((ModifierNode) node).node.attached) {
                delegate(node);
                return;
            }
            return;
        }
        EdgeOverscroll measurePolicy = this.measurePolicy;
        if (measurePolicy != null) {
            ModifierNode overscrollNode = measurePolicy.flingAnimation;
            if (overscrollNode.node.attached) {
                return;
            }
            delegate(overscrollNode);
            this.attachedNode = overscrollNode;
        }
    }

    // False only for right-to-left layouts scrolling horizontally
    public final boolean isForwardLayout() {
        LayoutDir layoutDirection;
        // A detached node has no layout node to ask, so it treats the layout as left-to-right and
        // returns true.
        if (this.attached) {
            layoutDirection = DisplayUtils.requireLayoutNode(this).layoutDirection;
        } else {
            layoutDirection = LayoutDir.Ltr;
        }
        ScrollAxis orientation = this.direction;
        if (layoutDirection == LayoutDir.Rtl && orientation != ScrollAxis.Vertical) {
            return false;
        }
        return true;
    }

    public final void updateInputs(ScrollTarget newDensity, ScrollAxis newDirection, EdgeOverscroll newMeasurePolicy, boolean newClipToBounds, FloatSuspendCallback newLayoutCoordinates, ErrorConsumer newTextDirection, ViewportSpec newFontFamily) {
        this.density = newDensity;
        this.direction = newDirection;
        // Only a different measurePolicy swaps the overscroll delegate. The old delegate is
        // undelegated and cleared first, so attachNode takes the branch that reads the new policy.
        if (!Objects2.areEqual(this.measurePolicy, newMeasurePolicy)) {
            this.measurePolicy = newMeasurePolicy;
            Lifecycle node = this.attachedNode;
            if (node != null) {
                undelegate(node);
            }
            this.attachedNode = null;
            attachNode();
        }
        this.clipToBounds = newClipToBounds;
        this.layoutCoordinates = newLayoutCoordinates;
        this.textDirection = newTextDirection;
        this.fontFamily = newFontFamily;
        // direction was assigned above, so the flag reflects the new axis.
        boolean isRtl = isForwardLayout();
        this.layoutRtl = isRtl;
        ScrollingLogicNode measurerNode = this.measurer;
        // Null until onAttach runs; inputs set before then reach the measurer through its
        // constructor instead.
        if (measurerNode != null) {
            measurerNode.update(this.measurePolicy, newFontFamily, newLayoutCoordinates, newTextDirection, newDirection, newDensity, newClipToBounds, isRtl);
        }
    }

    @Override
    public final void onLayoutDirectionChanged() {
        boolean isRtl = isForwardLayout();
        if (this.layoutRtl != isRtl) {
            this.layoutRtl = isRtl;
            // Re-runs updateInputs with unchanged values. Because measurePolicy is equal, no
            // delegate swap happens, and the measurer receives the new flag.
            updateInputs(this.density, this.direction, this.measurePolicy, this.clipToBounds, this.layoutCoordinates, this.textDirection, this.fontFamily);
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Computed while attached, so the real layout direction is used.
        this.layoutRtl = isForwardLayout();
        attachNode();
        if (this.measurer == null) {
            ScrollTarget density = this.density;
            EdgeOverscroll measurePolicy = this.measurePolicy;
            FloatSuspendCallback layoutCoordinates = this.layoutCoordinates;
            ScrollAxis direction = this.direction;
            boolean z = this.clipToBounds;
            boolean isRtl = this.layoutRtl;
            ErrorConsumer textDirection = this.textDirection;
            ViewportSpec fontFamily = this.fontFamily;
            ScrollingLogicNode measurerNode = new ScrollingLogicNode(measurePolicy, fontFamily, layoutCoordinates, textDirection, direction, density, z, isRtl);
            delegate(measurerNode);
            this.measurer = measurerNode;
        }
    }

    @Override
    public final void onDetach() {
        // The field is kept, so the next attachNode call can re-delegate the same node.
        Lifecycle node = this.attachedNode;
        if (node != null) {
            undelegate(node);
        }
    }

    @Override
    public final void onFocusChanged() {
        OverscrollProvider provider = (OverscrollProvider) DataClassBase.currentValueOf(this, OverscrollLocals.current);
        if (Objects2.areEqual(provider, this.contextValue)) {
            return;
        }
        // A new value forces the overscroll delegate to be undelegated and re-created from
        // measurePolicy. The measurer is then refreshed with the current inputs.
        this.contextValue = provider;
        Lifecycle node = this.attachedNode;
        if (node != null) {
            undelegate(node);
        }
        this.attachedNode = null;
        attachNode();
        ScrollingLogicNode measurerNode = this.measurer;
        if (measurerNode != null) {
            ScrollTarget density = this.density;
            ScrollAxis direction = this.direction;
            EdgeOverscroll measurePolicy = this.measurePolicy;
            boolean z = this.clipToBounds;
            boolean isRtl = this.layoutRtl;
            FloatSuspendCallback layoutCoordinates = this.layoutCoordinates;
            ErrorConsumer textDirection = this.textDirection;
            measurerNode.update(measurePolicy, this.fontFamily, layoutCoordinates, textDirection, direction, density, z, isRtl);
        }
    }
}
