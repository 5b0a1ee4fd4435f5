package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The templates tab's collectors, launched in the view's lifecycle scope: mode 1 puts each new list
 * of rows into the adapter; any other mode shows the view model's error events.
 */
class TemplateListCoroutine(
    val fragment: TemplateListFragment,
    continuation: Continuation<Any?>?,
    val mode: Byte
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun collect() {
        val viewModel = fragment.viewModel
        when (mode.toInt()) {
            1 -> viewModel.templatesState.collect { rows ->
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitItems(rows as List<ListRow>).dispatchUpdatesTo(fragment.adapter)
            }
            else -> viewModel.eventBuffer.collect { event ->
                if (event is ShowErrorEvent) {
                    (fragment.requireActivity() as BaseActivity).onError(event.error)
                }
            }
        }
    }
}
