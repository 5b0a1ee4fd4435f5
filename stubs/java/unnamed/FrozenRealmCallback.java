// Stand-in for R8-renamed internals of krdb (the frozen-realm notifier) (not served under this name): only the shape its callers use.
package unnamed;

public interface FrozenRealmCallback {
    void dispatch(RealmHandle frozen, Object pointer);
}
