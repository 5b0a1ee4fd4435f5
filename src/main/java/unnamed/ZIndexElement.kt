/*
 * Compose modifier element for a z-index: create sets it on a new ZIndexNode, update sets it on a
 * reused one.
 */
package unnamed

data class ZIndexElement(
    val zIndex: Float
) : ModifierNodeElement<ZIndexNode>() {
    override fun create() = ZIndexNode().also { it.zIndex = zIndex }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }
}
