// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;

/** The value of one field of a data point. */
public final class Value {

    private final int format;
    private float floatValue;
    private int intValue;
    private String stringValue;
    private Map<String, Float> mapValue;

    Value(int format) {
        this.format = format;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return floatValue;
    }

    public void setFloat(float value) {
        floatValue = value;
    }

    public void setInt(int value) {
        intValue = value;
    }

    /** The activity's name, such as FitnessActivities.WEIGHTLIFTING. */
    public void setActivity(String activity) {
        stringValue = activity;
    }

    /** Null when the key is not in the map. */
    public Float getKeyValue(String key) {
        return mapValue == null ? null : mapValue.get(key);
    }

    public void setKeyValue(String key, float value) {
        if (mapValue == null) {
            mapValue = new HashMap<>();
        }
        mapValue.put(key, value);
    }

    void setMap(Map<String, Float> map) {
        mapValue = new HashMap<>(map);
    }
}
