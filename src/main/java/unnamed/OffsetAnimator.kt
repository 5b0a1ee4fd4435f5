package unnamed

/** Animates a dismissable view's offset (DismissState). */
interface OffsetAnimator {
    val offset: Float

    suspend fun animateBy(delta: Float)
}
