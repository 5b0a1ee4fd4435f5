/*
 * Supplies box-style layout policies keyed by alignment, cached in one map for the true flag and
 * one for the false flag. It also places a child inside a box using either the child's own
 * alignment or a fallback. provide emits a layout node that uses the empty policy. The placement
 * helper packs both sizes into longs for the alignment rule.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class TextStyles {
    /**
     * Both maps are filled by the static block below from createStyleMap, so each holds exactly
     * the nine predefined alignments.
     */
    public static final PolicyMap enabledStyles;
    public static final PolicyMap disabledStyles;
    public static final EmptyLayoutPolicy defaultStyle = EmptyLayoutPolicy.INSTANCE;

    public static final void provide(final UiModifier modifier, final UiComposer composer, final int n) {
        composer.startRestartGroup(-211209833);
        // Bits 1-2 of n2 record whether modifier changed: 4 when changed, 2 when not. With n = 0
        // and an unchanged modifier, n2 is 2, so (n2 & 3) != 2 is false.
        final int n2 = n | (composer.changed(modifier) ? 4 : 2);
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x3) != 0x2)) {
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final UiModifier materialized = SetKt.materializeModifier(composer, modifier);
            final LocalValueMap locals = composer.currentLocals();
            composer.startReusableNode();
            // When inserting, a new node is created; otherwise the node already at this position
            // is reused before the updates below.
            if (composer.inserting) {
                composer.createNode(LayoutNode.i0);
            }
            else {
                composer.useNode();
            }
            final NodeUpdate setMeasurePolicy = UiNodeUpdates.SET_MEASURE_POLICY;
            Updaters.set(composer, TextStyles.defaultStyle, setMeasurePolicy);
            Updaters.set(composer, locals, UiNodeUpdates.SET_LOCALS);
            Updaters.reconcileNode(composer);
            Updaters.set(composer, materialized, UiNodeUpdates.SET_MODIFIER);
            Updaters.set(composer, hashCode, UiNodeUpdates.SET_KEY_HASH);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        // A non-null scope stores, as its update block, a restarter built from the same modifier
        // and the original n rather than n2.
        final ContinuationState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestarter(modifier, n, (byte) 2);
        }
    }

    public static final PolicyMap createStyleMap(final boolean b) {
        final PolicyMap set = new PolicyMap(9);
        final AlignmentRule topStart = Defaults.topStart;
        set.put(topStart, new BoxLayoutPolicy(topStart, b));
        final AlignmentRule topCenter = Defaults.topCenter;
        set.put(topCenter, new BoxLayoutPolicy(topCenter, b));
        final AlignmentRule topEnd = Defaults.topEnd;
        set.put(topEnd, new BoxLayoutPolicy(topEnd, b));
        final AlignmentRule centerStart = Defaults.centerStart;
        set.put(centerStart, new BoxLayoutPolicy(centerStart, b));
        final AlignmentRule center = Defaults.center;
        set.put(center, new BoxLayoutPolicy(center, b));
        final AlignmentRule centerEnd = Defaults.centerEnd;
        set.put(centerEnd, new BoxLayoutPolicy(centerEnd, b));
        final AlignmentRule bottomStart = Defaults.bottomStart;
        set.put(bottomStart, new BoxLayoutPolicy(bottomStart, b));
        final AlignmentRule bottomCenter = Defaults.bottomCenter;
        set.put(bottomCenter, new BoxLayoutPolicy(bottomCenter, b));
        final AlignmentRule bottomEnd = Defaults.bottomEnd;
        set.put(bottomEnd, new BoxLayoutPolicy(bottomEnd, b));
        return set;
    }

    /**
     * Looks up the cached policy for the flag. An alignment missing from the nine-entry maps gets
     * a fresh, uncached policy on every call.
     */
    public static final LayoutPolicy resolveStyle(final AlignmentRule textStyle, final boolean b) {
        LayoutPolicy policy = (LayoutPolicy)(b ? TextStyles.enabledStyles : TextStyles.disabledStyles).get(textStyle);
        if (policy == null) {
            policy = new BoxLayoutPolicy(textStyle, b);
        }
        return policy;
    }

    /**
     * Sizes are packed as width in the high 32 bits and height in the low 32 bits. The low half is
     * masked so a negative value cannot sign-extend into the high half; e.g. width 10 and height
     * 20 pack to 10 * 2^32 + 20.
     */
    public static final void applyTextStyle(final PlacementArea placementArea, final DrawScope2 placeable, final MeasurableChild measurable, final LayoutDir layoutDir, final int n, final int n2, final AlignmentRule alignment) {
        final Object parentData = measurable.parentData();
        final BoxChildData childData = parentData instanceof BoxChildData ? (BoxChildData) parentData : null;
        AlignmentRule childAlignment;
        // The child's own BoxChildData alignment wins. Without such parent data, or with a null
        // alignment, the caller's alignment is used.
        if (childData == null || (childAlignment = childData.alignment) == null) {
            childAlignment = alignment;
        }
        // Both sizes are packed as (width << 32 | height)
        PlacementArea.place(placementArea, placeable, childAlignment.align((long)placeable.width << 32 | ((long)placeable.height & 0xFFFFFFFFL), (long)n << 32 | ((long)n2 & 0xFFFFFFFFL), layoutDir));
    }
    
    static {
        // Runs after defaultStyle is set; resolveStyle depends on these maps being filled before
        // its first use.
        enabledStyles = createStyleMap(true);
        disabledStyles = createStyleMap(false);
    }
}
