package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ValueRefWrapper(val holder: ValueRef) : ModifierNodeElement<ValueRefNode>() {
    /**
     * The holder must contain a ValueRefNode, or this cast throws.
     */
    override fun create(): ValueRefNode = holder.value as ValueRefNode

    // The node is taken from the holder, so there is nothing to update.
    override fun update(node: ValueRefNode) {
    }

    /**
     * Identity equality; hashCode stays consistent because equal wrappers share one holder.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = (holder.value as ValueRefNode).hashCode()

}
