/*
 * Maps each record kind to the string resource of its full display name. Only GoalType kinds are
 * handled: labelRes casts its argument to GoalType and switches over its nine record kinds, each
 * with its own string.
 */
package unnamed;

import io.sydarix.strong.R;

/** Label string resources of the record kinds (UiActionDispatcher 4, the finish screen's summary). */
public final class RecordLabels {
    private RecordLabels() {
    }

    /** The full name of each record kind, as the older records screen named PersonalRecordType's. */
    public static int labelRes(RecordType type) {
        // A RecordType that is not a GoalType throws ClassCastException here, and a null type
        // throws NullPointerException when the switch reads it.
        switch ((GoalType) type) {
            case MAX_REPS:
                return R.string.exercise_records__max_reps_full_pretty_name;
            case MAX_VOLUME:
                return R.string.exercise_records__max_volume_full_pretty_name;
            case MAX_VOLUME_ADDED:
                return R.string.exercise_records__max_volume_added_full_name;
            case MAX_WEIGHT:
                return R.string.exercise_records__max_weight_full_pretty_name;
            case MAX_ONE_RM:
                return R.string.exercise_records__max_one_rep_max_pretty_name;
            case MAX_DURATION:
                return R.string.exercise_records__max_duration_full_pretty_name;
            case MAX_DISTANCE:
                return R.string.exercise_records__max_distance_full_pretty_name;
            case MAX_WEIGHT_ADDED:
                return R.string.exercise_records__max_weight_added_full;
            case BEST_PACE:
                return R.string.exercise_records__best_pace_full_pretty_name;
            // Any GoalType outside the nine cases ends here; the return of 0 is reached only if
            // that call returns, and 0 is not one of the listed resources.
            default:
                BranchErrors.unreachable();
                return 0;
        }
    }
}
