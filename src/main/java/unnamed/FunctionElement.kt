/*
 * A j15 element whose d builds a FunctionNode with block and whose e copies block onto an existing
 * node. Equality requires the identical block instance.
 */
package unnamed

private class FunctionElement(
    val block: (Any?) -> Unit
) : j15<FunctionNode>() {

    override fun d(): FunctionNode {
        return FunctionNode().also {
            it.block = block
        }
    }

    override fun e(node: FunctionNode) {
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionElement) return false
        return block === other.block
    }

    override fun hashCode(): Int = block.hashCode()
}
