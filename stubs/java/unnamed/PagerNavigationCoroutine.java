// Stand-in for R8-renamed internals of compose foundation (the pager's coroutine blocks; kind 2 settles
// the pager after a fling) (not served under this name): only the shape its callers use.
package unnamed;

public final class PagerNavigationCoroutine implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChartModel pager;
    public final int kind;

    public PagerNavigationCoroutine(ChartModel pager, kotlin.coroutines.Continuation<?> completion, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("compose foundation internal");
    }
}
