/*
 * Property reference that gives get and set access to a TagRealm's lastChanged RealmInstant
 * through the shared LAST_CHANGED instance.
 */
package unnamed;

import io.sydarix.data.exercises.TagRealm;

public final class TagRealmLastChangedProperty extends PropertyReference {

    
    /**
     * Built with arity 0, the TagRealm owner class, the property name and the getter's JVM
     * descriptor, which returns RealmInstant.
     */
    public static final unnamed.TagRealmLastChangedProperty LAST_CHANGED = new unnamed.TagRealmLastChangedProperty(0, io.sydarix.data.exercises.TagRealm.class,"lastChanged","getLastChanged()Lio/github/xilinjia/krdb/types/RealmInstant;");

    @Override
    public final Object get(Object o) {
        TagRealm realm = (TagRealm) o;
        return realm.getLastChanged();
    }

    @Override
    public final void set(Object o, Object value) {
        // Both methods cast without checks, so a non-TagRealm target or non-RealmInstant value throws
        // ClassCastException.
        TagRealm realm = (TagRealm) o;
        io.github.xilinjia.krdb.types.RealmInstant instant = (io.github.xilinjia.krdb.types.RealmInstant) value;
        realm.setLastChanged(instant);
    }

    /**
     * All four arguments go to PropertyReference unchanged.
     */
    public TagRealmLastChangedProperty(int arity, java.lang.Class owner, java.lang.String name, java.lang.String signature) {
        super(arity, owner, name, signature);
    }
}
