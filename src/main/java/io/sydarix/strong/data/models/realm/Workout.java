/*
 * A Realm-persisted workout: a list of set groups, each holding exercise sets, plus dates, owner,
 * routine links and sync markers. Deleting a workout soft-hides it when it carries an objectId or
 * googleFitUUID, and removes it from the database otherwise. Methods that take user edits set
 * hasLocalChanges. Supersets are groups of set groups that share the same integer superSetOrder,
 * and the clear methods keep that numbering consistent. Comparison and write-back methods check
 * the visible set groups against the origin routine's template workout and can copy them back into
 * that template.
 */
package io.sydarix.strong.data.models.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_sydarix_strong_data_models_realm_WorkoutRealmProxyInterface;
import io.sentry.Sentry;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class Workout
        extends RealmObject
        implements io_sydarix_strong_data_models_realm_WorkoutRealmProxyInterface {

    /**
     * Matched as a substring of the editing id in beingEdited, so it must be non-null when that
     * check runs.
     */
    @Index
    private String uniqueId;

    private Date startDate;

    @Index
    private Date completionDate;

    private String name;

    private String notes;

    private RealmList<SetGroup> setGroups;

    /**
     * Soft-delete marker; Realm queries in this class filter on the field name "isHidden", so
     * renaming it breaks those queries.
     */
    private boolean isHidden;
    private boolean inProgress;

    /**
     * Set to true by delete (soft path), startWorkout, addSetGroupAndSetAsEdited and every
     * *AndSetAsEdited method; plain setters leave it unchanged.
     */
    private boolean hasLocalChanges;

    /**
     * Kept as a String rather than a Date; no parsing happens in this class.
     */
    private String scheduledDate;

    private String imageURL;
    private boolean isGlobal;

    /**
     * Write-once: setObjectId rejects any change once a non-null value is stored, and a non-null
     * value also selects the soft-delete path.
     */
    @Index
    private String objectId;

    private User user;   
    /**
     * Distinct from originRoutine: prepareSharedWorkoutForLogging nulls this link but leaves
     * originRoutine untouched.
     */
    private Routine routine;

    @Index
    private String googleFitUUID;

    //Link to origin routine templateWorkout
    private Routine originRoutine;

    private double bodyWeightKilograms;

    private String timezoneId;

    /**
     * When Realm instantiates a managed proxy subclass, the proxy receives its object context here
     * before any accessor is used.
     */
    public Workout() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Any set group writes require an active Realm write transaction when this workout is managed;
     * this method does not open one itself.
     */
    public void delete() {
        if (getObjectId() != null || getGoogleFitUUID() != null) {
            // Soft path: the workout and each set group, hidden ones included, are hidden rather
            // than removed, so the records survive with hasLocalChanges set.
            for (int i = getSetGroups().size() - 1; i >= 0; i--) {
                SetGroup setGroup = getSetGroups().get(i);
                setGroup.setHidden(true);
            }
            setHidden(true);
            setHasLocalChanges(true);
        } else {
            // Walks back-to-front so indices stay valid if SetGroup.delete removes the entry from
            // this list; children go first, then the workout itself.
            for (int i = getSetGroups().size() - 1; i >= 0; i--) {
                SetGroup setGroup = getSetGroups().get(i);
                setGroup.delete();
            }
            this.deleteFromRealm();
        }
    }

    /**
     * Opens its own transaction on the given Realm, so calling it while that Realm is already in a
     * write transaction is not supported.
     */
    public void addSetGroupAndSetAsEdited(Realm realm, final SetGroup setGroup) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                getSetGroups().add(setGroup);
                setHasLocalChanges(true);
            }
        });
    }

    /**
     * A null stored name is returned as "", so callers never receive null; setName still stores
     * null as given.
     */
    public String getName() {
        if (realmGet$name() == null) {
            return "";
        } else {
            return realmGet$name();
        }
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public void setNameAndSetAsEdited(String value) {
        realmSet$name(value);
        realmSet$hasLocalChanges(true);
    }

    public RealmList<SetGroup> getSetGroups() {
        return realmGet$setGroups();
    }

    public void setSetGroups(RealmList<SetGroup> setGroups) {
        realmSet$setGroups(setGroups);
    }

    /**
     * Always returns a new RealmList that lives only in memory; managed workouts filter through a
     * Realm query, unmanaged ones through a plain loop.
     */
    public RealmList<SetGroup> getSetGroupsNotHidden() {
        RealmList<SetGroup> setGroups = new RealmList<>();

        if (isManaged()) {
            setGroups.addAll(realmGet$setGroups().where().equalTo("isHidden", false).findAll());
        } else {
            for (final SetGroup setGroup : getSetGroups()) {
                if (!setGroup.isHidden()) setGroups.add(setGroup);
            }
        }

        return setGroups;
    }

    // Deprecated use getSetGroupsNotHidden
    @Deprecated
    public RealmList<SetGroup> getSortedSetGroups() {
        return getSetGroupsNotHidden();
    }

    /**
     * Visible set groups sharing one superset number; it runs a Realm query, so it works only on a
     * managed workout.
     */
    public RealmResults<SetGroup> getSortedSuperSets(Integer superSetOrder) {
        return realmGet$setGroups().where()
                .equalTo("isHidden", false)
                .equalTo("superSetOrder", superSetOrder)
                .findAll();
    }

    /**
     * Returns the smallest non-negative order not used by a visible set group; with visible orders
     * {0, 1, 3} it tries 0, 1, 2 and returns 2, and with no supersets it returns 0.
     */
    public int getFirstAvailableSuperSetOrder() {
        int order = -1;
        boolean available = false;
        while (!available) {
            order++;
            available = superSetOrderIsAvailable(order);
        }
        return order;
    }

    private boolean superSetOrderIsAvailable(int order) {
        // Hidden set groups are ignored, so an order still held by a hidden group counts as
        // available.
        for (SetGroup setGroup : getSetGroupsNotHidden()) {
            Integer superSetOrder = setGroup.getSuperSetOrder();
            if (superSetOrder != null && superSetOrder == order)
                return false;
        }
        return true;
    }

    public void startWorkout() {
        setStartDate(new Date());
        setInProgress(true);
        setHasLocalChanges(true);
    }

    /**
     * Each exercise set adds the length of its personal-record type array, so a set holding two
     * record types counts as 2.
     */
    public int getNumberOfPersonalRecords() {
        int numberOfPersonalRecords = 0;

        for (SetGroup setGroup : getSortedSetGroups()) {
            for (ExerciseSet workSet : setGroup.getSortedExerciseSets()) {
                numberOfPersonalRecords += workSet.getPersonalRecordTypes().length;
            }
        }

        return numberOfPersonalRecords;
    }

    public boolean hasAnyValidExerciseSets() {
        for (SetGroup setGroup : getSetGroupsNotHidden()) {
            if (setGroup.hasAnyValidExerciseSets()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks visible set groups only, unlike getInvalidExerciseSets, which also scans hidden ones.
     */
    public boolean hasInvalidExerciseSets() {
        for (SetGroup setGroup : getSetGroupsNotHidden()) {
            for (ExerciseSet exerciseSet : setGroup.getExerciseSets()) {
                if (ExerciseTypeHelper.isInvalid(exerciseSet)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Iterates the full set-group list, hidden groups included, and returns the invalid sets in an
     * unmanaged RealmList.
     */
    public RealmList<ExerciseSet> getInvalidExerciseSets() {
        RealmList<SetGroup> setGroups = getSetGroups();
        RealmList<ExerciseSet> invalidExerciseSets = new RealmList<>();

        for (SetGroup setGroup : setGroups) {
            for (ExerciseSet exerciseSet : setGroup.getExerciseSets()) {
                if (ExerciseTypeHelper.isInvalid(exerciseSet)) {
                    invalidExerciseSets.add(exerciseSet);
                }
            }
        }

        return invalidExerciseSets;
    }

    /**
     * Seconds between start and completion; both dates must be non-null, for example 10:00:00 to
     * 10:45:30 gives 2,730,000 ms, or 2730.
     */
    public int getDuration() {
        return (int)(getCompletionDate().getTime() - getStartDate().getTime()) / 1000;
    }

    public boolean isEdited() {
        return hasLocalChanges() || beingEdited();
    }

    /**
     * Reads the shared editing flags under a lock on BaseActivity.class, so writers must lock on
     * the same class for the pair to be read consistently.
     */
    public boolean beingEdited() {
        synchronized (BaseActivity.class) {
            return (BaseActivity.IS_EDITING_WORKOUT &&
                    BaseActivity.EDITING_WORKOUT_UNIQUE_ID.toString().contains(getUniqueId()));
        }
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    /**
     * Also pushes the date to each set group, hidden ones included, so groups always carry the
     * workout's start date.
     */
    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);

        for (SetGroup setGroup : getSetGroups()) {
            setGroup.setStartDate(startDate);
        }
    }

    /**
     * Same propagation as setStartDate, plus the local-change flag.
     */
    public void setStartDateAndSetAsEdited(Date startDate) {
        realmSet$startDate(startDate);

        for (SetGroup setGroup : getSetGroups()) {
            setGroup.setStartDate(startDate);
        }

        realmSet$hasLocalChanges(true);
    }

    public boolean isInProgress() {
        return realmGet$inProgress();
    }

    public void setInProgress(boolean inProgress) {
        realmSet$inProgress(inProgress);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public Date getCompletionDate() {
        return realmGet$completionDate();
    }

    /**
     * Propagates to each set group, hidden ones included, matching setStartDate.
     */
    public void setCompletionDate(Date completionDate) {
        realmSet$completionDate(completionDate);

        for (SetGroup setGroup : getSetGroups()) {
            setGroup.setCompletionDate(completionDate);
        }
    }

    public boolean hasLocalChanges() {
        return realmGet$hasLocalChanges();
    }

    /**
     * Same as hasLocalChanges(); gives Kotlin callers the hasLocalChanges property.
     */
    public boolean getHasLocalChanges() {
        return realmGet$hasLocalChanges();
    }

    public void setHasLocalChanges(boolean hasLocalChanges) {
        realmSet$hasLocalChanges(hasLocalChanges);
    }

    public String getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(String imageURL) {
        realmSet$imageURL(imageURL);
    }

    public boolean isGlobal() {
        return realmGet$isGlobal();
    }

    public void setGlobal(boolean global) {
        realmSet$isGlobal(global);
    }

    public boolean isHidden() {
        return realmGet$isHidden();
    }

    public void setHidden(boolean hidden) {
        realmSet$isHidden(hidden);
    }

    public String getNotes() {
        // Like getName, null notes are returned as "".
        if (realmGet$notes() == null) {
            return "";
        } else {
            return realmGet$notes();
        }    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public void setNotesAndSetAsEdited(String notes) {
        realmSet$notes(notes);
        realmSet$hasLocalChanges(true);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    /**
     * Setting the same value, or setting any value while none is stored, passes; replacing "a1"
     * with "b2" or with null records a Sentry breadcrumb and throws.
     */
    public void setObjectId(String objectId) {
        if (getObjectId() != null && !getObjectId().equals(objectId)) {
            Sentry.addBreadcrumb("Workout has objectId: " + getObjectId() + ", but was trying to change it to: " + objectId);
            throw new RuntimeException("It's illegal to change objectId!");
        }
        realmSet$objectId(objectId);
    }

    public Routine getRoutine() {
        return realmGet$routine();
    }

    public void setRoutine(Routine routine) {
        realmSet$routine(routine);
    }

    public String getScheduledDate() {
        return realmGet$scheduledDate();
    }

    public void setScheduledDate(String scheduledDate) {
        realmSet$scheduledDate(scheduledDate);
    }

    public String getUniqueId() {
        return realmGet$uniqueId();
    }

    public void setUniqueId(String uniqueId) {
        realmSet$uniqueId(uniqueId);
    }

    public String getGoogleFitUUID() {
        return realmGet$googleFitUUID();
    }

    public void setGoogleFitUUID(String googleFitUUID) {
        realmSet$googleFitUUID(googleFitUUID);
    }

    /**
     * Only visible set groups are counted; once exactly one of them still holds this number, its
     * number is cleared, so no superset is left with a single member.
     */
    public void clearSuperSetIfNeeded(Integer superSetOrder) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // A null order means the group was not in a superset, so there is nothing to clear.
            if (superSetOrder == null) return;
            RealmResults<SetGroup> superSetsForOrder = getSortedSuperSets(superSetOrder);

            // if only one group left, clear its supersetOrder
            if (superSetsForOrder.size() == 1) {
                SetGroup setGroup = superSetsForOrder.get(0);
                setGroup.setSuperSetOrder(null);
            }

        }
    }

    /**
     * Each order is checked on its own, so groups left alone in different supersets are all
     * cleared.
     */
    public void clearSuperSetsIfNeeded(Set<Integer> superSetOrders) {
        for (Integer superSetOrder : superSetOrders) {
            clearSuperSetIfNeeded(superSetOrder);
        }
    }

    /**
     * Unconditionally clears the number from every visible group whose order is in the set; an
     * empty set returns before any query is built.
     */
    public void clearSuperSets(Set<Integer> superSetOrders) {
        if (superSetOrders.size() == 0) return;

        final Integer[] superSetOrderList = superSetOrders.toArray(new Integer[superSetOrders.size()]);
        RealmResults<SetGroup> subSetGroups = realmGet$setGroups().where()
                .equalTo("isHidden", false)
                .in("superSetOrder", superSetOrderList)
                .findAll();

        for (final SetGroup setGroup : subSetGroups) {
            setGroup.setSuperSetOrder(null);
        }
    }

    /**
     * Runs in its own transaction on the default Realm; hidden set groups are included, and
     * invalid sets keep their current checked state.
     */
    public void checkOffAllValidExerciseSets() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (SetGroup setGroup : realmGet$setGroups()) {
                        for (ExerciseSet workSet : setGroup.getExerciseSets()) {
                            if (!ExerciseTypeHelper.isInvalid(workSet)) {
                                workSet.setChecked(true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Prepares a copy of someone else's workout: detaches the routine, assigns the new owner and
     * restarts it now, then clears completion on the workout and every group.
     */
    public void prepareSharedWorkoutForLogging(User newUser) {
        setRoutine(null);
        setUser(newUser);

        // startWorkout stamps the start date onto every group; the completion date is cleared
        // afterwards so the workout stays open.
        startWorkout();
        setCompletionDate(null);

        for (SetGroup setGroup : getSetGroups()) {
            setGroup.setUser(newUser);
            
            // if shared exercise is not global, then attach it to the new user
            if (setGroup.getExercise().isGlobal()) {
                setGroup.getExercise().setUser(null);
            } else {
                setGroup.getExercise().setUser(newUser);
            }
            
            setGroup.setCompletionDate(null);

            for (ExerciseSet workSet : setGroup.getExerciseSets()) {
                workSet.prepareForLogging();
            }
        }
    }

    /**
     * Unlike the logging variant, the routine link is kept and both dates are cleared on the
     * workout and on every set group through the propagating setters.
     */
    public void prepareSharedWorkoutToBeSavedAsRoutine(User newUser) {
        setUser(newUser);

        setStartDate(null);
        setCompletionDate(null);

        for (SetGroup setGroup : getSetGroups()) {
            setGroup.setUser(newUser);

            // if shared exercise is not global, then attach it to the new user
            if (setGroup.getExercise().isGlobal()) {
                setGroup.getExercise().setUser(null);
            } else {
                setGroup.getExercise().setUser(newUser);
            }

            for (ExerciseSet workSet : setGroup.getExerciseSets()) {
                workSet.prepareForRoutine();
            }
        }
    }

    public Routine getOriginRoutine() {
        return realmGet$originRoutine();
    }

    public void setOriginRoutine(Routine routine) {
        realmSet$originRoutine(routine);
    }

    public double getBodyWeightKilograms() {
        return realmGet$bodyWeightKilograms();
    }

    public void setBodyWeightKilograms(double bodyWeightKilograms) {
        realmSet$bodyWeightKilograms(bodyWeightKilograms);
    }

    /**
     * Sums only visible set groups; with no visible groups the result is 0.0, never null.
     */
    public Double getTotalVolumeLifted() {
        Double totalVolumeLifted = (double) 0;

        for (SetGroup setGroup : getSetGroupsNotHidden()) {
            totalVolumeLifted += setGroup.getTotalVolumeLifted();
        }

        return totalVolumeLifted;
    }

    /**
     * Returns a default status when there is no origin routine or the origin is global; otherwise
     * it compares visible template groups with visible current groups by exercise.
     */
    public RoutineChangedStatus differFromItsOriginRoutine() {
        if (getOriginRoutine() == null || getOriginRoutine().isGlobal()) {
            return new RoutineChangedStatus();
        } else {
            List<SetGroup> originSetGroups = getOriginRoutine().getTemplateWorkout().getSetGroupsNotHidden();
            RealmList<SetGroup> currentSetGroups = getSetGroupsNotHidden();

            // all set groups that don't have matching routine set groups
            List <SetGroup> additionalSetGroups = new ArrayList<>(currentSetGroups);

            int numberOfMissingSetGroups = 0;
            int numberOfAdditionalSetGroups = 0;
            boolean hasSetGroupOrderChanged = false;
            boolean hasAddedSets = false;
            boolean hasRemovedSets = false;
            boolean hasSuperSetsChanged = false;
            boolean hasSetTagChanged = false;
            boolean hasValueChanged = false;

            // go through each preset set group and check for a match
            for (SetGroup originSetGroup : originSetGroups) {
                // indexOf finds the first equal element, so the position used is the first
                // occurrence of that group.
                int originIndex = originSetGroups.indexOf(originSetGroup);
                RealmList<ExerciseSet> originSets = originSetGroup.getExerciseSets();
                Integer originSuperSetOrder = originSetGroup.getSuperSetOrder();

                boolean matchFound = false;


                //check if there is a current SetGroup that matches this origin set group
                for (SetGroup currentSetGroup : currentSetGroups) {
                    // The first current group with an equal exercise wins, so two origin groups of
                    // the same exercise both match that same current group.
                    if (currentSetGroup.getExercise().equals(originSetGroup.getExercise())) {
                        matchFound = true;

                        // a matched set group is not an additional one
                        additionalSetGroups.remove(currentSetGroup);

                        RealmList<ExerciseSet> currentSets = currentSetGroup.getExerciseSets();
                        int currentIndex = currentSetGroups.indexOf(currentSetGroup);
                        Integer currentSuperSetOrder = currentSetGroup.getSuperSetOrder();

                        // compare all sets
                        if (currentSets.size() == originSets.size()) {
                            for (int i = 0; i < originSets.size(); i++) {
                                ExerciseSet currentSet = currentSets.get(i);
                                ExerciseSet originSet = originSets.get(i);

                                hasValueChanged |= !currentSet.hasEqualValues(originSet);
                                hasSetTagChanged |= currentSet.getTagsValue() != originSet.getTagsValue();
                            }
                        }

                        hasRemovedSets |= currentSets.size() < originSets.size();
                        hasAddedSets |= currentSets.size() > originSets.size();
                        // Example: origin [A, B] against current [B, A, C]: A matches at current
                        // index 1 against origin 0, so the order flag is set, C stays additional
                        // (1), and nothing is missing.
                        hasSetGroupOrderChanged |= originIndex != currentIndex;
                        // True when exactly one side is null, or when both are non-null and
                        // unequal; two nulls count as unchanged.
                        hasSuperSetsChanged |= (currentSuperSetOrder != null && originSuperSetOrder !=
                                        null && !currentSetGroup.getSuperSetOrder().
                                        equals(originSetGroup.getSuperSetOrder())) |
                                (currentSuperSetOrder == null && originSuperSetOrder != null) |
                                (currentSuperSetOrder != null && originSuperSetOrder == null);
                        break;
                    }
                }

                // if matching set wasn't found
                if (!matchFound) {
                    numberOfMissingSetGroups++;
                }
            }

            numberOfAdditionalSetGroups = additionalSetGroups.size();

            return new RoutineChangedStatus(hasSetGroupOrderChanged, numberOfAdditionalSetGroups,
                    numberOfMissingSetGroups, hasAddedSets, hasRemovedSets, hasSuperSetsChanged,
                    hasSetTagChanged, hasValueChanged);
        }
    }

    /**
     * Uses the first workout of the origin routine as the template; updateValuesOnly copies set
     * values in place, otherwise the template's groups are rebuilt from this workout.
     */
    public void updateOriginRoutine(final Realm realm, boolean updateValuesOnly) {
        Routine originRoutine = getOriginRoutine();
        if (originRoutine == null) return;

        Workout templateWorkout = originRoutine.getWorkouts().get(0);
        if (templateWorkout == null)
            throw (new IllegalStateException("Cannot update origin routine: templateWorkout==null"));

        if (updateValuesOnly) {
            updateExerciseSetsValues();
        } else {
            replaceSetGroups(realm, templateWorkout);
        }

        // The template is flagged after either path, so a values-only update is also marked as
        // changed.
        templateWorkout.setHasLocalChanges(true);
    }

    /**
     * Needs an active write transaction for managed sets; visible groups with no origin link are
     * skipped.
     */
    private void updateExerciseSetsValues() {
        for (SetGroup setGroup : getSetGroupsNotHidden()) {

            SetGroup originSetGroup = setGroup.getOriginSetGroup();

            if (originSetGroup == null) continue;

            // follow the chain to the first origin set group
            while (originSetGroup.getOriginSetGroup() != null) {
                originSetGroup = originSetGroup.getOriginSetGroup();
            }

            List<ExerciseSet> originSets = originSetGroup.getExerciseSets();
            List<ExerciseSet> currentSets = setGroup.getExerciseSets();

            // Only matching positions are copied; with 5 current sets and 3 origin sets, sets 0 to
            // 2 are updated and the 2 extra sets are not added.
            int minCount = Math.min(currentSets.size(), originSets.size());
            for (int i = 0; i < minCount; i++) {
                final ExerciseSet currentSet = currentSets.get(i);
                final ExerciseSet originSet = originSets.get(i);

                originSet.setReps(currentSet.getReps());
                originSet.setKilograms(currentSet.getKilograms());
                originSet.setMeters(currentSet.getMeters());
                originSet.setRpe(currentSet.getRpe());
                originSet.setSeconds(currentSet.getSeconds());

                originSet.setExpectedReps(currentSet.getExpectedReps());
                originSet.setExpectedKilograms(currentSet.getExpectedKilograms());
                originSet.setExpectedMeters(currentSet.getExpectedMeters());
                originSet.setExpectedRpe(currentSet.getExpectedRpe());
                originSet.setExpectedSeconds(currentSet.getExpectedSeconds());
            }
        }
    }

    /**
     * Destructive: every template group is deleted back-to-front, then each visible group of this
     * workout is recreated with the same exercise, superset order and duplicated sets.
     */
    private void replaceSetGroups(Realm realm, Workout templateWorkout) {
        for (int i = templateWorkout.getSetGroups().size() - 1; i >= 0; i--) {
            SetGroup setGroup = templateWorkout.getSetGroups().get(i);
            setGroup.delete();
        }

        for (SetGroup setGroup : getSetGroupsNotHidden()) {
            // The new group takes this workout's owner; copyToRealm needs an open write
            // transaction, and the managed copy it returns is the one added to the template.
            SetGroup newSetGroup = SetGroup.create(realmGet$user(), templateWorkout, setGroup.getExercise());
            newSetGroup = realm.copyToRealm(newSetGroup);
            templateWorkout.getSetGroups().add(newSetGroup);

            newSetGroup.setSuperSetOrder(setGroup.getSuperSetOrder());

            for (ExerciseSet workSet : setGroup.getExerciseSets()) {
                // Each duplicate is linked to the managed new group before it is copied in, so the
                // stored set points at its new group.
                ExerciseSet newWorkSet = workSet.duplicate();
                newWorkSet.setSetGroup(newSetGroup);
                newWorkSet = realm.copyToRealm(newWorkSet);
                newSetGroup.getExerciseSets().add(newWorkSet);
            }
        }
    }

    /**
     * Builds text such as "Bench Press ×3, Squat ×5" from visible groups in list order, using the
     * work-set count; a null or empty list gives "".
     */
    public String getSetGroupSummary() {
        StringBuilder setGroupSummary = new StringBuilder();

        if (realmGet$setGroups() == null || realmGet$setGroups().size() == 0) return "";
        int setGroupSize = realmGet$setGroups().size();

        for (int i = 0; i < setGroupSize; i++) {
            final SetGroup setGroup = realmGet$setGroups().get(i);
            if (!setGroup.isHidden()) {
                // The separator is added only once text already exists, so hidden groups at the
                // front leave no leading comma.
                if (setGroupSummary.length() > 0) {
                    setGroupSummary.append(", ");
                }
                setGroupSummary.append(setGroup.getExercise().getName());
                setGroupSummary.append(" \u00d7");
                setGroupSummary.append(setGroup.getWorkSetsSize());
            }
        }

        return setGroupSummary.toString();
    }

    public String getTimezoneId() {
        return realmGet$timezoneId();
    }
    public void setTimezoneId(String value) {
        realmSet$timezoneId(value);
    }

    /**
     * Backing-field accessors from the Realm proxy interface; they serve instances that live only
     * in memory, and managed proxies override them to read from the database.
     */
    @Override
    public double realmGet$bodyWeightKilograms() {
        return bodyWeightKilograms;
    }

    @Override
    public Date realmGet$completionDate() {
        return completionDate;
    }

    @Override
    public String realmGet$googleFitUUID() {
        return googleFitUUID;
    }

    @Override
    public boolean realmGet$hasLocalChanges() {
        return hasLocalChanges;
    }

    @Override
    public String realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public boolean realmGet$inProgress() {
        return inProgress;
    }

    @Override
    public boolean realmGet$isGlobal() {
        return isGlobal;
    }

    @Override
    public boolean realmGet$isHidden() {
        return isHidden;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public Routine realmGet$originRoutine() {
        return originRoutine;
    }

    @Override
    public Routine realmGet$routine() {
        return routine;
    }

    @Override
    public String realmGet$scheduledDate() {
        return scheduledDate;
    }

    @Override
    public RealmList<SetGroup> realmGet$setGroups() {
        return setGroups;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$timezoneId() {
        return timezoneId;
    }

    @Override
    public String realmGet$uniqueId() {
        return uniqueId;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    /**
     * Setter counterparts of the accessors above: they write the plain fields directly and run no
     * checks, so the validation in setObjectId and the propagation to set groups do not happen
     * here.
     */
    @Override
    public void realmSet$bodyWeightKilograms(double bodyWeightKilograms) {
        this.bodyWeightKilograms = bodyWeightKilograms;
    }

    @Override
    public void realmSet$completionDate(Date completionDate) {
        this.completionDate = completionDate;
    }

    @Override
    public void realmSet$googleFitUUID(String googleFitUUID) {
        this.googleFitUUID = googleFitUUID;
    }

    @Override
    public void realmSet$hasLocalChanges(boolean hasLocalChanges) {
        this.hasLocalChanges = hasLocalChanges;
    }

    @Override
    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void realmSet$inProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    @Override
    public void realmSet$isGlobal(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    @Override
    public void realmSet$isHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$originRoutine(Routine originRoutine) {
        this.originRoutine = originRoutine;
    }

    @Override
    public void realmSet$routine(Routine routine) {
        this.routine = routine;
    }

    @Override
    public void realmSet$scheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    /**
     * Takes a raw RealmList to match the proxy interface signature; callers should still pass only
     * SetGroup elements, because getSetGroups returns the list typed as RealmList<SetGroup>.
     */
    @Override
    public void realmSet$setGroups(RealmList setGroups) {
        this.setGroups = setGroups;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$timezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    @Override
    public void realmSet$uniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
