/*
 * Realm model for a bar: the public getters and setters go through the realmGet$ and realmSet$
 * accessors, which here read and write the plain fields. Realm's managed proxy subclass overrides
 * those accessors, so the same calls work on stored bars and on unmanaged ones built before
 * insertion. The constructor attaches the object context when the instance is such a proxy, and
 * getWeight picks kilograms or pounds by unit.
 */
package io.sydarix.strong.data.models.realm;

import io.realm.BarRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.sydarix.strong.common.enums.WeightUnit;

/**
 * A bar type of one user, with its weight in kilograms and in pounds. index orders the bars in
 * the settings list; at most one bar is the default.
 */
public class Bar extends RealmObject implements BarRealmProxyInterface {

    private String id;
    private String name;
    private boolean isDefault;
    /**
     * Boxed so either weight can be unset; getWeight reads null as 0.
     */
    private Double kilograms;
    private Double pounds;
    private User user;
    /**
     * Position in the bar list; RealmBarDB sorts by it and appends custom bars after the highest.
     */
    private int index;

    public Bar() {
        // A plain new Bar() is not a proxy, so this step only runs for instances Realm creates.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The weight in the given unit; a weight that is not set counts as 0.
     */
    public double getWeight(WeightUnit weightUnit) {
        // WEIGHT_US selects pounds, any other unit kilograms. Example: pounds 45 and kilograms
        // null give 45 for WEIGHT_US and 0 otherwise.
        Double weight = weightUnit == WeightUnit.WEIGHT_US ? realmGet$pounds() : realmGet$kilograms();
        return weight == null ? 0 : weight;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public void setDefault(boolean isDefault) {
        realmSet$isDefault(isDefault);
    }

    public Double getKilograms() {
        return realmGet$kilograms();
    }

    public void setKilograms(Double kilograms) {
        realmSet$kilograms(kilograms);
    }

    public Double getPounds() {
        return realmGet$pounds();
    }

    public void setPounds(Double pounds) {
        realmSet$pounds(pounds);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public boolean realmGet$isDefault() {
        return this.isDefault;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public Double realmGet$kilograms() {
        return this.kilograms;
    }

    @Override
    public void realmSet$kilograms(Double kilograms) {
        this.kilograms = kilograms;
    }

    @Override
    public Double realmGet$pounds() {
        return this.pounds;
    }

    @Override
    public void realmSet$pounds(Double pounds) {
        this.pounds = pounds;
    }

    @Override
    public User realmGet$user() {
        return this.user;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }
}
