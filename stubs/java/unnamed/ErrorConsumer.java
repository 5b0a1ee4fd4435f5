// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Holds tokens until each is released. */
public class ErrorConsumer {
    public final java.util.Set<Object> held = new java.util.HashSet<>();

    public void release(Object token) {
        held.remove(token);
    }
}
