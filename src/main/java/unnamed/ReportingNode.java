/*
 * Modifier node that reports bounds for another node. resolveCandidate shifts a rectangle from
 * blockingValue into this node's coordinates, but only once this node is attached and markResolved
 * has run. runSuspending runs a coroutine scope with this node and the given callbacks.
 */
package unnamed;

import kotlin.Unit;

public final class ReportingNode extends ModifierNode implements ChildRevealHandler, PlacementListener {
    /** Set once the node has been placed. */
    public boolean resolved;
    public ViewportScrollNode owner;

    /**
     * Returns the bounds from {@code blockingValue}, moved into this node's coordinates,
     * or null while either node is detached or this node has not been placed.
     */
    public static final RectFloat resolveCandidate(ReportingNode reportingNode, NodeCallbackHolder testTag, ActionRunner blockingValue) {
        if (!reportingNode.attached || !reportingNode.resolved) {
            return null;
        }
        // Coordinates are required only after the attach and placement checks pass.
        NodeCallbackHolder selected = ModifierNode.requireCoordinates(reportingNode);
        // A detached target node also yields null.
        if (!testTag.getNode().attached) {
            testTag = null;
        }
        if (testTag == null) {
            return null;
        }
        // blockingValue supplies the rectangle; null means there is nothing to report.
        RectFloat result = (RectFloat) blockingValue.invoke();
        if (result == null) {
            return null;
        }
        // selected.resolve(testTag, false) gives the offset, and translate shifts the rectangle by
        // it.
        return result.translate(selected.resolve(testTag, false).getValue());
    }

    @Override
    public final void markResolved(PlacementInfo p2) {
        this.resolved = true;
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    @Override
    public final Object runSuspending(NodeCallbackHolder testTag, ActionRunner blockingValue, SuspendLambdaBase suspendValue) {
        // Builds a LambdaTask with mode byte 1 and passes it, with the node and callbacks, to
        // ExerciseTotalsCoroutine inside coroutineScope.
        LambdaTask lambdaTask = new LambdaTask(this, testTag, blockingValue, (byte) 1);
        Object coroutine = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new ExerciseTotalsCoroutine(this, testTag, blockingValue, lambdaTask, null), suspendValue);
        // The suspended marker is passed up so the caller suspends too; otherwise the call
        // finished and Unit is returned.
        if (coroutine == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutine;
        }
        return Unit.INSTANCE;
    }
}
