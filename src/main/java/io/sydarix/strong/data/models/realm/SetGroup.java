/*
 * Models one exercise's block of sets inside a workout, persisted with Realm, and bundles the
 * queries and statistics computed over its sets. createSetGroup builds a managed group with one
 * starting set in its own transaction, while create only builds an unmanaged instance. Most
 * statistics first narrow the sets to completed, non-warm-up ones through
 * getCompletedNonWarmUpSets, then scan that snapshot. Public getters and setters go through the
 * realmGet$/realmSet$ pair, so on a managed proxy reads and writes reach the database rather than
 * the plain fields.
 */
package io.sydarix.strong.data.models.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_sydarix_strong_data_models_realm_SetGroupRealmProxyInterface;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.data.db.RealmExerciseSetDB;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SetGroup extends RealmObject implements io_sydarix_strong_data_models_realm_SetGroupRealmProxyInterface {
    /**
     * Set to a random UUID by both factory methods.
     */
    @Index
    private String uniqueId;
    /**
     * Stays null until assigned elsewhere, and delete uses that null to choose between removing
     * the row and hiding it.
     */
    @Index
    private String objectId;

    // Relationship to User: 1 User to many SetGroups
    private User user;

    private Workout workout;
    /**
     * A null value means the group is not part of a superset, as isSuperSet checks.
     */
    private Integer superSetOrder;
    private RealmList<String> notes;
    /**
     * Set by delete in place of removal once the group has an objectId.
     */
    private boolean isHidden;
    private Exercise exercise;
    private RealmList<ExerciseSet> exerciseSets;
    private int type;
    private Date startDate;
    /**
     * Filled at creation only when editing an already performed workout.
     */
    @Index
    private Date completionDate;
    private SetGroup originSetGroup;

    public SetGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static SetGroup createSetGroup(LogWorkoutState state, User user, final Realm realm, Workout workout,
                                          Exercise exercise) {
        // Opens its own write transaction, so it must not be called while this Realm is already in
        // one, because Realm rejects nested beginTransaction calls.
        realm.beginTransaction();

        SetGroup setGroup = realm.createObject(SetGroup.class);
        setGroup.setUniqueId(UUID.randomUUID().toString());
        setGroup.setWorkout(workout);
        setGroup.setStartDate(workout.getStartDate());
        setGroup.setUser(user);

        // Only an edited, already performed workout has its completion date copied, so groups
        // created while logging start without one.
        if (state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) {
            setGroup.setCompletionDate(workout.getCompletionDate());
        }

        setGroup.setExercise(exercise);
        // The exercise's list of groups is updated in the same transaction, so the new group is
        // reachable from the exercise as soon as it commits.
        exercise.getSetGroups().add(setGroup);

        // Every new group starts with exactly one set, numbered 1, which addNewExerciseSet later
        // copies from.
        ExerciseSet set = ExerciseSet.createExerciseSet(realm, setGroup, 1);
        setGroup.getExerciseSets().add(set);

        realm.commitTransaction();

        return setGroup;
    }

    /**
     * Builds an unmanaged object with no transaction and no Realm; its exerciseSets and notes stay
     * null until set, so the methods that iterate them cannot be used until then.
     */
    public static SetGroup create(User user, Workout workout, Exercise exercise) {
        SetGroup setGroup = new SetGroup();
        setGroup.setUser(user);
        setGroup.setWorkout(workout);
        setGroup.setUniqueId(UUID.randomUUID().toString());
        setGroup.setExercise(exercise);

        return setGroup;
    }

    public boolean isSuperSet() {
        return getSuperSetOrder() != null;
    }

    public void delete() {
        if (!isManaged()) {
            throw new IllegalStateException("Cannot delete unmanaged SetGroup");
        }

        // Flagged before either branch runs, because after deleteFromRealm this object is invalid
        // and getWorkout could no longer be read. Like the rest of this method, it needs an open
        // write transaction.
        getWorkout().setHasLocalChanges(true);

        // A group without an objectId is removed together with its sets; one that has an objectId
        // stays as a hidden row and is only unlinked from the workout's list.
        if (getObjectId() == null) {
            getExerciseSets().deleteAllFromRealm();
            this.deleteFromRealm();
        } else {
            setHidden(true);
            // Remove reference to this SetGroup from the associated Workout
            getWorkout().getSetGroups().remove(this);
        }
    }

    public void addNewExerciseSet(final boolean isLoggingWorkout) {
        final SetGroup setGroup = this;
        // Opens the default Realm and runs a synchronous transaction, so the caller must not
        // already be inside a transaction on that instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Requires at least one existing set, because last() on an empty list throws.
                    // With sets numbered 1, 2 and 3, the new set gets number 4 and takes its
                    // values from set 3.
                    ExerciseSet lastSet = setGroup.getSortedExerciseSets().last();
                    ExerciseSet set = ExerciseSet.createExerciseSet(realm, setGroup, lastSet.getSetNumber() + 1);
                    set.transferValuesFromSet(lastSet, isLoggingWorkout);
                    setGroup.getExerciseSets().add(set);
                    setGroup.getWorkout().setHasLocalChanges(true);
                }
            });
        }
    }

    public void deleteWarmUpSets() {
        // Deletes rows, so it must run inside a write transaction.
        getWarmUpSets().deleteAllFromRealm();
    }

    /**
     * Renumbers the sets consecutively, starting from the given number
     */
    public void updateSetNumbers(int at) {
        // Sorts a copy so the stored list order is untouched; only the numbers change. With set
        // numbers 2, 5 and 9 and at = 1, they become 1, 2 and 3. Sets with equal numbers keep
        // their list order, because the sort is stable.
        List<ExerciseSet> sets = new ArrayList<>(getExerciseSets());
        Collections.sort(sets, new Comparator<ExerciseSet>() {
            @Override
            public int compare(ExerciseSet a, ExerciseSet b) {
                return Integer.compare(a.getSetNumber(), b.getSetNumber());
            }
        });
        int length = sets.size();
        for (int i = 0; i < length; i++) {
            sets.get(i).setSetNumber(at + i);
        }
    }

    /**
     * Helper method to return the notes as a string with line breaks between each note.
     */
    public String getNotesAsOneString() {
        StringBuilder builder = new StringBuilder();
        // With no notes the loop never runs and the result is the empty string.
        for (int i = 0; i < getNotes().size(); i++) {
            String note = getNotes().get(i);
            if (i > 0) {
                builder.append("\n");
            }
            builder.append(note);
        }
        return builder.toString();
    }

    public Double getTotalVolumeLifted() {
        Double total = 0.0;
        // Sums only completed, non-warm-up sets, and an empty group yields 0.0.
        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            total += set.getVolume();
        }
        return total;
    }

    // Getters and setters

    public Exercise getExercise() {
        return realmGet$exercise();
    }

    public void setExercise(Exercise exercise) {
        realmSet$exercise(exercise);
    }

    public RealmList<ExerciseSet> getExerciseSets() {
        return realmGet$exerciseSets();
    }

    public ExerciseSet getFirstNonWarmUpSet() {
        // Returns null when every set is a warm-up. "First" follows list order, not set number.
        return getExerciseSets().where()
                .notEqualTo("tagsValue", ExerciseSetTag.WARM_UP.getValue())
                .findFirst();
    }

    public boolean hasWarmUpSets() {
        return getWarmUpSets().size() > 0;
    }

    private RealmResults<ExerciseSet> getWarmUpSets() {
        return getExerciseSets().where()
                .equalTo("tagsValue", ExerciseSetTag.WARM_UP.getValue())
                .findAll();
    }

    public RealmList<ExerciseSet> getCompletedNonWarmUpSets() {
        // The query results are copied into a new unmanaged list, so callers get a fixed snapshot
        // instead of a live result set.
        RealmResults<ExerciseSet> results = RealmExerciseSetDB.filterCompletedNonWarmUpSets(getExerciseSets().where())
                .findAll();

        RealmList<ExerciseSet> list = new RealmList<>();
        list.addAll(results);
        return list;
    }

    public RealmResults<ExerciseSet> getNonWarmUpSets() {
        // Unlike getCompletedNonWarmUpSets, this returns live results and includes sets that are
        // not completed.
        return getExerciseSets().where()
                .notEqualTo("tagsValue", ExerciseSetTag.WARM_UP.getValue())
                .findAll();
    }

    public RealmList<ExerciseSet> getSortedExerciseSets() {
        // Sorted by ascending set number and copied into an unmanaged snapshot, so last() gives
        // the highest-numbered set.
        RealmResults<ExerciseSet> results = getExerciseSets().sort("setNumber");
        RealmList<ExerciseSet> list = new RealmList<>();
        list.addAll(results);
        return list;
    }

    public List<ExerciseSet> getPersonalRecordSets() {
        List<ExerciseSet> sets = new ArrayList<>();
        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            if (set.hasPersonalRecords()) {
                sets.add(set);
            }
        }
        return sets;
    }

    public boolean hasPersonalRecords() {
        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            if (set.hasPersonalRecords()) {
                return true;
            }
        }
        return false;
    }

    public ExerciseSet getBest1RMSet() {
        // Starts at -1 so a set whose estimate is 0 can still be chosen. The result is null only
        // when there are no completed work sets.
        double best1RM = -1;
        ExerciseSet bestExerciseSet = null;

        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            double estimated1RM = set.getXRM(1);
            if (estimated1RM > best1RM) {
                bestExerciseSet = set;
                best1RM = estimated1RM;
            }
        }

        return bestExerciseSet;
    }

    public double getBest1RM() {
        // Starts at 0, so the method returns 0 when there are no completed work sets or none has a
        // positive estimate.
        double best1RM = 0;

        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            double estimated1RM = set.getXRM(1);
            if (estimated1RM > best1RM) {
                best1RM = estimated1RM;
            }
        }

        return best1RM;
    }

    public Integer getTotalReps() {
        Integer reps = 0;

        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            Integer setReps = set.getReps();
            // Sets with null reps are skipped rather than counted as zero.
            if (setReps != null) {
                reps += setReps;
            }
        }

        return reps;
    }

    public ExerciseSet getBestPaceSet() {
        ExerciseSet bestExerciseSet = null;
        Integer bestPace = null;

        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            Integer pace = set.getPaceAsSecondsPerKilometer();
            // Lower is better, and the first set is taken even when its pace is null. With paces
            // null, 300 and 280, the null set is taken, then replaced by 300 because bestPace is
            // still null, then by 280.
            if (bestPace == null || (pace != null && pace < bestPace)) {
                bestPace = pace;
                bestExerciseSet = set;
            }
        }

        return bestExerciseSet;
    }

    public ExerciseSet getMaxRepsSet() {
        Integer bestReps = -1;
        ExerciseSet bestSet = null;

        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            Integer reps = set.getReps();
            // Starts at -1 so a set with 0 reps can win. Sets with null reps never win, so the
            // result is null when no set has reps.
            if (reps != null && reps > bestReps) {
                bestReps = reps;
                bestSet = set;
            }
        }

        return bestSet;
    }

    public ExerciseSet getMaxMetersSet() {
        Double bestMeters = 0.0;
        ExerciseSet bestSet = null;

        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            Double meters = set.getMeters();
            // Because the start value is 0.0, only a strictly positive distance is chosen;
            // otherwise the result is null.
            if (meters != null && meters > bestMeters) {
                bestMeters = meters;
                bestSet = set;
            }
        }

        return bestSet;

    }

    public ExerciseSet getMaxSecondsSet() {
        Integer bestSeconds = 0;
        ExerciseSet bestSet = null;

        for (ExerciseSet set : getCompletedNonWarmUpSets()) {
            Integer seconds = set.getSeconds();
            // Because the start value is 0, only a strictly positive duration is chosen; otherwise
            // the result is null.
            if (seconds != null && seconds > bestSeconds) {
                bestSeconds = seconds;
                bestSet = set;
            }
        }

        return bestSet;
    }

    public void setExerciseSets(RealmList<ExerciseSet> exerciseSets) {
        realmSet$exerciseSets(exerciseSets);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public RealmList<String> getNotes() {
        return realmGet$notes();
    }

    public void setNotes(RealmList<String> notes) {
        realmSet$notes(notes);
    }

    public boolean hasNotes() {
        return getNotes().size() > 0;
    }

    public Integer getSuperSetOrder() {
        return realmGet$superSetOrder();
    }

    public void setSuperSetOrder(Integer superSetOrder) {
        realmSet$superSetOrder(superSetOrder);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public Date getCompletionDate() {
        return realmGet$completionDate();
    }

    public void setCompletionDate(Date completionDate) {
        realmSet$completionDate(completionDate);
    }

    public boolean isHidden() {
        return realmGet$isHidden();
    }

    public void setHidden(boolean hidden) {
        realmSet$isHidden(hidden);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public String getUniqueId() {
        return realmGet$uniqueId();
    }

    public void setUniqueId(String uniqueId) {
        realmSet$uniqueId(uniqueId);
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Workout getWorkout() {
        return realmGet$workout();
    }

    public void setWorkout(Workout workout) {
        realmSet$workout(workout);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both use the same combined id, so equal groups always hash alike.
        // The combined id is obtained from UniquenessHelper.
        if (obj != null && obj instanceof SetGroup) {
            return UniquenessHelper.getCombinedIdForSetGroup(this)
                    .equals(UniquenessHelper.getCombinedIdForSetGroup((SetGroup) obj));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        hashCode = 31 * hashCode + UniquenessHelper.getCombinedIdForSetGroup(this).hashCode();
        return hashCode;
    }

    public void deleteEmptyNotes() {
        // Walks backward so that removing index i does not shift the notes still to be visited.
        // For notes "a", "", "" the indexes removed are 2 then 1. A managed group needs a write
        // transaction for this.
        for (int i = getNotes().size() - 1; i >= 0; i--) {
            String note = getNotes().get(i);
            if (note.isEmpty()) {
                getNotes().remove(i);
            }
        }
    }

    public SetGroup getOriginSetGroup() {
        return realmGet$originSetGroup();
    }

    public void setOriginSetGroup(SetGroup originSetGroup) {
        realmSet$originSetGroup(originSetGroup);
    }

    public boolean hasAnyValidExerciseSets() {
        // Returns true at the first set that ExerciseTypeHelper does not mark invalid, and false
        // for an empty group.
        for (ExerciseSet exerciseSet : getExerciseSets()) {
            if (!ExerciseTypeHelper.isInvalid(exerciseSet)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the count of work sets in this group
     */
    public int getWorkSetsSize() {
        int count = 0;

        for (ExerciseSet exerciseSet : this.getExerciseSets()) {
            // Counts the same sets as getNonWarmUpSets, but by iterating in Java rather than
            // through a query.
            if (exerciseSet.getTagsValue() != ExerciseSetTag.WARM_UP.getValue()) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * These realmGet$/realmSet$ methods implement the proxy interface by reading and writing the
     * plain fields. A managed proxy overrides them, which is why the public accessors call them
     * instead of touching the fields.
     */
    @Override
    public Date realmGet$completionDate() {
        return completionDate;
    }

    @Override
    public Exercise realmGet$exercise() {
        return exercise;
    }

    @Override
    public RealmList realmGet$exerciseSets() {
        return exerciseSets;
    }

    @Override
    public boolean realmGet$isHidden() {
        return isHidden;
    }

    @Override
    public RealmList realmGet$notes() {
        return notes;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public SetGroup realmGet$originSetGroup() {
        return originSetGroup;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public Integer realmGet$superSetOrder() {
        return superSetOrder;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uniqueId() {
        return uniqueId;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public Workout realmGet$workout() {
        return workout;
    }

    @Override
    public void realmSet$completionDate(Date completionDate) {
        this.completionDate = completionDate;
    }

    @Override
    public void realmSet$exercise(Exercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void realmSet$exerciseSets(RealmList exerciseSets) {
        this.exerciseSets = exerciseSets;
    }

    @Override
    public void realmSet$isHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public void realmSet$notes(RealmList notes) {
        this.notes = notes;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$originSetGroup(SetGroup originSetGroup) {
        this.originSetGroup = originSetGroup;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$superSetOrder(Integer superSetOrder) {
        this.superSetOrder = superSetOrder;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$uniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }

    @Override
    public void realmSet$workout(Workout workout) {
        this.workout = workout;
    }
}
