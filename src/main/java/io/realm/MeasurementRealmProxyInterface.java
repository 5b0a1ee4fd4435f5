/*
 * Declares the Realm accessor pairs for one measurement: a dated numeric reading with an int type
 * code, an owning User, two string identifiers and several boolean status flags.
 */
package io.realm;

import io.sydarix.strong.data.models.realm.User;

import java.util.Date;

public interface MeasurementRealmProxyInterface {
    public void realmSet$startDate(Date value);
    public Date realmGet$startDate();
    public void realmSet$measurementTypeValue(int value);
    public int realmGet$measurementTypeValue();
    /**
     * The reading is a primitive double, so it can never be null and defaults to 0.0.
     */
    public void realmSet$value(double value);
    public double realmGet$value();
    public void realmSet$user(User value);
    public User realmGet$user();
    public void realmSet$objectId(String value);
    public String realmGet$objectId();
    public void realmSet$uniqueId(String value);
    public String realmGet$uniqueId();
    /**
     * These booleans are primitives, so each defaults to false rather than null.
     */
    public void realmSet$isHidden(boolean value);
    public boolean realmGet$isHidden();
    public void realmSet$loggedOutsideStrong(boolean value);
    public boolean realmGet$loggedOutsideStrong();
    public void realmSet$isSavedToGoogleFit(boolean value);
    public boolean realmGet$isSavedToGoogleFit();
    public void realmSet$hasLocalChanges(boolean value);
    public boolean realmGet$hasLocalChanges();
}
