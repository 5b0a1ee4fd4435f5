package unnamed

/** The new exercise was not saved: one with the same name and category exists already. */
object ReadyAction
