/*
 * Describes a horizontally scrolling modifier. create builds a ScrollableNode from the constructor
 * values, and update pushes the same values into an existing node through updateInputs.
 * Orientation is fixed to Horizontal in both paths, so it is not a constructor input. equals and
 * hashCode let two elements built from the same inputs compare equal.
 */
package unnamed

internal class ScrollableElement(
    val state: ScrollableStateHolder,
    val reverseScrolling: Boolean,
    val interactionSource: InteractionSource?,
    val emitter: InteractionEmitter?,
    val flingBehavior: FlingBehavior?,
    val overscrollEffect: OverscrollEffect?
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        val node = ScrollableNode()
        node.scrollState = state
        // Always Horizontal. update passes the same constant, so an updated node keeps this
        // orientation.
        node.orientation = Orientation.Horizontal
        node.reverseScrolling = reverseScrolling
        node.interactionSource = interactionSource
        node.interactionEmitter = emitter
        node.flingBehavior = flingBehavior
        node.overscrollEffect = overscrollEffect
        return node
    }

    override fun update(node: ModifierNode) {
        val scrollableNode = node as ScrollableNode
        val emitter = this.emitter
        val flingBehavior = this.flingBehavior
        scrollableNode.updateInputs(state, Orientation.Horizontal, overscrollEffect, reverseScrolling, interactionSource, emitter, flingBehavior)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ScrollableElement::class != other::class) return false

        val element = other as ScrollableElement
        // state is compared by identity, so two distinct holders never match even if they compare
        // equal; every other input uses equals.
        if (state !== element.state) return false
        if (reverseScrolling != element.reverseScrolling) return false
        if (interactionSource != element.interactionSource) return false
        if (emitter != element.emitter) return false
        if (flingBehavior != element.flingBehavior) return false
        if (overscrollEffect != element.overscrollEffect) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the inputs together with multiplier 31. Orientation and two constant false flags
        // are mixed in as well, so they add the same amount for every instance.
        val stateHash = state.hashCode() * 31
        // The constant false values are flags that never change for this element
        val flagsHash = HashUtils.mixBoolean(
            HashUtils.mixBoolean((Orientation.Horizontal.hashCode() + stateHash) * 31, 31, reverseScrolling),
            31,
            false
        )
        val sourceHash = (flagsHash + (interactionSource?.hashCode() ?: 0)) * 31
        val emitterHash = (sourceHash + (emitter?.hashCode() ?: 0)) * 31
        val flingHash = HashUtils.mixBoolean((emitterHash + (flingBehavior?.hashCode() ?: 0)) * 31, 31, false)
        return flingHash + (overscrollEffect?.hashCode() ?: 0)
    }
}
