/*
 * Adapts Realm change notifications from the native layer (through realmcJNI) into app values for
 * five kinds chosen by the kind byte. Kind 0 takes an ObjectHandle, 1 a RealmDictionary, 2 a
 * RealmObjectProxy, 3 a ManagedRealmSet, and any other value NativeResults. createStorage gives
 * the starting value for each kind. wrapValue wraps a value with no change data. readChanges reads
 * the native change data for the value. Kind 0 and the default return values that carry what was
 * read.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realm_value_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResultsAdapter extends ActivityDialog {
    public final byte kind;

    /**
     * kind is fixed for the adapter's lifetime and selects the branch in all three overrides.
     */
    public ResultsAdapter(CoroutineScopeHolder coroutineScopeHolder, byte b) {
        super(coroutineScopeHolder);
        this.kind = b;
    }

    @Override // unnamed.ActivityDialog
    public final Object createStorage() {
        switch (this.kind) {
            case 0:
                return new NullResultProvider((byte) 0);
            case 1:
                LinkedHashMap map = new LinkedHashMap();
                new LinkedHashMap(map);
                return new EmptyKey((byte) 27, false);
            case 2:
                new ArrayList();
                return new Base64Decoder((byte) 27);
            case 3:
                new LinkedHashSet();
                return new Base64Decoder((byte) 28);
            default:
                throw new RuntimeException("Results should never have been deleted");
        }
    }

    @Override // unnamed.ActivityDialog
    public final Object wrapValue(Object obj) {
        // Each branch casts the argument to its kind's type, so a mismatched object throws
        // ClassCastException. Kind 0 and the default keep the argument in the result. Kinds 1–3
        // return new objects that do not reference it.
        switch (this.kind) {
            case 0:
                ManagedObjectWrapper managedObjectValue = RealmUtil.createManagedObject((ObjectHandle) obj);
                return new ManagedObjectValue(managedObjectValue);
            case 1:
                RealmDictionary result2 = (RealmDictionary) obj;
                return new DurationInfinity();
            case 2:
                RealmObjectProxy result3 = (RealmObjectProxy) obj;
                return new ChangeSet((byte) 16);
            case 3:
                ManagedRealmSet result4 = (ManagedRealmSet) obj;
                return new ChangeSet((byte) 17);
            default:
                NativeResults result5 = (NativeResults) obj;
                return new ResultsWrapper(result5);
        }
    }

    @Override // unnamed.ActivityDialog
    public final Object readChanges(Object obj, NativePointer nativePointer) {
        switch (this.kind) {
            case 0:
                ObjectHandle managedObject = (ObjectHandle) obj;
                ManagedObjectWrapper managedObjectWrapper = RealmUtil.createManagedObject(managedObject);
                LongPointerWrapper longPointerWrapper = (LongPointerWrapper) nativePointer;
                long changesPointer = longPointerWrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int flags = Constants2.FLAGS;
                // Gets the number of modified properties, sizes a key array to it, then has the
                // native call fill it. The array and loop use the count narrowed to int, while the
                // fill call gets the original long.
                long realm_object_changes_get_num_modified_properties = realmcJNI.realm_object_changes_get_num_modified_properties(changesPointer);
                int count = (int) realm_object_changes_get_num_modified_properties;
                long[] propertyKeys = new long[count];
                realmcJNI.realm_object_changes_get_modified_properties(longPointerWrapper.getPtr$io_github_xilinjia_krdb_cinterop_release(), propertyKeys, realm_object_changes_get_num_modified_properties);
                ArrayList arrayList = new ArrayList(count);
                for (int index = 0; index < count; index++) {
                    arrayList.add(new PropertyKey(propertyKeys[index]));
                }
                int capacityFor = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                ArrayList arrayList2 = new ArrayList(capacityFor);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Each property key is looked up in the object's propertyNames map. A key with
                    // no entry becomes an empty string, so changedFields stays aligned with the
                    // modified keys. For example, keys [k1, k2] with only k1 named "title" give
                    // ["title", ""].
                    PropertyName propertyName = managedObject.propertyNames.get(((PropertyKey) it.next()).value);
                    arrayList2.add(propertyName != null ? propertyName.name : "");
                }
                String[] changedFields = (String[]) arrayList2.toArray(new String[0]);
                return new ManagedObjectValue(managedObjectWrapper, changedFields);
            case 1:
                RealmDictionary realmDictionary = (RealmDictionary) obj;
                // Each one-element array is an out-parameter. realm_dictionary_get_changes writes
                // three counts into them. Native value arrays are built from those counts, and
                // realm_dictionary_get_changed_keys receives the same arrays along with the value
                // arrays to fill.
                long[] keyCount = {0};
                long[] keyCount2 = {0};
                long[] keyCount3 = {0};
                LongPointerWrapper dictionaryPointer = (LongPointerWrapper) nativePointer;
                long dictionaryPtr = dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                int flags2 = Constants2.FLAGS;
                realmcJNI.realm_dictionary_get_changes(dictionaryPtr, keyCount, keyCount2, keyCount3, new boolean[1]);
                // Builds one native value array per change group from that group's count, read
                // through the (int) cast.
                realm_value_t valueArray = Constants2.valueAt((int) keyCount[0]);
                realm_value_t valueAt = Constants2.valueAt((int) keyCount2[0]);
                realm_value_t valueAt2 = Constants2.valueAt((int) keyCount3[0]);
                realmcJNI.realm_dictionary_get_changed_keys(dictionaryPointer.getPtr$io_github_xilinjia_krdb_cinterop_release(), realm_value_t.b(valueArray), valueArray, keyCount, realm_value_t.b(valueAt), valueAt, keyCount2, realm_value_t.b(valueAt2), valueAt2, keyCount3, new boolean[1]);
                IndexSequence indexSequence = CandidateComparator.toIndexSequence(keyCount[0]);
                int capacityFor2 = CollectionsKt.collectionSizeOrDefault(indexSequence, 10);
                ArrayList arrayList3 = new ArrayList(capacityFor2);
                Iterator<Long> it2 = indexSequence.iterator();
                while (true) {
                    IndexIterator indexIterator = (IndexIterator) it2;
                    // The three loops run in turn, one per group. Each walks the index sequence
                    // built from its group's count, reads each entry from that group's native
                    // array and copies it out as a Java string.
                    if (indexIterator.hasNext) {
                        int nextLong = (int) indexIterator.nextLong();
                        realm_value_t item = new realm_value_t(realmcJNI.valueArray_getitem(realm_value_t.b(valueArray), valueArray, nextLong), true);
                        arrayList3.add(realmcJNI.realm_value_t_string_get(item.a, item));
                    } else {
                        IndexSequence indexSequence2 = CandidateComparator.toIndexSequence(keyCount2[0]);
                        int capacityFor3 = CollectionsKt.collectionSizeOrDefault(indexSequence2, 10);
                        ArrayList arrayList4 = new ArrayList(capacityFor3);
                        Iterator<Long> it3 = indexSequence2.iterator();
                        while (true) {
                            IndexIterator indexIterator2 = (IndexIterator) it3;
                            if (indexIterator2.hasNext) {
                                int nextLong2 = (int) indexIterator2.nextLong();
                                realm_value_t item2 = new realm_value_t(realmcJNI.valueArray_getitem(realm_value_t.b(valueAt), valueAt, nextLong2), true);
                                arrayList4.add(realmcJNI.realm_value_t_string_get(item2.a, item2));
                            } else {
                                IndexSequence indexSequence3 = CandidateComparator.toIndexSequence(keyCount3[0]);
                                int capacityFor4 = CollectionsKt.collectionSizeOrDefault(indexSequence3, 10);
                                ArrayList arrayList5 = new ArrayList(capacityFor4);
                                Iterator<Long> it4 = indexSequence3.iterator();
                                while (true) {
                                    IndexIterator indexIterator3 = (IndexIterator) it4;
                                    if (indexIterator3.hasNext) {
                                        int nextLong3 = (int) indexIterator3.nextLong();
                                        realm_value_t item3 = new realm_value_t(realmcJNI.valueArray_getitem(realm_value_t.b(valueAt2), valueAt2, nextLong3), true);
                                        arrayList5.add(realmcJNI.realm_value_t_string_get(item3.a, item3));
                                    } else {
                                        // The native value arrays are freed only after every
                                        // string has been copied out. Reading them after
                                        // delete_valueArray would touch freed native memory.
                                        realmcJNI.delete_valueArray(realm_value_t.b(valueArray), valueArray);
                                        realmcJNI.delete_valueArray(realm_value_t.b(valueAt), valueAt);
                                        realmcJNI.delete_valueArray(realm_value_t.b(valueAt2), valueAt2);
                                        arrayList3.toArray(new String[0]);
                                        arrayList4.toArray(new String[0]);
                                        arrayList5.toArray(new String[0]);
                                        return new Serializer2((byte) 3);
                                    }
                                }
                            }
                        }
                    }
                }
            case 2:
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) obj;
                // RealmCollectionChanges reads from the native change pointer, and buildChangeSet
                // turns that data into a ChangeSet.
                RealmCollectionChanges realmCollectionChanges = new RealmCollectionChanges(nativePointer);
                Object adapter2 = MiscHelpers.INT_ADAPTER;
                realmCollectionChanges.buildChangeSet();
                return new MiscHelpers((byte) 2);
            case 3:
                ManagedRealmSet managedRealmSet = (ManagedRealmSet) obj;
                new RealmCollectionChanges(nativePointer);
                return new Serializer2((byte) 4);
            default:
                NativeResults nativeResults = (NativeResults) obj;
                // Only this default branch attaches the built ChangeSet to its result, alongside
                // the original NativeResults.
                ChangeSet changeset2 = new RealmCollectionChanges(nativePointer).buildChangeSet();
                return new ResultsWrapper(nativeResults, changeset2);
        }
    }
}
