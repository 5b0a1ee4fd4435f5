/*
 * Maps one block of sets for a single exercise onto a Parse object, linked to its user and its
 * ParseExercise. Richer values are flattened before storage: JSONParser turns the sets into a JSON
 * array, NotesSeparator joins the notes list into one string, and the hidden flag becomes 1 or 0.
 * Most setters skip null, so a partial update leaves existing keys in place. The superset order is
 * the one value that can be cleared on purpose.
 */
package io.sydarix.strong.data.models.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.sydarix.strong.data.NotesSeparator;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.parsers.JSONParser;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ParseClassName("ParseSetGroup")
public class ParseSetGroup extends ParseObject {

    private String uniqueId;
    private ParseUser user;
    private Date startDate;
    private Date completionDate;
    private List<String> notes;
    private ParseExercise parseExercise;
    private Integer superSetOrder;
    private JSONArray parseSetsDictionary;
    private boolean isHidden;
    private String build;

    public ParseUser getUser() {
        return (ParseUser) getParseObject("user");
    }

    public void setUser(ParseUser user) {
        if (user != null) {
            put("user", user);
        }
    }

    /**
     * The stored array comes from JSONParser, and getParseSetsDictionary hands back that JSON
     * array, not ExerciseSet objects.
     */
    public void setParseSetsDictionary(List<ExerciseSet> exerciseSets) {
        if (exerciseSets != null) {
            put("parseSetsDictionary", JSONParser.parseExerciseSets(exerciseSets));
        }
    }

    public JSONArray getParseSetsDictionary() {
        return getJSONArray("parseSetsDictionary");
    }

    public Date getStartDate() {
        return getDate("startDate");
    }

    public void setStartDate(Date date) {
        if (date != null) {
            put("startDate", date);
        }
    }

    public Date getCompletionDate() {
        return getDate("completionDate");
    }

    public void setCompletionDate(Date date) {
        if (date != null) {
            put("completionDate", date);
        }
    }

    /**
     * Notes round-trip through NotesSeparator, so the list read back is whatever toList rebuilds
     * from the joined string.
     */
    public List<String> getNotes() {
        return NotesSeparator.toList(getString("notes"));
    }

    public void setNotes(List<String> notes) {
        put("notes", NotesSeparator.fromList(notes));
    }

    public ParseExercise getParseExercise() {
        return (ParseExercise) getParseObject("parseExercise");
    }

    public void setParseExercise(ParseExercise exercise) {
        if (exercise != null) {
            put("parseExercise", exercise);
        }
    }

    /**
     * Any stored value that is not an Integer reads as null, including a missing key or the
     * JSONObject.NULL marker. After setSuperSetOrder(2) this returns 2; after
     * setSuperSetOrder(null) it returns null.
     */
    public Integer getSuperSetOrder() {
        Object superSetOrderObject = get("superSetOrder");

        if (superSetOrderObject instanceof Integer) {
            return (Integer)superSetOrderObject;
        }

        return null;
    }

    public void setSuperSetOrder(Integer superSetOrder) {
        if (superSetOrder == null) {
            // Writing JSONObject.NULL records an explicit empty value instead of leaving an old
            // order in place.
            put("superSetOrder", JSONObject.NULL);
        } else {
            put("superSetOrder", (int)superSetOrder);
        }
    }

    public boolean isHidden() {
        return getInt("isHidden") == 1;
    }

    public void setHidden(boolean hidden) {
        put("isHidden", hidden ? 1 : 0);
    }

    public String getUniqueId() {
        return getString("uniqueId");
    }

    public void setUniqueId(String uniqueId) {
        put("uniqueId", uniqueId);
    }

    public void setBuild(final String build) {
        put("build", build);
    }
}
