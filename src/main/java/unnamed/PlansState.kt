package unnamed

/** The two plans the store screen offers: the yearly plan first, then the lifetime one. */
class PlansState(
    @JvmField val firstPlan: PlanDetails,
    @JvmField val secondPlan: PlanDetails
)
