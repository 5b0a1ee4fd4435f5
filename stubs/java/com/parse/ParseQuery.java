// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

import java.util.ArrayList;
import java.util.List;

/** Finds the objects of one class saved in this process that meet all the constraints. */
public class ParseQuery<T extends ParseObject> {

    private interface Constraint {
        boolean matches(ParseObject object);
    }

    private final String className;
    private final List<Constraint> constraints = new ArrayList<>();
    private int limit = 100;
    private int skip = 0;

    private ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public ParseQuery<T> whereEqualTo(final String key, final Object value) {
        constraints.add(new Constraint() {
            @Override
            public boolean matches(ParseObject object) {
                return same(object.valueForQuery(key), value);
            }
        });
        return this;
    }

    public ParseQuery<T> whereGreaterThan(final String key, final Object value) {
        constraints.add(new Constraint() {
            @Override
            public boolean matches(ParseObject object) {
                Integer c = compare(object.valueForQuery(key), value);
                return c != null && c > 0;
            }
        });
        return this;
    }

    public ParseQuery<T> whereExists(final String key) {
        constraints.add(new Constraint() {
            @Override
            public boolean matches(ParseObject object) {
                return object.valueForQuery(key) != null;
            }
        });
        return this;
    }

    public ParseQuery<T> whereDoesNotExist(final String key) {
        constraints.add(new Constraint() {
            @Override
            public boolean matches(ParseObject object) {
                return object.valueForQuery(key) == null;
            }
        });
        return this;
    }

    /** Pointed-to objects are held in memory whole, so there is nothing to include. */
    public ParseQuery<T> include(String key) {
        return this;
    }

    public ParseQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ParseQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** All matches, regardless of limit and skip. */
    public int count() throws ParseException {
        return matching().size();
    }

    public List<T> find() throws ParseException {
        List<T> all = matching();
        int from = Math.min(skip, all.size());
        int to = limit < 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    /**
     * Unlike the SDK, which queries the server on a background thread, find runs at once on the
     * calling thread; only the callback is posted to the main thread, so it sees the store as it
     * was at this call.
     */
    public void findInBackground(final FindCallback<T> callback) {
        List<T> found = null;
        ParseException error = null;
        try {
            found = find();
        } catch (ParseException e) {
            error = e;
        }
        final List<T> result = found;
        final ParseException failure = error;
        ParseCallbacks.post(new Runnable() {
            @Override
            public void run() {
                callback.done(result, failure);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private List<T> matching() {
        List<T> result = new ArrayList<>();
        synchronized (ParseObject.store) {
            List<ParseObject> objects = ParseObject.store.get(className);
            if (objects == null) {
                return result;
            }
            for (ParseObject object : objects) {
                boolean ok = true;
                for (Constraint constraint : constraints) {
                    if (!constraint.matches(object)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    result.add((T) object);
                }
            }
        }
        return result;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private static Integer compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && b != null && a.getClass().isInstance(b)) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return null;
    }
}
