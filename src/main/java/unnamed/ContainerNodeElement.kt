/*
 * Node element that creates a ContainerNode from a click handler, a state and an enabled flag, and
 * copies them onto an existing node on update. Two elements are equal only when their click
 * handlers are the same instance and their state and flag match.
 */
package unnamed

private class ContainerNodeElement(
    val onClick: () -> Unit,
    val state: ConfigPair,
    val enabled: Boolean
) : NodeElement<ContainerNode>() {
    override fun create(): ContainerNode {
        return ContainerNode(onClick, state, enabled)
    }

    override fun update(node: ContainerNode) {
        node.onClick = onClick
        node.state = state
        // The handler and state are reassigned on every update, but only a change of the enabled
        // flag notifies the node and calls HashUtils.invalidate.
        if (node.enabled != enabled) {
            node.enabled = enabled
            node.onEnabledChanged()
            HashUtils.invalidate(node)
        }
    }

    // The click handler is compared by identity; the fixed orientation and flag still take part in the hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerNodeElement) return false
        return onClick === other.onClick && state == other.state && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = onClick.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + LayoutOrientation.Horizontal.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }
}
