/*
 * Holds two suspend blocks. One drives an animation on an animated value and reports why it ended.
 * The other uploads one log entry built against a template link.
 */
package unnamed

import java.util.concurrent.CancellationException

/** Runs [animation] on [animatable] and clears its running state when it ends or is cancelled. */
internal fun runAnimationBlock(
    animatable: AnimatedValue,
    initialVelocity: Any?,
    animation: TargetedAnimation,
    startTimeNanos: Long,
) = suspend {
    // The running flag is raised only after velocity and target are set.
    try {
        animatable.state.velocityVector = animatable.converter.toVector(initialVelocity)
        animatable.targetValueState.value = animation.targetValue
        animatable.runningState.value = true
        val current = animatable.state
        // endState is a separate state built from the current values; animateState advances it,
        // and each frame passes it to onAnimationFrame, which can set boundReached.
        val endState = AnimState(
            current.converter,
            current.valueState.value,
            copyVector(current.velocityVector),
            current.lastFrameTimeNanos,
            Long.MIN_VALUE,
            current.isRunning,
        )
        val boundReached = BooleanHolder()
        animateState(endState, animation, startTimeNanos) {
            animatable.onAnimationFrame(endState, boundReached)
        }
        // A flag set during any frame yields BoundReached; otherwise the result is Finished.
        val endReason = if (boundReached.value) EndReason.BoundReached else EndReason.Finished
        val state = animatable.state
        state.velocityVector.reset()
        state.lastFrameTimeNanos = Long.MIN_VALUE
        animatable.runningState.value = false
        AnimationOutcome(endState, endReason)
    } catch (e: CancellationException) {
        val state = animatable.state
        state.velocityVector.reset()
        state.lastFrameTimeNanos = Long.MIN_VALUE
        animatable.runningState.value = false
        throw e
    }
}

/** Uploads a single log entry, linked to [template], for the current user. */
internal fun uploadLogBlock(
    repository: LogSyncRepository,
    template: LogTemplate,
    key: String,
    value: String,
    time: Long,
    extra: String,
) = suspend {
    val userId = repository.session.userId()
    val api = repository.api
    // The upload links to the template's href, resolved through the current user's links.
    val href = repository.session.user(userId).links().template(template.id).href()
    val entries = listOf(LogEntry(key, value, time, extra))
    api.uploadLogs(userId, LogUploadRequest(href, entries))
}
