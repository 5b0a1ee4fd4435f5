/*
 * List view over native Realm query results, where every operation goes through `realmcJNI` using
 * the raw address inside a `LongPointerWrapper`. `size` and `get` ask the native results each time
 * rather than caching, and `get` turns each native value into a managed object using the
 * converter, metadata and realm handle that derived lists carry over. `freeze` and `thaw` resolve
 * the same results against another realm reference's pointer and return a new `ResultsList` bound
 * to that reference. `where` builds a `SubqueryList` either from the results' own query or from a
 * freshly parsed one. `registerNotification` attaches a native callback built around an object
 * pool.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realm_query_arg_t;
import io.github.xilinjia.krdb.internal.interop.realm_value_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

public final class ResultsList extends RealmIterable implements ExerciseIdList, Refreshable, Resolvable, WrappedCloseable {
    public final DelegateHandle realm;
    public final NativePointer pointer;
    public final long classKey;
    public final ElementClass converter;
    public final ArgsBuffer metadata;

    public ResultsList(DelegateHandle realm, NativePointer pointer, long classKey, ElementClass converter, ArgsBuffer metadata) {
        // The `getClass` calls are null checks: each reference argument throws
        // `NullPointerException` here, before `super` runs; `classKey` is primitive and needs
        // none.
        realm.getClass();
        pointer.getClass();
        converter.getClass();
        metadata.getClass();
        super(0);
        this.realm = realm;
        this.pointer = pointer;
        this.classKey = classKey;
        this.converter = converter;
        this.metadata = metadata;
    }

    @Override
    public final Resolvable freeze(FrozenRealmReference resolver) {
        resolver.getClass();
        NativePointer other = resolver.pointer;
        NativePointer pointer = this.pointer;

        pointer.getClass();
        // Both pointers must be `LongPointerWrapper` instances, otherwise the casts throw
        // `ClassCastException`.
        long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        long otherPtr = ((LongPointerWrapper) other).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = NativeIds.loaded;
        long realm_results_resolve_in = realmcJNI.realm_results_resolve_in(ptr, otherPtr);
        LongPointerWrapper wrapper = new LongPointerWrapper<>(realm_results_resolve_in, false, 2, null);
        ElementClass converter = this.converter;
        ArgsBuffer metadata = this.metadata;
        long classKey = this.classKey;
        // The new list keeps this list's class key, converter and metadata but takes `resolver` as
        // its realm handle, so `isValid` and `get` then depend on the frozen reference.
        return new ResultsList(resolver, wrapper, classKey, converter, metadata);
    }

    @Override
    public final int size() {
        NativePointer pointer = this.pointer;

        pointer.getClass();
        // The native call writes the count into this one-element array, and the int cast keeps
        // only its low 32 bits.
        long[] counts = new long[1];
        long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = NativeIds.loaded;
        realmcJNI.realm_results_count(ptr, counts);
        return (int) counts[0];
    }

    @Override
    public final void refresh() {
        NativePointer pointer = this.pointer;

        pointer.getClass();
        long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = NativeIds.loaded;
        realmcJNI.realm_results_delete_all(ptr);
    }

    @Override
    public final boolean contains(Object o) {
        // Only `RealmObjectRef` values can be members; any other argument, `null` included,
        // returns false at once.
        if (!(o instanceof RealmObjectRef)) {
            return false;
        }
        return super.contains((RealmObjectRef) o);
    }

    @Override
    public final Object get(int i) {
        NativePointer pointer = this.pointer;

        pointer.getClass();
        realm_value_t value = new realm_value_t();
        long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = NativeIds.loaded;
        // Fills the freshly allocated `realm_value_t` with the element at position `i`.
        realmcJNI.realm_results_get(ptr, i, value.a, value);

        ManagedObjectWrapper managedObject;
        ManagedObjectWrapper managedObject2 = null;
        long valuePtr = value.a;
        // When the native type tag reads 0 no object is built, so the `getClass` call below throws
        // `NullPointerException` rather than returning `null`.
        if (realmcJNI.realm_value_t_type_get(valuePtr, value) == 0) {
            managedObject = managedObject2;
        } else {
            ElementClass converter = this.converter;
            ArgsBuffer metadata = this.metadata;
            DelegateHandle realm = this.realm;
            // Otherwise the value is boxed and converted with this list's converter, metadata and
            // realm handle.
            managedObject = FeatureOptions.toManagedObject(RealmValueBox.wrap(value), converter, metadata, realm);
        }

        managedObject.getClass();
        return managedObject;
    }

    @Override
    public final ResultsQuery where(String s, Object... objArr) {
        // Buffer for converting the query arguments. It is released once the new list has
        // been built or the query has failed.
        ArgsBuffer buffer = new ArgsBuffer((byte) 28);
        try {
        // The filter string is trimmed before it is compared with TRUEPREDICATE.
        String stringQuery2 = TextUtil.trim(s).toString();
        stringQuery2.getClass();
        String s2 = "TRUEPREDICATE";
        int compareToIgnoreCase = stringQuery2.compareToIgnoreCase(s2);
        NativePointer pointer = this.pointer;
        LongPointerWrapper wrapper;
        // Only a bare TRUEPREDICATE, in any case and with surrounding whitespace ignored, and with
        // no arguments, reuses the results' own query. For example " truepredicate " with no
        // arguments takes this branch, while "TRUEPREDICATE" with one argument is parsed.
        if (compareToIgnoreCase == 0 && objArr.length == 0) {
            pointer.getClass();
            long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
            int loaded = NativeIds.loaded;
            long realm_results_get_query = realmcJNI.realm_results_get_query(ptr);
            LongPointerWrapper longPointerWrapper = new LongPointerWrapper(realm_results_get_query, false, 2, null);

            wrapper = longPointerWrapper;
        } else {
            try {
                // Arguments are converted into the shared buffer, and the untrimmed string `s` is
                // parsed against these results together with the converted argument count and
                // array.
                ArgsBundle bundle = QueryArgConverter.toQueryArgs(buffer, objArr);
                pointer.getClass();
                long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
                long count = bundle.count;
                realm_query_arg_t args = bundle.args;
                int loaded = NativeIds.loaded;
                long realm_results_parse_for_results = realmcJNI.realm_query_parse_for_results(ptr, s, count, args.a, args);

                wrapper = new LongPointerWrapper(realm_results_parse_for_results, false, 2, null);
            } catch (IndexOutOfBoundsException e) {
                throw new IllegalArgumentException(e.getMessage(), e.getCause());
            }
        }

        ElementClass converter = this.converter;

        DelegateHandle realm = this.realm;
        ArgsBuffer metadata = this.metadata;
        long classKey = this.classKey;

        // The sublist inherits the class key, converter, realm and metadata, so its elements are
        // converted the same way as this list's.
        SubqueryList subqueryList = new SubqueryList(classKey, converter, realm, metadata, wrapper);
        return subqueryList;
        } finally {
            buffer.release();
        }
    }

    @Override
    public final int indexOf(Object o) {
        // Any argument that is not a `RealmObjectRef`, `null` included, gives -1, the `List`
        // result for an absent element.
        if (!(o instanceof RealmObjectRef)) {
            return -1;
        }
        return super.indexOf((RealmObjectRef) o);
    }

    @Override
    public final boolean isValid() {
        // Valid only while the native pointer is unreleased and the owning realm is open; failing
        // either check makes it invalid.
        return !pointer.isReleased() && !realm.isClosed();
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof RealmObjectRef)) {
            return -1;
        }
        return super.lastIndexOf((RealmObjectRef) o);
    }

    @Override
    public final DelegateHandle getDelegate() {
        return realm;
    }

    @Override
    public final Resolvable thaw(LiveRealmReference reference) {
        reference.getClass();
        NativePointer other = reference.pointer;
        NativePointer pointer = this.pointer;

        ElementClass converter;
        pointer.getClass();
        // Unlike `freeze`, this also null-checks the reference's pointer before it is unwrapped.
        other.getClass();
        long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        long otherPtr = ((LongPointerWrapper) other).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = NativeIds.loaded;
        // Resolves these results in the live reference's pointer, so the returned list is bound to
        // that live realm.
        long realm_results_resolve_in = realmcJNI.realm_results_resolve_in(ptr, otherPtr);
        LongPointerWrapper longPointerWrapper = new LongPointerWrapper(realm_results_resolve_in, false, 2, null);

        converter = this.converter;

        ArgsBuffer metadata = this.metadata;
        long classKey = this.classKey;
        ResultsList other2 = new ResultsList(reference, longPointerWrapper, classKey, converter, metadata);
        return other2;
    }

    @Override
    public final ActivityDialog asFlow(CoroutineScopeHolder k) {
        k.getClass();
        // A null holder fails at `getClass` before the flow is created.
        ChangesFlow factory = new ChangesFlow(k, (byte) 4);
        return factory;
    }

    @Override
    public final LongPointerWrapper registerNotification(NativePointer pointer, ObjectPool pool) {
        NativePointer self = this.pointer;
        long otherPtr;
        self.getClass();
        long ptr = ((LongPointerWrapper) self).getPtr$io_github_xilinjia_krdb_cinterop_release();

        // A null `pointer` reaches native code as address 0.
        if (pointer != null) {
            otherPtr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        } else {
            otherPtr = 0;
        }

        ObjectPool other2 = pool;

        // The pool is wrapped in the callback object that is handed to the native registration.
        MultiTypeHolder callback = new MultiTypeHolder(other2, (byte) 17);
        int loaded = NativeIds.loaded;
        long register_results_notification_cb = realmcJNI.register_results_notification_cb(ptr, otherPtr, callback);

        // Wraps the native registration result with the two-argument constructor, unlike the
        // four-argument wrappers used elsewhere in this class.
        LongPointerWrapper longPointerWrapper = new LongPointerWrapper(register_results_notification_cb, false);
        return longPointerWrapper;
    }
}
