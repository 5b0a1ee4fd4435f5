/*
 * Immutable result carrying a single flag: whether a purchase succeeded.
 */
package unnamed;

public final class PurchaseResult {
    public final boolean purchaseSuccessful;

    public PurchaseResult(boolean purchaseSuccessful) {
        this.purchaseSuccessful = purchaseSuccessful;
    }

    @Override
    public final boolean equals(Object other) {
        // Two results are equal exactly when their flags match, so all successful results compare
        // equal.
        return this == other ? true : (!(other instanceof PurchaseResult) ? false : this.purchaseSuccessful == ((PurchaseResult) other).purchaseSuccessful);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.purchaseSuccessful);
    }

    @Override
    public final String toString() {
        return "Result(purchaseSuccessful=" + this.purchaseSuccessful + ")";
    }
}
