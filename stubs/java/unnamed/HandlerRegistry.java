// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The handlers registered with one owner. */
public class HandlerRegistry {
    public final java.util.List<RegisteredHandler> handlers = new java.util.ArrayList<>();

    public void unregister(RegisteredHandler handler) {
        handlers.remove(handler);
    }
}
