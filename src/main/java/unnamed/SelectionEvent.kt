package unnamed

/** A selection event SuspendLambdaTask 15 emits with its label to EventSource.selectionEvents (nothing shows its members). */
interface SelectionEvent
