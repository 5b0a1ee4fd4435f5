/*
 * Maps one measurement entry onto a Parse object, keeping the owning user, a numeric type code, a
 * double value, a start date, and flags for hidden and Google Fit export under fixed keys. Reads
 * fall back to the Parse defaults when a key is missing: false, 0, 0.0 or null.
 */
package io.sydarix.strong.data.models.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Date;

@ParseClassName("ParseMeasurement")
public class ParseMeasurement extends ParseObject {

    private String uniqueId;
    private String objectId;
    private ParseUser user;
    private Date startDate;
    private boolean isHidden;
    private int measurementTypeValue;
    private double value;
    private boolean isSavedToGoogleFit;

    /**
     * Parse needs a public no-argument constructor so the SDK can instantiate subclasses
     * registered under the class-name annotation.
     */
    public ParseMeasurement() {
    }

    public String getUniqueId() {
        return getString("uniqueId");
    }

    public void setUniqueId(String uniqueId) {
        put("uniqueId", uniqueId);
    }

    public ParseUser getUser() {
        return (ParseUser) getParseObject("user");
    }

    public void setUser(ParseUser user) {
        put("user", user);
    }

    public boolean isHidden() { return getBoolean("isHidden"); }

    public void setHidden(boolean hidden) {
        put("isHidden", hidden);
    }

    public int getMeasurementTypeValue() {
        return getInt("measurementTypeValue");
    }

    public void setMeasurementTypeValue(int measurementTypeValue) {
        put("measurementTypeValue", measurementTypeValue);
    }

    /**
     * getDouble gives 0.0 for a value that was never set, so a zero reading and a missing one read
     * alike.
     */
    public double getValue() {
        return getDouble("value");
    }

    public void setValue(double value) {
        put("value", value);
    }

    public Date getStartDate() {
        return getDate("startDate");
    }

    /**
     * A null date is skipped, keeping whatever start date was already set.
     */
    public void setStartDate(Date date) {
        if (date != null) {
            put("startDate", date);
        }
    }

    public boolean isSavedToGoogleFit() {
        return getBoolean("isSavedToGoogleFit");
    }

    public void setSavedToGoogleFit(boolean savedToGoogleFit) {
        put("isSavedToGoogleFit", savedToGoogleFit);
    }
}
