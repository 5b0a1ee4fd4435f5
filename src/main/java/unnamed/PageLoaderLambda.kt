/*
 * Mode 0 takes the ChartOwner's holder model and hands PagerScroller a mode-1 copy of itself on
 * DispatcherSet.Default. Any other mode waits for the model's layout, then jumps to pageIndex's
 * position.
 */
package unnamed

class PageLoaderLambda(
    @JvmField val receiver: Any?,
    @JvmField val pageIndex: Int,
    @JvmField val mode: Byte,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        if (mode.toInt() == 0) {
            // lambda of ChartOwner
            val holder = (receiver as ChartOwner).holder
            val model = holder.model
            PagerScroller.scroll(model, DispatcherSet.Default, PageLoaderLambda(model, pageIndex, 1))
        } else {
            // lambda of ChartModel
            val model = receiver as ChartModel
            model.awaitLayout()
            model.jumpTo(0F, model.positionOf(pageIndex), true)
        }
    }
}
