/*
 * Plain data model of one workout session: its owner, ordered set groups, source routines, timing
 * and sync flags, reachable both as public fields and through getters and setters. Two derived
 * views build on the set groups: getWorkSetsSize adds up each group's non-warm-up set count, and
 * getSetGroupSummary renders each group's exercise name with that count. Both read setGroups and
 * each group's exerciseSets at call time, so they reflect whatever lists are attached when called.
 */
package io.sydarix.strong.data.models.strong;

import java.util.Date;
import java.util.List;

public class StrongWorkout {

    public String uniqueId;
    public String objectId;
    public StrongUser user;
    public boolean isHidden;
    public List<StrongSetGroup> setGroups;
    public String name;
    public String notes;
    /**
     * Held as a String, unlike the Date-typed start and completion times below.
     */
    public String scheduledDate;
    public Date startDate;
    public Date completionDate;
    public StrongRoutine routine;
    public StrongRoutine originRoutine;
    public boolean isGlobal;
    public String imageURL;
    public double bodyWeightKilograms;
    public String googleFitUUID;
    public boolean inProgress;
    public boolean hasLocalChanges;

    public StrongWorkout() {
    }

    /**
     * Sets only the id; every other field keeps its Java default, so setGroups stays null until
     * assigned.
     */
    public StrongWorkout(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Sums each group's own work-set count, so groups with 3 and 2 work sets give 5 and an empty
     * list gives 0. There is no null guard here, unlike getSetGroupSummary, so a null setGroups
     * list throws NullPointerException.
     */
    public int getWorkSetsSize() {
        int workSetsSize = 0;
        for (StrongSetGroup setGroup : setGroups) {
            workSetsSize += setGroup.getWorkSetsSize();
        }
        return workSetsSize;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getGoogleFitUUID() {
        return googleFitUUID;
    }

    public void setGoogleFitUUID(String googleFitUUID) {
        this.googleFitUUID = googleFitUUID;
    }

    public StrongUser getUser() {
        return user;
    }

    public void setUser(StrongUser user) {
        this.user = user;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<StrongSetGroup> getSetGroups() {
        return setGroups;
    }

    public void setSetGroups(List<StrongSetGroup> setGroups) {
        this.setGroups = setGroups;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public double getBodyWeightKilograms() {
        return bodyWeightKilograms;
    }

    public void setBodyWeightKilograms(double bodyWeightKilograms) {
        this.bodyWeightKilograms = bodyWeightKilograms;
    }

    public StrongRoutine getRoutine() {
        return routine;
    }

    public void setRoutine(StrongRoutine routine) {
        this.routine = routine;
    }

    public StrongRoutine getOriginRoutine() {
        return originRoutine;
    }

    public void setOriginRoutine(StrongRoutine originRoutine) {
        this.originRoutine = originRoutine;
    }

    public boolean isGlobal() {
        return isGlobal;
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(Date completionDate) {
        this.completionDate = completionDate;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public boolean isHasLocalChanges() {
        return hasLocalChanges;
    }

    public void setHasLocalChanges(boolean hasLocalChanges) {
        this.hasLocalChanges = hasLocalChanges;
    }

    /**
     * Builds text such as "Squat ×3, Bench Press ×4": each group's exercise name, a space and
     * multiplication sign, then its work-set count.
     */
    public String getSetGroupSummary() {
        StringBuilder summary = new StringBuilder();
        // Null or empty setGroups returns an empty string before any group is read.
        if (setGroups == null || setGroups.size() == 0) {
            return "";
        }
        for (int i = 0; i < setGroups.size(); i++) {
            StrongSetGroup setGroup = setGroups.get(i);
            // Every group must have a non-null exercise here, or this call throws
            // NullPointerException.
            summary.append(setGroup.exercise.getName());
            summary.append(" ×");
            summary.append(setGroup.getWorkSetsSize());
            // The separator is added only when another group follows, so the text never ends with
            // a comma.
            if (i < setGroups.size() - 1) {
                summary.append(", ");
            }
        }
        return summary.toString();
    }

}
