package unnamed

/** A model object of the store, managed or not. */
interface WorkTask
