package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A set group of a workout as the screens use it: the exercise it logs, its sets in order, its
 * superset index and notes. Callers reach the same exercise reference as exerciseRef, set,
 * exercise or exerciseSet, the same sets as cellSets or sets, the superset index as superSetIndex,
 * supersetId or groupIndex, and the hidden flag as isHidden or deleted. The workout fields are set
 * after construction by whoever maps the group.
 */
public final class ExerciseGroup {
    public final String id;
    public final ExerciseSet exerciseRef;
    public final ExerciseSet set;
    public final ExerciseSet exercise;
    public final ExerciseSet exerciseSet;
    public final ArrayList<CellSet> cellSets;
    public final ArrayList<CellSet> sets;
    public final Integer superSetIndex;
    public final Integer supersetId;
    public final Integer groupIndex;
    public final boolean isHidden;
    public final boolean deleted;
    public final List<String> notes;
    public String workoutId;
    public Date workoutDate;
    public Double workoutScore;
    public CellSet highlightSet;

    public ExerciseGroup(String id, ExerciseSet exerciseRef, List cellSets, Integer superSetIndex, boolean isHidden, List notes) {
        this.id = id;
        this.exerciseRef = this.set = this.exercise = this.exerciseSet = exerciseRef;
        this.cellSets = this.sets = cellSets instanceof ArrayList ? (ArrayList) cellSets : new ArrayList(cellSets);
        this.superSetIndex = this.supersetId = this.groupIndex = superSetIndex;
        this.isHidden = this.deleted = isHidden;
        this.notes = notes;
    }

    public ArrayList<CellSet> getCellSets() {
        return cellSets;
    }

    public ArrayList<CellSet> getSets() {
        return cellSets;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExerciseGroup)) return false;
        ExerciseGroup group = (ExerciseGroup) other;
        return isHidden == group.isHidden && Objects.equals(id, group.id) && Objects.equals(exerciseRef, group.exerciseRef)
                && Objects.equals(cellSets, group.cellSets) && Objects.equals(superSetIndex, group.superSetIndex) && Objects.equals(notes, group.notes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, exerciseRef, cellSets, superSetIndex, isHidden, notes);
    }

    @Override
    public String toString() {
        return "SetGroup(id=" + id + ", exercise=" + exerciseRef + ", cellSets=" + cellSets + ", superSetIndex=" + superSetIndex
                + ", isHidden=" + isHidden + ", notes=" + notes + ")";
    }
}
