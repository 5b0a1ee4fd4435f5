package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings-style row of the exercise-about screen (UiActionDispatcher 2): a title and, on the
 * right, a secondary text (the unit chosen); the caller sets the click listener.
 */
public final class ActionRow extends LinearLayout {
    private final TextView title;
    private final TextView secondary;

    public ActionRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        title = new TextView(context);
        secondary = new TextView(context);
        addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(secondary);
    }

    public void setText(CharSequence text) {
        title.setText(text);
    }

    public void setSecondaryText(CharSequence text) {
        secondary.setText(text);
    }
}
