/*
 * Wraps a GraphicsLayer as a modifier element. create gives a new GraphicsLayerNode that layer,
 * update swaps the layer on an existing node, and equality depends only on the layer.
 */
package unnamed

internal class TransformElement(
    val graphicsLayer: GraphicsLayer
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        val node = GraphicsLayerNode()
        node.layer = graphicsLayer
        return node
    }

    override fun update(node: ModifierNode) {
        (node as GraphicsLayerNode).layer = graphicsLayer
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? TransformElement
        return element != null && graphicsLayer == element.graphicsLayer
    }

    override fun hashCode(): Int {
        var result = graphicsLayer.hashCode()
        // Constant flag component of the hash
        result = 31 * result + false.hashCode()
        return result
    }
}
