package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The exercise options' unit pickers (UnitPickerClickListener): kind 1 the weight unit, 0 the
 * distance unit, picked for this exercise in dialog.
 */
public final class PickerListener implements UnitPickerListener {
    public final SearchFragment fragment;
    public final UnitPickerDialogFragment dialog;
    public final byte kind;

    public PickerListener(SearchFragment fragment, UnitPickerDialogFragment dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * Stores the picked unit as the exercise's own (the user's preferences keyed by the exercise's
     * id; the default row, -1, removes it) through the user repository, and reloads the screen's
     * exercise so its row shows the unit.
     */
    @Override
    public final void onUnitPicked(int index) {
        ExerciseDetailViewModel model = new ViewModelProvider(fragment.requireActivity()).get(ExerciseDetailViewModel.class);
        User user = model.userRepository.getUser();
        Object[] units = (kind == 1 ? UnitHolder.WEIGHT : UnitHolder.DISTANCE).getUnits();
        user.settings.preferences.put(model.getExercise(), kind == 1 ? WeightUnitKey.KEY : DistanceUnitKey.KEY, index < 0 ? null : units[index]);
        UserRepository.updateSettings(model.userRepository, user.settings);
        model.setExerciseId(model.getExercise().id);
        dialog.dismiss();
    }
}
