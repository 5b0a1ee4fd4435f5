/*
 * Indexed by a SubscriptionPlan ordinal, the array holds 1 for PRO_FOREVER, 2 for EARLY_ADOPTER, 3
 * for PRO and 0 for any other constant.
 */
package unnamed;

// Switch table mapping SubscriptionPlan ordinals to case numbers.
public abstract class SubscriptionPlanOrdinals {
    public static final int[] $SwitchMap$unnamed$SubscriptionPlan;

    static {
        final int[] ordinals = new int[SubscriptionPlan.values().length];
        try {
            ordinals[SubscriptionPlan.PRO_FOREVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionPlan.EARLY_ADOPTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionPlan.PRO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SubscriptionPlan = ordinals;
    }
}
