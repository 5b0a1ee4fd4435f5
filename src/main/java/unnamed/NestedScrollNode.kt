/*
 * Lets a modifier node take part in nested scrolling, sharing each scroll and fling between its
 * own connection (held in parentConnection) and the nearest ancestor node of the same kind.
 * Pre-phases ask the ancestor first and hand the remainder to the own connection; post-phases let
 * the own connection consume first and pass the rest upward. onAttach registers the node and its
 * coroutine scope with the dispatcher. onDetach remembers the ancestor so a late post-fling can
 * still reach it, and clears the dispatcher only if it still points at this node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.visitAncestors
import androidx.compose.ui.unit.Velocity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class NestedScrollNode(
    private var parentConnection: NestedScrollConnection,
    scrollDispatcher: NestedScrollDispatcher?
) : Modifier.Node(),
    TraversableNode,
    NestedScrollConnection {

    override val traverseKey: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    /**
     * Set only in onDetach to the ancestor found while detaching, and used by onPostFling once
     * detached.
     */
    private var parentNode: NestedScrollNode? = null

    /**
     * A dispatcher is created when none is given, so the attach and detach bookkeeping always has
     * a target.
     */
    private var nestedScrollCoordinator: NestedScrollDispatcher = scrollDispatcher
        ?: NestedScrollDispatcher()

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val parentConsumed = findParentNode()?.onPreScroll(available, source) ?: Offset.Zero
        // Example: with available (0, 30) and the ancestor taking (0, 10), (0, 20) is left for
        // this node's connection, and the sum of both is returned.
        val left = available - parentConsumed
        return parentConsumed + parentConnection.onPreScroll(left, source)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val selfConsumed = parentConnection.onPostScroll(consumed, available, source)

        // The ancestor sees consumption grown and availability shrunk by what this node took.
        val parentConsumed = findParentNode()?.onPostScroll(
            consumed = consumed + selfConsumed,
            available = available - selfConsumed,
            source = source
        ) ?: Offset.Zero

        return selfConsumed + parentConsumed
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val parentPreConsumed = findParentNode()?.onPreFling(available) ?: Velocity.Zero

        val availableAfterParent = available - parentPreConsumed
        val selfPreConsumed = parentConnection.onPreFling(availableAfterParent)
        return parentPreConsumed + selfPreConsumed
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val selfPostConsumed = parentConnection.onPostFling(consumed, available)

        // while detached, fall back to the ancestor remembered in onDetach
        val parentContext = (if (isAttached) findParentNode() else parentNode)
        val parentResult = parentContext?.onPostFling(
            consumed + selfPostConsumed,
            available - selfPostConsumed
        ) ?: Velocity.Zero
        return selfPostConsumed + parentResult
    }

    override fun onAttach() {
        nestedScrollCoordinator.nestedScrollNode = this
        nestedScrollCoordinator.lastKnownParentNode = null
        parentNode = null
        nestedScrollCoordinator.calculateNestedScrollScope = { findParentCoroutineScope() }
        nestedScrollCoordinator.scope = coroutineScope
    }

    fun findParentCoroutineScope(): CoroutineScope {
        val parentScope = findParentNode()?.findParentCoroutineScope()
        // Prefers the scope the ancestor chain yields while it is active, else this node's own
        // scope.
        if (parentScope != null && parentScope.isActive) return parentScope
        return nestedScrollCoordinator.scope
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }

    override fun onDetach() {
        parentNode = findParentNode()
        nestedScrollCoordinator.lastKnownParentNode = parentNode

        // Another node may have taken over the dispatcher since; only the current owner clears it.
        if (nestedScrollCoordinator.nestedScrollNode === this) {
            nestedScrollCoordinator.nestedScrollNode = null
            nestedScrollCoordinator.scope = null
            nestedScrollCoordinator.calculateNestedScrollScope = { null }
        }
    }

    // Nearest ancestor of the same class with the same traverse key
    fun findParentNode(): NestedScrollNode? {
        // Returns null while detached instead of walking the tree.
        if (!isAttached) return null
        visitAncestors(Nodes.Traversable) {
            if (it.traverseKey == traverseKey && it.javaClass == NestedScrollNode::class.java) {
                return it as NestedScrollNode
            }
        }
        return null
    }

}
