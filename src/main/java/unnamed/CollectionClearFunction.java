/*
 * Replaces a collection property of a native object with the contents of a source object. The
 * caseId picks the path: even ids 0 through 14 take the list path, and odd ids and every unmatched
 * byte take the dictionary path. Each path installs a collection at the property index through
 * realmcJNI, fetches its pointer and clears it. It then wraps the pointer in ListAccessor or
 * DictionaryAccessor, built from the target's owner and mediator, and copies in the converter's
 * listElements or dictionaryEntries under WritePolicy.ALL. The same cache map is passed to every
 * insertAll or putAll call. The list path returns insertAll's result and the dictionary path
 * returns Unit.INSTANCE.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionClearFunction implements Function1 {
    /**
     * Branch selector for invoke: even values 0 through 14 run the list path and any other value
     * runs the dictionary path, so 6 refills a list while 7 or 20 refills a dictionary.
     */
    public final byte caseId;
    /**
     * Source of the new contents; invoke casts it to ManagedObject and then to PropertyMap to read
     * listElements() or dictionaryEntries().
     */
    public final DateHolder converter;
    /**
     * Property key passed with the object pointer to realm_set_list and realm_get_list, or to
     * realm_set_dictionary and realm_get_dictionary, selecting which collection of the target is
     * replaced.
     */
    public final long index;
    /**
     * Handed unchanged to every insertAll or putAll call; invoke neither reads nor resets it, so
     * its contents carry over between invocations of the same instance.
     */
    public final LinkedHashMap cache;
    /**
     * Native object whose pointer is the base of every realmcJNI call here, and whose owner and
     * mediator build the collection accessor.
     */
    public final ObjectHandle target;

    /**
     * The argument is checked only by its cast to ManagedObject, so a null obj throws
     * NullPointerException and any other type throws ClassCastException before any native call is
     * made.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.caseId;
        LinkedHashMap linkedHashMap = this.cache;
        WritePolicy updatePolicy = WritePolicy.ALL;
        DateHolder dateHolder = this.converter;
        long j = this.index;
        ObjectHandle objectRef = this.target;
        // The branches come in list and dictionary pairs with identical bodies, so a change to one
        // path has to be repeated in every case of the same kind and in default.
        switch (b) {
            case 0: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                // Installs a list at the property index first; realm_get_list on the next line
                // must run after this so the pointer it returns refers to the list just installed.
                realmcJNI.realm_set_list(pointer, j);
                // Wraps the returned native handle so the clear call and ListAccessor.fromPointer
                // work on the same pointer.
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                // Clearing before inserting at position 0 leaves the list holding exactly the
                // source's listElements in their order, whatever the native list held after the
                // set.
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                // Arguments are evaluated after the clear, so if the converter is not a
                // PropertyMap the list is already empty when the ClassCastException is thrown;
                // otherwise insertAll's result becomes the function's value.
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            case 1: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                // Dictionary counterpart of realm_set_list: installs a dictionary at the property
                // index before realm_get_dictionary fetches its pointer.
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                // Empties the dictionary so that after putAll it holds only the converter's
                // dictionaryEntries.
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                // putAll's result is discarded; this path always reports Unit.INSTANCE, unlike the
                // list path, which returns insertAll's value.
                return Unit.INSTANCE;
            }
            // Same list replacement as case 0, kept as a separate copy for caseId 2.
            case 2: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_list(pointer, j);
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            // caseId 3 runs the dictionary sequence of case 1: set, fetch, clear, then putAll from
            // the converter's dictionaryEntries.
            case 3: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                return Unit.INSTANCE;
            }
            // caseId 4 is even, so it takes the list path and the list at index ends up as a copy
            // of listElements.
            case 4: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_list(pointer, j);
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            // caseId 5 is odd, so it replaces the dictionary property and returns Unit.INSTANCE.
            case 5: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                return Unit.INSTANCE;
            }
            // List path again for caseId 6; any edit to the list sequence must be mirrored here
            // and in the other even cases.
            case 6: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_list(pointer, j);
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            // caseId 7 follows the dictionary path unchanged.
            case 7: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                return Unit.INSTANCE;
            }
            // caseId 8 clears and refills the list at index and returns insertAll's result.
            case 8: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_list(pointer, j);
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            // Dictionary replacement for caseId 9, identical to case 1.
            case 9: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                return Unit.INSTANCE;
            }
            // caseId 10 repeats the list sequence, reading the object pointer twice, once for
            // realm_set_list and once for realm_get_list.
            case 10: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_list(pointer, j);
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            // caseId 11 takes the dictionary path with the same cache map that every other branch
            // receives.
            case 11: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                return Unit.INSTANCE;
            }
            // caseId 12 is another list branch with the same set, get, clear and insert order.
            case 12: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_list(pointer, j);
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            // caseId 13, the last odd case listed, replaces the dictionary.
            case 13: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                return Unit.INSTANCE;
            }
            // caseId 14 is the highest id that reaches the list path; 16 or any larger even value
            // falls to default and is handled as a dictionary.
            case 14: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_list(pointer, j);
                LongPointerWrapper listPointer = new LongPointerWrapper(realmcJNI.realm_get_list(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j), false, 2, null);
                realmcJNI.realm_list_clear(listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.fromPointer(objectRef.owner, objectRef.mediator, listPointer, false, false).insertAll(0, ((PropertyMap) ((ManagedObject) dateHolder)).listElements(), updatePolicy, linkedHashMap);
            }
            // Catches caseId 15 and every unmatched byte, including negative ones, so caseId -2
            // replaces a dictionary even though it is even.
            default: {
                ((ManagedObject) obj).getClass();
                LongPointerWrapper objectPointer = objectRef.pointer;
                long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int nativeState = NativeIds.state;
                realmcJNI.realm_set_dictionary(pointer, j);
                long dictionary = realmcJNI.realm_get_dictionary(objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), j);
                LongPointerWrapper dictionaryPointer = new LongPointerWrapper(dictionary, false, 2, null);
                realmcJNI.realm_dictionary_clear(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release());
                DictionaryAccessor.fromPointer(objectRef.owner, objectRef.mediator, dictionaryPointer, false, false).putAll(((PropertyMap) ((ManagedObject) dateHolder)).dictionaryEntries(), updatePolicy, linkedHashMap);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores all five values; the parameter order (target, index, converter, cache, caseId)
     * differs from the field order, and caseId comes last.
     */
    public CollectionClearFunction(ObjectHandle objectRef, long j, DateHolder dateHolder, LinkedHashMap linkedHashMap, byte b) {
        this.caseId = b;
        this.target = objectRef;
        this.index = j;
        this.converter = dateHolder;
        this.cache = linkedHashMap;
    }
}
