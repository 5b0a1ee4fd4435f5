package unnamed;

import kotlin.jvm.functions.Function1;

/** Filters over WorkoutSets.setsOf entries (RestTimerNotifier). */
public final class CellSetPredicates {
    /** Sets the notification may name: neither the set nor its group is hidden. */
    public static final Function1<Object, Boolean> CELL_SET_FILTER = entry -> isShown((IndexedCellSet) entry);

    /** Sets the notification may move to next: the same visible sets. */
    public static final Function1<Object, Boolean> CELL_SET_SKIP = entry -> isShown((IndexedCellSet) entry);

    private CellSetPredicates() {
    }

    private static boolean isShown(IndexedCellSet entry) {
        return !entry.cellSet.isHidden && !entry.group.isHidden;
    }
}
