/*
 * Maps an exercise record onto a Parse cloud object. Each getter and setter reads or writes one
 * named key in the object's keyed data, so values persist only when the object is saved through
 * the Parse SDK. Flags here are stored as real booleans, not as the 1 or 0 integers used by the
 * routine, set group and workout classes. Missing keys read back as the Parse defaults: null, 0 or
 * false.
 */
package io.sydarix.strong.data.models.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("ParseExercise")
public class ParseExercise extends ParseObject {

    private String objectId;
    private ParseUser user;
    private String name;
    private int exerciseType;
    private boolean isGlobal;
    private String uniqueId;
    private int bodyParts;
    private boolean isHidden;
    private String build;

    public ParseUser getUser() {
        return (ParseUser) getParseObject("user");
    }

    public void setUser(ParseUser user) {
        put("user", user);
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        put("name", name);
    }

    public int getExerciseType() {
        return getInt("exerciseType");
    }

    public void setExerciseType(int exerciseType) {
        put("exerciseType", exerciseType);
    }

    public boolean isGlobal() {
        return getBoolean("isGlobal");
    }

    public void setGlobal(boolean global) {
        put("isGlobal", global);
    }

    public String getUniqueId() {
        return getString("uniqueId");
    }

    public void setUniqueId(String uniqueId) {
        put("uniqueId", uniqueId);
    }

    public int getBodyParts() {
        return getInt("bodyParts");
    }

    public void setBodyParts(int bodyParts) {
        put("bodyParts", bodyParts);
    }

    public void setBuild(final String build) {
        put("build", build);
    }

    /**
     * A null origin is ignored rather than stored, so calling this with null leaves any earlier
     * value on the object.
     */
    public void setOriginObjectId(String originObjectId) {
        if (originObjectId != null) {
            put("originObjectId", originObjectId);
        }
    }

    public String getOriginObjectId() {
        return getString("originObjectId");
    }

    /**
     * This class has no matching setter, so the value only comes from data already on the object;
     * getString yields null if the key is absent.
     */
    public String getInstructions() {
        return getString("instructions");
    }

    public boolean isHidden() {
        return getBoolean("isHidden");
    }

    public void setHidden(boolean hidden) {
        put("isHidden", hidden);
    }
}
