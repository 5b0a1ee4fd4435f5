// Stand-in for R8-renamed internals of Guava that merged program code reads (not served under this name).
package unnamed;

/** The char matcher that matches nothing (t), used where no trimming is asked for. */
public class hq0 {
    public static final hq0 t = new hq0();
}
