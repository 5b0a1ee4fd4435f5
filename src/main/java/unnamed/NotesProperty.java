/*
 * Reads and writes the notes list of a set group for the database layer, exposed through one
 * shared static instance. Writing to an object not yet attached to the database just replaces its
 * field. For an attached one it builds a managed list over the notes column and replaces that
 * list's contents with the given list's elements.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.data.workouts.SetGroupRealm;

import java.util.LinkedHashMap;

public final class NotesProperty extends i55 {

    public static final NotesProperty notesProperty;

    @Override
    public final Object get(Object obj) {
        return ((SetGroupRealm) obj).getNotes();
    }

    @Override
    public final void w(Object obj, Object obj2) {
        SetGroupRealm setGroupRealm = (SetGroupRealm) obj;
        hc6 value = (hc6) obj2;
        // A null list is rejected here before either branch runs.
        value.getClass();
        ObjectRef objectRef = setGroupRealm.managedObject;
        if (objectRef == null) {
            setGroupRealm.notes = value;
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ReflectionBridge reflectionBridge = ServiceHolder.impl;
        sw3 kClass = reflectionBridge.b(String.class);
        RealmClassInfo realmClassInfo = RealmClassLookup.a(kClass);
        // No class info gives REALM_ANY for ManagedObject and PRIMITIVE otherwise; an embedded
        // class gives EMBEDDED_OBJECT and any other known class REALM_OBJECT.
        ObjectKind type = realmClassInfo == null ? kClass.equals(reflectionBridge.b(ManagedObject.class)) ? ObjectKind.REALM_ANY : ObjectKind.PRIMITIVE : realmClassInfo.d() == ObjectType.EMBEDDED ? ObjectKind.EMBEDDED_OBJECT : ObjectKind.REALM_OBJECT;
        RealmObjectProxy managedList = RealmObjectFactory.U0(objectRef, objectRef.x.b("notes"), kClass, type, false, false);
        // assigning the list to itself is a no-op
        if (value instanceof RealmObjectProxy) {
            LongPointerWrapper pointer = managedList.t;
            LongPointerWrapper realmObjectPointer = ((RealmObjectProxy) value).t;
            long pointerAddress = pointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            long otherAddress = realmObjectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int i = Constants2.a;
            // realm_equals compares the two native handles, not the elements.
            if (realmcJNI.realm_equals(pointerAddress, otherAddress)) {
                return;
            }
        }
        // Clearing first makes the list equal to the given elements instead of appending, which is
        // why a self-assignment must return before this point or it would empty its own source.
        managedList.clear();
        managedList.u.s(managedList.D(), value, tb8.ALL, linkedHashMap);
    }

    static {
        notesProperty = new NotesProperty(0, SetGroupRealm.class, "notes", "getNotes()Lio/github/xilinjia/krdb/types/RealmList;");
    }

    public NotesProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }
}
