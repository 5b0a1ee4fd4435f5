// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The queued requests to bring bounds into view, oldest first. */
public class BringIntoViewQueue {
    public final SubscriptionHolder queue = new SubscriptionHolder(new Subscriber[16]);
}
