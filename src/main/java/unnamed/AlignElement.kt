/*
 * Builds an AlignNode from this element's alignment and arrangement, and later rewrites an
 * existing node the same way, always setting orientation to Axis.Horizontal. Equality looks only
 * at alignment and arrangement.
 */
package unnamed

private class AlignElement(
    @JvmField val alignment: AlignmentSpec,
    @JvmField val arrangement: ArrangementSpec
) : j15<AlignNode>() {
    override fun d(): AlignNode = AlignNode().also {
        it.alignment = alignment
        it.arrangement = arrangement
        it.orientation = Axis.Horizontal
    }

    override fun e(node: AlignNode) {
        node.alignment = alignment
        node.arrangement = arrangement
        node.orientation = Axis.Horizontal
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignElement) return false

        if (alignment != other.alignment) return false
        if (arrangement != other.arrangement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + arrangement.hashCode()
        // The constant false and Axis.Horizontal add the same amount for every instance, so two
        // elements that pass equals still get equal hash codes.
        result = 31 * result + false.hashCode()
        result = 31 * result + Axis.Horizontal.hashCode()
        return result
    }
}
