/*
 * Holds one exercise-group row of the selection mode: the group, an optional color, a title, a
 * selected flag and a one-argument action.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** An exercise name row of the selection mode; action runs on a tap. */
public final class ColoredHeaderCell extends SetPosition {
    public final ExerciseGroup exerciseGroup;
    public final Integer color;
    public final String title;
    public final boolean isSelected;
    public final Function1 action;

    public ColoredHeaderCell(ExerciseGroup exerciseGroup, Integer color, String title, boolean isSelected, Function1 action) {
        // The key is "select-" followed by the group's id, so cells of the same group share a key.
        super("select-" + exerciseGroup.id, -1);
        this.exerciseGroup = exerciseGroup;
        this.color = color;
        this.title = title;
        this.isSelected = isSelected;
        this.action = action;
    }
}
