package io.sydarix.strong.data.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.sydarix.strong.util.helpers.UniquenessHelper;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

public class Routine extends RealmObject {

    @Getter
    @Setter
    @Index
    private String uniqueId;

    /**
     * The workouts of this routine. The first workout is the template workout; a routine
     * without workouts is a free workout.
     */
    @Getter
    @Setter
    private RealmList<Workout> workouts;

    @Getter
    @Index
    private String objectId;

    @Getter
    @Setter
    private User user;

    @Getter
    @Setter
    private boolean isHidden;

    @Setter
    @Getter
    private boolean isArchived;

    @Getter
    @Setter
    private int index;

    @Setter
    @Getter
    private Date lastChangedDate;

    @Setter
    private boolean inProgress;

    /**
     * Marks that the routine was changed locally. Deleting a routine that already has an
     * objectId sets this flag along with hiding the routine.
     */
    @Setter
    private boolean hasLocalChanges;

    @Setter
    @Getter
    private String lastPerformedDate;

    @Getter
    private boolean isGlobal;

    public void delete() {
        // Runs first because, once deleteFromRealm has removed this routine, its workouts can no
        // longer be read. Throws IllegalStateException for a free workout, which has no template.
        this.getTemplateWorkout().delete();
        if (this.getObjectId() == null) { // Never been synced, just delete from Realm
            deleteFromRealm();
        } else {
            // A routine that has an objectId stays in Realm, hidden and flagged as changed,
            // instead of being removed.
            this.setHidden(true);
            this.setHasLocalChanges(true);
        }
    }

    /**
     * Returns the template workout, the first of the routine's workouts.
     * @return workout
     */
    public Workout getTemplateWorkout() {
        if (getWorkouts().isEmpty()) {
            throw new IllegalStateException("Could not get template workout from routine: workouts.size() == 0");
        } else {
            return getWorkouts().get(0);
        }
    }

    public void setObjectId(String objectId) {
        // An objectId, once assigned, must not be replaced by a different one
        if (getObjectId() != null && !getObjectId().equals(objectId)) {
            throw new RuntimeException("It's illegal to change objectId!");
        }
        // Setting the same id again is allowed; once set, the id cannot be cleared back to null.
        this.objectId = objectId;
    }

    public void setIsGlobal(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    @Override
    public boolean equals(Object object) {
        if (object != null && (object instanceof Routine)) {
            Routine that = (Routine) object;
            // Deleted or otherwise invalid objects are never equal, not even to themselves; only
            // live routines are compared by combined id.
            if (this.isValid() && that.isValid()) {
                return UniquenessHelper.getCombinedIdForRoutine(this).equals(UniquenessHelper.getCombinedIdForRoutine(that));
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // Uses the same combined id as equals, so equal routines hash alike.
        hash = 31 * hash + UniquenessHelper.getCombinedIdForRoutine(this).hashCode();
        return hash;
    }

    /**
     * A free workout has no template, so getTemplateWorkout and delete throw for it.
     */
    public boolean isFreeWorkout() {
        return getWorkouts().isEmpty();
    }

    public boolean hasLocalChanges() {
        return hasLocalChanges;
    }
}
