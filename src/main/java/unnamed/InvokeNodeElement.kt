/*
 * A layout element that hands a view-holder callback to an InvokeNode. On update it replaces the
 * callback and, if the node is attached, calls it at once with the node's payload.
 */
package unnamed

internal class InvokeNodeElement(
    val callback: AndroidViewHolderCallback
) : j15() {
    override fun d(): e15 = InvokeNode(callback)

    override fun e(node: e15) {
        node as InvokeNode
        val callback = callback
        node.callback = callback
        if (node.isAttached) {
            callback.invoke(node.payload)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Compares by reference, so only the same callback instance avoids an update.
            other is InvokeNodeElement -> callback === other.callback
            else -> false
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
