package unnamed;

import kotlin.jvm.functions.Function1;

/** The single row of a set group whose exercise can't be found; it only offers deletion. */
public final class NoteHeaderCell extends SetPosition implements SetGroupPosition {
    public final ExerciseGroup group;
    public final Integer color;
    public final Function1 onDelete;

    public NoteHeaderCell(ExerciseGroup group, Integer color, Function1 onDelete) {
        super("header-" + group.id, -1);
        this.group = group;
        this.color = color;
        this.onDelete = onDelete;
    }

    @Override
    public final ExerciseGroup setGroup() {
        return this.group;
    }
}
