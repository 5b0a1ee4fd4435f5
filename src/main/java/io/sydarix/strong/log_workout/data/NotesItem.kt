package io.sydarix.strong.log_workout.data

/**
 * Represents the parent position for the notes section of the workout.
 *
 */
class NotesItem : ParentItem {
    /**
     * Fixed view type for the notes row. With no children, it adds no child rows.
     */
    override fun getViewType(): Int = 15
    override fun getChildSize(): Int = 0
    override fun getChildrenAsOneList(): List<ChildItem> = emptyList()
}
