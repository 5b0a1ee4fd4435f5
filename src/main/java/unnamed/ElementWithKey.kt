/*
 * A j15 element for di5 nodes: d creates a node that carries key, and e writes key onto an
 * existing node. Two elements are equal only when they hold the very same key instance.
 */
package unnamed

internal class ElementWithKey(val key: wf) : j15<di5>() {
    override fun d(): di5 {
        val newInstance = di5()
        newInstance.G = key
        return newInstance
    }

    override fun e(node: di5) {
        node.G = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other is ElementWithKey) {
            return key === other.key
        }
        
        return false
    }

    override fun hashCode(): Int = key.hashCode()
}
