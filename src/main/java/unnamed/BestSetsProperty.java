/*
 * Reads and writes the bestSets list of a WorkoutRealm through a shared property-accessor base.
 * Getting returns the field as is. Setting an object with no managed handle just replaces the
 * field. Setting a managed object copies the given elements into the native list that backs the
 * property.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.data.workouts.BestSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.LinkedHashMap;

public final class BestSetsProperty extends MutablePropertyAccessor {
    public static final BestSetsProperty BEST_SETS = new BestSetsProperty(0, WorkoutRealm.class, "bestSets", "getBestSets()Lio/github/xilinjia/krdb/types/RealmList;");

    @Override
    public final Object get(Object object) {
        return ((WorkoutRealm)object).getBestSets();
    }

    @Override
    public final void set(Object object, Object object2) {
        WorkoutRealm workoutRealm = (WorkoutRealm)object;
        PersistedList realmList = (PersistedList)object2;
        // Throws NullPointerException for a null list before anything changes.
        realmList.getClass();
        ObjectHandle objectHandle = workoutRealm.managedObject;
        if (objectHandle == null) {
            workoutRealm.bestSets = realmList;
            return;
        }
        LinkedHashMap cache = new LinkedHashMap<>();
        ClassFactory factory = ServiceHolder.factory;
        ClassRef elementClass = factory.classOf(BestSetRealm.class);
        ObjectCompanion companion = CompanionLookup.find(elementClass);
        // With no companion the element is not a model class, so MixedValue maps to REALM_ANY and
        // anything else to PRIMITIVE. Model classes split by kind into embedded or regular
        // objects.
        CollectionElementType elementType = companion == null
                ? elementClass.equals(factory.classOf(MixedValue.class)) ? CollectionElementType.REALM_ANY : CollectionElementType.PRIMITIVE
                : companion.kind() == ClassKind.EMBEDDED ? CollectionElementType.EMBEDDED_OBJECT : CollectionElementType.REALM_OBJECT;
        ManagedList managedList = RealmObjectFactory.createList(objectHandle, objectHandle.classMetadata.propertyKey("bestSets"), elementClass, elementType, false, false);
        // Matching native pointers mean the source is this very list. Clearing it first would
        // empty the source before the copy.
        if (realmList instanceof ManagedList) {
            LongPointerWrapper pointer = managedList.nativePointer;
            LongPointerWrapper otherPointer = ((ManagedList)realmList).nativePointer;
            long l = pointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            long l2 = otherPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int n = NativeIds.initMarker;
            // Assigning the list to itself leaves it unchanged
            if (realmcJNI.realm_equals(l, l2)) {
                return;
            }
        }
        managedList.clear();
        // After clear the size is 0, so insertion starts at index 0 and keeps the source order.
        managedList.operator.insertAll(managedList.currentSize(), realmList, UpdateMode.ALL, cache);
    }

    public BestSetsProperty(int n, Class owner, String name, String signature) {
        super(n, owner, name, signature);
    }
}
