// Stand-in for R8-renamed internals of krdb (the realm's logger) (not served under this name): only the shape its callers use.
package unnamed;

public class RealmLog {
    public void info(String message) {
        throw new UnsupportedOperationException("krdb internal");
    }
}
