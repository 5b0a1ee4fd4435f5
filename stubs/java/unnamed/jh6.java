// Stand-in for R8-renamed internals of the Kotlin standard library that merged program code reads (not served under this name).
package unnamed;

/** A value that a lambda sets (s). */
public class jh6 {
    public Object s;
}
