// Stand-in for R8-renamed internals of krdb (the realm's context logger) (not served under this name): only the shape its callers use.
package unnamed;

public class StoreLogger {
    public void log(String message) {
    }
}
