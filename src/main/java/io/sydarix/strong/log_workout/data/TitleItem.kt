package io.sydarix.strong.log_workout.data

/**
 * Represents the parent position for the title section of the workout.
 *
 */
class TitleItem : ParentItem {
    /**
     * Fixed view type for the title row. With no children, it adds no child rows.
     */
    override val viewType: Int
        get() = 13
    override val childSize: Int
        get() = 0
    override val childrenAsOneList: List<ChildItem>
        get() = emptyList()
}
