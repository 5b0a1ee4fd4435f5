package unnamed

/**
 * A j15 element whose d builds a RecordingController from this element and whose e leaves the node
 * unchanged.
 */
class RecordingElement : j15<RecordingController>() {
    var controller: RecordingController? = null
    var config: RecordingConfig? = null

    override fun d(): RecordingController {
        return RecordingController(this)
    }

    override fun e(node: RecordingController) {
    }

    /**
     * Only identity counts, so separate elements never compare equal.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 234
}
