// Stand-in for R8-renamed internals of Play Billing (the client's event logger) (not served under this name): only the shape its callers use.
package unnamed;

public class PlayBillingClient {
    public BillingLogEvent event;
}
