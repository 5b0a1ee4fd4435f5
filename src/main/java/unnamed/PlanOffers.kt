package unnamed

/** The plans the plans screen offers, one per card; a plan is null until the store has sent it. */
class PlanOffers(
    @JvmField val monthly: PlanDetails?,
    @JvmField val yearly: PlanDetails?,
    @JvmField val lifetime: PlanDetails?
)
