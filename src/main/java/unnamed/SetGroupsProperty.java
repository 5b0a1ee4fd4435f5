/*
 * Reflective property reference for the setGroups property of CellSetRealm. The shared SET_GROUPS
 * instance reads the property by calling getSetGroups on the receiver.
 */
package unnamed;

import io.sydarix.data.workouts.CellSetRealm;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SetGroupsProperty extends PropertyReference1Impl {
    /**
     * Arity 0 is passed, along with the getter's JVM signature for the property metadata.
     */
    public static final SetGroupsProperty SET_GROUPS = new SetGroupsProperty(0, CellSetRealm.class, "setGroups",
            "getSetGroups()Lio/github/xilinjia/krdb/query/RealmResults;");

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a CellSetRealm fails here with ClassCastException.
        CellSetRealm cellsetrealm = (CellSetRealm)obj;
        return cellsetrealm.getSetGroups();
    }

    public SetGroupsProperty(int arity, Class owner, String name, String signature)
    {
        super(owner, name, signature, arity);
    }
}
