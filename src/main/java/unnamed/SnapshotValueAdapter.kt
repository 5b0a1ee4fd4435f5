/*
 * A node element that hands out the holder's node, equals only itself and hashes by that node.
 */
package unnamed

class SnapshotValueAdapter(
    val holder: RealmLookupHolder,
) : NodeElement() {
    override fun create(): NodeInstance = holder.node

    override fun update(node: NodeInstance) {
        // The update only casts, so a node of another type throws ClassCastException.
        node as UvNode
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        val realmLookupValue = holder.node
        return realmLookupValue.hashCode()
    }
}
