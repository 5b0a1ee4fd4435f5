package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * What the user has paid for: upgrade names, the pro expiration dates and the store purchases
 * (PurchaseSummary).
 */
public final class Subscription {
    public final Set upgrades;
    public final Date proExpirationDate;
    public final Date secondaryExpirationDate;
    public final List purchases;

    public Subscription(Set upgrades, Date proExpirationDate, Date secondaryExpirationDate, List purchases) {
        this.upgrades = upgrades;
        this.proExpirationDate = proExpirationDate;
        this.secondaryExpirationDate = secondaryExpirationDate;
        this.purchases = purchases;
    }
}
