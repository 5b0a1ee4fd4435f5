/*
 * Declares the Realm accessor pairs for one exercise definition: text fields, timer settings,
 * int-coded body parts and type, flags, an owning User and a list of SetGroup links. Each
 * persisted field gets one realmSet$ and one realmGet$ method.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.Date;

public interface io_sydarix_strong_data_models_realm_ExerciseRealmProxyInterface {
    public void realmSet$name(String value);
    public String realmGet$name();
    public void realmSet$instructions(String value);
    public String realmGet$instructions();
    public void realmSet$originObjectId(String value);
    public String realmGet$originObjectId();
    public void realmSet$isHidden(boolean value);
    public boolean realmGet$isHidden();
    /**
     * Both timer durations are primitive ints, so they default to 0 and cannot be null.
     */
    public void realmSet$timerDuration(int value);
    public int realmGet$timerDuration();
    public void realmSet$warmupTimerDuration(int value);
    public int realmGet$warmupTimerDuration();
    public void realmSet$inProgress(boolean value);
    public boolean realmGet$inProgress();
    /**
     * Body parts and exercise type are raw ints with no conversion in these accessors.
     */
    public void realmSet$bodyPartsValue(int value);
    public int realmGet$bodyPartsValue();
    public void realmSet$exerciseTypeValue(int value);
    public int realmGet$exerciseTypeValue();
    public void realmSet$user(User value);
    public User realmGet$user();
    /**
     * A RealmList makes this a to-many link, whereas an exercise set holds a single SetGroup link.
     */
    public void realmSet$setGroups(RealmList<SetGroup> value);
    public RealmList<SetGroup> realmGet$setGroups();
    public void realmSet$objectId(String value);
    public String realmGet$objectId();
    public void realmSet$uniqueId(String value);
    public String realmGet$uniqueId();
    public void realmSet$isGlobal(boolean value);
    public boolean realmGet$isGlobal();
    /**
     * A Date reference, so it may be null when nothing has been recorded.
     */
    public void realmSet$lastAddedDate(Date value);
    public Date realmGet$lastAddedDate();
}
