/*
 * A layout element carrying a weight. It creates or updates a FloatNode with that weight, marks
 * the node dirty so it is processed again, and compares equal by weight.
 */
package unnamed

class FloatNodeElement(
    val weight: Float
) : j15() {
    override fun d(): e15 {
        return FloatNode().also { node ->
            node.weight = weight
            node.dirty = true
        }
    }

    override fun e(node: e15) {
        node as FloatNode
        node.weight = weight
        node.dirty = true
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other as? FloatNodeElement)?.let { it.weight == weight } == true
    }

    override fun hashCode(): Int {
        // The constant term keeps the hash consistent with the weight-only equality.
        return weight.hashCode() * 31 + true.hashCode()
    }
}
