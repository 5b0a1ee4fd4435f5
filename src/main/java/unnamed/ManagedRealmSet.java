/*
 * Mutable set whose contents live in a native Realm set, reached through JNI calls on a wrapped
 * pointer. Element operations go through the SetOperator accessor. Size, validity, clearing,
 * resolving into another realm and notification registration call realmcJNI directly with the raw
 * pointer. Resolving yields a new set instance with its own pointer and an accessor copy bound to
 * the target realm, leaving this instance unchanged.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ManagedRealmSet extends MutableSetBase implements RealmSetApi, Refreshable, Resolvable, Describable2 {
    public final ObjectRef realmRef;
    public final LongPointerWrapper setPointer;
    public final SetOperator accessor;

    public ManagedRealmSet(ObjectRef realmRef, LongPointerWrapper setPointer, SetOperator accessor) {
        super(0);
        this.realmRef = realmRef;
        this.setPointer = setPointer;
        this.accessor = accessor;
    }

    /**
     * Asks the native layer for this set inside the given realm. The answer comes back through the
     * one-element array, and 0 there means no counterpart exists, so null is returned.
     */
    @Override
    public final Resolvable resolve(RealmHandle realm) {
        NativePointer nativePointer = realm.pointer;
        long[] array = {0};
        long native_ptr = this.setPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        long native_ptr2 = ((LongPointerWrapper) nativePointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int jniState = Constants2.state;
        realmcJNI.realm_set_resolve_in(native_ptr, native_ptr2, array);
        long resolvedPtr = array[0];
        LongPointerWrapper longPointerWrapper = resolvedPtr != 0 ? new LongPointerWrapper<>(resolvedPtr, false, 2, null) : null;
        if (longPointerWrapper == null) {
            return null;
        }
        // The accessor is copied for the target realm and the new pointer, so the returned set's
        // element operations use them.
        SetOperator resolvedAccessor = this.accessor.copy(realm, longPointerWrapper);
        return new ManagedRealmSet(this.realmRef, longPointerWrapper, resolvedAccessor);
    }

    @Override
    public final int getSize() {
        // The owning object's validity is checked before the native size is read.
        this.accessor.owner().checkValid();
        long[] sizeOut = new long[1];
        long native_ptr = this.setPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int jniState = Constants2.state;
        realmcJNI.realm_set_size(native_ptr, sizeOut);
        // The native size arrives as a long and is narrowed to int.
        return (int) sizeOut[0];
    }

    @Override
    public final void refresh() {
        long native_ptr = this.setPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int jniState = Constants2.state;
        realmcJNI.realm_set_remove_all(native_ptr);
    }

    @Override
    public final boolean add(Object obj) {
        // Each insert gets a new empty map, so nothing from one call's map is shared with another.
        return this.accessor.insert(obj, WritePolicy.ALL, new LinkedHashMap<>());
    }

    @Override
    public final void clear() {
        SetOperator setOperator = this.accessor;
        setOperator.owner().checkValid();
        NativePointer setNativePointer = setOperator.nativePointer();
        long native_ptr = ((LongPointerWrapper) setNativePointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int jniState = Constants2.state;
        realmcJNI.realm_set_clear(native_ptr);
        // The accessor's modification count is bumped after the native clear.
        setOperator.setModCount(setOperator.getModCount() + 1);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.accessor.contains(obj);
    }

    @Override
    public final boolean isValid() {
        LongPointerWrapper longPointerWrapper = this.setPointer;
        // A released pointer is reported invalid without calling into native code.
        if (longPointerWrapper.isReleased()) {
            return false;
        }
        long native_ptr = longPointerWrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int jniState = Constants2.state;
        return realmcJNI.realm_set_is_valid(native_ptr);
    }

    @Override
    public final Iterator iterator() {
        return new SetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.accessor.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        SetOperator setOperator = this.accessor;
        boolean removed = false;
        // Using |= rather than || keeps removal going for every element after the first success.
        // The result is true if any element was removed, and false for an empty collection.
        for (Object element : elements) {
            removed |= setOperator.remove(element);
        }
        return removed;
    }

    @Override
    public final Resolvable resolveIn(RealmInstanceRef realm) {
        NativePointer nativePointer = realm.pointer;
        long[] array = {0};
        long native_ptr = this.setPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        long native_ptr2 = ((LongPointerWrapper) nativePointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int jniState = Constants2.state;
        realmcJNI.realm_set_resolve_in(native_ptr, native_ptr2, array);
        long resolvedPtr = array[0];
        LongPointerWrapper longPointerWrapper = resolvedPtr != 0 ? new LongPointerWrapper<>(resolvedPtr, false, 2, null) : null;
        if (longPointerWrapper == null) {
            return null;
        }
        return new ManagedRealmSet(this.realmRef, longPointerWrapper, this.accessor.copy(realm, longPointerWrapper));
    }

    @Override
    public final ActivityDialog createAdapter(CoroutineScopeHolder invalidationService) {
        return new ResultsAdapter(invalidationService, (byte) 3);
    }

    @Override
    public final LongPointerWrapper registerCallback(NativePointer keyPath, ComponentHolder3 callback) {
        long native_ptr = this.setPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        // A null key path is passed to native code as pointer 0.
        long native_ptr2 = keyPath != null ? ((LongPointerWrapper) keyPath).getPtr$io_github_xilinjia_krdb_cinterop_release() : 0L;
        NotificationCallbackBridge notificationCallback = new NotificationCallbackBridge(callback, (byte) 1);
        int jniState = Constants2.state;
        // The native registration handle is wrapped in a new pointer wrapper and returned to the
        // caller.
        return new LongPointerWrapper<>(realmcJNI.register_notification_cb(native_ptr, 2, native_ptr2, notificationCallback), false);
    }
}
