/*
 * Declares the accessor contract Realm uses for Routine objects: one realmGet$/realmSet$ pair per
 * stored field, twelve in all, through which reads and writes reach the stored Realm row instead
 * of plain Java fields. Scalar fields map to columns, user links to a single User object, and
 * workouts to an ordered RealmList of Workout links.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.Date;

public interface RoutineRealmProxyInterface {
    public boolean realmGet$isGlobal();
    public void realmSet$isGlobal(boolean value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public Date realmGet$lastChangedDate();
    public void realmSet$lastChangedDate(Date value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public boolean realmGet$inProgress();
    public void realmSet$inProgress(boolean value);
    /**
     * lastPerformedDate is kept as a String, unlike the Date-typed lastChangedDate above.
     */
    public String realmGet$lastPerformedDate();
    public void realmSet$lastPerformedDate(String value);
    public boolean realmGet$hasLocalChanges();
    public void realmSet$hasLocalChanges(boolean value);
    public boolean realmGet$isHidden();
    public void realmSet$isHidden(boolean value);
    public RealmList<Workout> realmGet$workouts();
    public void realmSet$workouts(RealmList<Workout> value);
}
