package unnamed;

import io.sydarix.strong.R;

/**
 * A log-screen tooltip that waits for its parent tooltip (FillType and the like). DEFAULT is the
 * first one, on the add-exercise button, with no parent.
 */
public class FillTypeBase extends OrientationHelper {
    public static final FillTypeBase DEFAULT = new FillTypeBase("AddExercise", R.string.add_exercises__tooltip_add_exercise, null);

    public FillTypeBase(String text, int textResId, FillTypeBase parent) {
        super(text, textResId, (OrientationHelper) parent);
    }
}
