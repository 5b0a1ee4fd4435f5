/*
 * Stores one body measurement for a user as a Realm object: a type code, a numeric value and a
 * start date. It also carries flags for hiding, local changes, logging outside the app and saving
 * to Google Fit. Identity is uniqueId, and objectId can be assigned once but never changed to a
 * different value.
 */
package io.sydarix.strong.data.models.realm;

import io.realm.RealmObject;

import java.util.Date;

public class Measurement extends RealmObject {
    private String uniqueId;

    private String objectId;

    private Date startDate;

    private boolean isHidden;

    private int measurementTypeValue;

    private double value;

    private boolean hasLocalChanges;

    private boolean loggedOutsideStrong;

    private boolean isSavedToGoogleFit;

    private User user;

    public Measurement() { }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj instanceof Measurement == false) return false;

        Measurement other = (Measurement) obj;

        // Deleted objects, or objects from a closed Realm, are never equal, not even to
        // themselves, because isValid is checked before ids are compared.
        return this.isValid() && other.isValid() && this.getUniqueId().equals(other.getUniqueId());
    }

    @Override
    public int hashCode() {
        int result = 17;
        // uniqueId must be non-null before hashing, or this throws NullPointerException.
        result = 31 * result + this.getUniqueId().hashCode();
        return result;
    }

    // region getters and setters

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String id) {
        this.uniqueId = id;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        // A null objectId can be set to any value, and setting the same value again is allowed.
        // Any different value, including null once an id exists, throws.
        if (this.getObjectId() != null && !this.getObjectId().equals(objectId)) {
            throw new RuntimeException("It's illegal to change objectId!");
        } else {
            this.objectId = objectId;
        }
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    public int getMeasurementTypeValue() {
        return this.measurementTypeValue;
    }

    public void setMeasurementTypeValue(int measurementTypeValue) {
        this.measurementTypeValue = measurementTypeValue;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isHasLocalChanges() {
        return this.hasLocalChanges;
    }

    public void setHasLocalChanges(boolean hasLocalChanges) {
        this.hasLocalChanges = hasLocalChanges;
    }

    public boolean isLoggedOutsideStrong() {
        return this.loggedOutsideStrong;
    }

    public void setLoggedOutsideStrong(boolean loggedOutsideStrong) {
        this.loggedOutsideStrong = loggedOutsideStrong;
    }

    public boolean isSavedToGoogleFit() {
        return this.isSavedToGoogleFit;
    }

    public void setSavedToGoogleFit(boolean savedToGoogleFit) {
        this.isSavedToGoogleFit = savedToGoogleFit;
    }

    // endregion
}
