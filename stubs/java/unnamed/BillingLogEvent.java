// Stand-in for R8-renamed internals of Play Billing (a logged billing event) (not served under this name): only the shape its callers use.
package unnamed;

public class BillingLogEvent {
    public byte[] encode() {
        throw new UnsupportedOperationException("Play Billing internal");
    }
}
