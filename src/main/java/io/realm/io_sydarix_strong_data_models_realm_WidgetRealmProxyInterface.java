package io.realm;

import io.sydarix.strong.data.models.realm.User;

/**
 * Realm reads and writes each persisted Widget field through these paired accessors. index,
 * isHidden and hasLocalChanges are primitives and always hold a value.
 */
public interface io_sydarix_strong_data_models_realm_WidgetRealmProxyInterface {
    public void realmSet$uniqueId(String value);
    public String realmGet$uniqueId();
    public void realmSet$objectId(String value);
    public String realmGet$objectId();
    public void realmSet$user(User value);
    public User realmGet$user();
    public void realmSet$type(String value);
    public String realmGet$type();
    public void realmSet$parameters(String value);
    public String realmGet$parameters();
    public void realmSet$index(int value);
    public int realmGet$index();
    public void realmSet$isHidden(boolean value);
    public boolean realmGet$isHidden();
    public void realmSet$hasLocalChanges(boolean value);
    public boolean realmGet$hasLocalChanges();
}
