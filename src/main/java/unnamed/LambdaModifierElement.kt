/*
 * Compose modifier element that puts a (T) -> Unit block into a LambdaModifierNode, setting the
 * block both when a node is created and when an existing node is updated.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LambdaModifierElement<T>(
    private val block: (T) -> Unit
) : ModifierNodeElement<LambdaModifierNode<T>>() {
    override fun create(): LambdaModifierNode<T> {
        val node = LambdaModifierNode<T>()
        node.block = block
        return node
    }

    override fun update(node: LambdaModifierNode<T>) {
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaModifierElement<*>) return false
        // The block is compared by reference, so a new lambda instance makes the element unequal,
        // and Compose then calls update on the existing node.
        return block === other.block
    }

    override fun hashCode(): Int = block.hashCode()
}
