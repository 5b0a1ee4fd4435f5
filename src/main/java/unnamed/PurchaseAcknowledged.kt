package unnamed

/** A purchase made on the screen was acknowledged; [hasActiveMonthly] when a subscription still runs beside it. */
class PurchaseAcknowledged(@JvmField val hasActiveMonthly: Boolean) : EntitlementState()
