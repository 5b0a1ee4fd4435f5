/*
 * One TextWatcher class serves ten different inputs: the kind byte decides which type the stored
 * Object is cast to and what a text change does. onTextChanged forwards the new text to the owning
 * fragment, activity, view model or list-item listener. Several kinds act only while their field
 * has focus. afterTextChanged acts only for kind 7, where it reformats duration text in a
 * TextFieldView.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputEditText;

import io.sydarix.strong.ui.intro.FragmentIntroLogin;
import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.log_workout.TimerView;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.NumberChooserDialogActivity;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * 0 is the exercise edit field, 1 login email, 2 measurement value, 3 search item cell, 4
     * number chooser, 5 SearchView query, 6 number cell, 7 TextFieldView and 8 timer cell; any
     * other value is a title input holder.
     */
    public final byte kind;
    public final Object target;

    public MultiTextWatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void afterExerciseFieldChanged(Editable editable) {}

    private final void afterLoginInputChanged(Editable editable) {}

    private final void afterMeasurementInputChanged(Editable editable) {}

    private final void afterTextInputChanged(Editable editable) {}

    private final void afterNumberChoiceChanged(Editable editable) {}

    private final void afterQueryChanged(Editable editable) {}

    private final void afterNumberInputChanged(Editable editable) {}

    private final void afterTimerInputChanged(Editable editable) {}

    private final void onExerciseFieldChanged(int start, int before, int count, CharSequence text) {}

    private final void onLoginInputChanged(int start, int before, int count, CharSequence text) {}

    private final void onMeasurementInputChanged(int start, int before, int count, CharSequence text) {}

    private final void onTextInputChanged(int start, int before, int count, CharSequence text) {}

    private final void onNumberChoiceChanged(int start, int before, int count, CharSequence text) {}

    private final void onQueryChanged(int start, int before, int count, CharSequence text) {}

    private final void onNumberInputChanged(int start, int before, int count, CharSequence text) {}

    private final void onDurationInputChanged(int start, int before, int count, CharSequence text) {}

    private final void onTimerInputChanged(int start, int before, int count, CharSequence text) {}

    private final void onTitleInputChanged(int start, int before, int count, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 7: {
                TextFieldView view = (TextFieldView) target;
                ValueFormatter2 format = view.cellType;
                // settingText blocks re-entry: the edits below fire this watcher again, and the
                // flag makes those nested calls skip everything.
                if (format != null && !view.settingText) {
                    view.settingText = true;
                    // Only duration formats are reformatted; other cell types still reach the
                    // textWatcher call below.
                    if (format instanceof DurationDefinition) {
                        // Remove the existing separators before formatting again
                        int index = editable.length() - 1;
                        // Walks from the last index down to 0, deleting each ':'. Going backwards
                        // keeps lower indexes valid after a delete, and the length check covers
                        // the shortened text.
                        if (index >= 0) {
                            while (true) {
                                int next = index - 1;
                                if (editable.length() > index && editable.charAt(index) == ':') {
                                    editable.delete(index, index + 1);
                                }
                                if (next < 0) {
                                    break;
                                }
                                index = next;
                            }
                        }
                        // Empty text stays empty instead of turning into a zero duration.
                        if (editable.length() != 0) {
                            // Left-pads to at least three digits, so there is always at least one
                            // separator; for example, "5" becomes "005".
                            while (editable.length() < 3) {
                                editable.insert(0, "0");
                            }
                            // Insert a separator before every pair of digits, from the end
                            int last = editable.length() - 1;
                            // first is the lowest of last, last-2, and so on that is still at
                            // least 2, so the leading one or two digits stay unseparated; for
                            // example, "12345" (last 4, first 2) becomes "1:23:45".
                            int first = ProgressionUtilKt.getProgressionLastElement(last, 2, -2);
                            if (first <= last) {
                                while (true) {
                                    editable.insert(last - 1, ":");
                                    if (last == first) {
                                        break;
                                    }
                                    last -= 2;
                                }
                            }
                            // A separator is always present here, so stripping zeros never empties
                            // the text before charAt(0); for example, "005" becomes "0:05", then
                            // ":05", then "0:05" again.
                            while (StringsKt.indexOf(editable, '0', 0, false) == 0) {
                                editable.delete(0, 1);
                            }
                            if (editable.charAt(0) == ':') {
                                editable.insert(0, "0");
                            }
                        }
                    }
                    // The flag is cleared before textWatcher runs; it receives the text as an
                    // onTextChanged with all counts 0 whenever a cell type is set.
                    view.settingText = false;
                    TextWatcher watcher = view.textWatcher;
                    if (watcher != null) {
                        watcher.onTextChanged(editable, 0, 0, 0);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 0: {
                EditExerciseFragment fragment = (EditExerciseFragment) target;
                EditExerciseBinding binding = fragment.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                // Changes made while the input lacks focus are not pushed to the view model.
                if (((EditText) binding.textInput).isFocused()) {
                    Exercise[] drafts = new Exercise[1];
                    EditExerciseViewModel viewModel = fragment.viewModelDelegate.getValue();
                    String text = String.valueOf(charSequence);
                    Object state = viewModel.state.getValue();
                    // Builds an updated Exercise from the current state's exercise and the text
                    // through copy$default, then pushes it to updates as a one-element array.
                    drafts[0] = Exercise.copy$default(((EditExerciseState) state).exercise, null, null, false, null, null, null, null, text, 3583);
                    StateUtil.push(viewModel.updates, drafts);
                }
                return;
            }
            // The login email is forwarded on every change, whether or not the field has focus.
            case 1:
                ((FragmentIntroLogin) target).getViewModel().setUserEmail(String.valueOf(charSequence));
                return;
            case 2: {
                LogMeasurementDialogActivity activity = (LogMeasurementDialogActivity) target;
                MeasurementViewModel viewModel = activity.getViewModel();
                String text = charSequence.toString();
                MeasurementType measurementType = viewModel.measurementType;
                if (measurementType == null) {
                    Objects2.throwUninitialized("measurementType");
                    throw null;
                }
                MeasurementFormat format;
                // Picks the parser by measurementType ordinal: 0 weight, 1 percentage, 2 calories,
                // and anything else body fat.
                switch (measurementType.ordinal()) {
                    case 0:
                        format = DomainWeightType.INSTANCE;
                        break;
                    case 1:
                        format = DomainPercentageUnit.INSTANCE;
                        break;
                    case 2:
                        format = DomainCaloriesCellType.INSTANCE;
                        break;
                    default:
                        format = DomainBodyFatType.INSTANCE;
                        break;
                }
                Double value = format.parse(text, viewModel.getSettings().settings.preferences);
                MetricSample measurement = viewModel.measurement;
                if (measurement == null) {
                    Objects2.throwUninitialized("measurement");
                    throw null;
                }
                // Text that parses to null is stored as 0.0, and the copied sample replaces the
                // old one before refreshState runs.
                viewModel.measurement = MetricSample.copyWith(measurement, null, value != null ? value.doubleValue() : 0.0, 123);
                viewModel.refreshState();
                return;
            }
            case 3: {
                SearchItemViewHolder holder = (SearchItemViewHolder) target;
                // The item listener gets the bound item and the text only for focused edits; an
                // unbound item at that point throws.
                if (((TextInputEditText) holder.binding.secondary).hasFocus()) {
                    InputCell item = holder.item;
                    if (item == null) {
                        Objects2.throwUninitialized("item");
                        throw null;
                    }
                    Function2 listener = item.textListener;
                    listener.invoke(item, charSequence.toString());
                }
                return;
            }
            case 4: {
                // The button is enabled only for non-empty text that normalizes to a nonzero
                // number. Because of the && order, parseFloat runs only on a non-null normalized
                // string, and empty text disables the button at once.
                String normalized = NumberFormats.normalizeDecimal(charSequence.toString());
                ((Button) ((NumberChooserDialogActivity) target).binding.confirmButton)
                        .setEnabled(charSequence.length() > 0 && normalized != null && Float.parseFloat(normalized) != 0.0F);
                return;
            }
            case 5: {
                SearchView searchView = (SearchView) target;
                // The view's own watcher updates its buttons and tells its query listener (private
                // members of the served SearchView); from outside, the public way to that routine is
                // handing a differing text back to the view.
                if (!TextUtils.equals(charSequence, searchView.getQuery())) {
                    // Passing false sets the text without submitting the query.
                    searchView.setQuery(charSequence, false);
                }
                return;
            }
            case 6: {
                ItemEditorViewHolder holder = (ItemEditorViewHolder) target;
                // Same focus rule as kind 3, applied to a NumberInputCell and its valueListener.
                if (((EditText) holder.binding.secondary).hasFocus()) {
                    NumberInputCell item = holder.item;
                    if (item == null) {
                        Objects2.throwUninitialized("item");
                        throw null;
                    }
                    Function2 listener = item.valueListener;
                    listener.invoke(item, charSequence.toString());
                }
                return;
            }
            // Kind 7 does its work in afterTextChanged, so nothing happens here.
            case 7:
                break;
            case 8: {
                TimerItemViewHolder holder = (TimerItemViewHolder) target;
                // Timer text reaches the item's timeListener only while the TimerView has focus.
                if (((TimerView) holder.binding.timerView).hasFocus()) {
                    TimerItem item = holder.item;
                    if (item == null) {
                        Objects2.throwUninitialized("item");
                        throw null;
                    }
                    item.timeListener.invoke(item, charSequence.toString());
                }
                break;
            }
            // For the title holder, the callback runs only while the field is focused, but
            // synchronizeHeight runs on every change.
            default: {
                TitleInputViewHolder holder = (TitleInputViewHolder) target;
                if (((TextInputEditText) holder.binding.titleInput).isFocused()) {
                    Function1 updateTitle = holder.updateTitle;
                    if (updateTitle == null) {
                        Objects2.throwUninitialized("updateTitle");
                        throw null;
                    }
                    updateTitle.invoke(charSequence.toString());
                }
                holder.synchronizeHeight();
                return;
            }
        }
    }
}
