package unnamed;

import java.util.List;

/**
 * The result of the add-exercise screen: the ids of the selected exercises, and done, set when the
 * screen closed with result code 10.
 */
public final class ExerciseSelection {
    public final List sets;
    public final boolean done;

    public ExerciseSelection(List sets, boolean done) {
        this.sets = sets;
        this.done = done;
    }
}
