package unnamed;

import io.github.xilinjia.krdb.internal.interop.realm_query_arg_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A query of a LocalStore. In LIST mode find() gives every match as QueryResults, after first()
 * (FIRST mode) the first match or null, after count() (COUNT mode) the number of matches as a
 * Long. The query is run again on every find(), so it always reads the current data. Iterating
 * the query iterates its results.
 */
public class RealmQueryResult implements Iterable<Object> {
    static final int LIST = 0, FIRST = 1, COUNT = 2;

    public final LocalStore store;
    public final long query;
    public final int mode;

    RealmQueryResult(LocalStore store, long query, int mode) {
        this.store = store;
        this.query = query;
        this.mode = mode;
    }

    /** This query narrowed by one more filter. */
    public RealmQueryResult query(String filter, Object... args) {
        realm_query_arg_t queryArgs = store.queryArgs(args);
        return new RealmQueryResult(store, realmcJNI.realm_query_append_query(query, filter, args.length, queryArgs.a, queryArgs), mode);
    }

    public RealmQueryResult where(String filter, Object... args) {
        return query(filter, args);
    }

    public RealmQueryResult orderBy(String property, SortOrder order) {
        return query("TRUEPREDICATE SORT(" + property + (order == SortOrder.DESCENDING ? " DESC)" : " ASC)"));
    }

    public RealmQueryResult sortBy(String property, SortOrder order) {
        return orderBy(property, order);
    }

    public RealmQueryResult sort(String property, SortOrder order) {
        return orderBy(property, order);
    }

    public RealmQueryResult limitTo(int count) {
        return query("TRUEPREDICATE LIMIT(" + count + ")");
    }

    public RealmQueryResult limit(int count) {
        return limitTo(count);
    }

    public RealmQueryResult first() {
        return new RealmQueryResult(store, query, FIRST);
    }

    public RealmQueryResult count() {
        return new RealmQueryResult(store, query, COUNT);
    }

    /** The results, the first match or the count, by mode; the caller's type picks the view. */
    @SuppressWarnings("unchecked")
    public <T> T find() {
        switch (mode) {
            case FIRST: {
                QueryResults results = findAll();
                return (T) (results.isEmpty() ? null : results.get(0));
            }
            case COUNT:
                return (T) Long.valueOf(findAll().size());
            default:
                return (T) findAll();
        }
    }

    public QueryResults findAll() {
        return new QueryResults(store, realmcJNI.realm_query_find_all(query));
    }

    public QueryResults results() {
        return findAll();
    }

    public RealmQueryResult fetch() {
        return this;
    }

    public <T> T fetchOne() {
        return first().find();
    }

    public <T> T unwrap() {
        return fetchOne();
    }

    public <T> T getValue() {
        return fetchOne();
    }

    public <T> T getObject() {
        return fetchOne();
    }

    public <T> T get() {
        return find();
    }

    public boolean isEmpty() {
        return findAll().isEmpty();
    }

    /**
     * The current find() value, sent again after every commit of the store: a stored object is
     * changed in place, so a StateFlow (which drops an equal value) would never show the change.
     */
    public Flow<Object> changes() {
        MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        flow.tryEmit(find());
        store.addListener((Function1<Object, kotlin.Unit>) s -> {
            flow.tryEmit(find());
            return kotlin.Unit.INSTANCE;
        });
        return flow;
    }

    public Flow<Object> asFlow() {
        return changes();
    }

    @Override
    public Iterator<Object> iterator() {
        return findAll().iterator();
    }
}
