package unnamed

import java.util.Date

/**
 * A store subscription: [date] of its active purchase, [active] for the monthly plan (which can
 * still move to yearly), [renewing] while the purchase is enabled.
 */
class MonthlyEntitlement(
    @JvmField val date: Date,
    @JvmField val active: Boolean,
    @JvmField val renewing: Boolean
) : EntitlementState()
