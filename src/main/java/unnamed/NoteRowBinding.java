package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the log screen's title row: the time icon and text, the menu button (clearButton)
 * and the title input.
 */
public final class NoteRowBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView timeText;
    public final ImageButton clearButton;
    public final TextInputEditText textInput;

    public NoteRowBinding(ConstraintLayout root, ImageView icon, TextView timeText, ImageButton clearButton, TextInputEditText textInput) {
        this.root = root;
        this.icon = icon;
        this.timeText = timeText;
        this.clearButton = clearButton;
        this.textInput = textInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
