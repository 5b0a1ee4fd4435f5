// Stand-in for R8-renamed internals of realm-kotlin (the notification callback's change channel) (not served under this name): only the shape its callers use.
package unnamed;

public interface ChangeChannel {
    void deliver(Object change);
}
