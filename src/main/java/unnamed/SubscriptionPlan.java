package unnamed;

/**
 * The user's plan, as User.getPlan() derives it from the subscription. FREE means no paid plan.
 */
public enum SubscriptionPlan {
    FREE,
    PRO,
    GOOGLEPLAY,
    LIFETIME,
    PRO_FOREVER,
    EARLY_ADOPTER
}
