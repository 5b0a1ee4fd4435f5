package unnamed

private suspend fun ThirdSourceHandle.sumOffset(startValue: FlingVelocity): FlingVelocity {
    val velocity = startValue
    val available = velocity - flingDispatcher.dispatchPreFling(velocity)

    val left = applyOffset(available)

    val post = flingDispatcher.dispatchPostFling(available - left, left)
    // The result subtracts what applyOffset left, less what the post-fling dispatch consumed.
    return velocity - (left - post)
}
