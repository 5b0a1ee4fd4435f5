package io.sydarix.strong.log_workout.data

/**
 * Represents the parent position for the notes section of the workout.
 *
 */
class NotesItem : ParentItem {
    /**
     * Fixed view type for the notes row. With no children, it adds no child rows.
     */
    override val viewType: Int
        get() = 15
    override val childSize: Int
        get() = 0
    override val childrenAsOneList: List<ChildItem>
        get() = emptyList()
}
