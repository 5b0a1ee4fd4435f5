package unnamed;

import java.util.Date;

/**
 * A set competing for an exercise's best: the set, the exercise's category, its workout's date and
 * the body weight logged with that workout.
 */
public final class WorkoutCandidate {
    public final CellSet cellSet;
    public final ExerciseCategory category;
    public final Date date;
    public final Double bodyWeight;

    public WorkoutCandidate(CellSet cellSet, ExerciseCategory category, Date date, Double bodyWeight) {
        this.cellSet = cellSet;
        this.category = category;
        this.date = date;
        this.bodyWeight = bodyWeight;
    }

    /**
     * Whether candidate beats best on the value of cellType: more is better, less for assisted
     * body weight. Any candidate beats a null best; a tie counts only with orEqual.
     */
    public static boolean isBetter(CellTypeEnum cellType, WorkoutCandidate candidate, WorkoutCandidate best, boolean orEqual) {
        if (best == null) {
            return true;
        }
        Double value = valueOf(cellType, candidate.cellSet);
        Double bestValue = valueOf(cellType, best.cellSet);
        if (value == null) {
            return false;
        }
        if (bestValue == null) {
            return true;
        }
        int order = value.compareTo(bestValue);
        if (cellType == CellTypeEnum.ASSISTED_BODYWEIGHT) {
            order = -order;
        }
        return order > 0 || (orEqual && order == 0);
    }

    private static Double valueOf(CellTypeEnum cellType, CellSet set) {
        switch (cellType) {
            case REPS:
                return set.reps != null ? set.reps.doubleValue() : null;
            case RPE:
                return set.rpe;
            case DISTANCE:
            case LENGTH:
                return set.distance;
            case DURATION:
                return set.duration != null ? set.duration.doubleValue() : null;
            case REST_TIMER:
                return set.restTimer != null ? set.restTimer.doubleValue() : null;
            default:
                return set.weight;
        }
    }
}
