package unnamed

/** A finish answer that runs once confirmed (FinishCommand). */
abstract class Command
