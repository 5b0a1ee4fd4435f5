/*
 * Declares the Realm accessor pairs for a bar record: a realmSet$/realmGet$ method for each
 * persisted field, including a link to its owning User.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.User;

public interface BarRealmProxyInterface {
    public void realmSet$id(String value);
    public String realmGet$id();
    public void realmSet$name(String value);
    public String realmGet$name();
    public void realmSet$isDefault(boolean value);
    public boolean realmGet$isDefault();
    /**
     * Weights use boxed Double so either unit may be null, unlike isDefault and index, which are
     * primitives and always hold a value.
     */
    public void realmSet$kilograms(Double value);
    public Double realmGet$kilograms();
    public void realmSet$pounds(Double value);
    public Double realmGet$pounds();
    public void realmSet$user(User value);
    public User realmGet$user();
    public void realmSet$index(int value);
    public int realmGet$index();
}
