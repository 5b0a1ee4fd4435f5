/*
 * Wraps routines and section headings into one flat list of typed rows for the routines screen.
 * wrapRoutines sorts routines into custom, sample and archived groups. It then emits a fixed
 * sequence of headers and rows, each routine row carrying its routine and a last-performed text
 * fetched from the database. The static helpers inspect such a list through the type predicates to
 * ask whether custom routines exist and how many there are.
 */
package io.sydarix.strong.main.routines;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Routine;

import java.util.ArrayList;
import java.util.List;

public class RoutineListItem {

    /**
     * Row kind; every constructor sets it, and it decides which of the fields below are filled.
     */
    private enum RoutineListType {
        HEADER,
        MY_ROUTINES_HEADER,
        EMPTY_WORKOUT,
        CUSTOM_ROUTINE,
        CUSTOM_ROUTINE_EMPTY_STATE,
        SAMPLE_ROUTINE,
        ARCHIVED_ROUTINE
    }

    private Routine routine;
    private String header;
    private RoutineListType routineListType;
    private String lastTimePerformedString;

    /**
     * Routine row; header stays null.
     */
    public RoutineListItem(RoutineListType type, Routine routine, String lastTimePerformedString) {
        routineListType = type;
        this.routine = routine;
        this.lastTimePerformedString = lastTimePerformedString;
    }

    /**
     * Heading row; routine and last-performed text stay null.
     */
    public RoutineListItem(RoutineListType type, String header) {
        routineListType = type;
        this.header = header;
    }

    /**
     * Row with no payload, such as the empty-workout entry or the empty-state placeholder.
     */
    public RoutineListItem(RoutineListType type) {
        routineListType = type;
    }

    public boolean isCustomRoutinesEmptyState() {
        return routineListType == RoutineListType.CUSTOM_ROUTINE_EMPTY_STATE;
    }

    public boolean isHeader() {
        return routineListType == RoutineListType.HEADER;
    }

    public boolean isEmptyWorkoutRoutine() {
        return routineListType == RoutineListType.EMPTY_WORKOUT;
    }

    public boolean isCustomRoutinesSectionHeader() {
        return routineListType == RoutineListType.MY_ROUTINES_HEADER;
    }

    public boolean isCustomRoutine() {
        return routineListType == RoutineListType.CUSTOM_ROUTINE;
    }

    public Routine getRoutine() {
        return routine;
    }

    public String getHeader() {
        return header;
    }

    public String getLastTimePerformedString() {
        return lastTimePerformedString;
    }

    /**
     * For routines [A archived, B sample, C, D] the result is quick-start header, empty workout,
     * my-routines header, C, D, sample header, B, archived header, A; input order is kept within
     * each group.
     */
    public static List<RoutineListItem> wrapRoutines(Context context, RealmDB db, List<Routine> routines) {
        List<RoutineListItem> routineListItems = new ArrayList<>(routines.size());
        List<Routine> customRoutines = new ArrayList<>();
        List<Routine> sampleRoutines = new ArrayList<>();
        List<Routine> archivedRoutines = new ArrayList<>();
        routineListItems.add(new RoutineListItem(RoutineListType.HEADER, context.getString(R.string.routine_list__header_quick_start)));
        routineListItems.add(new RoutineListItem(RoutineListType.EMPTY_WORKOUT));
        for (Routine routine : routines) {
            // Archived is tested first, so an archived sample routine lands under archived; the
            // sample test reads the first workout, so every non-archived routine needs at least
            // one workout or get(0) throws.
            if (routine.isArchived()) {
                archivedRoutines.add(routine);
            } else if (routine.getWorkouts().get(0).isGlobal()) { // a global first workout marks a sample routine
                sampleRoutines.add(routine);
            } else {
                customRoutines.add(routine);
            }
        }
        routineListItems.add(new RoutineListItem(RoutineListType.MY_ROUTINES_HEADER, context.getString(R.string.routine_list__header_my_routines)));
        if (customRoutines.size() > 0) {
            for (Routine routine : customRoutines) {
                routineListItems.add(new RoutineListItem(RoutineListType.CUSTOM_ROUTINE, routine, db.getLastPerformedString(context, routine)));
            }
        } else {
            // With no custom routines the my-routines section still appears, holding a single
            // placeholder row; the sample and archived sections are left out entirely when empty.
            routineListItems.add(new RoutineListItem(RoutineListType.CUSTOM_ROUTINE_EMPTY_STATE));
        }
        if (sampleRoutines.size() > 0) {
            routineListItems.add(new RoutineListItem(RoutineListType.HEADER, context.getString(R.string.routine_list__header_sample_routines)));
            for (Routine routine : sampleRoutines) {
                routineListItems.add(new RoutineListItem(RoutineListType.SAMPLE_ROUTINE, routine, db.getLastPerformedString(context, routine)));
            }
        }
        if (archivedRoutines.size() > 0) {
            routineListItems.add(new RoutineListItem(RoutineListType.HEADER, context.getString(R.string.routine_list__header_archived_routines)));
            for (Routine routine : archivedRoutines) {
                routineListItems.add(new RoutineListItem(RoutineListType.ARCHIVED_ROUTINE, routine, db.getLastPerformedString(context, routine)));
            }
        }
        return routineListItems;
    }

    /**
     * Decides by looking for the placeholder rather than by counting, so any list without it, an
     * empty one included, gives true.
     */
    public static boolean hasCustomRoutines(List<RoutineListItem> items) {
        for (RoutineListItem item : items) {
            if (item.isCustomRoutinesEmptyState()) return false;
        }
        return true;
    }

    public static boolean hasOnlyOneCustomRoutine(List<RoutineListItem> items) {
        return getNumberOfCustomRoutines(items) == 1;
    }

    /**
     * Counts only CUSTOM_ROUTINE rows; sample and archived routines are not included.
     */
    static private int getNumberOfCustomRoutines(List<RoutineListItem> items) {
        int number = 0;
        for (RoutineListItem item : items) {
            if (item.isCustomRoutine()) number++;
        }
        return number;
    }

}
