package unnamed

/**
 * The state of a dismissable view (SuspendTaskLambda 9 animates its offset back to zero, then
 * clears its visibility and runs the callback).
 */
interface DismissState {
    val offsetAnimator: OffsetAnimator
    val visibility: VisibilityHolder
}
