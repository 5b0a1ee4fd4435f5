package unnamed

/** A purchase made on the screen could not be acknowledged. */
object PurchaseFailed : EntitlementState()
