package unnamed;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders set groups or cell sets by their workout's end date: kind 12 and 16 newest group first,
 * 15 oldest group first, 14 cell sets newest first. A missing workout or end date counts as the
 * epoch.
 */
public final class SetComparators implements Comparator {
    public final byte kind;

    public SetComparators(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind == 14) {
            return endDate(((CellSetRealm) b).getSetGroup()).compareTo(endDate(((CellSetRealm) a).getSetGroup()));
        }
        int oldestFirst = endDate((SetGroupRealm) a).compareTo(endDate((SetGroupRealm) b));
        return this.kind == 15 ? oldestFirst : -oldestFirst;
    }

    private static Date endDate(SetGroupRealm setGroup) {
        WorkoutRealm workout = setGroup != null ? setGroup.getWorkout() : null;
        Date date = workout != null ? workout.getEndDateTime() : null;
        return date != null ? date : new Date(0L);
    }
}
