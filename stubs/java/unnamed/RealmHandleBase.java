// Stand-in for R8-renamed internals of krdb (the realm engine) (not served under this name): only the shape its callers use.
package unnamed;

/** A realm handle's base: its configuration. */
public class RealmHandleBase {
    public Object config;
}
