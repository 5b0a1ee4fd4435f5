/*
 * Runs the animation step through deferredLong and returns its result as a Float. When the chart
 * offset is nonzero but under 0.001 in magnitude, for example 0.0005, it also settles the chart
 * onto its current page. An offset of 0 or 0.002 is left alone.
 */
package unnamed

import kotlin.math.abs

class ValueUpdater(val deferredLong: AnimationTarget, val view: ChartModel) : FloatSuspendCallback {

    override fun animate(resolver: Gesture?, value: Float, continuation: Continuation<*>?): Any? {
        val result = deferredLong.perform(
            resolver,
            value,
            LambdaDispatcher2(this, resolver, 5)
        ) as Number
        val floatValue = result.toFloat()

        if (view.offset() == 0f || !(abs(view.offset()) < 0.001)) {
            view.offset()
        } else {
            // an almost settled offset snaps back onto the current page
            val page = view.currentPage()
            if (view.scrollState.isActive()) {
                val holder = view.scopeHolder.value as DataClassBase
                CoroutineLauncher.launch(holder.scope, null, null, PagerNavigationCoroutine(view, null, 2), 3)
            }
            view.settle(0f, page, false)
        }

        return floatValue
    }
}
