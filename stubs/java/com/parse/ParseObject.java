// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A keyed object of a Parse class. Saved objects are kept in memory, per class name, for
 * {@link ParseQuery} to find; a save also saves the objects it points to.
 */
public class ParseObject {

    private static final Map<String, Class<? extends ParseObject>> subclasses = new HashMap<>();
    static final Map<String, List<ParseObject>> store = new HashMap<>();

    private final String className;
    private final Map<String, Object> data = new HashMap<>();
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private ParseACL acl;

    /** For subclasses: the class name comes from their {@link ParseClassName}. */
    protected ParseObject() {
        ParseClassName name = getClass().getAnnotation(ParseClassName.class);
        className = name != null ? name.value() : getClass().getSimpleName();
    }

    public static void registerSubclass(Class<? extends ParseObject> subclass) {
        ParseClassName name = subclass.getAnnotation(ParseClassName.class);
        if (name == null) {
            throw new IllegalArgumentException("No ParseClassName annotation on " + subclass);
        }
        subclasses.put(name.value(), subclass);
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setACL(ParseACL acl) {
        this.acl = acl;
    }

    public void put(String key, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("value may not be null.");
        }
        data.put(key, value);
    }

    public void remove(String key) {
        data.remove(key);
    }

    public boolean has(String key) {
        return data.get(key) != null;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String key) {
        Object value = data.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public Date getDate(String key) {
        Object value = data.get(key);
        return value instanceof Date ? (Date) value : null;
    }

    public ParseObject getParseObject(String key) {
        Object value = data.get(key);
        return value instanceof ParseObject ? (ParseObject) value : null;
    }

    public ParseFile getParseFile(String key) {
        Object value = data.get(key);
        return value instanceof ParseFile ? (ParseFile) value : null;
    }

    public JSONObject getJSONObject(String key) {
        Object value = data.get(key);
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value);
        }
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public JSONArray getJSONArray(String key) {
        Object value = data.get(key);
        if (value instanceof List) {
            return new JSONArray((List<?>) value);
        }
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = data.get(key);
        return value instanceof List ? (List<T>) value : null;
    }

    /** Keeps the object, and the unsaved or changed objects it points to, in this process. */
    public void save() throws ParseException {
        saveDeep(this, Collections.newSetFromMap(new IdentityHashMap<ParseObject, Boolean>()));
    }

    /**
     * Unlike the SDK, which saves on a background thread, the save here runs at once on the
     * calling thread; only the callback is posted to the main thread, so the object is already in
     * the store when this returns.
     */
    public void saveInBackground(final SaveCallback callback) {
        ParseException error = null;
        try {
            save();
        } catch (ParseException e) {
            error = e;
        }
        final ParseException result = error;
        if (callback != null) {
            ParseCallbacks.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(result);
                }
            });
        }
    }

    /**
     * The SDK sends the objects to the server in batches; here each one, and whatever it points
     * to, is kept in memory, and no ParseException is ever thrown.
     */
    public static <T extends ParseObject> void saveAll(List<T> objects) throws ParseException {
        Set<ParseObject> seen = Collections.newSetFromMap(new IdentityHashMap<ParseObject, Boolean>());
        for (T object : objects) {
            saveDeep(object, seen);
        }
    }

    /** Without a server, the object kept here is already the latest copy. */
    @SuppressWarnings("unchecked")
    public <T extends ParseObject> T fetch() throws ParseException {
        if (objectId == null) {
            throw new ParseException(ParseException.OBJECT_NOT_FOUND, "The object has not been saved.");
        }
        return (T) this;
    }

    /**
     * The SDK deletes on the server in the background; here the object leaves the in-memory store
     * at once, on the calling thread, and no callback or error follows.
     */
    public void deleteInBackground() {
        synchronized (store) {
            List<ParseObject> objects = store.get(className);
            if (objects != null) {
                objects.remove(this);
            }
        }
    }

    private static void saveDeep(ParseObject object, Set<ParseObject> seen) {
        if (!seen.add(object)) {
            return;
        }
        for (Object value : new ArrayList<>(object.data.values())) {
            if (value instanceof ParseObject) {
                saveDeep((ParseObject) value, seen);
            } else if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item instanceof ParseObject) {
                        saveDeep((ParseObject) item, seen);
                    }
                }
            }
        }
        Date now = new Date();
        synchronized (store) {
            if (object.objectId == null) {
                // The Parse server assigns object ids; here the id is made locally from the first
                // ten hex digits of a random UUID.
                object.objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            }
            if (object.createdAt == null) {
                object.createdAt = now;
            }
            object.updatedAt = now;
            List<ParseObject> objects = store.get(object.className);
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(object.className, objects);
            }
            if (!objects.contains(object)) {
                objects.add(object);
            }
        }
    }

    /** The value of a key as a query sees it, including the built-in keys. */
    Object valueForQuery(String key) {
        switch (key) {
            case "objectId":
                return objectId;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                return data.get(key);
        }
    }

    /** Two objects are the same when they are one instance or share a class and an object id. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseObject) || objectId == null) {
            return false;
        }
        ParseObject o = (ParseObject) other;
        return className.equals(o.className) && objectId.equals(o.objectId);
    }

    @Override
    public int hashCode() {
        return objectId == null ? System.identityHashCode(this) : className.hashCode() * 31 + objectId.hashCode();
    }
}
