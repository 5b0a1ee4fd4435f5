// Stand-in for R8-renamed internals of androidx.core (not served under this name): MenuHostHelper's
// record of the lifecycle a menu provider was added with and the observer registered on it.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleEntry {
    public Lifecycle lifecycle;
    public LifecycleEventObserver observer;
}
