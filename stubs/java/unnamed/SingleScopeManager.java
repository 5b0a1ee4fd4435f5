// Stand-in for R8-renamed internals of a compose snapshot-observer library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.collection.MutableScatterSet;

public class SingleScopeManager extends SubscriptionManager {
    public Object scope;
    public Object subscriber;
    public MutableScatterSet<Object> subscribers;
}
