// Stand-in for R8-renamed internals of Guava that merged program code reads (not served under this name).
package unnamed;

/** Matches one char. */
public class gq0 {
    public final char a;

    public gq0(final char c) {
        this.a = c;
    }
}
