package unnamed

private suspend fun ThirdSourceHandle.sumOffset(startValue: FlingVelocity): FlingVelocity {
    val velocity = startValue
    val available = velocity + flingDispatcher.dispatchPostFling(velocity)

    val left = applyOffset(available)

    val post = flingDispatcher.dispatchPreFling(available + left, left)
    // The result adds the part applyOffset left plus what the pre-fling dispatch returned.
    return velocity + (left + post)
}
