/*
 * Creates and updates r95 nodes for a dispatcher and an optional coordinator. An update first
 * detaches the node from its old coordinator, then binds it to the new one. Equality and hashing
 * use both constructor values.
 */
package unnamed

internal class NestedScrollNodeElement(
    val dispatcher: k95,
    val connection: NestedScrollCoordinator?,
) : j15<r95>() {

    override fun d() = r95(dispatcher, connection)

    /**
     * The old coordinator is cleared only if it still points at this node, so another node's
     * registration there survives.
     */
    override fun e(node: r95) {
        node.G = dispatcher
        // clean old nodes
        if (node.H.primaryNode === node) {
            node.H.primaryNode = null
            node.H.nestedScope = null
            node.H.scopeProvider = CoroutineLauncher.resetProvider
        }

        // Without a shared connection, each update gets a fresh coordinator.
        node.H = connection ?: NestedScrollCoordinator()
        if (node.F) {
            val coordinator = node.H
            coordinator.primaryNode = node
            coordinator.secondaryNode = null
            node.I = null
            coordinator.scopeProvider = LazyProvider(node, 13)
            coordinator.nestedScope = node.p0()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NestedScrollNodeElement) {
            return false
        }
        if (other.dispatcher != dispatcher) {
            return false
        }
        if (other.connection != connection) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = dispatcher.hashCode() * 31
        return result + (connection?.hashCode() ?: 0)
    }
}
