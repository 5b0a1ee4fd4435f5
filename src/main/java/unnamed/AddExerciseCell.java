package unnamed;

import kotlin.jvm.functions.Function0;

/** The cancel-workout row at the end of a live workout; action runs on a tap. */
public final class AddExerciseCell extends SetPosition {
    public final Function0 action;

    public AddExerciseCell(Function0 action) {
        super("cancel", -1);
        this.action = action;
    }
}
