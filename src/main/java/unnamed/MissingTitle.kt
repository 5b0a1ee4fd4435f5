package unnamed

/** Finishing refused: the workout has no title. */
object MissingTitle
