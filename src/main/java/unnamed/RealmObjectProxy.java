/*
 * A mutable list backed by a native Realm list pointer. Size, erase, clear, remove-all, validity
 * checks and change notifications call realmcJNI directly, while element reads, writes, inserts
 * and lookups go through the ListOwner delegate. Several operations first check that the
 * delegate's realm is not closed. resolveIn rebinds the list to another transaction: it returns a
 * new proxy with the resolved pointer and a delegate copied for that transaction, or null if the
 * list is absent there.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class RealmObjectProxy extends BaseMutableList implements QueryTarget, Refreshable, ManagedCollection, Describable2 {
    public final ObjectRef objectSchema;
    public final LongPointerWrapper listPointer;
    public final ListOwner delegate;

    public RealmObjectProxy(ObjectRef objectSchema, LongPointerWrapper listPointer, ListOwner delegate) {
        // The delegate is null-checked before the superclass constructor runs, so a null delegate
        // fails before any field is set.
        delegate.getClass();
        super(0);
        this.objectSchema = objectSchema;
        this.listPointer = listPointer;
        this.delegate = delegate;
    }

    @Override
    public final ManagedCollection resolveIn(TransactionHandle transaction) {
        transaction.getClass();
        NativePointer transactionPointer = transaction.pointer;
        // The native call reports the resolved list address through this one-element array, used
        // as an out parameter.
        long[] resolvedPointer = {0L};
        long listPtr = this.listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        long transactionPtr = ((LongPointerWrapper) transactionPointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        // Reading this static field forces InteropLoader's class initialization before the native
        // call; the value itself is unused.
        int loaded = InteropLoader.loaded;
        realmcJNI.realm_list_resolve_in(listPtr, transactionPtr, resolvedPointer);
        long resolved = resolvedPointer[0];
        // a zero pointer means the list does not exist in the given transaction
        LongPointerWrapper pointer;
        if (resolved != 0L) {
            pointer = new LongPointerWrapper<>(resolved, false, 2, null);
        } else {
            pointer = null;
        }
        if (pointer != null) {
            // The delegate copy is bound to the target transaction and the new pointer, so the
            // returned proxy reads through that transaction.
            ListOwner copy = delegate.copyWith(transaction, pointer);
            return new RealmObjectProxy(objectSchema, pointer, copy);
        }
        return null;
    }

    @Override
    public final int getSize() {
        delegate.getRealmReference().checkClosed();
        long[] size = new long[1];
        long listPtr = listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = InteropLoader.loaded;
        // The size comes back through the one-element out array and is narrowed to int.
        realmcJNI.realm_list_size(listPtr, size);
        return (int) size[0];
    }

    @Override
    public final Object removeAt(int index) {
        // Reads the element before erasing so it can be returned; that read already performs a
        // closed-realm check through get.
        Object removed = get(index);
        delegate.getRealmReference().checkClosed();
        long listPtr = listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = InteropLoader.loaded;
        realmcJNI.realm_list_erase(listPtr, index);
        return removed;
    }

    @Override
    public final void deleteAll() {
        // Unlike clear, this calls realm_list_remove_all without first checking whether the realm
        // is closed.
        long listPtr = listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = InteropLoader.loaded;
        realmcJNI.realm_list_remove_all(listPtr);
    }

    @Override
    public final void add(int index, Object element) {
        // Each call hands the delegate a fresh, empty cache together with UpdateMode.ALL; nothing
        // is kept between inserts.
        LinkedHashMap cache = new LinkedHashMap<>();
        delegate.insert(index, element, UpdateMode.ALL, cache);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        elements.getClass();
        int size = getSize();
        // An index equal to size appends. Any index below 0 or above size raises an
        // index-out-of-bounds error carrying both values, e.g. index 5 on a list of size 3.
        if (index >= 0 && index <= size) {
            return ListOwner.insertAll(delegate, index, elements);
        }
        ListErrors.indexOutOfBounds(Messages.join(index, size, "index: ", ", size: "));
        return false;
    }

    @Override
    public final void clear() {
        delegate.getRealmReference().checkClosed();
        long listPtr = listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = InteropLoader.loaded;
        realmcJNI.realm_list_clear(listPtr);
    }

    @Override
    public final boolean contains(Object element) {
        return delegate.contains(element);
    }

    @Override
    public final Object get(int index) {
        ListOwner delegate = this.delegate;
        delegate.getRealmReference().checkClosed();
        return delegate.get(index);
    }

    @Override
    public final int indexOf(Object element) {
        return delegate.indexOf(element);
    }

    @Override
    public final boolean isValid() {
        LongPointerWrapper listPointer = this.listPointer;
        // A released wrapper is reported as invalid without touching native code; otherwise the
        // native list decides.
        if (!listPointer.isReleased()) {
            long listPtr = listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int loaded = InteropLoader.loaded;
            if (realmcJNI.realm_list_is_valid(listPtr)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean remove(Object element) {
        return delegate.remove(element);
    }

    @Override
    public final Object set(int index, Object element) {
        ListOwner delegate = this.delegate;
        delegate.getRealmReference().checkClosed();
        LinkedHashMap cache = new LinkedHashMap<>();
        return delegate.replace(index, element, UpdateMode.ALL, cache);
    }

    @Override
    public final ManagedCollection resolveIn(ReadHandle transaction) {
        // Same resolution as the TransactionHandle overload, for a read handle; here the handle's
        // pointer is also null-checked before use.
        transaction.getClass();
        NativePointer transactionPointer = transaction.pointer;
        transactionPointer.getClass();
        long[] resolvedPointer = {0L};
        long listPtr = this.listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        long transactionPtr = ((LongPointerWrapper) transactionPointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = InteropLoader.loaded;
        realmcJNI.realm_list_resolve_in(listPtr, transactionPtr, resolvedPointer);
        long resolved = resolvedPointer[0];
        LongPointerWrapper pointer;
        if (resolved != 0L) {
            pointer = new LongPointerWrapper<>(resolved, false, 2, null);
        } else {
            pointer = null;
        }
        if (pointer != null) {
            ListOwner copy = delegate.copyWith(transaction, pointer);
            return new RealmObjectProxy(objectSchema, pointer, copy);
        }
        return null;
    }

    @Override
    public final ObjectPoolAdapter asObservable(LocalStore store) {
        store.getClass();
        // Observation goes through a ResultsAdapter on the given store, constructed with the byte
        // 2.
        return new ResultsAdapter(store, (byte) 2);
    }

    @Override
    public final LongPointerWrapper observe(NativePointer keyPath, ComponentHolder3 observer) {
        long listPtr = listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        // A null key path reaches native code as pointer 0.
        long keyPathPtr = keyPath != null ? ((LongPointerWrapper) keyPath).getPtr$io_github_xilinjia_krdb_cinterop_release()
                : 0L;
        TaggedHolder callback = new TaggedHolder(observer, (byte) 19);
        int loaded = InteropLoader.loaded;
        // The observer is wrapped in a TaggedHolder as the native callback, and the returned token
        // is wrapped so the caller can hold the registration.
        long token = realmcJNI.register_notification_cb(listPtr, 1, keyPathPtr, callback);
        return new LongPointerWrapper<>(token, false);
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        // Appends by inserting at the current size, so getSize's closed-realm check runs first.
        return ListOwner.insertAll(delegate, getSize(), elements);
    }
}
