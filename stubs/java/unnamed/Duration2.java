// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A span of time in milliseconds. */
public final class Duration2 {
    public final long millis;

    public Duration2(long millis) {
        this.millis = millis;
    }
}
