package unnamed;

import io.sydarix.strong.ui.log_workout.TextFieldView;

/**
 * Callbacks from a text field view: report an update, read the current value, clear input.
 */
public interface TextFieldListener
{
    void onTextFieldUpdated(TextFieldView textFieldView, BarbellPlatesView barbellPlatesView);

    BarbellLoad getTextFieldValue(TextFieldView textFieldView);

    void clearInput();
}
