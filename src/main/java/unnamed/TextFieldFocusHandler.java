/*
 * Reacts to input events on a TextFieldView. Gaining focus posts a KeyboardRequest with
 * KeyboardAction.SHOW to the shared EventBus, and losing focus reformats the text of a typed cell.
 * onTextChanged has an empty body, so subclasses can override it.
 */
package unnamed;

import io.sydarix.strong.ui.log_workout.TextFieldView;

public class TextFieldFocusHandler {
    public void onTextChanged(TextFieldView view, String newText) {
    }

    public void onFocusChanged(TextFieldView view, boolean gainedFocus) {
        if (gainedFocus) {
            KeyboardRequest configEvent = new KeyboardRequest(KeyboardAction.SHOW, view);
            EventBus.getInstance().post(configEvent);
        }

        // On focus loss the text is parsed and formatted again, but only when the view has a cell
        // type and both preferences and exercise source are non-null.
        if (!gainedFocus && view.getCellType() != null) {
            UserPreferences preferences = view.getPreferences();
            ExerciseSource exerciseSource = view.getPreferenceProvider();
            if (preferences != null && exerciseSource != null) {
                Object raw = DataClassBase.parseValue(view.getCellTypeT(), view.getText().toString(), preferences, exerciseSource);
                String formatted = DataClassBase.formatValue(view.getCellTypeT(), view.getContext(), preferences, exerciseSource, raw);
                // setText is called only when the formatted text differs, so text already in
                // formatted form is left alone.
                if (!formatted.contentEquals(view.getText())) {
                    view.setText(formatted);
                }
            }
        }
    }
}
