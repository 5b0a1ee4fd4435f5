package unnamed

/** Finishing refused: no set of the workout is completed. */
object NoCompletedSets
