/*
 * Declares the Realm accessor pairs for SetGroup objects, each realmGet$/realmSet$ pair reading or
 * writing one stored field. A set group links back to its Workout, User and Exercise, holds an
 * ordered RealmList of ExerciseSet links and a list of note strings, and can point to another
 * SetGroup as its origin.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.Date;

public interface io_sydarix_strong_data_models_realm_SetGroupRealmProxyInterface {
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public Workout realmGet$workout();
    public void realmSet$workout(Workout value);
    public RealmList<String> realmGet$notes();
    public void realmSet$notes(RealmList<String> value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$completionDate();
    public void realmSet$completionDate(Date value);
    public boolean realmGet$isHidden();
    public void realmSet$isHidden(boolean value);
    public RealmList<ExerciseSet> realmGet$exerciseSets();
    public void realmSet$exerciseSets(RealmList<ExerciseSet> value);
    /**
     * Boxed Integer, so unlike the primitive int type field this value can be null.
     */
    public Integer realmGet$superSetOrder();
    public void realmSet$superSetOrder(Integer value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public Exercise realmGet$exercise();
    public void realmSet$exercise(Exercise value);
    /**
     * References the same model type, so set groups can form chains through this link.
     */
    public SetGroup realmGet$originSetGroup();
    public void realmSet$originSetGroup(SetGroup value);
}
