package unnamed;

import io.github.xilinjia.krdb.internal.interop.realm_value_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The matches of one run of a query, as model instances bound to the store. */
public class QueryResults extends AbstractList<Object> {
    public final LocalStore store;
    public final long results;

    QueryResults(LocalStore store, long results) {
        this.store = store;
        this.results = results;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size()) throw new IndexOutOfBoundsException("Index " + index + ", size " + size());
        realm_value_t value = new realm_value_t();
        realmcJNI.realm_results_get(results, index, value.a, value);
        return store.read(value);
    }

    @Override
    public int size() {
        long[] count = new long[1];
        realmcJNI.realm_results_count(results, count);
        return (int) count[0];
    }

    public int getSize() {
        return size();
    }

    /**
     * Iterates the matches as they were when the loop began (a snapshot), so a loop that changes
     * them out of the query (stopRunningTimers ends the timers it finds) visits each once.
     */
    @Override
    public Iterator<Object> iterator() {
        List<Object> snapshot = new ArrayList<>();
        for (int i = 0, n = size(); i < n; i++) snapshot.add(get(i));
        return snapshot.iterator();
    }

    /** Deletes every object of the results; must run inside a write. */
    public void deleteAll() {
        realmcJNI.realm_results_delete_all(results);
    }
}
