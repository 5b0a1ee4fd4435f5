// Stand-in for R8-renamed internals of krdb (the realm engine's context logger) (not served under this name): only the shape its callers use.
package unnamed;

public class Logger {
    public void debug(String message) {
    }
}
