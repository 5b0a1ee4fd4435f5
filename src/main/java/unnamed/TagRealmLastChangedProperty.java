package unnamed;

import io.sydarix.data.exercises.TagRealm;

/**
 * Property accessor for TagRealm's _lastChanged field; get reads it and w writes it on the given
 * object.
 */
public final class TagRealmLastChangedProperty extends i55 {

    
    public static final unnamed.TagRealmLastChangedProperty LAST_CHANGED = new unnamed.TagRealmLastChangedProperty(0, io.sydarix.data.exercises.TagRealm.class,"_lastChanged","get_lastChanged()Lio/github/xilinjia/krdb/types/RealmInstant;");

    @Override
    public final Object get(Object o) {
        TagRealm realm = (TagRealm) o;
        TagRealm.Companion companion = TagRealm.Companion;
        return realm.get_lastChanged();
    }

    @Override
    public final void w(Object o, Object value) {
        // Both methods cast without checks, so a non-TagRealm target or non-dc6 value throws
        // ClassCastException.
        TagRealm realm = (TagRealm) o;
        dc6 instant = (dc6) value;
        TagRealm.Companion companion = TagRealm.Companion;
        realm.set_lastChanged(instant);
    }

    public TagRealmLastChangedProperty(int arity, java.lang.Class owner, java.lang.String name, java.lang.String signature) {
        super(arity, owner, name, signature);
    }
}
