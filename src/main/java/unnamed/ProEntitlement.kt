package unnamed

/** A lifetime or pro plan: nothing more to buy. */
object ProEntitlement : EntitlementState()
