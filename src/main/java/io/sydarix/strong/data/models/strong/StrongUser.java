/*
 * Plain data model of a user account: sync timestamps, purchase and expiry state, unit, timer and
 * sound preferences, and per-exercise persistent notes. Every field is public and mutable with no
 * validation, so callers read and set them directly.
 */
package io.sydarix.strong.data.models.strong;

import java.util.Date;
import java.util.List;

public class StrongUser {

    public String objectId;
    public Date lastSyncedTimestamp;
    public Date lastSyncedMeasurementsTimestamp;
    public Date mattExpirationDate;
    public boolean hasLocalChanges;
    /**
     * Each entry holds a StrongUser field of its own, so code that walks or serializes this graph
     * may meet a reference back to a user.
     */
    public List<StrongPersistentNote> persistentNotes;
    public String username;
    public Date proExpirationDate;
    public String uniqueId;
    public int workoutsPerWeekGoal;
    public List<String> exerciseWeightUnitValues;
    public List<String> exercisePreferredPRType;
    public List<String> exerciseBars;
    public String name;
    public int weightUnitValue;
    public String email;
    public int lengthUnitValue;
    public int firstWeekday;
    public int distanceUnitValue;
    public boolean soundEffects;
    public boolean previousSetFromSameRoutine;
    public boolean timerVibrate;
    public int timerDuration;
    public int timerIncrementValue;
    public boolean autoTimer;
    public boolean autoTimerFullScreen;
    public boolean neverSleep;
    public int restTimerSound;
    public int lastLaunchedBuild;
    /**
     * Kept as a raw long, unlike the Date-typed sync timestamps above.
     */
    public long lastGoogleFitSyncedMeasurementTimestamp;
    public boolean connectedToGoogleFit;
    public boolean hasPurchasedPowerPack;
    public boolean hasPurchasedComboPack;
    public boolean hasPurchasedPROForever;
    public boolean hasPurchasedUnlockStrong;
}
