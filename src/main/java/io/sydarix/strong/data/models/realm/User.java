/*
 * Realm record of one user, holding profile text, purchase state, unit and timer preferences,
 * pinned exercise notes and sync markers. The purchase fields feed hasPRO, which getUserBadge
 * consults first. Pinned notes are kept as one PersistentNote per exercise id in persistentNotes,
 * which the pinned-note methods create lazily and search linearly; the methods that change them
 * expect a write transaction. Equality and hashing use uniqueId only, while objectId is the
 * primary key. The pro expiration setter never moves the date backwards unless the force variant
 * is used.
 */
package io.sydarix.strong.data.models.realm;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.sydarix.strong.common.UserBadge;

import java.util.Date;

/**
 * Realm model for the signed-in user: account, purchases, unit and timer preferences and sync
 * timestamps. Identity is uniqueId.
 */
public class User extends RealmObject {

    public static final int DEFAULT_REST_TIMER_INCREMENT_VALUE = 15;

    /**
     * Primary key of the stored row; RealmBarDB and RealmExerciseDB filter related rows on
     * user.objectId.
     */
    @PrimaryKey
    private String objectId;

    /**
     * Indexed for lookup; equals and hashCode compare on this id, not on objectId.
     */
    @Index
    private String uniqueId;

    private String name;
    private String username;
    private String email;
    private String avatar;

    /**
     * JSON object of the user's goals, e.g. {"workouts_per_week":3}.
     */
    private String goals;

    /**
     * Set by data changes such as RealmExerciseDB.mergeExercises to flag that the user has local
     * edits.
     */
    private boolean hasLocalChanges;
    private Date lastSyncedTimestamp;
    private Date lastSyncedMeasurementsTimestamp;
    /**
     * A long, unlike the other sync timestamps, which are Dates.
     */
    private long lastGoogleFitSyncedMeasurementTimestamp;
    private boolean connectedToGoogleFit;
    private boolean isLinkedToFacebook;
    private int lastLaunchedBuild;
    /**
     * Start for exercise frequency counts; RealmExerciseDB treats null or the epoch as no cutoff.
     */
    private Date statisticsDate;

    private boolean hasPurchasedPowerPack;
    private boolean hasPurchasedComboPack;
    private boolean hasPurchasedUnlockStrong;
    private boolean hasPurchasedPROForever;
    /**
     * Only moves forward through setProExpirationDate; forceSetProExpirationDate stores any value.
     */
    private Date proExpirationDate;
    /**
     * A second expiration that hasPRO also honours; its setter stores any date, earlier ones
     * included.
     */
    private Date mattExpirationDate;

    /**
     * Null until the first pinned note is added; filled through updateOrInsertPinnedNote it holds
     * one entry per exercise id.
     */
    private RealmList<PersistentNote> persistentNotes;
    private RealmList<String> exerciseWeightUnitValues;
    private RealmList<String> exerciseDistanceUnitValues;
    private RealmList<String> exerciseBars;

    /**
     * Unit preferences as ints; lengthUnitValue is read and written through getSizeUnitValue and
     * setSizeUnitValue.
     */
    private int weightUnitValue;
    private int distanceUnitValue;
    private int lengthUnitValue;
    private int firstWeekday;

    private boolean soundEffects;
    private boolean previousSetFromSameRoutine;
    private boolean timerVibrate;
    private int timerDuration;
    private int timerIncrementValue;
    private boolean autoTimer;
    private boolean autoTimerFullScreen;
    private boolean neverSleep;
    private int restTimerSound;

    public User() { }

    /**
     * PRO comes from the lifetime purchase or from a subscription or granted period that has not
     * expired yet.
     */
    public boolean hasPRO() {
        // The lifetime purchase short-circuits the date checks.
        if (hasPurchasedPROForever) return true;

        long now = System.currentTimeMillis();
        // Strict comparison: a date equal to now already counts as expired. Either date alone is
        // enough, e.g. a past pro date with a future matt date still gives PRO.
        return (proExpirationDate != null && proExpirationDate.getTime() > now)
                || (mattExpirationDate != null && mattExpirationDate.getTime() > now);
    }

    /**
     * PRO users get the PRO badge; users who bought one of the earlier one-time packs get the early
     * adopter badge.
     */
    public UserBadge getUserBadge() {
        // PRO is tested first, so a PRO user who also bought an old pack gets PRO, not
        // EARLY_ADOPTER.
        if (hasPRO()) return UserBadge.PRO;
        if (hasPurchasedUnlockStrong || hasPurchasedPowerPack || hasPurchasedComboPack) return UserBadge.EARLY_ADOPTER;
        return UserBadge.NONE;
    }

    /**
     * The name if one is set, otherwise the username.
     */
    public String getDisplayName() {
        // A null or empty name falls back to username, which may itself be null.
        return TextUtils.isEmpty(name) ? username : name;
    }

    /**
     * Adds the note to the exercise's pinned notes, creating the pinned-note entry for the
     * exercise on first use. Needs a write transaction.
     */
    public PersistentNote updateOrInsertPinnedNote(Exercise exercise, String note) {
        // Lookup by the exercise's unique-or-object id decides between appending to an existing
        // entry and creating a new one.
        PersistentNote persistentNote = getPinnedNote(exercise);
        if (persistentNote == null) {
            persistentNote = PersistentNote.create(this, exercise.getUniqueIdOrObjectId(), note);
            // persistentNotes can be null on a user who never pinned a note.
            if (persistentNotes == null) {
                persistentNotes = new RealmList<>();
            }
            persistentNotes.add(persistentNote);
        } else {
            // Existing entry: the note is appended, so the newest note takes the highest index
            // used by deletePinnedNote.
            persistentNote.getNotes().add(note);
        }
        return persistentNote;
    }

    /**
     * Removes the pinned note at index from the exercise's pinned notes. Needs a write transaction.
     */
    public void deletePinnedNote(Exercise exercise, int index) {
        PersistentNote persistentNote = getPinnedNote(exercise);
        // An unknown exercise or an index outside 0 to size-1 is ignored silently; removing the
        // last note leaves an empty entry in place.
        if (persistentNote != null && index >= 0 && index < persistentNote.getNotes().size()) {
            persistentNote.getNotes().remove(index);
        }
    }

    public PersistentNote getPinnedNote(Exercise exercise) {
        if (persistentNotes == null) {
            return null;
        }
        // A null exercise id never matches, so the result is null; otherwise the first entry with
        // an equal id wins.
        String exerciseId = exercise.getUniqueIdOrObjectId();
        for (PersistentNote persistentNote : persistentNotes) {
            if (exerciseId != null && exerciseId.equals(persistentNote.getExerciseId())) {
                return persistentNote;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Any non-User, including null, is unequal.
        if (obj == null || obj instanceof User == false) return false;

        User other = (User) obj;

        // Both objects must be valid (a deleted or closed managed user is not; an unmanaged one
        // is), then uniqueIds are compared, with two null ids counting as equal.
        return this.isValid() && other.isValid() && TextUtils.equals(this.getUniqueId(), other.getUniqueId());
    }

    @Override
    public int hashCode() {
        // Hashes uniqueId alone, the same field equals compares; a null id hashes as 0, giving 17
        // * 31 = 527.
        int result = 17;
        result = 31 * result + (this.getUniqueId() == null ? 0 : this.getUniqueId().hashCode());
        return result;
    }

    // region getters and setters

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGoals() {
        return this.goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public boolean isHasLocalChanges() {
        return this.hasLocalChanges;
    }

    /**
     * Same as isHasLocalChanges; gives Kotlin callers the hasLocalChanges property.
     */
    public boolean getHasLocalChanges() {
        return this.hasLocalChanges;
    }

    public void setHasLocalChanges(boolean hasLocalChanges) {
        this.hasLocalChanges = hasLocalChanges;
    }

    public Date getLastSyncedTimestamp() {
        return this.lastSyncedTimestamp;
    }

    public void setLastSyncedTimestamp(Date lastSyncedTimestamp) {
        this.lastSyncedTimestamp = lastSyncedTimestamp;
    }

    public Date getLastSyncedMeasurementsTimestamp() {
        return this.lastSyncedMeasurementsTimestamp;
    }

    public void setLastSyncedMeasurementsTimestamp(Date lastSyncedMeasurementsTimestamp) {
        this.lastSyncedMeasurementsTimestamp = lastSyncedMeasurementsTimestamp;
    }

    public long getLastGoogleFitSyncedMeasurementTimestamp() {
        return this.lastGoogleFitSyncedMeasurementTimestamp;
    }

    public void setLastGoogleFitSyncedMeasurementTimestamp(long lastGoogleFitSyncedMeasurementTimestamp) {
        this.lastGoogleFitSyncedMeasurementTimestamp = lastGoogleFitSyncedMeasurementTimestamp;
    }

    public boolean isConnectedToGoogleFit() {
        return this.connectedToGoogleFit;
    }

    public void setConnectedToGoogleFit(boolean connectedToGoogleFit) {
        this.connectedToGoogleFit = connectedToGoogleFit;
    }

    public boolean isLinkedToFacebook() {
        return this.isLinkedToFacebook;
    }

    public int getLastLaunchedBuild() {
        return this.lastLaunchedBuild;
    }

    public void setLastLaunchedBuild(int lastLaunchedBuild) {
        this.lastLaunchedBuild = lastLaunchedBuild;
    }

    public Date getStatisticsDate() {
        return this.statisticsDate;
    }

    public void setStatisticsDate(Date statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public boolean isHasPurchasedPowerPack() {
        return this.hasPurchasedPowerPack;
    }

    public void setHasPurchasedPowerPack(boolean hasPurchasedPowerPack) {
        this.hasPurchasedPowerPack = hasPurchasedPowerPack;
    }

    public boolean isHasPurchasedComboPack() {
        return this.hasPurchasedComboPack;
    }

    public void setHasPurchasedComboPack(boolean hasPurchasedComboPack) {
        this.hasPurchasedComboPack = hasPurchasedComboPack;
    }

    public boolean isHasPurchasedUnlockStrong() {
        return this.hasPurchasedUnlockStrong;
    }

    public void setHasPurchasedUnlockStrong(boolean hasPurchasedUnlockStrong) {
        this.hasPurchasedUnlockStrong = hasPurchasedUnlockStrong;
    }

    public boolean isHasPurchasedPROForever() {
        return this.hasPurchasedPROForever;
    }

    /**
     * Same as isHasPurchasedPROForever; gives Kotlin callers the hasPurchasedPROForever property.
     */
    public boolean getHasPurchasedPROForever() {
        return this.hasPurchasedPROForever;
    }

    public void setHasPurchasedPROForever(boolean hasPurchasedPROForever) {
        this.hasPurchasedPROForever = hasPurchasedPROForever;
    }

    public Date getProExpirationDate() {
        return this.proExpirationDate;
    }

    /**
     * An expiration date only moves forward: an earlier date than the stored one is ignored, so
     * paid time is never lost. forceSetProExpirationDate sets any date.
     */
    public void setProExpirationDate(Date proExpirationDate) {
        // Both dates must be set for the guard to apply, so null clears the date and any date
        // replaces a null one; equal dates pass, since before is strict.
        if (this.proExpirationDate != null && proExpirationDate != null && proExpirationDate.before(this.proExpirationDate)) {
            return;
        }
        this.proExpirationDate = proExpirationDate;
    }

    public void forceSetProExpirationDate(Date proExpirationDate) {
        this.proExpirationDate = proExpirationDate;
    }

    public Date getMattExpirationDate() {
        return this.mattExpirationDate;
    }

    public void setMattExpirationDate(Date mattExpirationDate) {
        this.mattExpirationDate = mattExpirationDate;
    }

    public RealmList<PersistentNote> getPersistentNotes() {
        return this.persistentNotes;
    }

    /**
     * Replaces the list wholesale; the pinned-note methods then work on whatever list is given.
     */
    public void setPersistentNotes(RealmList<PersistentNote> persistentNotes) {
        this.persistentNotes = persistentNotes;
    }

    public RealmList<String> getExerciseWeightUnitValues() {
        return this.exerciseWeightUnitValues;
    }

    public RealmList<String> getExerciseDistanceUnitValues() {
        return this.exerciseDistanceUnitValues;
    }

    public RealmList<String> getExerciseBars() {
        return this.exerciseBars;
    }

    public int getWeightUnitValue() {
        return this.weightUnitValue;
    }

    public void setWeightUnitValue(int weightUnitValue) {
        this.weightUnitValue = weightUnitValue;
    }

    public int getDistanceUnitValue() {
        return this.distanceUnitValue;
    }

    public void setDistanceUnitValue(int distanceUnitValue) {
        this.distanceUnitValue = distanceUnitValue;
    }

    /**
     * Stored as lengthUnitValue; holds a SizeUnit value.
     */
    public int getSizeUnitValue() {
        return this.lengthUnitValue;
    }

    public void setSizeUnitValue(int sizeUnitValue) {
        // Writes the same field getSizeUnitValue reads.
        this.lengthUnitValue = sizeUnitValue;
    }

    public int getFirstWeekday() {
        return this.firstWeekday;
    }

    public void setFirstWeekday(int firstWeekday) {
        this.firstWeekday = firstWeekday;
    }

    public boolean soundEffects() {
        return this.soundEffects;
    }

    public void setSoundEffects(boolean soundEffects) {
        this.soundEffects = soundEffects;
    }

    public boolean getPreviousSetFromSameRoutine() {
        return this.previousSetFromSameRoutine;
    }

    public void setPreviousSetFromSameRoutine(boolean previousSetFromSameRoutine) {
        this.previousSetFromSameRoutine = previousSetFromSameRoutine;
    }

    public boolean isTimerVibrate() {
        return this.timerVibrate;
    }

    public void setTimerVibrate(boolean timerVibrate) {
        this.timerVibrate = timerVibrate;
    }

    public int getTimerDuration() {
        return this.timerDuration;
    }

    public void setTimerDuration(int timerDuration) {
        this.timerDuration = timerDuration;
    }

    public int getTimerIncrementValue() {
        return this.timerIncrementValue;
    }

    public void setTimerIncrementValue(int timerIncrementValue) {
        this.timerIncrementValue = timerIncrementValue;
    }

    public boolean isAutoTimer() {
        return this.autoTimer;
    }

    public boolean isAutoTimerFullScreen() {
        return this.autoTimerFullScreen;
    }

    public void setAutoTimerFullScreen(boolean autoTimerFullScreen) {
        this.autoTimerFullScreen = autoTimerFullScreen;
    }

    public boolean isNeverSleep() {
        return this.neverSleep;
    }

    public void setNeverSleep(boolean neverSleep) {
        this.neverSleep = neverSleep;
    }

    public int getRestTimerSound() {
        return this.restTimerSound;
    }

    public void setRestTimerSound(int restTimerSound) {
        this.restTimerSound = restTimerSound;
    }

    // endregion
}
