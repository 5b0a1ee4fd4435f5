/*
 * Maps a workout onto a Parse object, holding its owner, name, notes, start and completion dates,
 * body weight, time zone and Google Fit id. Realm models are converted on the way in:
 * ParseParser.parseSetGroups handles set groups and ParseParser.parseRoutine handles routines,
 * while the getters return the Parse forms. Null dates, time zone, routines and Google Fit id are
 * skipped so existing values survive, but a null name or notes is stored as an empty string. The
 * hidden flag is stored as 1 or 0, while the global flag is stored as a boolean.
 */
package io.sydarix.strong.data.models.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.parsers.ParseParser;

import java.util.Date;
import java.util.List;

@ParseClassName("ParseWorkout")
public class ParseWorkout extends ParseObject {

    private String uniqueId;
    private ParseUser user;
    private int isHidden;
    private boolean isGlobal;
    private Date completionDate;
    private Date startDate;
    private List<ParseSetGroup> parseSetGroups;
    private String name;
    private String notes;
    private ParseRoutine parseRoutine;
    private String build;
    private String googleFitUUID;

    public ParseUser getUser() {
        return (ParseUser) getParseObject("user");
    }

    public void setUser(ParseUser user) {
        put("user", user);
    }

    public String getName() {
        return getString("name");
    }

    /**
     * Turning null into an empty string means this setter writes the key every time, so clearing a
     * name leaves "" rather than the old text.
     */
    public void setName(String name) {
        name = name == null ? "" : name;

        put("name", name);
    }

    public Date getCompletionDate() {
        return getDate("completionDate");
    }

    public void setCompletionDate(Date date) {
        if (date != null) {
            put("completionDate", date);
        }
    }

    public Date getStartDate() {
        return getDate("startDate");
    }

    public void setStartDate(Date date) {
        if (date != null) {
            put("startDate", date);
        }
    }

    /**
     * The key name gives the unit as kilograms; a value that was never set reads back as 0.0.
     */
    public void setBodyWeight(double bodyWeight) {
        put("bodyWeightKilograms", bodyWeight);
    }

    public double getBodyWeight() {
        return getDouble("bodyWeightKilograms");
    }

    public List<ParseSetGroup> getParseSetGroups() {
        return getList("parseSetGroups");
    }

    public void setParseSetGroups(List<SetGroup> setGroups) {
        put("parseSetGroups", ParseParser.parseSetGroups(setGroups));
    }

    public ParseRoutine getParseRoutine() {
        return (ParseRoutine) getParseObject("parseRoutine");
    }

    public void setParseRoutine(Routine routine) {
        if (routine != null) {
            put("parseRoutine", ParseParser.parseRoutine(routine));
        }
    }

    public String getUniqueId() {
        return getString("uniqueId");
    }

    public void setUniqueId(String uniqueId) {
        put("uniqueId", uniqueId);
    }

    /**
     * Only a stored 1 reads as hidden; an absent key gives 0 and so false.
     */
    public boolean isHidden() {
        return getInt("isHidden") == 1;
    }

    public void setHidden(boolean hidden) {
        put("isHidden", hidden ? 1 : 0);
    }

    public boolean isGlobal() {
        return getBoolean("isGlobal");
    }

    public void setGlobal(boolean global) {
        put("isGlobal", global);
    }

    public String getNotes() {
        return getString("notes");
    }

    public void setNotes(String notes) {
        notes = notes == null ? "" : notes;

        put("notes", notes);
    }

    public void setBuild(final String build) {
        put("build", build);
    }

    public String getGoogleFitUUID() {
        return getString("googleFitUUID");
    }

    public void setGoogleFitUUID(String googleFitUUID) {
        if (googleFitUUID != null) {
            put("googleFitUUID", googleFitUUID);
        }
    }

    public ParseRoutine getParseOriginRoutine() {
        return (ParseRoutine) getParseObject("parseOriginRoutine");
    }

    /**
     * Unlike setParseRoutine, this writes the origin routine only when it already has an objectId,
     * so a routine whose objectId is null is left out.
     */
    public void setParseOriginRoutine(Routine routine) {
        if (routine != null && routine.getObjectId() != null) {
            put("parseOriginRoutine", ParseParser.parseRoutine(routine));
        }
    }

    public void setTimezoneId(String timezoneId) {
        if (timezoneId != null) {
            put("timezoneId", timezoneId);
        }
    }

    public String getTimezoneId() {
        return getString("timezoneId");
    }

}
