/*
 * A layout element wrapping a callback. It creates a FunctionNode, and on update it swaps in the
 * new callback, pushing it to the node's callback holder when the node is attached.
 */
package unnamed

internal class FunctionNodeElement(
    val callback: Function1<*, *>
) : j15() {
    override fun d(): e15 = FunctionNode(callback)

    override fun e(node: e15) {
        node as FunctionNode
        val callback = callback
        node.callback = callback
        // Detached nodes only store the callback. Attached ones also forward it at once through
        // the holder, if one is found.
        if (node.owner.isAttached) {
            val holder: NodeCallbackHolder? = CursorUtils.getNodeCallbackHolder(node, 2).inner
            if (holder != null) {
                holder.setCallback(callback, true)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Compares by reference, so a freshly created lambda always counts as a change.
            other is FunctionNodeElement -> callback === other.callback
            else -> false
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
