/*
 * Carries a color and a shape into a ModifierNode2: d builds a new node from both values, and e
 * copies them onto an existing one. equals and hashCode both use exactly these two values.
 */
package unnamed

internal class ColorShapeElement(
    private val color: Long,
    private val shape: Shape2
) : j15<ModifierNode2>() {

    override fun d(): ModifierNode2 {
        return ModifierNode2().apply {
            color = this@ColorShapeElement.color
            shape = this@ColorShapeElement.shape
            // Packed size with both dimensions NaN, i.e. not measured yet
            size = 9205357640488583168L
        }
    }

    override fun e(node: ModifierNode2) {
        with(node) {
            this.color = this@ColorShapeElement.color
            // Color is always overwritten, but HashUtils.invalidate runs only when the shape
            // actually differs; AnimationRunner.refresh runs in both cases.
            if (this.shape != this@ColorShapeElement.shape) {
                this.shape = this@ColorShapeElement.shape
                HashUtils.invalidate(this)
            }
            AnimationRunner.refresh(this)
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherElement = other as? ColorShapeElement ?: return false
        return color == otherElement.color && shape == otherElement.shape
    }

    override fun hashCode(): Int {
        // The color hash and a fixed 1.0f are mixed first, then the shape hash is added.
        val hash = HashCombiner.combine(color.hashCode() * 961, 1.0f, 31)
        return shape.hashCode() + hash
    }
}
