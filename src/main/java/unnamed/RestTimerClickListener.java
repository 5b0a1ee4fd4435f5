/*
 * Acts on a click according to action: 0 finishes the activity, and any other value saves the view
 * model's selections. Saving writes the selected values for the exercise through the store,
 * signals a change and registers a User update. In mode 0 it also merges the values into the
 * matching set group and registers a Workout update. It then posts true to completed.
 */
package unnamed;

import android.view.View;

import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RestTimerClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen; any other value runs the save path.
     */
    public final byte action;
    public final RestTimerMechanicsActivity activity;

    public RestTimerClickListener(RestTimerMechanicsActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:

                int mode = RestTimerMechanicsActivity.DEFAULT_MODE;
                activity.finish();
                break;
            default:
                mode = RestTimerMechanicsActivity.DEFAULT_MODE;
                RestTimerViewModel viewModel = this.activity.getViewModel();
                RestTimerActivity restTimerActivity = viewModel.restTimer;
                Exercise exercise = viewModel.getExercise();
                final LinkedHashMap exercisesRepsMap = viewModel.selectedValues;
                // The selected values and the exercise are written in one store transaction.
                RealmActionFunction saveValues = new RealmActionFunction(exercisesRepsMap, exercise, (byte) 6);
                WorkoutTimerStore store = restTimerActivity.store;
                store.transact(saveValues);

                // Each write is followed by emitting false on changes and registering an UPDATE
                // for the touched class.
                RestTimerActivity.changes.emit(Boolean.FALSE);
                ProxyRegistry.register(User.class, EventKind.UPDATE, "");

                if (viewModel.mode == 0) {
                    // Missing values are taken from the fallback values
                    Map finalSets = new LinkedHashMap<>();
                    // A null selection takes the fallback for the same key. For example, selected
                    // {a: 5, b: null} with fallbacks {a: 3, b: 8, c: 10} gives a: 5 and b: 8 here,
                    // and c: 10 is added below. A null selection with no fallback entry makes
                    // intValue throw.
                    for (Map.Entry entry : (Set<Map.Entry>) exercisesRepsMap.entrySet()) {
                        Object key = entry.getKey();
                        Integer value = (Integer) entry.getValue();
                        int repValue;
                        if (value != null) {
                            repValue = value;
                        } else {
                            Map fallbackValues = viewModel.fallbackValues;
                            if (fallbackValues == null) {
                                // The throw null that follows ensures this path never continues
                                // without a fallbackValues map.
                                Objects2.throwUninitialized("fallbackValues");
                                throw null;
                            }
                            repValue = ((Number) fallbackValues.get(key)).intValue();
                        }
                        finalSets.put(key, repValue);
                    }
                    Map fallbackValues = viewModel.fallbackValues;
                    if (fallbackValues == null) {
                        Objects2.throwUninitialized("fallbackValues");
                        throw null;
                    }
                    // Keys found only in fallbackValues are added, while keys already merged keep
                    // their values.
                    for (Map.Entry entry : (Set<Map.Entry>) fallbackValues.entrySet()) {
                        Object key = entry.getKey();
                        int repValue = ((Number) entry.getValue()).intValue();
                        if (!finalSets.containsKey(key)) {
                            finalSets.put(key, repValue);
                        }
                    }

                    Object[] args = new Object[1];
                    args[0] = viewModel.setGroup.id;
                    // Looks up the first SetGroupRealm whose id equals the view model's set group
                    // id; nothing is written when none matches.
                    SetGroupRealm realmSetGroup = (SetGroupRealm) (RealmObject) ((RealmQueryResult) store.query(
                            ClassReferences.FACTORY.kotlinClass(SetGroupRealm.class), "id == $0",
                            Arrays.copyOf(args, 1)).first()).find();
                    if (realmSetGroup != null) {
                        store.transact(new RealmActionFunction(realmSetGroup, finalSets, (byte) 2));

                        RestTimerActivity.changes.emit(Boolean.FALSE);
                        ProxyRegistry.register(Workout.class, EventKind.UPDATE, "");
                    }
                }

                // completed receives true on every save, whether or not a set group was updated.
                viewModel.completed.post(Boolean.TRUE);
                break;
        }
    }
}
