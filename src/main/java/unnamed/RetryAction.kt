package unnamed

/** A second video was picked: an exercise holds at most one. */
class RetryAction : MediaSelectionError() {
    override fun equals(other: Any?): Boolean = other is RetryAction

    override fun hashCode(): Int = 1

    override fun toString(): String = "VideoLimitReached(max=1)"
}
