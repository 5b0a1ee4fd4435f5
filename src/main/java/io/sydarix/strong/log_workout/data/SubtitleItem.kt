package io.sydarix.strong.log_workout.data

/**
 * Represents the parent position for the subtitle section of the workout.
 *
 */
class SubtitleItem : ParentItem {
    /**
     * Fixed view type for the subtitle row. With no children, it adds no child rows.
     */
    override fun getViewType(): Int = 14
    override fun getChildSize(): Int = 0
    override fun getChildrenAsOneList(): List<ChildItem> = emptyList()
}
