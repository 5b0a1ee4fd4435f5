/*
 * Function1 implementation whose invoke runs one of three unrelated bodies, chosen by the kind
 * byte fixed at construction. Kind 0 records, for every state object read during a derived-state
 * calculation, the smallest nesting distance seen. Kind 1 runs inside a local store write: it
 * moves a set group to another exercise and rebuilds its cell sets from that exercise's most
 * recent non-hidden set group. Any other kind places an array of placeables in a placement scope.
 * The three Object fields and the int offset hold different types per kind, so each branch casts
 * them back.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.runtime.internal.IntRef;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.ui.layout.Placeable;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {

    /**
     * Selects the invoke branch: 0 and 1 are named cases, and every other value, including the 2
     * set by the placement constructor, falls through to placement.
     */
    public final byte kind;

    public final Object targets;

    public final Object source;

    public final Object extra;

    public final int offset;

    /**
     * Placement constructor that fixes kind to 2 and stores start as offset, which invoke passes
     * as the second align argument for every placeable.
     */
    public ActionFunction(Placeable[] instructions, zs6 frame, int start, int[] unitCounts) {
        this.kind = (byte) 2;
        this.targets = instructions;
        this.source = frame;
        this.offset = start;
        this.extra = unitCounts;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                DerivedSnapshotState derived = (DerivedSnapshotState) this.targets;
                IntRef result = (IntRef) this.source;
                MutableObjectIntMap reads = (MutableObjectIntMap) this.extra;
                Object object = null;
                if (p != derived) {
                    if (p instanceof StateObject) {
                        // Distance is the current count held in result minus offset; for example 3
                        // minus 1 gives 2.
                        int distance = result.getElement() - this.offset;
                        int index = reads.findKeyIndex(p);
                        // A missing key yields Integer.MAX_VALUE, so min stores the new distance;
                        // an existing entry is only ever lowered, so stored 1 and new 2 keeps 1.
                        int lastWrite = index >= 0 ? reads.values[index] : Integer.MAX_VALUE;
                        reads.set(p, Math.min(distance, lastWrite));
                    }
                    object = Unit.INSTANCE;
                } else {
                    of1.m("A derived state calculation cannot read itself");
                }
                return object;
            }
            case 1: {
                SetGroupRealm setGroup = (SetGroupRealm) this.targets;
                String exerciseId = (String) this.source;
                WorkoutTimerStore store = (WorkoutTimerStore) this.extra;
                LocalStore realm = (LocalStore) p;
                // Works on the store's live copy; if the set group no longer exists, or the
                // exercise id matches nothing, the write ends without changes.
                SetGroupRealm latestSetGroup = (SetGroupRealm) realm.findLatest(setGroup);
                if (latestSetGroup == null) {
                    return Unit.INSTANCE;
                }
                ExerciseRealm exerciseRealm = (ExerciseRealm) realm.query(ExerciseRealm.class,
                        "id == $0", new Object[]{exerciseId}).first().find();
                if (exerciseRealm == null) {
                    return Unit.INSTANCE;
                }
                // toSet copies the cell sets first, so removing each one from the group does not
                // alter the collection being iterated.
                for (CellSetRealm cellSet : CollectionsKt.toSet(latestSetGroup.getCellSets())) {
                    cellSet.removeFromSetGroup();
                }
                latestSetGroup.setExercise(exerciseRealm);
                RealmQueryResult allSetGroups = realm.query(SetGroupRealm.class, "exercise.id == $0", exerciseRealm.getId());
                User user = ((UserRealmRepository) store.dispatcher).getUser();
                // Candidates are narrowed by the user's workout filter, or by none when there is
                // no user, and then to non-hidden groups.
                Iterator iterator = ParcelWriter.withWorkoutFilter(allSetGroups, "@links.Workout.setGroups.", user != null ? user.settings.workoutFilter : null)
                        .query("isHidden == $0", Boolean.FALSE).findAll().iterator();
                // Pick the set group whose workout ended last.
                Object latest;
                if (!iterator.hasNext()) {
                    latest = null;
                } else {
                    latest = iterator.next();
                    if (iterator.hasNext()) {
                        WorkoutRealm latestWorkout = ((SetGroupRealm) latest).getWorkout();
                        Comparable latestEnd = latestWorkout != null ? latestWorkout.getEndDateTime() : null;
                        do {
                            Object candidate = iterator.next();
                            WorkoutRealm candidateWorkout = ((SetGroupRealm) candidate).getWorkout();
                            Comparable candidateEnd = candidateWorkout != null ? candidateWorkout.getEndDateTime() : null;
                            // A null end never wins, a non-null end replaces a null incumbent, and
                            // ties keep the earlier element; ends of null, 10:00 and 09:00 select
                            // the second.
                            if (candidateEnd != null && (latestEnd == null || latestEnd.compareTo(candidateEnd) < 0)) {
                                latest = candidate;
                                latestEnd = candidateEnd;
                            }
                        } while (iterator.hasNext());
                    }
                }
                SetGroupRealm previousSetGroup = (SetGroupRealm) latest;
                List previousCellSets = previousSetGroup != null ? CollectionsKt.toList(previousSetGroup.getCellSets()) : null;
                if (previousCellSets == null) {
                    previousCellSets = CollectionsKt.emptyList();
                }
                // With no previous cell sets, offset blank cell sets are added, each with the
                // default rest timer; an offset of 0 adds none.
                if (previousCellSets.isEmpty()) {
                    for (int i = 0; i < this.offset; ++i) {
                        WorkoutTimerStore.applyDefaultRestTimer(store, latestSetGroup.addCellSet(realm, -1));
                    }
                } else {
                    WorkoutRealm workoutRealm = latestSetGroup.getWorkout();
                    Object logType = workoutRealm != null ? workoutRealm.getEnumLogType() : null;
                    for (CellSetRealm previousCellSet : (List<CellSetRealm>) previousCellSets) {
                        CellSetRealm newCellSet = latestSetGroup.addCellSet(realm, -1);
                        newCellSet.setTagType(previousCellSet.getTagType());
                        SetStatus completed = SetStatus.COMPLETED;
                        // Copies the tag type and fields; the last status is COMPLETED for a
                        // TEMPLATE log type and PREDICTED otherwise, including when the group has
                        // no workout.
                        newCellSet.copyFields(previousCellSet, completed, logType == SetGroupType.TEMPLATE ? completed : SetStatus.PREDICTED);
                        WorkoutTimerStore.applyDefaultRestTimer(store, newCellSet);
                    }
                }
                WorkoutRealm workout = latestSetGroup.getWorkout();
                if (workout != null) {
                    workout.updateLastChanged();
                }
                return Unit.INSTANCE;
            }
            default: {
                Placeable[] placeables = (Placeable[]) this.targets;
                zs6 frame = (zs6) this.source;
                int[] positions = (int[]) this.extra;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) p;
                int length = placeables.length;
                int i = 0;
                int positionIndex = 0;
                while (i < length) {
                    Placeable placeable = placeables[i];
                    placeable.getParentData();
                    // The y position comes from align with the placeable's height and offset, and
                    // positions supplies each x; positions must hold at least as many entries as
                    // placeables because both indices advance together.
                    int aligned = frame.b.align(placeable.getHeight(), this.offset);
                    scope.place(placeable, positions[positionIndex], aligned, 0f);
                    i++;
                    positionIndex++;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor for every kind; the values passed must match the types that the chosen
     * invoke branch casts them to.
     */
    public ActionFunction(Object targets, Object source, Object extra, int offset, byte kind) {
        this.kind = kind;
        this.targets = targets;
        this.source = source;
        this.extra = extra;
        this.offset = offset;
    }
}
