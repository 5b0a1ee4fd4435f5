/*
 * Modifier element that creates a ListenerAdapter carrying the enabled flag and the click
 * callback. On update it writes both values into the existing node instead of creating a new one.
 */
package unnamed

class CallbackNodeElement(val onClick: Function1<*, Unit>, val enabled: Boolean) :
    ModifierNodeElement() {
    override fun create(): ModifierNode {
        val rally = ListenerAdapter()
        rally.enabled = enabled
        rally.callback = onClick
        return rally
    }

    override fun update(node: ModifierNode) {
        val rally = node as ListenerAdapter
        rally.enabled = enabled
        rally.callback = onClick
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackNodeElement) return false

        if (enabled != other.enabled) return false
        // The callback is compared by identity, so a new lambda instance makes the elements
        // unequal. hashCode stays consistent with this, because identical objects share a hash
        // code.
        return onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }
}
