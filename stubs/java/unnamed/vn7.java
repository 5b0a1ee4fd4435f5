// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

public final class vn7 {
    /** prefix, then s, then end: "L", "java/lang/String" and ';' give "Ljava/lang/String;". */
    public static String k(final char end, final String prefix, final String s) {
        return prefix + s + end;
    }

    /** prefix followed by value: 3 and "got " give "got 3". */
    public static String l(final Object value, final String prefix) {
        return prefix + value;
    }
}
