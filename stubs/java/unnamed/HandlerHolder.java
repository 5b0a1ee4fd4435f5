// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Keeps the registry (target) a handler was registered with. */
public class HandlerHolder {
    public Object target;
}
