// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A kind of Fit data: its name and fields. */
public final class DataType {

    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", "body", Field.FIELD_WEIGHT);
    public static final DataType TYPE_BODY_FAT_PERCENTAGE = new DataType("com.google.body.fat.percentage", "body", Field.FIELD_PERCENTAGE);
    public static final DataType TYPE_NUTRITION = new DataType("com.google.nutrition", "nutrition", Field.FIELD_NUTRIENTS, Field.FIELD_MEAL_TYPE);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", "activity", Field.FIELD_ACTIVITY);

    private final String name;
    private final String scopeCategory;
    private final List<Field> fields;

    private DataType(String name, String scopeCategory, Field... fields) {
        this.name = name;
        this.scopeCategory = scopeCategory;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    /** The part of the OAuth scope names that covers this type, e.g. "body". */
    public String getScopeCategory() {
        return scopeCategory;
    }
}
