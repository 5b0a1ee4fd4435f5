package unnamed

/** No paid plan. */
object NoEntitlement : EntitlementState()
