// Stand-in for the proxy of SetGroup that Realm Java's annotation processor generates (not run
// here): the statics ExerciseSetRealmProxy calls, done by the in-memory store.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.RealmObjectProxy;
import io.sydarix.strong.data.models.realm.SetGroup;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each static either hands the object to Realm's copy methods or builds it from JSON through
 * fromJson. None of them keeps state between calls, and none reads its cache argument.
 */
class SetGroupRealmProxy {

    /**
     * With update true, fromJson first looks for a stored SetGroup whose primary key equals the
     * JSON's key value, and changes that object in place.
     */
    static SetGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return (SetGroup) fromJson(realm, SetGroup.class, json, update);
    }

    static SetGroup createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        try {
            // The whole stream value is read into a JSONObject first and then handled as in
            // createOrUpdateUsingJsonObject with update false. A JSONException from either step
            // comes out as an IOException.
            return (SetGroup) fromJson(realm, SetGroup.class, (JSONObject) read(reader), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static SetGroup copyOrUpdate(Realm realm, SetGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // update picks copyToRealmOrUpdate over copyToRealm.
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    static long insert(Realm realm, SetGroup object, Map<RealmModel, Long> cache) {
        // Returns the position of the stored copy in realm.store, as indexOf finds it.
        return realm.store.indexOf(realm.copyToRealm(object));
    }

    static long insertOrUpdate(Realm realm, SetGroup object, Map<RealmModel, Long> cache) {
        return realm.store.indexOf(realm.copyToRealmOrUpdate(object));
    }

    static SetGroup createDetachedCopy(SetGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is checked before any realm is opened, so currentDepth 3 with maxDepth 2 returns
        // null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // A fresh IdentityHashMap is passed on each call. The finally block closes the default
            // instance even when copyOut throws.
            return realm.copyOut(realmObject, currentDepth, maxDepth, new IdentityHashMap<Object, Object>());
        } finally {
            realm.close();
        }
    }

    /** Sets the fields the JSON names on a new object (or, updating, the stored one with its key). */
    private static RealmModel fromJson(Realm realm, Class<?> clazz, JSONObject json, boolean update) throws JSONException {
        Field pk = InMemoryStore.primaryKey(clazz);
        RealmModel target = null;
        // The lookup happens only when updating, when the class has a primary key and when the
        // JSON names that key. Otherwise, or when no stored object matches, a new instance is
        // filled.
        if (update && pk != null && json.has(pk.getName())) {
            target = realm.store.findByPrimaryKey(clazz, json.get(pk.getName()));
        }
        boolean created = target == null;
        if (created) {
            target = (RealmModel) InMemoryStore.newInstance(clazz);
        }
        // Keys that name no field of the class are skipped, and a JSON null is passed on as null.
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Field f = InMemoryStore.fields(clazz).get(key);
            if (f != null) {
                InMemoryStore.set(target, key, value(realm, f, json.isNull(key) ? null : json.get(key), update));
            }
        }
        // Only a new object goes through copyIn. A found one is already in the store and has had
        // its fields set directly, so it is returned as is.
        return created ? realm.copyIn(target, update) : target;
    }

    private static Object value(Realm realm, Field f, Object json, boolean update) throws JSONException {
        Class<?> type = f.getType();
        if (json == null) {
            return null;
        }
        // A nested model object recurses with the same update flag, so its key lookup follows the
        // same rules.
        if (RealmModel.class.isAssignableFrom(type)) {
            return fromJson(realm, type, (JSONObject) json, update);
        }
        if (RealmList.class.isAssignableFrom(type)) {
            // The list's generic argument decides how elements are read: for
            // RealmList<ExerciseSet> each element is parsed by fromJson, and for RealmList<String>
            // each raw JSON value is added.
            Class<?> element = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) json;
            RealmList<Object> list = new RealmList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(RealmModel.class.isAssignableFrom(element)
                        ? fromJson(realm, element, array.getJSONObject(i), update) : array.get(i));
            }
            return list;
        }
        if (type == Date.class) {
            // A number is taken as milliseconds since the epoch. A string must parse as a long, so
            // "1500" gives Date(1500), and a non-numeric string throws NumberFormatException.
            return json instanceof Number ? new Date(((Number) json).longValue()) : new Date(Long.parseLong(json.toString()));
        }
        if (type == boolean.class || type == Boolean.class) {
            // Boolean.valueOf yields true only for the text true in any letter case; any other
            // text gives false.
            return json instanceof Boolean ? json : Boolean.valueOf(json.toString());
        }
        if (type == String.class) {
            return json.toString();
        }
        // Remaining types receive numbers as read, and any other value's text is parsed as a
        // Double, so "3" becomes 3.0.
        return json instanceof Number ? json : Double.valueOf(json.toString());
    }

    /** Reads one JSON value from the stream into JSONObject, JSONArray or a plain value. */
    private static Object read(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT) {
            JSONObject object = new JSONObject();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                object.put(name, read(reader));
            }
            reader.endObject();
            return object;
        }
        if (token == JsonToken.BEGIN_ARRAY) {
            JSONArray array = new JSONArray();
            reader.beginArray();
            while (reader.hasNext()) {
                array.put(read(reader));
            }
            reader.endArray();
            return array;
        }
        if (token == JsonToken.NULL) {
            reader.nextNull();
            // Returns JSONObject.NULL rather than null because put with a null value would drop
            // the key; fromJson's isNull check then turns it back into null.
            return JSONObject.NULL;
        }
        if (token == JsonToken.BOOLEAN) {
            return reader.nextBoolean();
        }
        if (token == JsonToken.NUMBER) {
            // Every number comes back as a Double, so 5 in the stream arrives as 5.0 in the
            // JSONObject.
            return Double.valueOf(reader.nextString());
        }
        return reader.nextString();
    }
}
