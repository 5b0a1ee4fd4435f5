package unnamed;

import io.sydarix.strong.ui.log_workout.TextFieldView;

/**
 * Callbacks from a text field view: report an update, read the current value, show the RPE help.
 */
public interface TextFieldListener
{
    void onTextFieldUpdated(TextFieldView textFieldView, BarbellPlatesView barbellPlatesView);

    BarbellLoad getTextFieldValue(TextFieldView textFieldView);

    /** The RPE panel's help: its implementors (the log screen and sheet) show the helpRPE dialog; nothing is cleared. */
    void clearInput();
}
