package unnamed;

import io.sydarix.strong.R;

/**
 * Attribute sets read with obtainStyledAttributes, in the order their readers index them.
 */
public final class StyleableAttrs {
    /** TextFieldView: 1 the error tint, 2 the text gravity (0 start, 1 centre, else end). */
    public static final int[] TEXT_FIELD_VIEW = {android.R.attr.background, R.attr.errorColor, android.R.attr.gravity};

    private StyleableAttrs() {
    }
}
