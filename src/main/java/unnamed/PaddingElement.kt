/*
 * Describes a padding modifier with four per-side values, and creates or refreshes the matching
 * node from them. Construction rejects negative sides. Equality and hashing depend only on the
 * four sides, so two elements with the same padding compare equal whatever their inspector info.
 */
package unnamed

internal class PaddingElement(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val inspectorInfo: Function1<*, *>
) : ModifierNodeElement<PaddingNode>() {

    init {
        // NaN passes just as zero or positive values do. For example, left = -1f throws, while
        // left = Float.NaN does not.
        if (!(((left >= 0.0f) or left.isNaN()) and ((top >= 0.0f) or top.isNaN()) and ((right >= 0.0f) or right.isNaN()) and ((bottom >= 0.0f) or bottom.isNaN()))) {
            throw IllegalArgumentException("Padding must be non-negative".toString())
        }
    }

    override fun create(): PaddingNode {
        val node = PaddingNode()
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        // Both create and update set RTL awareness to true, so this element offers no way to turn
        // it off.
        node.isRtlAware = true
        return node
    }

    override fun update(node: PaddingNode) {
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        node.isRtlAware = true
    }

    override fun equals(other: Any?): Boolean {
        val paddingElement = other as? PaddingElement
        return paddingElement != null && left.equalsFloat(paddingElement.left) && top.equalsFloat(paddingElement.top) && right.equalsFloat(paddingElement.right) && bottom.equalsFloat(paddingElement.bottom)
    }

    override fun hashCode(): Int {
        var result = left.hashCode() * 31
        result = (result + top.hashCode()) * 31
        result = (result + right.hashCode()) * 31
        result = (result + bottom.hashCode()) * 31
        // Adds the constant true.hashCode() to a 31-based mix of the four side hashes.
        return true.hashCode() + result
    }

}
