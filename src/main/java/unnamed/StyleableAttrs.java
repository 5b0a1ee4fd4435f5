package unnamed;

import io.sydarix.strong.R;

/**
 * Attribute sets read with obtainStyledAttributes, in the order their readers index them.
 */
public final class StyleableAttrs {
    /** WorkoutInfoView: 0 how the name shows (title, subtitle or hidden). */
    public static final int[] workoutInfoView = R.styleable.WorkoutInfoView;
    /** TextFieldView: 1 the error tint, 2 the text gravity (0 start, 1 centre, else end). */
    public static final int[] TEXT_FIELD_VIEW = {android.R.attr.background, R.attr.errorColor, android.R.attr.gravity};

    private StyleableAttrs() {
    }
}
