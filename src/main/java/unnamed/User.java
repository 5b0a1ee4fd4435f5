package unnamed;

import java.util.Date;
import java.util.Locale;

/**
 * The signed-in user as the screens see it, mapped from the stored UserRealm: identity, sign-in
 * data, goals, settings and subscription. upgrades is the subscription under the name some
 * screens use.
 */
public final class User implements ExerciseSource {
    public final String id;
    public final String name;
    public final String username;
    public final String avatar;
    public final Date created;
    public final Auth auth;
    public final Goals goals;
    public final UserSettings settings;
    public final Subscription subscription;
    public final Subscription upgrades;

    public User(String id, String name, String username, String avatar, Date created, Auth auth, Goals goals,
            UserSettings settings, Subscription subscription) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.avatar = avatar;
        this.created = created;
        this.auth = auth;
        this.goals = goals;
        this.settings = settings;
        this.subscription = subscription;
        this.upgrades = subscription;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return auth != null ? auth.email : null;
    }

    /**
     * The plan, first match wins: an upgrade named LIFETIME or PRO_FOREVER (case and '-' or '_'
     * ignored); an active store purchase (GOOGLEPLAY); a PRO or secondary expiration date still
     * ahead (PRO); an upgrade named EARLY_ADOPTER; otherwise FREE.
     */
    public SubscriptionPlan getPlan() {
        if (subscription == null) {
            return SubscriptionPlan.FREE;
        }
        if (hasUpgrade(SubscriptionPlan.LIFETIME)) {
            return SubscriptionPlan.LIFETIME;
        }
        if (hasUpgrade(SubscriptionPlan.PRO_FOREVER)) {
            return SubscriptionPlan.PRO_FOREVER;
        }
        if (subscription.purchases != null) {
            for (Object purchase : subscription.purchases) {
                if (((PurchaseSummary) purchase).isActive()) {
                    return SubscriptionPlan.GOOGLEPLAY;
                }
            }
        }
        long now = System.currentTimeMillis();
        if ((subscription.proExpirationDate != null && subscription.proExpirationDate.getTime() > now)
                || (subscription.secondaryExpirationDate != null && subscription.secondaryExpirationDate.getTime() > now)) {
            return SubscriptionPlan.PRO;
        }
        if (hasUpgrade(SubscriptionPlan.EARLY_ADOPTER)) {
            return SubscriptionPlan.EARLY_ADOPTER;
        }
        return SubscriptionPlan.FREE;
    }

    private boolean hasUpgrade(SubscriptionPlan plan) {
        if (subscription.upgrades == null) {
            return false;
        }
        for (Object upgrade : subscription.upgrades) {
            if (upgrade != null && upgrade.toString().replace('-', '_').toUpperCase(Locale.ROOT).equals(plan.name())) {
                return true;
            }
        }
        return false;
    }

    /** A paid plan: LIFETIME, PRO_FOREVER, GOOGLEPLAY or PRO. */
    public boolean isPaid() {
        SubscriptionPlan plan = getPlan();
        return plan != SubscriptionPlan.FREE && plan != SubscriptionPlan.EARLY_ADOPTER;
    }

    public boolean isPro() {
        return isPaid();
    }
}
