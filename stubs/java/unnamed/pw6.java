// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A scroll axis: a reads its current value. */
public class pw6 {
    public kotlin.jvm.functions.Function0 a;
}
