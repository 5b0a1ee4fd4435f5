/*
 * Declares the Realm accessor pairs for Workout objects; each realmGet$/realmSet$ pair reads or
 * writes one stored field of the Realm row. A workout holds an ordered RealmList of SetGroup
 * links, a User link and two separate Routine links (routine and originRoutine), plus timing,
 * sync-state flags and body-weight fields.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.Date;

public interface io_sydarix_strong_data_models_realm_WorkoutRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public boolean realmGet$isGlobal();
    public void realmSet$isGlobal(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$completionDate();
    public void realmSet$completionDate(Date value);
    public RealmList<SetGroup> realmGet$setGroups();
    public void realmSet$setGroups(RealmList<SetGroup> value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public Routine realmGet$routine();
    public void realmSet$routine(Routine value);
    public Routine realmGet$originRoutine();
    public void realmSet$originRoutine(Routine value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public boolean realmGet$hasLocalChanges();
    public void realmSet$hasLocalChanges(boolean value);
    public boolean realmGet$inProgress();
    public void realmSet$inProgress(boolean value);
    public boolean realmGet$isHidden();
    public void realmSet$isHidden(boolean value);
    /**
     * scheduledDate is a String, while startDate and completionDate are Date values.
     */
    public String realmGet$scheduledDate();
    public void realmSet$scheduledDate(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public String realmGet$googleFitUUID();
    public void realmSet$googleFitUUID(String value);
    /**
     * Primitive double, so an unset body weight reads back as 0.0 rather than null.
     */
    public double realmGet$bodyWeightKilograms();
    public void realmSet$bodyWeightKilograms(double value);
    public String realmGet$imageURL();
    public void realmSet$imageURL(String value);
    /**
     * timezoneId is held as a plain String beside the Date fields.
     */
    public String realmGet$timezoneId();
    public void realmSet$timezoneId(String value);
}
