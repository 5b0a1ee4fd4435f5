package io.sydarix.strong.log_workout.data

/**
 * Represents the parent position for the title section of the workout.
 *
 */
class TitleItem : ParentItem {
    /**
     * Fixed view type for the title row. With no children, it adds no child rows.
     */
    override fun getViewType(): Int = 13
    override fun getChildSize(): Int = 0
    override fun getChildrenAsOneList(): List<ChildItem> = emptyList()
}
