// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use.
package unnamed;

/** Owns a listener registry that events are sent through. */
public class ListenerHub {
    public Object registry;
}
