/*
 * Element that creates and updates an OffsetPxNode with a density-scoped offset lambda, always
 * with rtlAware set to true. Elements compare equal only when they hold the same lambda instance,
 * so a newly created lambda counts as a change.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class OffsetPxModifier(
    val offset: Density.() -> IntOffset,
    inspectorInfo: InspectableValue.() -> Unit
) : ModifierNodeElement<OffsetPxNode>() {
    override fun create() = OffsetPxNode(offset, rtlAware = true)

    override fun update(node: OffsetPxNode) {
        // a new offset lambda needs a fresh placement
        if (node.offsetPx !== offset || !node.rtlAware) {
            node.requireLayoutNode().requestRelayout(false)
        }
        node.offsetPx = offset
        node.rtlAware = true
    }

    override fun hashCode(): Int {
        return offset.hashCode() * 31 + true.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetPxModifier ?: return false
        return offset === otherModifier.offset
    }

    override fun toString(): String =
        "OffsetPxModifier(offset=$offset, rtlAware=true)"
}
