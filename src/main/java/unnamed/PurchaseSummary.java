package unnamed;

import java.util.Date;

/**
 * One store purchase of the user, as the server keeps it.
 */
public final class PurchaseSummary {
    public final String purchaseId;
    public final String sku;
    public final Date startDate;
    public final Date endDate;
    public final boolean autoRenewing;
    public final String source;
    public final String paymentState;

    public PurchaseSummary(String purchaseId, String sku, Date startDate, Date endDate, boolean autoRenewing, String source, String paymentState) {
        this.purchaseId = purchaseId;
        this.sku = sku;
        this.startDate = startDate;
        this.endDate = endDate;
        this.autoRenewing = autoRenewing;
        this.source = source;
        this.paymentState = paymentState;
    }

    /**
     * Active until its end date; a purchase without an end date is active while it renews.
     */
    public boolean isActive() {
        if (endDate == null) {
            return autoRenewing;
        }
        return endDate.getTime() > System.currentTimeMillis();
    }
}
