/*
 * Top-level row for one set group that owns its child rows and flattens them in this order: pinned
 * notes, regular notes, an optional header, exercise sets, then an optional add-set button.
 * getChildSize and getChildrenAsOneList must agree, because LogWorkoutData mixes them to map flat
 * positions. Note edits keep each note's index equal to its list position, which Note.equals
 * depends on.
 */
package io.sydarix.strong.log_workout.data;

import io.realm.RealmList;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;

import java.util.ArrayList;
import java.util.List;

public class SetGroupItem implements ParentItem {

    public SetGroup setGroup;
    public List<Note> pinnedNotes;
    public List<Note> regularNotes;
    /**
     * Stays null in summary mode, like addSetButton; a null one is neither counted nor listed.
     */
    public SetHeadersItem setHeadersItem;
    public List<ExerciseSetItem> exerciseSetItems;
    public AddSetButton addSetButton;
    public List<ExerciseSet> previousExerciseSets;

    SetGroupItem(SetGroup setGroup) {
        this.setGroup = setGroup;
        pinnedNotes = new ArrayList<>();
        regularNotes = new ArrayList<>();
        exerciseSetItems = new ArrayList<>();
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getChildSize() {
        int setHeaders = 0;
        int addSetButton = 0;

        if (this.addSetButton != null) {
            addSetButton = 1;
        }

        if (this.setHeadersItem != null) {
            setHeaders = 1;
        }

        return
                pinnedNotes.size() +
                regularNotes.size() +
                exerciseSetItems.size() +
                setHeaders +
                addSetButton;
    }

    @Override
    public List<ChildItem> getChildrenAsOneList() {
        List<ChildItem> childItems = new ArrayList<>();

        if (pinnedNotes.size() > 0) childItems.addAll(pinnedNotes);
        if (regularNotes.size() > 0) childItems.addAll(regularNotes);
        if (setHeadersItem != null) childItems.add(setHeadersItem);
        if (exerciseSetItems.size() > 0) childItems.addAll(exerciseSetItems);
        if (addSetButton != null) childItems.add(addSetButton);

        return childItems;
    }

    public SetGroup getSetGroup() {
        return setGroup;
    }

    public void recreateItem() {
        exerciseSetItems.clear();
        exerciseSetItems.addAll(setUpExerciseSetItems(this));
    }

    public boolean isEmpty() {
        // Judged from the stored group's sets, not from exerciseSetItems.
        return setGroup.getSortedExerciseSets().isEmpty();
    }

    /**
     * Appends an empty regular note. If flatItemPosition is this group's own flat position, the
     * result is the new note's position: a group at 4 with 1 pinned note and now 2 regular notes
     * gives 4 + 1 + 2 = 7.
     */
    public int addNote(int flatItemPosition) {
        Note note = new Note(this, "", regularNotes.size(), false);
        regularNotes.add(note);

        return flatItemPosition + pinnedNotes.size() + regularNotes.size();
    }

    /**
     * List.remove uses Note.equals, so it drops the first note with the same pin flag, group and
     * index; the rest are then renumbered from 0.
     */
    public void removeNote(Note note) {
        if (note.isPinned) {
            pinnedNotes.remove(note);
            updateNoteIndexes(pinnedNotes);
        } else {
            regularNotes.remove(note);
            updateNoteIndexes(regularNotes);
        }
    }

    /**
     * Removal runs first, so the new pinned note's index equals the pinned list size after
     * removal; callers must use the returned note, not the argument.
     */
    public Note pinNote(Note note) {
        removeNote(note);
        Note pinnedNote = new Note(this, note.note, pinnedNotes.size(), true);
        pinnedNotes.add(pinnedNote);

        return pinnedNote;
    }

    public Note unPinNote(Note note) {
        removeNote(note);
        Note regularNote = new Note(this, note.note, regularNotes.size(), false);
        regularNotes.add(regularNote);

        return regularNote;
    }

    private void updateNoteIndexes(List<? extends Note> notes) {
        for (int i = 0, index = 0; i < notes.size(); i++, index++) {
            Note note = notes.get(i);
            note.index = index;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (object instanceof SetGroupItem) {
            SetGroupItem setGroupItem = (SetGroupItem)object;
            return setGroupItem.setGroup.getUniqueId().equals(this.setGroup.getUniqueId());
        }

        return false;
    }

    /**
     * Offset from the group row to its first exercise set row, where the 1 is the group row
     * itself. For example, 1 pinned note, no regular notes and a header give 1 + 1 + 0 + 1 = 3.
     */
    public int getFirstExerciseSetPosition() {
        return
                pinnedNotes.size() +
                        1 +
                        regularNotes.size() +
                        (setHeadersItem == null ? 0 : 1);
    }

    /**
     * correctedSetNumber subtracts the warm-ups seen so far, including the current set. Sets
     * numbered 1, 2, 3 with only the first a warm-up get 0, 1, 2.
     */
    static List<ExerciseSetItem> setUpExerciseSetItems(SetGroupItem setGroupItem) {
        RealmList<ExerciseSet> exerciseSets = setGroupItem.getSetGroup().getSortedExerciseSets();
        List<ExerciseSetItem> setItems = new ArrayList<>();

        int skip = 0;
        for (int i = 0; i < exerciseSets.size(); i++) {
            ExerciseSet exerciseSet = exerciseSets.get(i);

            ExerciseSetItem exerciseSetItem = new ExerciseSetItem(setGroupItem, exerciseSet);

            if (ExerciseSetTag.isWarmUp(exerciseSet))
                skip++;

            exerciseSetItem.correctedSetNumber = exerciseSet.getSetNumber() - skip;

            setItems.add(exerciseSetItem);
        }
        return setItems;
    }
}
