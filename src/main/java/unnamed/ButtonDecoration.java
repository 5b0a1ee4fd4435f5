package unnamed;

import io.sydarix.strong.R;

/**
 * A template-screen tooltip (like FillTypeBase on the log screen). DEFAULT is the first one, on the
 * start-workout button of the template list's toolbar, with no parent.
 */
public final class ButtonDecoration extends OrientationHelper {
    public static final ButtonDecoration DEFAULT = new ButtonDecoration("StartWorkout", R.string.shortcuts__start_empty_workout, null);

    public ButtonDecoration(String text, int textResId, OrientationHelper parent) {
        super(text, textResId, parent);
    }
}
