package io.sydarix.strong.log_workout.data

/**
 * Represents the parent position for the subtitle section of the workout.
 *
 */
class SubtitleItem : ParentItem {
    /**
     * Fixed view type for the subtitle row. With no children, it adds no child rows.
     */
    override val viewType: Int
        get() = 14
    override val childSize: Int
        get() = 0
    override val childrenAsOneList: List<ChildItem>
        get() = emptyList()
}
