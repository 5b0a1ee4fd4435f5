// Stand-in for R8-renamed internals of a compose snapshot-observer library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MultiScopeManager extends SubscriptionManager {
    public final List<ScopedSubscription> subscriptions = new ArrayList<>();
}
