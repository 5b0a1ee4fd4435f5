package unnamed

/** The scope of a storage write that SuspendTaskLambda 12 runs in (nothing there shows its members). */
interface WriteScope
