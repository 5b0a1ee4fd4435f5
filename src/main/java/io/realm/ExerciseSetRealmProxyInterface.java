/*
 * Declares the Realm accessor pairs for one exercise set, each field reached through a realmSet$
 * and realmGet$ method. Planned targets are held next to the recorded results, and the set links
 * back to one SetGroup.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.SetGroup;

public interface ExerciseSetRealmProxyInterface {
    public void realmSet$id(String value);
    public String realmGet$id();
    /**
     * The expected* fields hold the planned target, and reps, seconds, meters and kilograms hold
     * what was recorded; all are boxed, so each can be null when not given.
     */
    public void realmSet$expectedReps(Integer value);
    public Integer realmGet$expectedReps();
    public void realmSet$expectedSeconds(Integer value);
    public Integer realmGet$expectedSeconds();
    public void realmSet$expectedKilograms(Double value);
    public Double realmGet$expectedKilograms();
    public void realmSet$reps(Integer value);
    public Integer realmGet$reps();
    public void realmSet$seconds(Integer value);
    public Integer realmGet$seconds();
    public void realmSet$meters(Double value);
    public Double realmGet$meters();
    public void realmSet$kilograms(Double value);
    public Double realmGet$kilograms();
    public void realmSet$setNumber(int value);
    public int realmGet$setNumber();
    public void realmSet$isChecked(boolean value);
    public boolean realmGet$isChecked();
    public void realmSet$personalRecords(String value);
    public String realmGet$personalRecords();
    /**
     * Type and tags are raw ints here; these accessors do no conversion of their own.
     */
    public void realmSet$exerciseTypeValue(int value);
    public int realmGet$exerciseTypeValue();
    public void realmSet$tagsValue(int value);
    public int realmGet$tagsValue();
    /**
     * A single link, so each set points to at most one SetGroup.
     */
    public void realmSet$setGroup(SetGroup value);
    public SetGroup realmGet$setGroup();
    public void realmSet$expectedMeters(Double value);
    public Double realmGet$expectedMeters();
}
