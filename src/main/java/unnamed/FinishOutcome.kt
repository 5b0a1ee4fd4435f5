package unnamed

/** A finish answer that asks the user first (FinishIncomplete). */
abstract class FinishOutcome
