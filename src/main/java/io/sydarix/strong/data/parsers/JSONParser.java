/*
 * Converts realm-backed workout data to and from org.json structures in matching pairs: exercise
 * sets to and from a JSONArray, persistent notes to and from a JSONObject keyed by exercise id,
 * and comma-joined "key,value" strings to and from a flat JSONObject. Most failures are reported
 * to Sentry instead of thrown, so those methods return whatever they had built before the failure.
 * Notes pass through NotesSeparator, which joins a note list into one string on the way out and
 * splits it back into lines on the way in.
 */
package io.sydarix.strong.data.parsers;

import android.text.TextUtils;

import io.realm.RealmList;
import io.sentry.Sentry;
import io.sydarix.strong.data.NotesSeparator;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    /**
     * Serializes sets in list order; a set whose conversion failed comes back null and is dropped,
     * so the array can be shorter than the input.
     */
    public static JSONArray parseExerciseSets(List<ExerciseSet> exerciseSets) {
        JSONArray exerciseSetsJSONArray = new JSONArray();
        for (ExerciseSet exerciseSet : exerciseSets) {
            JSONObject exerciseSetJSONObject = getJSONObjectFromExerciseSet(exerciseSet);
            if (exerciseSetJSONObject != null) {
                exerciseSetsJSONArray.put(exerciseSetJSONObject);
            }
        }
        return exerciseSetsJSONArray;
    }


    private static JSONObject getJSONObjectFromExerciseSet(ExerciseSet exerciseSet) {
        JSONObject json = new JSONObject();
        try {
            json.put("reps", exerciseSet.getReps());
            json.put("expectedReps", exerciseSet.getExpectedReps());
            json.put("kilograms", exerciseSet.getKilograms());
            json.put("expectedKilograms", exerciseSet.getExpectedKilograms());
            json.put("meters", exerciseSet.getMeters());
            json.put("expectedMeters", exerciseSet.getExpectedMeters());
            json.put("seconds", exerciseSet.getSeconds());
            json.put("expectedSeconds", exerciseSet.getExpectedSeconds());
            json.put("rpe", exerciseSet.getRpe());
            json.put("expectedRpe", exerciseSet.getExpectedRpe());
            json.put("tagsValue", exerciseSet.getTagsValue());
            // Written as a constant false rather than read from the set, and the reader below
            // looks for no such key.
            json.put("isPersonalRecord", false);
            json.put("personalRecords", exerciseSet.getPersonalRecords());
            json.put("exerciseTypeValue", exerciseSet.getExerciseTypeValue());
            json.put("isChecked", exerciseSet.isChecked());
            return json;
        } catch (JSONException e) {
            Sentry.captureException(e);
            return null;
        }
    }

    /**
     * Rebuilds sets for the given group from an array in the shape parseExerciseSets writes. Each
     * key is copied only when present, so a missing key leaves whatever createExerciseSet
     * assigned. Any exception, including a null array, stops the loop and returns the sets built
     * so far, dropping the rest.
     */
    public static RealmList<ExerciseSet> getExerciseSetsFromJSONArray(JSONArray jsonArray, SetGroup setGroup) {
        RealmList<ExerciseSet> exerciseSets = new RealmList<>();
        try {
            for (int index = 0; index < jsonArray.length(); index++) {
                // The second argument is the array position plus one, so element 0 passes 1 and
                // element 2 passes 3, whatever the JSON holds.
                ExerciseSet exerciseSet = ExerciseSet.createExerciseSet(setGroup, index + 1);
                JSONObject setJSONObj = jsonArray.getJSONObject(index);
                if (setJSONObj.has("reps")) {
                    exerciseSet.setReps(setJSONObj.getInt("reps"));
                }
                if (setJSONObj.has("expectedReps")) {
                    exerciseSet.setExpectedReps(setJSONObj.getInt("expectedReps"));
                }
                if (setJSONObj.has("kilograms")) {
                    exerciseSet.setKilograms(setJSONObj.getDouble("kilograms"));
                }
                if (setJSONObj.has("expectedKilograms")) {
                    exerciseSet.setExpectedKilograms(setJSONObj.getDouble("expectedKilograms"));
                }
                if (setJSONObj.has("meters")) {
                    exerciseSet.setMeters(setJSONObj.getDouble("meters"));
                }
                if (setJSONObj.has("expectedMeters")) {
                    exerciseSet.setExpectedMeters(setJSONObj.getDouble("expectedMeters"));
                }
                if (setJSONObj.has("seconds")) {
                    exerciseSet.setSeconds(setJSONObj.getInt("seconds"));
                }
                if (setJSONObj.has("expectedSeconds")) {
                    exerciseSet.setExpectedSeconds(setJSONObj.getInt("expectedSeconds"));
                }
                if (setJSONObj.has("rpe")) {
                    exerciseSet.setRpe(setJSONObj.getDouble("rpe"));
                }
                if (setJSONObj.has("expectedRpe")) {
                    exerciseSet.setExpectedRpe(setJSONObj.getDouble("expectedRpe"));
                }
                if (setJSONObj.has("tagsValue")) {
                    exerciseSet.setTagsValue(setJSONObj.getInt("tagsValue"));
                }
                if (setJSONObj.has("personalRecords")) {
                    exerciseSet.setPersonalRecords(setJSONObj.getString("personalRecords"));
                }
                if (setJSONObj.has("exerciseTypeValue")) {
                    exerciseSet.setExerciseTypeValue(setJSONObj.getInt("exerciseTypeValue"));
                }
                if (setJSONObj.has("isChecked")) {
                    exerciseSet.setChecked(setJSONObj.getBoolean("isChecked"));
                }
                // The set is added only after all its keys are read, so a set that fails midway is
                // left out entirely.
                exerciseSets.add(exerciseSet);
            }
        } catch (Exception e) {
            Sentry.captureException(e);
        }
        return exerciseSets;
    }

    /**
     * Writes one entry per exercise id, with that exercise's note lines joined into a single
     * string by NotesSeparator.
     */
    public static JSONObject parsePersistentNotes(List<PersistentNote> persistentNotes) {
        return getJSONObjectFromPersistentNote(persistentNotes);
    }

    private static JSONObject getJSONObjectFromPersistentNote(List<PersistentNote> persistentNotes) {
        JSONObject json = new JSONObject();
        for (PersistentNote note : persistentNotes) {
            String parsedNote = NotesSeparator.fromList(note.getNotes());
            // Notes that join to an empty string get no key at all; a later note with the same
            // exercise id overwrites an earlier one.
            if (!TextUtils.isEmpty(parsedNote)) {
                try {
                    json.put(note.getExerciseId(), parsedNote);
                } catch (JSONException e) {
                    Sentry.captureException(e);
                }
            }
        }
        return json;
    }

    /**
     * Reverse of parsePersistentNotes: each key is taken as an exercise id and its value as a
     * joined note string, which is split back into lines and wrapped in a PersistentNote for the
     * given user. Null input gives an empty list, empty values are skipped, and any exception
     * stops the loop and returns the notes built so far.
     */
    public static RealmList<PersistentNote> getPersistentNotesFromJSONObject
            (User user, JSONObject jsonObject) {
        if (jsonObject == null) {
            return new RealmList<>();
        }
        RealmList<PersistentNote> notes = new RealmList<>();
        Iterator<String> keys = jsonObject.keys();
        try {
            while (keys.hasNext()) {
                String exerciseId = keys.next();
                String parsedNote = jsonObject.getString(exerciseId);
                if (TextUtils.isEmpty(parsedNote)) {
                    continue;
                }
                List<String> note = NotesSeparator.toList(parsedNote);
                notes.add(PersistentNote.create(user, exerciseId, note));
            }
        } catch (Exception e) {
            Sentry.captureException(e);
        }
        return notes;
    }

    /**
     * Each entry is split on commas: the part before the first comma becomes the key and the part
     * after it, up to any second comma, the value, so "abc,2" gives {"abc":"2"} and "a,b,c" gives
     * {"a":"b"}. A repeated key keeps the last value. An entry with no comma makes split[1] throw
     * ArrayIndexOutOfBoundsException, which the JSONException handler does not catch, so it
     * reaches the caller.
     */
    public static JSONObject toJSONObject(List<String> unitValues) {
        JSONObject obj = new JSONObject();
        for (String s : unitValues) {
            String[] split = s.split(",");
            try {
                obj.put(split[0], split[1]);
            } catch (JSONException e) {
                Sentry.captureException(e);
            }
        }
        return obj;
    }

    /**
     * Inverse of toJSONObject: each key and its value as a string are joined into "key,value", so
     * {"abc":"2"} gives "abc,2". Null input gives an empty list, and a JSONException stops the
     * loop and returns the entries built so far.
     */
    public static RealmList<String> fromJSONObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return new RealmList<>();
        }
        RealmList<String> result = new RealmList<>();
        Iterator<String> keys = jsonObject.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                result.add(key + "," + jsonObject.getString(key));
            }
        } catch (JSONException e) {
            Sentry.captureException(e);
        }
        return result;
    }
}
