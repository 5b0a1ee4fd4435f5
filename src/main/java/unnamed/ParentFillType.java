package unnamed;

import io.sydarix.strong.R;

/**
 * The log-screen tooltip before FILL_SET: picking an exercise, which waits for the add-exercise
 * tooltip (FillTypeBase.DEFAULT).
 */
public final class ParentFillType extends FillTypeBase {
    public static final ParentFillType INSTANCE = new ParentFillType("SelectExercise", R.string.add_exercises__tooltip_select_exercise, FillTypeBase.DEFAULT);

    public ParentFillType(String text, int textResId, FillTypeBase parent) {
        super(text, textResId, parent);
    }
}
