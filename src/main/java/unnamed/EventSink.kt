package unnamed

/** Receives the app's analytics events; UpgradeViewModel takes one but calls none of its members. */
interface EventSink
