/*
 * Holds a locally stored exercise as a Realm object: its name, type and body-part values,
 * instructions, timers, linked set groups and identifiers. Public getters and setters route
 * through the realmGet$ and realmSet$ accessors, which a Realm proxy subclass overrides for
 * managed objects, so the plain field bodies only serve instances not held by a realm. Identity
 * rests on a combined id from UniquenessHelper, which equals and hashCode both use. Two guards
 * protect it: an objectId cannot change once set, and a global exercise cannot become non-global.
 */
package io.sydarix.strong.data.models.realm;

import android.content.Context;
import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_sydarix_strong_data_models_realm_ExerciseRealmProxyInterface;
import io.sentry.Sentry;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.Date;

public class Exercise extends RealmObject implements io_sydarix_strong_data_models_realm_ExerciseRealmProxyInterface {

    /**
     * Indexed, like uniqueId and originObjectId below, to speed up Realm queries by these
     * identifiers.
     */
    @Index
    private String objectId;

    private String name;
    private String instructions;
    private User user;
    private int exerciseTypeValue;
    private int bodyPartsValue;
    private boolean isGlobal;

    @Index
    private String uniqueId;

    @Index
    private String originObjectId;

    private RealmList<SetGroup> setGroups;

    private boolean inProgress;
    private boolean isHidden;

    private int timerDuration;
    private int warmupTimerDuration;

    private Date lastAddedDate;

    /**
     * For a proxy instance, the object context is injected at construction; a plain instance skips
     * this and keeps its values in its own fields.
     */
    public Exercise() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Global exercises are identified by objectId and others by uniqueId, so the result is null
     * when the chosen id was never set.
     */
    public String getUniqueIdOrObjectId() {
        if (realmGet$isGlobal()) {
            return getObjectId();
        }

        return getUniqueId();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getBodyPartsValue() {
        return realmGet$bodyPartsValue();
    }

    public void setBodyPartsValue(int bodyPartsValue) {
        realmSet$bodyPartsValue(bodyPartsValue);
    }

    public int getExerciseTypeValue() {
        return realmGet$exerciseTypeValue();
    }

    public void setExerciseTypeValue(int exerciseTypeValue) {
        realmSet$exerciseTypeValue(exerciseTypeValue);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        // Setting the same value again, or setting any value while none is stored, is allowed;
        // replacing one id with another, or with null, throws. For example, after
        // setObjectId("a"), calling setObjectId("a") passes and setObjectId("b") throws.
        if (getObjectId() != null && !getObjectId().equals(objectId)) {
            throw new RuntimeException("It's illegal to change objectId!");
        }

        realmSet$objectId(objectId);
    }

    public boolean isGlobal() {
        return realmGet$isGlobal();
    }

    public void setIsGlobal(boolean global) {
        // Turning a global exercise non-global is reported to Sentry and ignored, leaving the flag
        // true; every other change is stored.
        if (isGlobal() && !global) {
            Sentry.captureException(new RuntimeException("It's illegal to make a global exercise not global!"));
        } else {
            realmSet$isGlobal(global);
        }
    }

    public String getUniqueId() {
        return realmGet$uniqueId();
    }

    public void setUniqueId(String uniqueId) {
        realmSet$uniqueId(uniqueId);
    }

    /**
     * inProgress is written here and read back only through realmGet$inProgress.
     */
    public void setInProgress(boolean inProgress) {
        realmSet$inProgress(inProgress);
    }

    public boolean isHidden() {
        return realmGet$isHidden();
    }

    public void setHidden(boolean hidden) {
        realmSet$isHidden(hidden);
    }

    public int getTimerDuration() {
        return realmGet$timerDuration();
    }

    public void setTimerDuration(int timerDuration) {
        realmSet$timerDuration(timerDuration);
    }

    public int getWarmupTimerDuration() {
        return realmGet$warmupTimerDuration();
    }

    public void setWarmupTimerDuration(int warmupTimerDuration) {
        realmSet$warmupTimerDuration(warmupTimerDuration);
    }

    @Override
    public boolean equals(Object obj) {
        // Only two valid Realm objects can be equal, so an invalid exercise, such as one deleted
        // from its realm, is not equal even to itself. For valid ones, the UniquenessHelper
        // combined ids decide.
        if (obj != null && obj instanceof Exercise) {
            Exercise exercise = (Exercise)obj;

            if (this.isValid() && exercise.isValid()) {
                return UniquenessHelper.getCombinedIdForExercise(this).equals(UniquenessHelper.getCombinedIdForExercise(exercise));
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The fixed seed and multiplier give 17 * 31 = 527 plus the combined id's hash, so two
        // exercises with the same combined id hash alike, as equals requires.
        int hash = 17;
        final int multiplier = 31;
        final String combinedId = UniquenessHelper.getCombinedIdForExercise(this);

        return hash * multiplier + combinedId.hashCode();
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public RealmList<SetGroup> getSetGroups() {
        return realmGet$setGroups();
    }

    public void setSetGroups(RealmList<SetGroup> setGroups) {
        realmSet$setGroups(setGroups);
    }

    public String getOriginObjectId() {
        return realmGet$originObjectId();
    }

    public void setOriginObjectId(String originObjectId) {
        realmSet$originObjectId(originObjectId);
    }

    public String getInstructions() {
        return realmGet$instructions();
    }

    public void setInstructions(String instructions) {
        realmSet$instructions(instructions);
    }

    public Date getLastAddedDate() {
        return realmGet$lastAddedDate();
    }

    public void setLastAddedDate(Date lastAddedDate) {
        realmSet$lastAddedDate(lastAddedDate);
    }

    /**
     * An exercise without an objectId reports no instructions, even if it has instruction text.
     */
    public boolean hasInstructions(Context context) {
        boolean hasInstructions = false;

        if (getObjectId() == null) {
            return false;
        }

        // getIdentifier returns 0 when no resource matches, so a positive id means a drawable
        // named "img" plus the lowercased objectId exists; objectId "AbC" looks up "imgabc".
        // Otherwise, non-empty instruction text counts.
        if (context.getResources().getIdentifier("img" + getObjectId().toLowerCase(),"drawable", context.getPackageName()) > 0) {
            hasInstructions = true;
        } else if (!TextUtils.isEmpty(getInstructions())) {
            hasInstructions = true;
        }

        return hasInstructions;
    }

    /**
     * These accessors read and write the fields directly; a managed object's proxy overrides them
     * to go through the realm instead.
     */
    @Override
    public int realmGet$bodyPartsValue() {
        return bodyPartsValue;
    }

    @Override
    public int realmGet$exerciseTypeValue() {
        return exerciseTypeValue;
    }

    @Override
    public boolean realmGet$inProgress() {
        return inProgress;
    }

    @Override
    public String realmGet$instructions() {
        return instructions;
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
    public Date realmGet$lastAddedDate() {
        return lastAddedDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$originObjectId() {
        return originObjectId;
    }

    /**
     * Declared with the raw RealmList type; getSetGroups returns it as RealmList<SetGroup>.
     */
    @Override
    public RealmList realmGet$setGroups() {
        return setGroups;
    }

    @Override
    public int realmGet$timerDuration() {
        return timerDuration;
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
    public int realmGet$warmupTimerDuration() {
        return warmupTimerDuration;
    }

    /**
     * These setters assign the field with no checks, so calling them directly bypasses the guards
     * in setObjectId and setIsGlobal.
     */
    @Override
    public void realmSet$bodyPartsValue(int bodyPartsValue) {
        this.bodyPartsValue = bodyPartsValue;
    }

    @Override
    public void realmSet$exerciseTypeValue(int exerciseTypeValue) {
        this.exerciseTypeValue = exerciseTypeValue;
    }

    @Override
    public void realmSet$inProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    @Override
    public void realmSet$instructions(String instructions) {
        this.instructions = instructions;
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
    public void realmSet$lastAddedDate(Date lastAddedDate) {
        this.lastAddedDate = lastAddedDate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$originObjectId(String originObjectId) {
        this.originObjectId = originObjectId;
    }

    @Override
    public void realmSet$setGroups(RealmList setGroups) {
        this.setGroups = setGroups;
    }

    @Override
    public void realmSet$timerDuration(int timerDuration) {
        this.timerDuration = timerDuration;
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
    public void realmSet$warmupTimerDuration(int warmupTimerDuration) {
        this.warmupTimerDuration = warmupTimerDuration;
    }

}
