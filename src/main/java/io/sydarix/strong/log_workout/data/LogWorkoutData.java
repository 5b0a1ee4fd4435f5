/*
 * Builds and indexes the rows of the workout log list. The constructor turns a Workout into parent
 * items: three header rows, one SetGroupItem per sorted set group, then the add-exercise button
 * and, while logging, the cancel button. Summary mode keeps only childless set group rows. All
 * position methods walk parentItems in order, counting each parent as one row followed by its
 * children, so a flat position is the number of parent and child rows before it. The padding
 * methods change parentItems and notify a RecyclerView adapter with the matching flat position.
 */
package io.sydarix.strong.log_workout.data;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.ListUtil;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.ArrayList;
import java.util.List;

public class LogWorkoutData {

    /**
     * Number of leading header rows, 3 or 0; getExpandedPosition adds it to shift collapsed
     * indexes past them.
     */
    private int headersCount = 0;
    /**
     * Public; every position is recomputed from it on each call, so no cached count goes stale
     * when it changes.
     */
    public List<ParentItem> parentItems;
    private String title;
    private String subtitle;
    private String notes;

    public LogWorkoutData() {
        parentItems = new ArrayList<>();
    }

    public LogWorkoutData(Context context, LogWorkoutState logWorkoutState, User user, Workout workout, RealmDB realmDB, boolean isSummaryMode) {
        this.title = workout.getName();
        this.notes = workout.getNotes();

        this.parentItems = new ArrayList<>();
        this.headersCount = 0;

        // Summary mode skips the header rows, notes, column headers, set rows and add-set button,
        // so each set group is a single row with getChildSize 0.
        if (!isSummaryMode) {
            parentItems.add(new TitleItem());
            parentItems.add(new SubtitleItem());
            parentItems.add(new NotesItem());
            headersCount = 3;
        }

        boolean previousSetFromSameRoutine = user.getPreviousSetFromSameRoutine();
        RealmList<SetGroup> setGroups = workout.getSortedSetGroups();

        for (int i = 0; i < setGroups.size(); i++) {
            SetGroup setGroup = setGroups.get(i);
            SetGroupItem setGroupItem = new SetGroupItem(setGroup);
            // Previous sets are fetched in both modes; the user's previousSetFromSameRoutine
            // setting is passed through.
            setGroupItem.previousExerciseSets = realmDB.getLastExerciseSetsOfExercise(
                    setGroup.getExercise(),
                    setGroup,
                    previousSetFromSameRoutine
            );

            if (!isSummaryMode) {
                PersistentNote persistentNote = user.getPinnedNote(setGroup.getExercise());
                if (persistentNote != null) {

                    RealmList<String> pinnedNotes = persistentNote.getNotes();
                    // Pinned notes keep their list index and the pinned flag, which is what
                    // Note.equals compares.
                    for (int j = 0; j < pinnedNotes.size(); j++) {
                        String note = pinnedNotes.get(j);
                        setGroupItem.pinnedNotes.add(new Note(setGroupItem, note, j, true));
                    }
                }

                List<String> regularNotes = setGroup.getNotes();
                for (int j = 0; j < regularNotes.size(); j++) {
                    String note = regularNotes.get(j);
                    setGroupItem.regularNotes.add(new Note(setGroupItem, note, j, false));
                }

                setGroupItem.setHeadersItem = getHeaderItem(setGroupItem, user, context);

                setGroupItem.exerciseSetItems.addAll(SetGroupItem.setUpExerciseSetItems(setGroupItem));

                setGroupItem.addSetButton = new AddSetButton(setGroup.getUniqueId());
            }

            parentItems.add(setGroupItem);
        }

        if (!isSummaryMode) {
            parentItems.add(new AddExerciseButtonItem());
            if (logWorkoutState.isLoggingWorkout()) {
                parentItems.add(new CancelWorkoutButtonItem());
            }
        }
    }

    public int getViewType(int index) {
        // getItem throws for an out-of-range index; -1 is returned only when the row found is
        // null.
        LogWorkoutItem logWorkoutItem = getItem(index);
        return logWorkoutItem == null ? -1 : logWorkoutItem.getViewType();
    }

    public LogWorkoutItem getItem(int index) {
        // Walks parents and their children in flat order: a parent with 2 children sits at 0, its
        // children at 1 and 2, and the next parent at 3.
        int count = 0;

        for (int i = 0; i < parentItems.size(); i++) {
            ParentItem parentItem = parentItems.get(i);
            if (count++ == index)
                return parentItem;

            List<ChildItem> childItems = parentItem.getChildrenAsOneList();
            for (int j = 0; j < childItems.size(); j++) {
                if (count++ == index) {
                    return childItems.get(j);
                }
            }
        }

        // Also reached for any negative index, since count starts at 0 and only grows.
        throw new IndexOutOfBoundsException("size=" + getNumberOfItems() + " index=" + index);
    }

    /**
     * Each parent counts as one row plus its getChildSize.
     */
    public int getNumberOfItems() {
        int numberOfItems = 0;

        for (int i = 0; i < parentItems.size(); i++) {
            ParentItem parentItem = parentItems.get(i);
            numberOfItems += 1;
            numberOfItems += parentItem.getChildSize();
        }

        return numberOfItems;
    }

    public ParentItem getParentItem(int index) {
        // The cast throws ClassCastException when the flat position is a child row.
        return (ParentItem)getItem(index);
    }

    public ChildItem getChildItem(int flatPosition) {
        return (ChildItem)getItem(flatPosition);
    }

    /**
     * Returns the parent owning the child at the given flat position, or null when that position
     * is a parent row or past the end. With a parent of 2 children at 0, positions 1 and 2 return
     * it, while 0 and 3 never match.
     */
    public ParentItem getParentItemFromChildPosition(int childPosition) {
        int count = 0;

        for (int i = 0; i < parentItems.size(); i++) {
            ParentItem parentItem = parentItems.get(i);

            count += 1;
            for (int j = 0; j < parentItem.getChildSize(); j++) {
                if (count++ == childPosition)
                    return parentItem;
            }
        }

        return null;
    }

    public int getPositionOfSetGroup(SetGroup setGroup) {
        int count = 0;
        for (int i = 0; i < parentItems.size(); i++) {
            ParentItem item = parentItems.get(i);

            if (item instanceof SetGroupItem) {
                SetGroupItem setGroupItem = (SetGroupItem)item;

                // Parents that are not set groups are skipped, but they still advance the count by
                // their full size.
                if (setGroupItem.getSetGroup().equals(setGroup)) {
                    return count;
                }
            }

            int childItemsCount = item.getChildSize();
            count += childItemsCount + 1;
        }

        return -1;
    }

    public int getPositionOfExerciseSet(ExerciseSet exerciseSet) {
        int count = 0;
        for (int i = 0; i < parentItems.size(); i++) {
            ParentItem parentItem = parentItems.get(i);

            // Iterate over set groups for exercise sets
            if (parentItem instanceof SetGroupItem) {
                SetGroupItem setGroupItem = (SetGroupItem)parentItem;

                for (int j = 0; j < setGroupItem.getChildSize(); j++) {
                    ChildItem childItem = setGroupItem.getChildrenAsOneList().get(j);

                    if (++count != 0 && childItem instanceof ExerciseSetItem) {
                        ExerciseSetItem exerciseSetItem = (ExerciseSetItem) childItem;
                        // Matches by ExerciseSet.equals, unlike ExerciseSetItem.equals, which
                        // compares ids.
                        if (exerciseSetItem.exerciseSet.equals(exerciseSet)) {
                            return count;
                        }
                    }
                }
            }

            // The parent's own row is counted after its children. Since each child is counted with
            // ++ before it is tested, the total per parent still matches getItem.
            ++count;
        }

        return -1;
    }

    /**
     * Uses the item's equals, so a new object equal to a listed one, such as a rebuilt
     * SetHeadersItem, finds the old row's position; returns -1 if the item is absent.
     */
    public int getPositionOfItem(LogWorkoutItem logWorkoutItem) {
        int count = 0;
        for (int i = 0; i < parentItems.size(); i++) {
            ParentItem parentItem = parentItems.get(i);

            if (parentItem.equals(logWorkoutItem))
                return count;

            List<ChildItem> childrenItems = parentItem.getChildrenAsOneList();
            for (int j = 0; j < childrenItems.size(); j++) {
                count += 1;

                ChildItem childItem = childrenItems.get(j);
                if (childItem.equals(logWorkoutItem)) {
                    return count;
                }
            }
            ++count;
        }
        return -1;
    }

    public SetGroupItem getSetGroupItem(SetGroup setGroup) {
        // The group must be listed; otherwise -1 reaches getItem, which throws
        // IndexOutOfBoundsException.
        return (SetGroupItem)getParentItem(getPositionOfSetGroup(setGroup));
    }

    /**
     * Maps a flat position to the index in parentItems of that parent row, or of the parent owning
     * that child; a position past the end gives -1.
     */
    public int getCollapsedPosition(int flatPosition) {
        int count = 0;
        for (int i = 0; i < parentItems.size(); i++) {
            if (count == flatPosition)
                return i;

            ParentItem parentItem = parentItems.get(i);

            List<ChildItem> childItems = parentItem.getChildrenAsOneList();
            for (int j = 0; j < childItems.size(); j++) {
                if (++count == flatPosition)
                    return i;
            }
            count++;
        }
        return -1;
    }

    public int getExpandedPosition(int collapsedPosition) {
        int count = 0;
        // collapsedPosition counts parents after the header rows, so headersCount is added first;
        // collapsed 0 then returns the flat position just after the three header parents.
        collapsedPosition += headersCount;
        for (int i = 0; i < collapsedPosition; i++) {
            ParentItem parentItem = parentItems.get(i);
            count += parentItem.getChildSize() + 1;
        }
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getExerciseSetOffset(SetGroup setGroup) {
        SetGroupItem setGroupItem = getSetGroupItem(setGroup);
        // Adding the group row's flat position to the offset of its first exercise set gives that
        // set's flat position.
        return getPositionOfItem(setGroupItem) + setGroupItem.getFirstExerciseSetPosition();
    }

    /**
     * Returns an index in parentItems, not a flat position.
     */
    public int indexOf(Class<?> clazz) {
        for (int i = 0; i < parentItems.size(); i++) {
            ParentItem parentItem = parentItems.get(i);
            if (clazz.isInstance(parentItem)) {
                return i;
            }
        }
        return -1;
    }

    public void addPaddingTop(RecyclerView.Adapter adapter, int padding) {
        addPadding(adapter, 0, padding);
    }

    public void addPaddingBottom(RecyclerView.Adapter adapter, int padding) {
        // Inserts after the last parent, which puts it after the add-exercise and cancel buttons.
        addPadding(adapter, parentItems.size(), padding);
    }

    private void addPadding(RecyclerView.Adapter adapter, int index, int padding) {
        PaddingItem paddingItem = new PaddingItem(padding);
        parentItems.add(index, paddingItem);
        // The position is computed after insertion, so the adapter is told the new row's flat
        // position; at the top this is 0.
        adapter.notifyItemInserted(getPositionOfItem(paddingItem));
    }

    /**
     * The bottom position is computed before anything is removed, while any top padding still
     * shifts it. Index 0 stays valid for the removal that follows, unless that item was the last one.
     */
    public void removePadding(RecyclerView.Adapter adapter) {
        if (parentItems.isEmpty()) {
            return;
        }

        ParentItem firstParentItem = parentItems.get(0);
        ParentItem lastParentItem = parentItems.get(parentItems.size() - 1);

        if (lastParentItem instanceof PaddingItem) {
            int position = getPositionOfItem(lastParentItem);
            parentItems.remove(parentItems.size() - 1);
            adapter.notifyItemRemoved(position);
        }

        if (firstParentItem instanceof PaddingItem && firstParentItem != lastParentItem) {
            parentItems.remove(0);
            adapter.notifyItemRemoved(0);
        }
    }

    public void invalidateExerciseHeader(Exercise exercise, User user, Context context) {
        // Matches by exercise unique id, so every group of that exercise gets a new header.
        List<SetGroupItem> setGroups = ListUtil.cast(ListUtil.filter(parentItems, logWorkoutItem ->
                logWorkoutItem instanceof SetGroupItem &&
                        ((SetGroupItem)logWorkoutItem).setGroup.getExercise().getUniqueId().equals(exercise.getUniqueId())
        ), SetGroupItem.class);

        for (SetGroupItem setGroupItem : setGroups) {
            // Replaces the header object; where one already existed, the child count is unchanged.
            setGroupItem.setHeadersItem = getHeaderItem(setGroupItem, user, context);
        }
    }

    private static SetHeadersItem getHeaderItem(SetGroupItem setGroupItem, User user, Context context) {
        Exercise exercise = setGroupItem.setGroup.getExercise();
        String distanceUnitTitle = UnitHelper.getDistanceUnitTitle(context, user, exercise);
        String weightUnitTitle = UnitHelper.getWeightUnitTitle(context, user, exercise);

        // Only the weight unit title is upper-cased before it goes into the first header.
        String firstHeader = ExerciseTypeHelper.getFirstInputFieldHeader(
                context,
                exercise,
                weightUnitTitle.toUpperCase(),
                distanceUnitTitle
        );
        String secondHeader = ExerciseTypeHelper.getSecondInputFieldHeader(
                context,
                exercise
        );

        return new SetHeadersItem(
                setGroupItem,
                firstHeader,
                secondHeader
        );
    }

    @Override
    public String toString() {
        // Lists each parent as index->class name; children are not listed.
        StringBuilder items = new StringBuilder();
        int count = 0;
        for (ParentItem item: parentItems) {
            items.append(count);
            items.append("->");
            items.append(item.getClass().getSimpleName());
            items.append("; ");
            count ++;
        }

        return "{" +
                "title=" + title + "; " +
                "subtitle=" + subtitle + "; " +
                "notes=" + notes + "; " +
                "items=[" + items + "]" +
            "}";
    }
}
