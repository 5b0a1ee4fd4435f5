package unnamed;

import android.view.View;
import android.widget.NumberPicker;

/**
 * The buttons of NumberPickerDialogFragment, the workouts-per-week goal picker that
 * SettingsFragment opens (its settingsRepository holds the dialog and SettingsFragment). Kind 0
 * (positive) saves the picked number as the goal, keeping the nutrition goals, and closes; kind 1
 * (negative) only closes.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final NumberPickerDialogFragment fragment;
    public final byte kind;

    public DialogButtonListener(NumberPickerDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NumberPickerDialogFragment fragment = this.fragment;
        if (this.kind == 0) {
            int picked = ((NumberPicker) fragment.binding.tertiary).getValue();
            SettingsPresenter presenter = ((SettingsFragment) fragment.settingsRepository.secondary).getPresenter();
            User user = presenter.getUser();
            Goals goals = user.goals != null ? user.goals : new Goals(null, null, null, null);
            // Mask 14 keeps carbs, fat and protein; only the workouts-per-week goal changes.
            UserRepository.saveGoals(presenter.repository, Goals.copy(goals, picked, null, null, null, 14));
        }
        fragment.dismiss();
    }
}
