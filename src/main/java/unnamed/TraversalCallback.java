/*
 * Acts as a one-argument callback over ConsumedInsetsModifier nodes, with mode picking the action.
 * Mode 0 pushes this modifier's insets into each visited node, and any other mode copies a visited
 * node's insets into this modifier's layoutInsets.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TraversalCallback implements Function1 {
    public final ConsumedInsetsModifier modifier;
    public final byte mode;

    public TraversalCallback(ConsumedInsetsModifier modifier, byte mode) {
        this.mode = mode;
        this.modifier = modifier;
    }

    private Boolean copyInsetsFrom(TraversalNode traversalNode) {
        // Any node that is not a ConsumedInsetsModifier fails this cast with ClassCastException.
        ConsumedInsetsModifier consumedInsetsModifier = (ConsumedInsetsModifier) traversalNode;
        this.modifier.layoutInsets = consumedInsetsModifier.insets;
        return false;
    }

    private TraversalAction updateNode(TraversalNode traversalNode) {
        ConsumedInsetsModifier consumedInsetsModifier = (ConsumedInsetsModifier) traversalNode;
        WindowInsets consumedInsets = this.modifier.insets;
        // Recomputing only on a change keeps repeated traversals with the same insets from
        // rerunning updateConsumedInsets.
        if (!Objects2.areEqual(consumedInsetsModifier.layoutInsets, consumedInsets)) {
            consumedInsetsModifier.layoutInsets = consumedInsets;
            consumedInsetsModifier.updateConsumedInsets();
        }
        return TraversalAction.SkipSubtreeAndContinueTraversal;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.mode) {
            case 0 -> updateNode((TraversalNode) obj);
            default -> copyInsetsFrom((TraversalNode) obj);
        };
    }
}
