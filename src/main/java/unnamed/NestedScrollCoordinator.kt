/*
 * Routes fling dispatches to attached nodes and supplies a coroutine scope. Pre-fling goes only
 * through primaryNode, while post-fling prefers primaryNode's C0 result and falls back to
 * secondaryNode when that is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollCoordinator {
    var primaryNode: r95? = null
    var secondaryNode: r95? = null

    // Supplies the scope returned by requireScope.
    var scopeProvider: () -> CoroutineScope? = LazyProvider(this, 12) as () -> CoroutineScope?

    var nestedScope: CoroutineScope? = null

    suspend fun dispatchPreFling(available: di8): di8 =
        primaryNode?.C0()?.y(available) ?: di8(0L)

    suspend fun dispatchPostFling(
        consumed: di8,
        available: di8,
    ): di8 {
        val parentNode = primaryNode?.C0()
        // With no C0 result, secondaryNode answers, and a null at any step yields di8(0L).
        return if (parentNode == null) {
            secondaryNode?.l0(consumed, available)
        } else {
            primaryNode?.C0()?.l0(consumed, available)
        } ?: di8(0L)
    }

    /**
     * Throws IllegalStateException when the provider returns null.
     */
    fun requireScope(): CoroutineScope = scopeProvider()
        ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.",
        )
}
