/*
 * Declares the Realm accessor pairs for a warm-up formula: its unique id, a rep count, a
 * whole-number percentage and the owning User.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.User;

public interface io_sydarix_strong_data_models_realm_WarmUpFormulaRealmProxyInterface {
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public int realmGet$reps();
    public void realmSet$reps(int value);
    public int realmGet$percentage();
    public void realmSet$percentage(int value);
    public User realmGet$user();
    public void realmSet$user(User value);
}
