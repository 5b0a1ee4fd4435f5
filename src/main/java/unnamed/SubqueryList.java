/*
 * Wraps a native query on one object class and hands out results, counts, first-item queries and
 * narrowed queries built from it. A query string and its arguments are parsed once into a native
 * query pointer. Each further filter, sort or limit appends to that pointer and yields a new
 * instance, leaving the current one unchanged. find and provide read a shared LazyValue, while
 * count and first reuse the query pointer directly. Every instance registers its class key with
 * the realm's class registry when it is constructed.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realm_query_arg_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

public final class SubqueryList implements ObjectQuery, Refreshable, ResultsProvider {
    public final DelegateHandle realm;
    public final long classKey;
    public final ListColumnKey schema;
    public final ArgsBuffer queryArgs;
    public final LazyValue nativePointer;
    public final LongPointerWrapper queryPtr;

    public SubqueryList(DelegateHandle realm, long classKey, ListColumnKey schema, ArgsBuffer queryArgs,
                        String query, Object[] args) {
        // Parses first and passes the parsed pointer to the main constructor, whose parameter
        // order differs: class key, schema, realm, arguments, pointer.
        this(classKey, schema, realm, queryArgs, parseQuery(realm, classKey, query, args));
    }

    private static LongPointerWrapper parseQuery(DelegateHandle realm,
                                                 long classKey,
                                                 String query,
                                                 Object[] args) {
        // The argument buffer lives only for the native parse call, and the finally block releases
        // it whether parsing succeeds or throws.
        ArgsBuffer allocator = new ArgsBuffer((byte) 28);
        ArgsBundle queryArguments = ArgsPacker.pack(allocator, args);
        LongPointerWrapper parsedQuery;
        try {
            NativePointer realmPointer = realm.getPointer();
            long realmPtr = ((LongPointerWrapper) realmPointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
            long argumentCount = queryArguments.count;
            realm_query_arg_t nativeArgs = queryArguments.args;
            int nativeId = NativeIds.ID;
            parsedQuery = new LongPointerWrapper<>(realmcJNI.realm_query_parse(realmPtr, classKey, query, argumentCount, nativeArgs.a, nativeArgs), false, 2, null);
        } catch (IndexOutOfBoundsException e) {
            String message = e.getMessage();
            Throwable cause = e.getCause();
            throw new IllegalArgumentException(message, cause);
        } finally {
            allocator.release();
        }

        return parsedQuery;
    }

    @Override
    public ExerciseIdList find() {
        // Reads the same LazyValue that provide uses, rather than queryPtr.
        NativePointer value = (NativePointer) this.nativePointer.getValue();
        ListColumnKey schema = this.schema;
        ArgsBuffer queryArgs = this.queryArgs;
        DelegateHandle realm = this.realm;
        long classKey = this.classKey;
        return new NativeResults(realm, value, classKey, schema, queryArgs);
    }

    @Override
    public ValueProvider count() {
        return new QueryResultHandle(this.classKey, this.schema, this.realm, this.queryArgs, this.queryPtr);
    }

    @Override
    public ObjectQuery sort(String property, SortOrder sortOrder) {
        // Sort and limit append a match-everything predicate followed by the clause. For example,
        // property age with an order whose name() is DESCENDING appends TRUEPREDICATE SORT(age
        // DESCENDING).
        return this.query("TRUEPREDICATE SORT(" + property + " " + sortOrder.name() + ")");
    }

    @Override
    public ObjectQuery limit(int limit) {
        // A limit of 10 appends TRUEPREDICATE LIMIT(10), and the value is inserted as given, with
        // no range check here.
        return this.query("TRUEPREDICATE LIMIT(" + limit + ")");
    }

    @Override
    public SingleQuery first() {
        ListColumnKey schema = this.schema;
        ArgsBuffer queryArgs = this.queryArgs;
        long classKey = this.classKey;
        DelegateHandle realm = this.realm;
        LongPointerWrapper queryPtr = this.queryPtr;
        return new RealmQueryResult(classKey, schema, realm, queryArgs, queryPtr);
    }

    @Override
    public ObjectQuery query(String query, Object... args) {
        ArgsBuffer allocator = new ArgsBuffer((byte) 28);
        try {
            ArgsBundle queryArguments = ArgsPacker.pack(allocator, args);
            long currentPtr = this.queryPtr.getPtr$io_github_xilinjia_krdb_cinterop_release();
            long argumentCount = queryArguments.count;
            realm_query_arg_t nativeArgs = queryArguments.args;
            int nativeId = NativeIds.ID;
            // The new native query is built on top of this instance's pointer, so conditions
            // accumulate across chained calls while this instance keeps its own pointer.
            LongPointerWrapper queryPtr = new LongPointerWrapper<>(
                    realmcJNI.realm_query_append_query(currentPtr, query, argumentCount, nativeArgs.a, nativeArgs), false, 2, null);
            ListColumnKey schema = this.schema;
            ArgsBuffer queryArgs = this.queryArgs;
            long classKey = this.classKey;
            DelegateHandle realm = this.realm;
            ObjectQuery appended = new SubqueryList(classKey, schema, realm, queryArgs, queryPtr);
            return appended;
        } finally {
            // Released after the native call and the new instance exist, or after either fails.
            allocator.release();
        }
    }

    @Override
    public void refresh() {
        // The refresh runs on a results object newly built by find.
        StreamUtils.refreshableOf(this.find()).refresh();
    }

    @Override
    public ResultsSource provide() {
        NativePointer value = (NativePointer) this.nativePointer.getValue();
        ListColumnKey schema = this.schema;
        ArgsBuffer queryArgs = this.queryArgs;
        long classKey = this.classKey;
        return new QueryResultHandle(value, classKey, schema, queryArgs);
    }

    public SubqueryList(long classKey, ListColumnKey schema, DelegateHandle realm,
                        ArgsBuffer queryArgs, LongPointerWrapper queryPtr) {
        this.classKey = classKey;
        this.schema = schema;
        this.queryArgs = queryArgs;

        // getClass throws NullPointerException at once if schema or queryArgs is null; realm is
        // dereferenced only at the end of the constructor.
        schema.getClass();
        queryArgs.getClass();
        this.realm = realm;
        this.queryPtr = queryPtr;
        // Every field, including realm and queryPtr, is assigned before the provider receives this
        // and the lazy value is created.
        LazyProvider lockAndGetProvider = new LazyProvider(this, (byte) 15);
        this.nativePointer = new LazyValue(lockAndGetProvider);

        // Registration happens last, after every field is set.
        realm.classRegistry().register(classKey);
    }
}
