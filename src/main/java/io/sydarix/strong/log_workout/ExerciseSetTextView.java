package io.sydarix.strong.log_workout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text of a set field. It is typed into with the app's own keyboard, so it never opens the
 * system keyboard but keeps its cursor and selection.
 */
public class ExerciseSetTextView extends AppCompatEditText {

    public ExerciseSetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
    }
}
