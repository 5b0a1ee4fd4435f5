// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Places its child at the offset its provider gives (rtlAware mirrors it in right-to-left layouts). */
public class LambdaOffsetNode {
    public kotlin.jvm.functions.Function1 offsetProvider;
    public boolean rtlAware;
}
